/*
 * Supplies a DialStateActivity's dependencies. injectMembers throws a NullPointerException for a
 * null activity, then passes the DataManager provider to
 * ParentActivity_MembersInjector.injectManager to fill the manager that callPhone reads from
 * preferences. create and the constructor only keep the provider.
 */
package com.alralix.baihui.ui.main.phone;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialStateActivity_MembersInjector implements MembersInjector<DialStateActivity> {
  private final Provider<DataManager> managerProvider;

  public DialStateActivity_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<DialStateActivity> create(Provider<DataManager> managerProvider) {
    return new DialStateActivity_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(DialStateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
  }
}

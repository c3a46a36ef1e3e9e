/*
 * Supplies a DialFragment's dependencies. injectMembers rejects a null fragment with a
 * NullPointerException, then passes the DataManager provider to
 * ParentFragment_MembersInjector.injectManager to fill the manager the fragment inherits. create
 * and the constructor only store the provider.
 */
package com.alralix.baihui.ui.main.phone;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialFragment_MembersInjector implements MembersInjector<DialFragment> {
  private final Provider<DataManager> managerProvider;

  public DialFragment_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<DialFragment> create(Provider<DataManager> managerProvider) {
    return new DialFragment_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(DialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}

/*
 * Dagger member injector that assigns ParentActivity.manager from a DataManager provider, calling
 * get() once per injection.
 */
package com.alralix.baihui.ui.base;

import com.alralix.baihui.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  private final Provider<DataManager> managerProvider;

  public ParentActivity_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ParentActivity> create(Provider<DataManager> managerProvider) {
    return new ParentActivity_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    // A null activity throws; injectManager makes the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(ParentActivity instance, Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}

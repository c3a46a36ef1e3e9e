/*
 * Injects ConcatDialog by delegating to ParentFragment_MembersInjector, which sets the DataManager
 * from managerProvider. That is the only member this injector sets.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConcatDialog_MembersInjector implements MembersInjector<ConcatDialog> {
  private final Provider<DataManager> managerProvider;

  public ConcatDialog_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ConcatDialog> create(Provider<DataManager> managerProvider) {
    return new ConcatDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ConcatDialog instance) {
    // A null dialog throws before the parent injector runs, so no provider is read for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}

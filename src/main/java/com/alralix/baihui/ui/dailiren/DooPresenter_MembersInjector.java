/*
 * Injects the DataManager into a DooPresenter. The field belongs to BasePresenter, so the work is
 * passed to BasePresenter's injector together with managerProvider.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DooPresenter_MembersInjector implements MembersInjector<DooPresenter> {
  private final Provider<DataManager> managerProvider;

  public DooPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<DooPresenter> create(Provider<DataManager> managerProvider) {
    return new DooPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(DooPresenter instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager is the only field set; DooPresenter declares no injected fields of its own.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

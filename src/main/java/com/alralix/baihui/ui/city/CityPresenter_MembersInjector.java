/*
 * Injects a CityPresenter by passing it, with the DataManager provider, to
 * BasePresenter_MembersInjector.injectManager; CityPresenter declares no injected fields of its
 * own.
 */
package com.alralix.baihui.ui.city;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPresenter_MembersInjector implements MembersInjector<CityPresenter> {
  private final Provider<DataManager> managerProvider;

  public CityPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CityPresenter> create(Provider<DataManager> managerProvider) {
      return new CityPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CityPresenter instance) {
    // A null instance is rejected before the call is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

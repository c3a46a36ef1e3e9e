/*
 * Dagger members injector for HomePresenter. It hands the presenter and the DataManager provider
 * to the base presenter's injector, which sets the inherited field.
 */
package com.alralix.baihui.ui.main.index;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the DataManager field that HomePresenter inherits from BasePresenter.
 */
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<DataManager> managerProvider;

  public HomePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<DataManager> managerProvider) {
    return new HomePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null presenter fails here with an explicit message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, and the base injector takes the value from it.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

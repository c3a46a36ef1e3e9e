/*
 * Fills the manager field that GoodPresenter inherits from BasePresenter by passing the stored
 * DataManager provider to BasePresenter_MembersInjector.injectManager.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodPresenter_MembersInjector implements MembersInjector<GoodPresenter> {
  private final Provider<DataManager> managerProvider;

  public GoodPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GoodPresenter> create(Provider<DataManager> managerProvider) {
    return new GoodPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GoodPresenter instance) {
    // A null target is rejected with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

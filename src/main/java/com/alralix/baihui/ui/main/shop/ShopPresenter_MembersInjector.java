/*
 * Fills the injected fields of an existing ShopPresenter. injectMembers throws
 * NullPointerException for a null instance. Otherwise it hands the instance and the DataManager
 * provider to BasePresenter_MembersInjector, because the only field it fills is the manager
 * declared on the base presenter.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopPresenter_MembersInjector
    implements MembersInjector<ShopPresenter> {
  private final Provider<DataManager> managerProvider;

  public ShopPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ShopPresenter> create(Provider<DataManager> managerProvider) {
    return new ShopPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ShopPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

/*
 * Dagger members injector for ShopOrder399Activity: it holds providers for the DataManager and the
 * OrderPresenter, and injectMembers hands the manager to ParentActivity's injector before setting
 * the presenter field.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOrder399Activity_MembersInjector implements MembersInjector<ShopOrder399Activity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public ShopOrder399Activity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopOrder399Activity> create(
      Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    return new ShopOrder399Activity_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * A null instance fails fast with NullPointerException; the presenter field is package-private,
   * so this same-package class can assign it.
   */
  @Override
  public void injectMembers(ShopOrder399Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ShopOrder399Activity instance, Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger members injector for ShopOrderActivity. It keeps providers for the DataManager and
 * OrderPresenter, and injectMembers assigns the manager through the parent activity's injector
 * before setting the presenter field from its provider.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOrderActivity_MembersInjector implements MembersInjector<ShopOrderActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public ShopOrderActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<OrderPresenter> presenterProvider) {
    super();
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopOrderActivity> create(
      Provider<DataManager> managerProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new ShopOrderActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopOrderActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(ShopOrderActivity instance,
      Provider<OrderPresenter> presenterProvider) {
    // Works because presenter is package-private and this class shares its package; each call
    // takes a new value from the provider.
    instance.presenter = presenterProvider.get();
  }
}

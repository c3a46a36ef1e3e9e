/*
 * Fills OrderConfirmActivity's injected fields from four providers. The constructor and create
 * only store the providers, and each get() runs at injection time. The static inject methods set
 * one presenter field each.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers fills the base-class DataManager first, then the three presenter fields declared
 * by the activity.
 */
public final class OrderConfirmActivity_MembersInjector implements MembersInjector<OrderConfirmActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> orderPresenterProvider;

  private final Provider<AddressListPresenter> addressListPresenterProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public OrderConfirmActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<AddressListPresenter> addressListPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.orderPresenterProvider = orderPresenterProvider;
    this.addressListPresenterProvider = addressListPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderConfirmActivity> create(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<AddressListPresenter> addressListPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new OrderConfirmActivity_MembersInjector(managerProvider, orderPresenterProvider, addressListPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmActivity instance) {
    // A null instance throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager field belongs to ParentActivity, so its own injector sets it.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.orderPresenter = orderPresenterProvider.get();
    instance.addressListPresenter = addressListPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectOrderPresenter(OrderConfirmActivity instance,
      Provider<ZOrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectAddressListPresenter(OrderConfirmActivity instance,
      Provider<AddressListPresenter> addressListPresenterProvider) {
    instance.addressListPresenter = addressListPresenterProvider.get();
  }

  public static void injectPresenter(OrderConfirmActivity instance,
      Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

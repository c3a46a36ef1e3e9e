/*
 * Fills the dependency fields of OrderConfirmWelfareActivity from four providers. The DataManager
 * goes through the parent activity's injector, and the three presenter fields are then set
 * directly. injectMembers does all four in one call, while each static inject method sets a single
 * field. Each field gets whatever its provider's get() returns at injection time, so whether
 * instances are shared is decided by the providers passed in.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.goods.AddressListPresenter;
import com.alralix.baihui.ui.goods.ZOrderPresenter;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmWelfareActivity_MembersInjector implements MembersInjector<OrderConfirmWelfareActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> orderPresenterProvider;

  private final Provider<AddressListPresenter> addressListPresenterProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public OrderConfirmWelfareActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<AddressListPresenter> addressListPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.orderPresenterProvider = orderPresenterProvider;
    this.addressListPresenterProvider = addressListPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderConfirmWelfareActivity> create(
      Provider<DataManager> managerProvider, Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<AddressListPresenter> addressListPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new OrderConfirmWelfareActivity_MembersInjector(managerProvider, orderPresenterProvider,
        addressListPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmWelfareActivity instance) {
    // A null activity fails here before any provider is asked for a value, so no get() runs on a
    // rejected injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager field is declared on the parent activity, so it is set through that class's
    // injector, keeping its rule with the declaring class.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.orderPresenter = orderPresenterProvider.get();
    instance.addressListPresenter = addressListPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only orderPresenter with one get() call; instance is not checked, so a null activity
   * throws when the field is written.
   */
  public static void injectOrderPresenter(OrderConfirmWelfareActivity instance,
      Provider<ZOrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectAddressListPresenter(OrderConfirmWelfareActivity instance,
      Provider<AddressListPresenter> addressListPresenterProvider) {
    instance.addressListPresenter = addressListPresenterProvider.get();
  }

  public static void injectPresenter(OrderConfirmWelfareActivity instance,
      Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger member injector that sets the presenter field of an OrderDetailListAdapter from a
 * GoodsDetailPresenter provider. It does this either through injectMembers, which rejects a null
 * instance, or through the static injectPresenter.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailListAdapter_MembersInjector
    implements MembersInjector<OrderDetailListAdapter> {
  private final Provider<GoodsDetailPresenter> presenterProvider;

  public OrderDetailListAdapter_MembersInjector(Provider<GoodsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailListAdapter> create(
      Provider<GoodsDetailPresenter> presenterProvider) {
    return new OrderDetailListAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a presenter each time, so each adapter gets whatever instance the
    // provider's scope supplies.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderDetailListAdapter instance, Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

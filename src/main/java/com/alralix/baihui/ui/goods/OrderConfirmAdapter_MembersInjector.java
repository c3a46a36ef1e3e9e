/*
 * Dagger member injector that fills the presenter field of an OrderConfirmAdapter from a
 * GoodsDetailPresenter provider.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmAdapter_MembersInjector
    implements MembersInjector<OrderConfirmAdapter> {
  private final Provider<GoodsDetailPresenter> presenterProvider;

  public OrderConfirmAdapter_MembersInjector(Provider<GoodsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderConfirmAdapter> create(
      Provider<GoodsDetailPresenter> presenterProvider) {
    return new OrderConfirmAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether adapters share one presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderConfirmAdapter instance, Provider<GoodsDetailPresenter> presenterProvider) {
    // Static variant without the null check that injectMembers performs.
    instance.presenter = presenterProvider.get();
  }
}

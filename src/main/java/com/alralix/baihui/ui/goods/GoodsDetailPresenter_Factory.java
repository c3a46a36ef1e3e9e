/*
 * Dagger factory that builds a new GoodsDetailPresenter on each get(): it calls the @Inject
 * constructor, then lets the given MembersInjector fill the instance's injected members before
 * returning it.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

  public GoodsDetailPresenter_Factory(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector) {
    this.goodsDetailPresenterMembersInjector = goodsDetailPresenterMembersInjector;
  }

  @Override
  public GoodsDetailPresenter get() {
    return MembersInjectors.injectMembers(
        goodsDetailPresenterMembersInjector, new GoodsDetailPresenter());
  }

  /**
   * Static entry that wraps an injector as a Factory instead of calling the constructor directly.
   */
  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector) {
    return new GoodsDetailPresenter_Factory(goodsDetailPresenterMembersInjector);
  }
}

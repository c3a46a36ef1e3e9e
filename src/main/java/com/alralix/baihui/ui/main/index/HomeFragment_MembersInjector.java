/*
 * Fills a HomeFragment's injectable fields from three providers. The data manager goes through the
 * parent fragment's injector, and the home presenter and goods-detail presenter are taken from
 * their providers and assigned directly. create builds the injector, injectMembers sets every
 * field in one call, and the two static helpers each set one presenter field.
 */
package com.alralix.baihui.ui.main.index;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<GoodsDetailPresenter> goodsDetailPresenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.goodsDetailPresenterProvider = goodsDetailPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DataManager> managerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<GoodsDetailPresenter> goodsDetailPresenterProvider) {
    return new HomeFragment_MembersInjector(
        managerProvider, presenterProvider, goodsDetailPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field is filled first, through the parent fragment's injector, and
    // only then this class's own two fields.
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
    instance.goodsDetailPresenter = goodsDetailPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that inject one field at a time instead of calling
   * injectMembers.
   */
  public static void injectPresenter(HomeFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectGoodsDetailPresenter(HomeFragment instance, Provider<GoodsDetailPresenter> goodsDetailPresenterProvider) {
    instance.goodsDetailPresenter = goodsDetailPresenterProvider.get();
  }
}

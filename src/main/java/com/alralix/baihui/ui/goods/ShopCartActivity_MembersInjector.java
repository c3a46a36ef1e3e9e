/*
 * Fills ShopCartActivity's injected fields from two providers: first the inherited manager through
 * ParentActivity_MembersInjector, then presenter. create builds an instance from the providers,
 * and injectMembers throws NullPointerException for a null activity. The static injectPresenter
 * sets only presenter, calling get on its provider each time it runs.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartActivity_MembersInjector implements MembersInjector<ShopCartActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public ShopCartActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopCartActivity> create(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    return new ShopCartActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopCartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ShopCartActivity instance, Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

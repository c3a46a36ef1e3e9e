/*
 * Dagger members injector for ShopListActivity. injectMembers refuses a null instance, sets the
 * DataManager through ParentActivity's injector, and then sets the presenter field from its
 * provider. The static injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.main.union.UnionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListActivity_MembersInjector implements MembersInjector<ShopListActivity>{
  private final Provider<DataManager> managerProvider;

  private final Provider<UnionPresenter> presenterProvider;

  public ShopListActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<UnionPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopListActivity> create(Provider<DataManager> managerProvider, Provider<UnionPresenter> presenterProvider) {
    return new ShopListActivity_MembersInjector(managerProvider, presenterProvider);}

  @Override
  public void injectMembers(ShopListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // get() runs on each injection, so whether two activities share one UnionPresenter depends on
    // the scope behind the provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, without the manager and without the null check.
   */
  public static void injectPresenter(ShopListActivity instance, Provider<UnionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

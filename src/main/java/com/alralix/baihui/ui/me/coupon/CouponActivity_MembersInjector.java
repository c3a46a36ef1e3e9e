/*
 * Fills the fields of a CouponActivity. injectMembers rejects null, sets the inherited DataManager
 * through ParentActivity_MembersInjector, then takes a presenter from its provider. create builds
 * the injector from the two providers.
 */
package com.alralix.baihui.ui.me.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CouponActivity's injected fields: the inherited manager first, then its presenter.
 */
public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CouponPresenter> presenterProvider;

  public CouponActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<CouponPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<DataManager> managerProvider,
      Provider<CouponPresenter> presenterProvider) {
    return new CouponActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // The provider is asked again on each injection. Whether activities share a presenter depends
    // on that provider; CouponPresenter_Factory makes a new one every time.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, with no null check and without touching the manager.
   */
  public static void injectPresenter(CouponActivity instance,
      Provider<CouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

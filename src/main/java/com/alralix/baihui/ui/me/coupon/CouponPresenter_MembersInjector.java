/*
 * Fills a CouponPresenter's only injected field, the inherited DataManager, through
 * BasePresenter_MembersInjector with a value from the provider. CouponPresenter_Factory applies it
 * to every presenter it makes.
 */
package com.alralix.baihui.ui.me.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the DataManager field that CouponPresenter inherits from BasePresenter.
 */
public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<DataManager> managerProvider;

  public CouponPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CouponPresenter> create(Provider<DataManager> managerProvider) {
    return new CouponPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // A null instance fails at once with a clear message instead of later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

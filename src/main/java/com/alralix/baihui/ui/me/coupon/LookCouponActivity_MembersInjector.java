/*
 * Dagger members injector for LookCouponActivity. It sets the inherited DataManager through
 * ParentActivity's injector and the presenter field from its Provider.
 */
package com.alralix.baihui.ui.me.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookCouponActivity_MembersInjector implements MembersInjector<LookCouponActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CouponPresenter> presenterProvider;

  public LookCouponActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<CouponPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LookCouponActivity> create(Provider<DataManager> managerProvider,
      Provider<CouponPresenter> presenterProvider) {
    return new LookCouponActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LookCouponActivity instance) {
    // A null target fails at once, with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, and this class's own presenter field follows.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, leaving the DataManager untouched.
   */
  public static void injectPresenter(LookCouponActivity instance,
      Provider<CouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Builds CouponPresenter instances: get constructs a fresh presenter and fills its inherited
 * members through the injector before handing it out, so no two callers share one.
 */
package com.alralix.baihui.ui.me.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Makes a new CouponPresenter on every get() and injects its members before returning it.
 */
public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> couponPresenterMembersInjector;

  public CouponPresenter_Factory(MembersInjector<CouponPresenter> couponPresenterMembersInjector) {
    this.couponPresenterMembersInjector = couponPresenterMembersInjector;
  }

  @Override
  public CouponPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, now with its manager set.
    return MembersInjectors.injectMembers(couponPresenterMembersInjector, new CouponPresenter());
  }

  public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> couponPresenterMembersInjector) {
    return new CouponPresenter_Factory(couponPresenterMembersInjector);
  }
}

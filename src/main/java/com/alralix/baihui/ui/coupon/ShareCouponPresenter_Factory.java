/*
 * Builds ShareCouponPresenter instances for Dagger. get creates one with the no-argument
 * constructor and runs the members injector on it, so its injected fields are set before it is
 * returned.
 */
package com.alralix.baihui.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareCouponPresenter_Factory implements Factory<ShareCouponPresenter> {
  private final MembersInjector<ShareCouponPresenter> shareCouponPresenterMembersInjector;

  public ShareCouponPresenter_Factory(
      MembersInjector<ShareCouponPresenter> shareCouponPresenterMembersInjector) {
    this.shareCouponPresenterMembersInjector = shareCouponPresenterMembersInjector;
  }

  @Override
  public ShareCouponPresenter get() {
    return MembersInjectors.injectMembers(
        shareCouponPresenterMembersInjector, new ShareCouponPresenter());
  }

  /**
   * Static creator that wraps the given members injector.
   */
  public static Factory<ShareCouponPresenter> create(
      MembersInjector<ShareCouponPresenter> shareCouponPresenterMembersInjector) {
    return new ShareCouponPresenter_Factory(shareCouponPresenterMembersInjector);
  }
}

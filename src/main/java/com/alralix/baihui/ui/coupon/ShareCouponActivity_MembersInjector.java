/*
 * Fills the injected fields of a ShareCouponActivity: the DataManager is set through the parent
 * activity's injector, and the presenter comes from its provider.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCouponActivity_MembersInjector implements MembersInjector<ShareCouponActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ShareCouponPresenter> presenterProvider;

  public ShareCouponActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ShareCouponPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareCouponActivity> create(Provider<DataManager> managerProvider,
      Provider<ShareCouponPresenter> presenterProvider) {
    return new ShareCouponActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareCouponActivity instance) {
    // Rejects null, then sets the parent's DataManager before the activity's presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the DataManager untouched.
   */
  public static void injectPresenter(ShareCouponActivity instance,
      Provider<ShareCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

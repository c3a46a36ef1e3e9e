/*
 * Dagger members injector for ShareCouponPresenter. injectMembers refuses a null instance and then
 * passes the DataManager provider to BasePresenter_MembersInjector, which sets the presenter's
 * manager. It injects nothing else.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCouponPresenter_MembersInjector implements MembersInjector<ShareCouponPresenter>{
  private final Provider<DataManager> managerProvider;

  public ShareCouponPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Each call wraps the given provider in a new injector. Nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<ShareCouponPresenter> create(Provider<DataManager> managerProvider) {
    return new ShareCouponPresenter_MembersInjector(managerProvider);}

  @Override
  public void injectMembers(ShareCouponPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}

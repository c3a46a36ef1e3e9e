/*
 * Results that CouponPresenter delivers: onDataSuccess for the coupon list, onLookDataSuccess for
 * an order's coupon codes, and onDataFail when either request fails.
 */
package com.alralix.baihui.ui.me.coupon;

import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.LookCouponBean;
import com.alralix.baihui.ui.base.MvpView;

/**
 * Callbacks of CouponPresenter: the user's coupons, an order's coupon codes, or a failure.
 */
public interface CouponMvpView extends MvpView {
    void onDataSuccess(CouponBean couponBean);

    void onLookDataSuccess(LookCouponBean lookCouponBean);

    void onDataFail();
}

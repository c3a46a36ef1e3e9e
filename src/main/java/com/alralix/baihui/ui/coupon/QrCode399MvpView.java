/*
 * Callback through which the presenter hands a fetched CouponBeanzzz to its screen.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.CouponBeanzzz;
import com.alralix.baihui.ui.base.MvpView;

public interface QrCode399MvpView extends MvpView {
    void onSuccess(CouponBeanzzz couponBean);
}

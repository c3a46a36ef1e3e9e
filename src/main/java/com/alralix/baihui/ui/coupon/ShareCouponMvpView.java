/*
 * Callbacks through which the presenter hands the activity a page of coupons or the filter
 * options.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.CouponTypeBean;
import com.alralix.baihui.bean.ShareCouponListBean;
import com.alralix.baihui.ui.base.MvpView;

public interface ShareCouponMvpView extends MvpView {
    void onResult(ShareCouponListBean bean);

    void onResult(CouponTypeBean bean);
}

/*
 * Callbacks through which AgentCouponPresenter delivers the coupon list and a single coupon's
 * detail to a screen.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.AgentCouponDetailBean;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.ui.base.MvpView;

public interface AgentCouponMvpView extends MvpView {
    void onResult(AgentCouponListBean result);
    void onResultDetail(AgentCouponDetailBean result);

}

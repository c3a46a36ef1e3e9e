/*
 * The view callback through which AgentGiftPresenter delivers the loaded coupon list.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.ui.base.MvpView;

public interface AgentActivityDialogMvpView extends MvpView {
    void onSuccess(AgentCouponListBean agentCouponListBean);
}

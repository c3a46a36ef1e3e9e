/*
 * Declares the two callbacks a presenter uses to hand fetched refund data to the screen: one for
 * the refund order list, one for a single refund's details.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.RefundDetailBean;
import com.alralix.baihui.bean.RefundOrderListBean;
import com.alralix.baihui.ui.base.MvpView;

/**
 * View contract for the mall after-sale screens; RefundPresenter calls these only for code 0.
 */
public interface RefundMvpView extends MvpView {
    void getRefundOrderList(RefundOrderListBean refundOrderListBean);

    void getRefundOrderDetail(RefundDetailBean refundDetailBean);
}

/*
 * Defines the callbacks an order view implements to get the results of order requests: the list
 * page, coupons, order confirmation, pay info, detail, cancel, refund, shop order info, deletion
 * and bank-card payment. Four of them are failure methods that take the Throwable. OrderFragment
 * implements it and attaches itself to OrderPresenter.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.ui.base.MvpView;

public interface OrderMvpView extends MvpView {

    void onDataSuccess(OrderListBean smsBean);

    void onDataFail(Throwable e);

    void onCouponSuccess(CouponBean smsBean);

    void onOrderEnsureSuccess(OrderEnsureBean smsBean);

    void onOrderEnsureFail(Throwable e);

    /**
     * payment_type names the channel the pay info is for. OrderFragment acts on "wechat",
     * "alipay", "finance" and "bankcard".
     */
    void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type);

    void onOrderInfoSuccess(OrderInfoBean smsBean);

    void onOrderCancelSuccess(ExeBean smsBean);

    void onOrderRefundSuccess(ExeBean smsBean);

    void onShopOrderInfoSuccess(ShopOrder shopInfoBean);

    void onShopOrderInfoFail(Throwable e);

    void onOrderRefresh(IntegralOrderBean integralOrderBean);

    void onOrderDeleteSuccess(ExeBean smsBean);

    void onBankPaySuccess(ExeBean smsBean);

    void onBankPayFail(Throwable e);

    void onBankBind();

}

/*
 * Declares the callbacks GiftInfoPresenter uses to report to its view: the order-creation result,
 * payment data, the bank-binding prompt, bank payment success and failure, and request failure.
 * GiftInfoActivity implements it; the order-list, coupon, order-ensure, order-info, refund,
 * shop-order and refresh callbacks have empty bodies there.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PersonalStep2Bean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.ui.base.MvpView;

public interface GiftInfoMvpView extends MvpView {

    void onResult(PersonalStep2Bean smsBean);

    void onDataSuccess(OrderListBean smsBean);

    void onDataFail(Throwable e);

    void onCouponSuccess(CouponBean smsBean);

    void onOrderEnsureSuccess(OrderEnsureBean smsBean);

    void onOrderEnsureFail(Throwable e);

    /**
     * The payment_type argument repeats the method named in the request, so the view can choose
     * how to pay without reading it from the reply.
     */
    void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type);

    void onOrderInfoSuccess(OrderInfoBean smsBean);

    void onOrderCancelSuccess(ExeBean smsBean);

    void onOrderRefundSuccess(ExeBean smsBean);

    void onShopOrderInfoSuccess(ShopOrder shopInfoBean);

    void onShopOrderInfoFail(Throwable e);

    void onOrderRefresh(IntegralOrderBean integralOrderBean);

    void onBankPaySuccess(ExeBean shopOrder);

    void onBankPayFail(Throwable e);

    /**
     * Called when the pay reply carries code 2; GiftInfoActivity reacts by opening the bank list
     * screen.
     */
    void onBankBind();


}

/*
 * Sends order requests through the injected manager and reports each outcome to the attached
 * OrderMvpView. Every method builds an Rx chain that runs the request on the io scheduler and
 * delivers the response on the UI scheduler from getSchedulerProvider(). Each chain's subscription
 * is registered through addDisposable. Inside each RxCallbackWrapper, onNext treats code 0 as
 * success and passes the bean to a view callback. Any other code, apart from the pay methods' code
 * 2, becomes a Throwable routed through the same wrapper's onError, so one failure callback
 * handles both server rejections and transport errors. Most methods show the view's loading
 * indicator before the request and hide it on both paths.
 */
package com.alralix.baihui.ui.me.order;

import com.google.gson.Gson;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderMvpView> {
    /**
     * The constructor takes no arguments; the manager used by every request is set afterwards by
     * OrderPresenter_MembersInjector, so requests can only be sent once injection has finished.
     */
    @Inject
    OrderPresenter() {
    }

    /**
     * Loads one page of orders of the given type for the session. Unlike the other requests, it
     * never toggles the loading indicator. It also checks that a view is still attached before
     * each callback, so a response arriving after the view has gone only reaches the wrapper and
     * the log.
     */
    public void requestOrderList(String sessionid, String type, int page) {
        addDisposable(manager.requestOrderList(sessionid, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderListBean>(this) {
                    @Override
                    public void onNext(OrderListBean smsBean) {
                        super.onNext(smsBean);
                        // Logs the whole response, serialized to JSON with Gson, before the code
                        // is checked.
                        LogUtil.e("detail " + new Gson().toJson(smsBean));
                        int code = smsBean.getCode();
                        // Only code 0 counts as success; the bean reaches onDataSuccess unchanged.
                        if (code == 0) {
                            OrderMvpView mvpView = getMvpView();
                            if (mvpView != null) {
                                mvpView.onDataSuccess(smsBean);
                            }
                        } else {
                            // A nonzero code becomes a Throwable carrying only the server message,
                            // with no cause. It is sent through this wrapper's onError, so the
                            // view sees it in onDataFail.
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first; the view is told only if it
                        // is still attached.
                        super.onError(e);
                        OrderMvpView mvpView = getMvpView();
                        if (mvpView != null) {
                            getMvpView().onDataFail(e);
                        }
                    }
                }));
    }

    /**
     * Fetches coupons for a goods id and a quantity, both passed as strings unchanged. A view must
     * be attached: from here on, showLoading and the callbacks are called on getMvpView() without
     * a null check.
     */
    public void requestOrderCoupon(String sessionid, String goods_id,String number) {
        // Shown before subscribing so it is visible while the request is in flight; both onNext
        // and onError hide it again.
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderCoupon(sessionid, goods_id,number)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CouponBean>(this) {
                    @Override
                    public void onNext(CouponBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onCouponSuccess(smsBean);
                        } else {
                            // The Throwable's message is the server message, and its cause holds
                            // the code as text. For example, code 3 gives a cause whose message is
                            // "3", so the view can read the code back through getCause(). The same
                            // shape is used by the later requests that call onError this way.
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        // Runs after either branch. On a rejected code, onError has already hidden
                        // the indicator once, so it is hidden twice on that path.
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Coupon failures go to the generic onDataFail; there is no
                        // coupon-specific failure callback.
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * Confirms an order from shop, item, total price, total quantity and chosen coupon, all passed
     * to the manager as strings. Success hands the OrderEnsureBean to onOrderEnsureSuccess.
     */
    public void requestOrderEnsure(String sessionid, String type, String shop_id,String item_id,String total_price,String total_quantity,String coupon_id) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderEnsure(sessionid, type, shop_id,item_id,total_price,total_quantity,coupon_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderEnsureBean>(this) {
                    @Override
                    public void onNext(OrderEnsureBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderEnsureSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ensure failures, whether transport errors or nonzero codes, reach
                        // onOrderEnsureFail rather than onDataFail, so the confirm screen can
                        // handle them apart from other errors.
                        getMvpView().onOrderEnsureFail(e);
                        getMvpView().showLoading(false);
                    }
                }));

    }

    // 带分享优惠券用户参数的确认订单
    public void requestOrderEnsure(String sessionid, String type, String shop_id,String item_id,String total_price,String total_quantity,String coupon_id,String share_coupon_user_id) {
        // Same flow and callbacks as the overload above; share_coupon_user_id is forwarded as one
        // extra argument to the manager's matching overload.
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderEnsure(sessionid, type, shop_id,item_id,total_price,total_quantity,coupon_id,share_coupon_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderEnsureBean>(this) {
                    @Override
                    public void onNext(OrderEnsureBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderEnsureSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onOrderEnsureFail(e);
                        getMvpView().showLoading(false);
                    }
                }));

    }

    // 399确认订单
    public void requestOrder399Ensure(String sessionid, String agents_coupon_id, String type, String shop_id,String item_id,String total_price,String total_quantity,String coupon_id,String share_coupon_user_id) {
        getMvpView().showLoading(true);
        // Calls a separate manager endpoint that also takes agents_coupon_id, second in the
        // argument list, plus share_coupon_user_id. Results use the same ensure callbacks as
        // requestOrderEnsure.
        addDisposable(manager.requestOrder399Ensure(sessionid, agents_coupon_id, type, shop_id,item_id,total_price,total_quantity,coupon_id,share_coupon_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderEnsureBean>(this) {
                    @Override
                    public void onNext(OrderEnsureBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderEnsureSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onOrderEnsureFail(e);
                        getMvpView().showLoading(false);
                    }
                }));

    }

    /**
     * Pays an order by order_id with the chosen payment_type and the password psd.
     */
    public void requestOrderPay(String sessionid, String order_id,String payment_type, String psd) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderPay(sessionid, order_id,payment_type,psd)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderPayInfoBean>(this) {
                    @Override
                    public void onNext(OrderPayInfoBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            // The payment_type given to this method is passed back with the
                            // response, so the success handler knows which method was requested.
                            getMvpView().onOrderPayInfoSuccess(smsBean,payment_type);
                        } else if (code == 2) {
                            // Code 2 is not an error: the view is asked to handle bank binding
                            // instead, and the indicator is still hidden below.
                            getMvpView().onBankBind();
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both pay methods report failures, including nonzero codes other than 2,
                        // through onDataFail.
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }
    // 订单支付接口
    public void requestNewOrderPay(String sessionid, String product_order_id,String payment_type, String pay_password) {
        // Pays by product_order_id through a separate manager endpoint. Codes are handled exactly
        // as in requestOrderPay: 0 is success, 2 asks for bank binding, and anything else is an
        // error.
        getMvpView().showLoading(true);
        addDisposable(manager.requestNewOrderPay(sessionid, product_order_id,payment_type,pay_password)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderPayInfoBean>(this) {
                    @Override
                    public void onNext(OrderPayInfoBean smsBean) {
                        super.onNext(smsBean);
                        // Logs the whole response as JSON through JsonHelp under a fixed tag
                        // before the code is checked.
                        LogUtils.e("OrderPayInfoBean----新支付---", "" + JsonHelp.toJson(smsBean));
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderPayInfoSuccess(smsBean,payment_type);
                        } else if (code == 2) {
                            getMvpView().onBankBind();
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }
    /**
     * Fetches the details of one order for onOrderInfoSuccess; failures use onDataFail.
     */
    public void requestOrderInfo(String sessionid, String order_id) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderInfo(sessionid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderInfoBean>(this) {
                    @Override
                    public void onNext(OrderInfoBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderInfoSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * Cancels by order_sn, while the info and delete requests identify the order by order_id.
     * Success passes the ExeBean to onOrderCancelSuccess.
     */
    public void requestOrderCancel(String sessionid, String order_sn) {
        getMvpView().showLoading(true);
        addDisposable(manager.requsetOrderCancel(sessionid, order_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderCancelSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * Deletes an order by order_id; an ExeBean with code 0 goes to onOrderDeleteSuccess.
     */
    public void requestOrderDelete(String sessionid, String order_id) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderDelete(sessionid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderDeleteSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    // 订单申请退款
    public void requestOrderRefund(String sessionid, String coupon_id,String content) {
        // Requests a refund identified by coupon_id rather than an order id, with the user's
        // reason as content. Success goes to onOrderRefundSuccess.
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderRefund(sessionid, coupon_id,content)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderRefundSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode()+"")));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));

    }

    /**
     * Creates an order of the given type from an item, a quantity and a coupon, and hands the
     * IntegralOrderBean to onOrderRefresh. It never shows the loading indicator, though onNext
     * hides it.
     */
    public void requestOrderAdd(String sessionid, String type, String item_id,String number,String coupon_id) {
        addDisposable(manager.requestOrderAdd(sessionid, type,item_id,number,coupon_id)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<IntegralOrderBean>(OrderPresenter.this) {
                    @Override
                    public void onNext(IntegralOrderBean integralOrderBean) {
                        super.onNext(integralOrderBean);
                        LogUtil.e("requestOrderAdd " + new Gson().toJson(integralOrderBean));
                        int code = integralOrderBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderRefresh(integralOrderBean);
                        } else {
                            // A nonzero code carries only the message here, with no code in the
                            // cause.
                            onError(new Throwable(integralOrderBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures reach only the wrapper's own handling: the view gets no failure
                        // callback, and loading is not hidden on this path.
                        super.onError(e);
                    }
                }));
    }


    /**
     * Fetches order info for a shop by shop_id alone; no session id is sent.
     */
    public void shopOrderInfo(String shop_id) {
        addDisposable(manager.getShopOrderInfo(shop_id)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ShopOrder>(OrderPresenter.this) {
                    @Override
                    public void onNext(ShopOrder shopOrder) {
                        super.onNext(shopOrder);
                        LogUtil.e("shopOrderInfo " + new Gson().toJson(shopOrder));
                        int code = shopOrder.getCode();
                        if (code == 0) {
                            getMvpView().onShopOrderInfoSuccess(shopOrder);
                        } else {
                            onError(new Throwable(shopOrder.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors go to onShopOrderInfoFail; loading is hidden only on the onNext
                        // path.
                        getMvpView().onShopOrderInfoFail(e);
                    }
                }));
    }

    /**
     * Submits a bank payment with data_str and the password psd, without a session id. Success
     * goes to onBankPaySuccess, and any failure, including a nonzero code, goes to onBankPayFail.
     */
    public void requestBankPay(String data_str, String psd) {
        addDisposable(manager.requestBankPay(data_str, psd)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(OrderPresenter.this) {
                    @Override
                    public void onNext(ExeBean shopOrder) {
                        super.onNext(shopOrder);
                        int code = shopOrder.getCode();
                        if (code == 0) {
                            getMvpView().onBankPaySuccess(shopOrder);
                        } else {
                            onError(new Throwable(shopOrder.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onBankPayFail(e);
                    }
                }));
    }

}

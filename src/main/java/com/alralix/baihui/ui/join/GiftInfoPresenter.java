/*
 * Runs the network requests behind the gift order screen and reports their results to
 * GiftInfoMvpView. Each request subscribes on the io scheduler, observes on the UI scheduler, and
 * is registered with addDisposable. A reply code of 0 means success and goes to the matching view
 * callback; other codes are turned into errors whose message is the server message. personal_step2
 * creates the order, requestOrderPay fetches payment data for a chosen method, and requestBankPay
 * confirms a bank-card payment with the code the user typed.
 */
package com.alralix.baihui.ui.join;

import android.text.TextUtils;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PersonalStep2Bean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GiftInfoPresenter extends BasePresenter<GiftInfoMvpView> {

    @Inject
    GiftInfoPresenter() {
    }

    public void personal_step2(String sessionid, String gift, String true_name, String pid, String cid, String aid,
                               String address, String mob_phone, String type,String remark) {
        getMvpView().showLoading(true);
        // An empty or null type stops the request before any network call, with a toast and the
        // loading indicator hidden again.
        if (TextUtils.isEmpty(type))
        {
            getMvpView().showToast("type is null");
            getMvpView().showLoading(false);
            return;
        }
        // The gift argument is ignored, and an empty string is sent in its place.
        addDisposable(manager.personal_step2(sessionid, "", true_name, pid, cid, aid, address, mob_phone,type,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<PersonalStep2Bean>(this) {
                    @Override
                    public void onNext(PersonalStep2Bean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onResult(smsBean);
                        } else {
                            // A nonzero code becomes an error whose message is the server message
                            // and whose cause holds the code as text; for example, code 5 gives a
                            // cause with message "5".
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode() + "")));
                        }
                        // Loading is hidden after either outcome, so a reported error does not
                        // leave the indicator showing.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    public void requestOrderPay(String sessionid, String order_id, String payment_type, String password) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderPay(sessionid, order_id, payment_type, password)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderPayInfoBean>(this) {
                    @Override
                    public void onNext(OrderPayInfoBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onOrderPayInfoSuccess(smsBean, payment_type);
                        } else if (code == 2) {
                            getMvpView().onBankBind();
                        } else {
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode() + "")));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors, including nonzero codes other than 2, also reach the view's
                        // onDataFail.
                        getMvpView().onDataFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }


    /**
     * No loading indicator is shown for this request; a reply hides it in onNext, but an error
     * does not.
     */
    public void requestBankPay(String data_str, String psd) {
        addDisposable(manager.requestBankPay(data_str, psd)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean shopOrder) {
                        super.onNext(shopOrder);
                        int code = shopOrder.getCode();
                        if (code == 0) {
                            getMvpView().onBankPaySuccess(shopOrder);
                        } else {
                            // Unlike the other two requests, the error carries only the server
                            // message, with no cause holding the code.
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

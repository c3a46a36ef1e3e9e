/*
 * Sends an order refund request through the injected DataManager and reports the outcome to the
 * attached RefundMvpView. The request runs on the IO scheduler and results arrive on the UI
 * scheduler. A response with code 0 counts as success. Any other code is routed into the same
 * onError path as a transport failure, so the view sees both kinds through onDataFail.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RefundPresenter extends BasePresenter<RefundMvpView> {

    @Inject
    RefundPresenter() {
    }

    public void requestOrderRefund(String sessionid, String coupon_id, String content) {
        // Loading is switched on before subscribing, and both the success and failure paths switch
        // it off.
        getMvpView().showLoading(true);
        // The subscription is handed to BasePresenter's addDisposable rather than dropped.
        addDisposable(manager.requestOrderRefund(sessionid, coupon_id, content)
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
                            // For a non-zero code, the server message becomes the Throwable
                            // message and the code becomes the cause's message, so code 3 gives a
                            // cause with message "3". This onError call already hides the loader,
                            // so showLoading(false) runs twice on this path.
                            onError(new Throwable(smsBean.getMessage(), new Throwable("" + smsBean.getCode())));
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

}

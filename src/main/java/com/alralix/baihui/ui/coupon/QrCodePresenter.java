/*
 * Fetches a QR code for a screen. getCode shows a loading indicator, subscribes to the manager's
 * request on an IO thread and delivers the result to the attached view on the UI scheduler. The
 * subscription is tracked by addDisposable, and the loading indicator is cleared after either
 * success or error.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.QrCodeBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QrCodePresenter extends BasePresenter<QrCodeMvpView> {

    @Inject
    QrCodePresenter() {

    }

    public void getCode(String sessionid, String id) {
        // The view is used at once, so attachView must have been called first.
        getMvpView().showLoading(true);
        addDisposable(manager.getQrCode(sessionid,id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<QrCodeBean>(this) {
                    @Override
                    public void onNext(QrCodeBean qrCodeBean) {
                        // The wrapper's own handling runs before the view is notified.
                        super.onNext(qrCodeBean);
                        QrCodePresenter.this.getMvpView().onSuccess(qrCodeBean);
                        // Loading is hidden only after onSuccess returns.
                        QrCodePresenter.this.getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view only sees the indicator cleared; no data callback is
                        // made.
                        QrCodePresenter.this.getMvpView().showLoading(false);
                    }
                }));
    }
}

/*
 * Loads coupon QR data for a screen. getCode399 shows a loading indicator, requests the data from
 * the manager on an IO thread and delivers the result to the attached view on the UI scheduler.
 * The subscription is registered through addDisposable. The loading indicator is cleared on both
 * success and error.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.CouponBeanzzz;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QrCode399Presenter extends BasePresenter<QrCode399MvpView> {

    @Inject
    QrCode399Presenter() {

    }

    public void getCode399(String sessionid, String id) {
        // getMvpView is dereferenced at once, so attachView must be called before this method.
        getMvpView().showLoading(true);
        addDisposable(manager.getQrCode399(sessionid,id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CouponBeanzzz>(this) {
                    @Override
                    public void onNext(CouponBeanzzz couponBean) {
                        // The wrapper's own handling runs first, before the view is updated.
                        super.onNext(couponBean);
                        // Logs the whole response, serialized to JSON, at error level.
                        LogUtils.e("00000------",""+JsonHelp.toJson(couponBean));
                        QrCode399Presenter.this.getMvpView().onSuccess(couponBean);
                        // Loading is hidden only after onSuccess has returned.
                        QrCode399Presenter.this.getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The wrapper's onError runs first, then the indicator is cleared; the
                        // view gets no data callback on failure.
                        QrCode399Presenter.this.getMvpView().showLoading(false);
                    }
                }));
    }
}

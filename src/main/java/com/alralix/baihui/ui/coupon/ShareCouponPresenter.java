/*
 * Fetches the filter options and coupon pages through the DataManager and hands the results to the
 * attached view. Each request runs on the io scheduler, is observed on the provider's UI scheduler
 * and is registered with addDisposable. RxCallbackWrapper's onNext and onError run before each
 * override acts.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.CouponTypeBean;
import com.alralix.baihui.bean.ShareCouponListBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShareCouponPresenter extends BasePresenter<ShareCouponMvpView> {
    @Inject
    ShareCouponPresenter() {
    }

    /**
     * Delivers the page through onResult and then hides loading. On error only loading is hidden,
     * and onResult is not called.
     */
    public void loadCouponList(String sessionid, int type, int cate, int page) {
        addDisposable(manager.loadCouponList(sessionid, type, cate, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShareCouponListBean>(this) {
                    @Override
                    public void onNext(ShareCouponListBean bean) {
                        super.onNext(bean);
                        getMvpView().onResult(bean);
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * On error nothing reaches the view beyond what the wrapper does, so the activity's
     * couponTypeBean stays null and its filter popups do not open.
     */
    public void getType() {
        addDisposable(manager.getType()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CouponTypeBean>(this) {
                    @Override
                    public void onNext(CouponTypeBean bean) {
                        super.onNext(bean);
                        getMvpView().onResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}

/*
 * Fetches the user's coupons and an order's coupon codes through the inherited manager. Each
 * request runs on the io scheduler, and its callbacks run on the scheduler provider's ui
 * scheduler. Each subscription is handed to addDisposable. A reply with a non-zero code goes into
 * the same onError as a transport failure, so the view gets one onDataFail either way.
 */
package com.alralix.baihui.ui.me.coupon;

import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.LookCouponBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads coupons for CouponMvpView; only code 0 counts as success, anything else ends in
 * onDataFail.
 */
public class CouponPresenter extends BasePresenter<CouponMvpView> {

    @Inject
    CouponPresenter() {
    }

    /**
     * The coupons owned by the session's user.
     */
    public void requestCoupon(String sessionid) {
        addDisposable(manager.requestCoupon(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CouponBean>(this) {
                    @Override
                    public void onNext(CouponBean couponBean) {
                        super.onNext(couponBean);
                        if (couponBean.getCode() == 0) {
                            getMvpView().onDataSuccess(couponBean);
                        } else {
                            // Calling onError here, rather than the view directly, runs the
                            // wrapper's super.onError handling for server refusals too. The server
                            // message becomes the Throwable's text.
                            onError(new Throwable(couponBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the wrapper has handled the error, and is the only place this
                        // request reaches onDataFail.
                        getMvpView().onDataFail();
                    }
                }));
    }

    /**
     * The coupon codes of one local-service order.
     */
    public void requestOrderCoupon(String sessionid, String order_id) {
        addDisposable(manager.requestOrderCoupon(sessionid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<LookCouponBean>(this) {
                    @Override
                    public void onNext(LookCouponBean lookCouponBean) {
                        super.onNext(lookCouponBean);
                        if (lookCouponBean.getCode() == 0) {
                            getMvpView().onLookDataSuccess(lookCouponBean);
                        } else {
                            onError(new Throwable(lookCouponBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                }));
    }
}

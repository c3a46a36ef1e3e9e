/*
 * Fetches the coupon list and a coupon's detail for an attached AgentCouponMvpView. Each request
 * comes from the inherited manager, runs on the io scheduler and is observed on the UI scheduler.
 * Each subscription is registered with addDisposable. On success the result goes to the view and
 * the loading indicator is hidden. On error the wrapper's handling runs first and then the loading
 * indicator is hidden.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.AgentCouponDetailBean;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AgentCouponPresenter extends BasePresenter<AgentCouponMvpView>{
    /**
     * Injectable constructor; the data manager is filled in afterwards by the members injector.
     */
    @Inject
    AgentCouponPresenter() {
    }

    /**
     * All parameters are strings and are forwarded unchanged to the manager call.
     */
    public void loadAgentCouponList(String sessionid,String area,String by,String lat,String lng,String keyword,String page) {
        addDisposable(manager.loadAgentCouponList(sessionid,area,by,lat,lng,keyword,page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AgentCouponListBean>(this) {
                    @Override
                    public void onNext(AgentCouponListBean value) {
                        // The wrapper's onNext runs before the view sees the result.
                        super.onNext(value);
                        getMvpView().onResult(value);
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the wrapper's handling before loading is hidden.
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }
    /**
     * Requests one coupon's detail by session id and coupon id; the result reaches the view
     * through onResultDetail.
     */
    public void loadAgentCoupondetail(String sessionid,String id) {
        addDisposable(manager.loadAgentCoupondetail(sessionid,id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AgentCouponDetailBean>(this) {
                    @Override
                    public void onNext(AgentCouponDetailBean value) {
                        super.onNext(value);
                        // Logs the whole detail response as JSON before handing it to the view.
                        LogUtils.e("dasdasd========",""+ JsonHelp.toJson(value));
                        getMvpView().onResultDetail(value);
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }


}

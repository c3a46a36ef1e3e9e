/*
 * Loads the agent gift coupon list through DataManager and hands the result to the attached
 * AgentActivityDialogMvpView. The request runs on the io scheduler and its result is observed on
 * the UI scheduler. Its disposable is registered with addDisposable.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AgentGiftPresenter extends BasePresenter<AgentActivityDialogMvpView> {

    @Inject
    AgentGiftPresenter() {
    }


    public void loadAgentCouponList(String sessionid, String lat, String lng) {
        // Because the result is observed on the UI scheduler, onSuccess may touch views directly.
        addDisposable(manager.agentsGift(sessionid,lat,lng).subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<AgentCouponListBean>(this) {
                    @Override
                    public void onNext(AgentCouponListBean agentCouponListBean) {
                        // The wrapper's own handling runs before the view is notified.
                        super.onNext(agentCouponListBean);
                        getMvpView().onSuccess(agentCouponListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to RxCallbackWrapper, and the view is given no
                        // failure callback.
                        super.onError(e);

                    }
                }));
    }
}

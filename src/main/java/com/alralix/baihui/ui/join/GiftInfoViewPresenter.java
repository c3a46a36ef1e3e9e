/*
 * Presenter that loads the agent detail for a session through the data manager and passes each
 * emitted bean to the attached view's onResult.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.AgentDetailBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GiftInfoViewPresenter extends BasePresenter<GiftInfoViewMvpView> {

    @Inject
    GiftInfoViewPresenter() {
    }

    public void getAgentDetail(String sessionid) {
        // The subscription joins the presenter's disposables; work starts on Schedulers.io and
        // results are observed on the provider's io scheduler, so the view must switch to the UI
        // thread itself.
        addDisposable(manager.getAgentDetail(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<AgentDetailBean>(this) {
                    @Override
                    public void onNext(AgentDetailBean s) {
                        super.onNext(s);
                        getMvpView().onResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go through the wrapper's handling first and then have their
                        // message logged; the view receives no callback for them.
                        super.onError(e);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }
}

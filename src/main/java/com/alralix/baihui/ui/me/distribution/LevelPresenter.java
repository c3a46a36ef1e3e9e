/*
 * Requests one page of level data for a session and type, then reports each response to the
 * attached view through one of the two view callbacks. A code of 0 goes to onDataSuccess, while a
 * non-zero code or a stream error goes to onDataFail.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.bean.LevelBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LevelPresenter extends BasePresenter<LevelMvpView> {

    @Inject
    LevelPresenter() {
    }


    public void requestLevel(String sessionId, String type, int page) {
        // The request runs on the io scheduler and its result arrives on the ui scheduler, so the
        // view callbacks update widgets on that thread. The subscription is registered with
        // addDisposable.
        addDisposable(manager.requestLevel(sessionId, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<LevelBean>(this) {
                    @Override
                    public void onNext(LevelBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        // Only a code of 0 counts as success; any other code becomes a failure
                        // carrying the response's message.
                        if (code == 0) {
                            LevelPresenter.this.getMvpView().onDataSuccess(smsBean);
                        } else {
                            // onError calls onDataFail, so a non-zero code reports failure to the
                            // view once.
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LevelPresenter.this.getMvpView().onDataFail();
                    }
                }));

    }

}

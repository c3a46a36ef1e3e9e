/*
 * Requests invite data for a session id and delivers it to the attached InviteMvpView. Work runs
 * on the io scheduler and results come back on the UI scheduler, so view calls happen there. The
 * subscription is registered through addDisposable.
 */
package com.alralix.baihui.ui.me.invite;

import com.alralix.baihui.bean.InviteBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class InvitePresenter extends BasePresenter<InviteMvpView> {

    @Inject
    InvitePresenter() {
    }

    public void requestQrImage(String sessionid) {
        addDisposable(manager.requestQrImage(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<InviteBean>(this) {
                    @Override
                    public void onNext(InviteBean smsBean) {
                        super.onNext(smsBean);
                        // Code 0 means success. Any other code becomes an error carrying the
                        // response message and is routed through this wrapper's overridden
                        // onError, which also hides loading.
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onQrSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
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

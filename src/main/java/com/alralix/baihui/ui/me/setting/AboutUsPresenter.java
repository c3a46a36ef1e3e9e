/*
 * Requests update info from the manager on an io scheduler and delivers it on the ui scheduler. A
 * code of 0 goes to the view's onCheckUpdateSuccess, and any other code is sent to onError with
 * the server message. Both paths end with showLoading(false), so the loading indicator is cleared
 * on success and on failure.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AboutUsPresenter extends BasePresenter<AboutAsMvpView> {
    @Inject
    AboutUsPresenter() {

    }

    public void requestUpdate() {

        addDisposable(manager.requestUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UpdateBean>(AboutUsPresenter.this) {
                    @Override
                    public void onNext(UpdateBean smsBean) {
                        super.onNext(smsBean);

                        int code = smsBean.getCode();

                        if (code == 0) {
                            getMvpView().onCheckUpdateSuccess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
                        // For a non-zero code this is the second showLoading(false), following the
                        // one already called in onError.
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

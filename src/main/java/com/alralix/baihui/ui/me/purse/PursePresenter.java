/*
 * Fetches one page of fund records through DataManager on the io scheduler and delivers it to the
 * attached PurseMvpView on the UI scheduler. A reply with code 0 goes to onDataSuccess, while any
 * other code and any stream error end in onDataFail.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PursePresenter extends BasePresenter<PurseMvpView> {

    @Inject
    PursePresenter(){

    }

    public void requestPurse(String sessionid, String type, int page) {
        // addDisposable keeps the subscription with the presenter so it can be disposed along with
        // its others.
        addDisposable(manager.requestPurse(sessionid, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<IntergralInfoBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the wrapper's shared error handling before the view
                        // is told.
                        super.onError(e);
                        getMvpView().onDataFail();
                    }

                    @Override
                    public void onNext(IntergralInfoBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        // Code 0 is the only success value; for any other code, the reply's
                        // message becomes the Throwable's message.
                        if (code == 0) {
                            getMvpView().onDataSuccess(smsBean);
                        } else {
                            // A non-zero code goes through onError, which reports onDataFail once.
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }
                }));
    }


}

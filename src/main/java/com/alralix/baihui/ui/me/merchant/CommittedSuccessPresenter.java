/*
 * Requests an order reward through the DataManager and reports the outcome to the attached
 * CommittedSuccessView. The request runs on the io scheduler and delivers on the UI scheduler, and
 * its subscription is handed to addDisposable.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.Rewardbean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CommittedSuccessPresenter extends BasePresenter<CommittedSuccessView> {
    @Inject
    CommittedSuccessPresenter() {
    }

    public void giveOrderReward(String sessionid, String order_id) {
        addDisposable(manager.giveOrderReward(sessionid,order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<Rewardbean>(this) {
                    @Override
                    public void onNext(Rewardbean smsBean) {
                        super.onNext(smsBean);
                        // A code of 0 reaches getSuccess. Any other code is turned into a
                        // Throwable carrying the server message and passed to onError, so server
                        // error codes and transport failures both end in RxCallbackWrapper's
                        // onError.
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().getSuccess(smsBean);
                        }else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}

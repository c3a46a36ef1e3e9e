/*
 * Asks the data manager for the latest payment of a session on an io thread and hands the reply to
 * the attached view on the ui scheduler. The subscription is kept through addDisposable.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.PayVoiceBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Polls the latest received payment; the view speaks its amount.
 */
public class VoicePresenter extends BasePresenter<VoiceMvpView> {
    @Inject
    VoicePresenter() {
    }

    /**
     * The reply is handed over as it is; the view checks for missing data itself.
     */
    public void paymessage(String sessionid) {
        // Registering the subscription with addDisposable keeps it tracked with the presenter's
        // other requests.
        addDisposable(manager.paymessage(sessionid).subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<PayVoiceBean>(this) {
                    @Override
                    public void onNext(PayVoiceBean payVoiceBean) {
                        // Logs the reply as JSON before it is handed to the view.
                        LogUtils.e("payVoiceBean-----", JsonHelp.toJson(payVoiceBean) + "");
                        getMvpView().getPayVoice(payVoiceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to RxCallbackWrapper, so the view gets no
                        // getPayVoice call when the request fails.
                        super.onError(e);
                    }
                }));
    }
}

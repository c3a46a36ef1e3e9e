/*
 * Fetches one page of the payment list for a session and passes either the result or a failure
 * notice to the attached HaimaMvpView.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.PaylistBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HaimaPresenter extends BasePresenter<HaimaMvpView> {
    @Inject
    HaimaPresenter() {
    }

    public void paylist(String sessionid,String page){
        // The request runs on the IO scheduler and its results come back on the UI scheduler. The
        // subscription is handed to addDisposable so that the base presenter can dispose of it.
        addDisposable(manager.paylist(sessionid, page).subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<PaylistBean>(this) {
                    @Override
                    public void onNext(PaylistBean paylistBean) {
                        LogUtils.e("paylistBean-----",JsonHelp.toJson(paylistBean)+"");
                        getMvpView().getPayList(paylistBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first, and only then is the view
                        // told that the list failed to load.
                        super.onError(e);
                        getMvpView().onPayListFail();
                    }
                }));
    }
}

/*
 * Loads splash data through the injected manager on an IO thread and hands the result to the view
 * on the UI scheduler. A response code of 0 counts as success; any other code counts as failure.
 */
package com.alralix.baihui.ui.splash;

import com.alralix.baihui.bean.SplashBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashMvpView> {


    @Inject
    SplashPresenter() {

    }

    //判断能否跳到首页
    public void judgeSkip() {
      manager.getPreferenceHelper().getString("autologintoken");

    }

    /**
     * 获取闪屏页面地址
     */
    public void loadSplash() {
        // The subscription is registered with addDisposable so the presenter keeps a handle to it.
        addDisposable(manager.loadSplash()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<SplashBean>(this) {
                    @Override
                    public void onNext(SplashBean smsBean) {
                        int code = smsBean.getCode();
                        if (code == 0) {
                            LogUtils.e("SplashBean-----", "" + JsonHelp.toJson(smsBean));
                            getMvpView().onDataSuccess(smsBean);
                        } else {
                            // A non-zero code becomes an error carrying the server message, so it
                            // takes the same path as a network failure: the wrapper's handling
                            // runs, then onDataFail.
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that RxCallbackWrapper's own handling
                        // happens before the view is told.
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                }));
    }

}

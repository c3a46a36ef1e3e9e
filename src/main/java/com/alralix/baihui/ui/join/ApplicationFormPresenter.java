/*
 * Turns two DataManager requests into RxJava subscriptions registered with addDisposable, passing
 * each response to the attached view. Both subscribe on Schedulers.io() and observe on the
 * scheduler provider's io scheduler, so the view callbacks arrive on a background thread. A view
 * must be attached before a response comes in, because onNext calls getMvpView().
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.bean.AgentAddBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ApplicationFormPresenter extends BasePresenter<ApplicationFormMvpView> {


    @Inject
    ApplicationFormPresenter() {
    }


    /**
     * All four strings go to DataManager unchanged; validation is done by the activity before this
     * is called.
     */
    public void agentAdd(String sessionid, String realname, String phone, String address) {
        addDisposable(manager.agentAdd(sessionid, realname, phone, address)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<AgentAddBean>(this) {
                    @Override
                    public void onNext(AgentAddBean s) {
                        super.onNext(s);
                        getMvpView().onResult(s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The message is logged after RxCallbackWrapper's own handling;
                        // getMessage() may be null for some throwables.
                        LogUtil.e(e.getMessage());
                    }
                }));
    }



    public void getAdFont2() {
        addDisposable(manager.getAdFont2()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<AdFontBean>(this) {
                    @Override
                    public void onNext(AdFontBean advTextBean) {
                        super.onNext(advTextBean);
                        getMvpView().onAdvResult(advTextBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

}

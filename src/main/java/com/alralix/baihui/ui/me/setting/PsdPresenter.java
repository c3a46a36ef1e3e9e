/*
 * Drives the password screens: it requests SMS codes, sets a password and checks the pay password.
 * Each is an Rx call on the injected data manager that runs on the io scheduler, is observed on
 * the UI scheduler and is registered with addDisposable. A reply code other than 0 is turned into
 * an error, so failures follow one path. requestSetPsd and checkPayPsd also report those failures
 * through their own fail callbacks.
 */
package com.alralix.baihui.ui.me.setting;

import com.google.gson.Gson;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PsdPresenter extends BasePresenter<PsdMvpView> {

    /**
     * Left empty; PsdPresenter_MembersInjector fills in the data manager after
     * PsdPresenter_Factory creates the instance.
     */
    @Inject PsdPresenter() {

    }

    /**
     * Follows the same flow as EditPresenter.requestCode: the spinner is shown here and hidden by
     * onNext or onError, and a non-zero code is sent to onError.
     */
    public void requestCode(String mobile, String code) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestCode(mobile, code)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<SMSBean>(this) {

                @Override public void onNext(SMSBean smsBean) {
                    super.onNext(smsBean);
                    int code = smsBean.getCode();

                    LogUtil.e("code >>" + new Gson().toJson(smsBean));
                    if (code == 0) {

                        getMvpView().onSMSCode(smsBean);

                    } else {
                        onError(new Throwable(smsBean.getMessage()));
                    }

                    getMvpView().showLoading(false);
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().showLoading(false);
                }
            }));
    }

    /**
     * Sets the password after checking the SMS code for the session. A non-zero code reaches
     * onError, which reports requestSetPsdFail and hides the spinner, and onNext then hides it
     * again.
     */
    public void requestSetPsd(String mobile, String sessionid, String code, String password) {

        getMvpView().showLoading(true);
        addDisposable(manager.requestSetPsd(mobile, sessionid, code, password)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                @Override public void onNext(ExeBean userInfo) {
                    int code = userInfo.getCode();
                    if (code == 0) {

                        getMvpView().requestSetPsdSuccess(userInfo);

                    } else {
                        onError(new Throwable(userInfo.getMessage()));
                    }

                    getMvpView().showLoading(false);
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().requestSetPsdFail();

                    getMvpView().showLoading(false);
                }
            }));
    }


    /**
     * Checks the pay password without showing the spinner. subscribeOn still moves the call to io
     * although it is written after observeOn, because its position in the chain does not matter,
     * and results arrive on the UI scheduler. On success psd is handed back with the reply; on
     * failure onCheckPsdFail gets the throwable, which carries the server message when the code
     * was non-zero.
     */
    public void checkPayPsd(String sessionid, String psd) {
        addDisposable(manager.checkPayPsd(sessionid, psd)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override public void onNext(ExeBean exeBean) {
                        super.onNext(exeBean);

                        int code = exeBean.getCode();
                        if (code == 0) {

                            getMvpView().onCheckPsdSuccess(exeBean,psd);
                        } else {
                            onError(new Throwable(exeBean.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onCheckPsdFail(e);
                    }
                }));
    }
}

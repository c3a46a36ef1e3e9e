/*
 * Runs four bank-card requests through DataManager: list, unbind, add and confirm. Each request
 * subscribes on the io scheduler, delivers on the UI scheduler, and registers its subscription
 * with addDisposable. A response with code 0 goes to the matching BankMvpView success callback.
 * Any other code becomes a Throwable carrying the server message and is passed to onError, so
 * server rejections and stream errors reach the same failure callback.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.bean.BankBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BankPresenter extends BasePresenter<BankMvpView> {

    @Inject
    BankPresenter() {
    }

    public void requestBankList(String sessionid) {
        addDisposable(manager.requestBankList(sessionid)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<BankBean>(this) {

                @Override
                public void onNext(BankBean bankBean) {
                    int code = bankBean.getCode();
                    if (code == 0) {
                        getMvpView().requestBankListSuccess(bankBean);
                    } else {
                        // Calling onError from onNext runs super.onError in RxCallbackWrapper
                        // before the view's failure callback, just as a stream error would.
                        onError(new Throwable(bankBean.getMessage()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().requestBankListFail();
                }
            }));

    }

    public void requestUnbindCard(String sessionid) {
        // The loading state is shown before the request and hidden in both onNext and onError.
        // With a non-zero code, onError hides it and onNext then hides it again.
        getMvpView().showLoading(true);
        addDisposable(manager.requestUnbindCard(sessionid)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                @Override
                public void onNext(ExeBean ex) {
                    int code = ex.getCode();
                    if (code == 0) {
                        getMvpView().requestBankUnbindSuccess(ex);
                    } else {
                        onError(new Throwable(ex.getMessage()));
                    }
                    getMvpView().showLoading(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().requestBankUnbindFail();
                    getMvpView().showLoading(false);
                }
            }));

    }

    /**
     * bankName is passed through unchanged; BankDetailActivity sends an empty string.
     */
    public void requestAddBank(String sessionid, String account, String bankName, String name, String idNum, String phone) {
        addDisposable(manager.requestAddBank(sessionid, account, bankName, name, idNum, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<BankBean>(this) {

                @Override
                public void onNext(BankBean bankBean) {
                    int code = bankBean.getCode();
                    if (code == 0) {
                        getMvpView().requestBankAddSuccess(bankBean);
                    } else {
                        onError(new Throwable(bankBean.getMessage()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().requestBankAddFail(e);
                }
            }));

    }

    /**
     * psd is the SMS code typed in BankDetailActivity's dialog, and sys comes from the preceding
     * add response.
     */
    public void requestCardEnsure(String sessionid, String psd, String sys) {
        addDisposable(manager.requestCardEnsure(sessionid, psd, sys)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                @Override
                public void onNext(ExeBean exeBean) {
                    int code = exeBean.getCode();
                    if (code == 0) {
                        getMvpView().requestBankEnsureSuccess(exeBean);
                    } else {
                        onError(new Throwable(exeBean.getMessage()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().requestBankEnsureFail(e);
                }
            }));

    }

}

/*
 * Runs the two commission requests through the DataManager. Each request subscribes on the io
 * scheduler and delivers on the provider's ui scheduler, and its outcome goes to the attached
 * CommissionMvpView. A response whose code is not 0 becomes an error that carries the server's
 * message, so transport failures and rejected responses both end in onDataFail. Every subscription
 * is passed to addDisposable.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.bean.CommissionBean;
import com.alralix.baihui.bean.CommissionInfo;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CommissionPresenter extends BasePresenter<CommissionMvpView> {


    @Inject
    CommissionPresenter() {

    }


    /**
     * The page number is passed through unchanged, because the caller keeps track of paging.
     */
    public void requestCommissionList(String sessionid,int page) {
        addDisposable(this.manager
                .requestCommissionList(sessionid,page).subscribeOn(Schedulers.io()).
                        observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CommissionBean>(this) {

                    @Override
                    public void onNext(CommissionBean smsBean) {
                        super.onNext(smsBean);
                        int code1 = smsBean.getCode();
                        // Code 0 is the only code treated as success.
                        if (code1 == 0) {
                            getMvpView().onDataSuccess(smsBean);
                        } else {
                            // Calling onError directly reuses the failure path, so the view
                            // receives a Throwable whose message is the server's.
                            onError(new Throwable(smsBean.getMessage()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first, and the view's callback
                        // runs after it.
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }

                }));


    }


    /**
     * Fetches the commission summary. Success goes to onInfoSucess, and failure uses the same
     * onDataFail as the list request, so that callback alone cannot show which request failed.
     */
    public void requestCommission(String sessionid) {
        addDisposable(this.manager
                .requestCommission(sessionid).subscribeOn(Schedulers.io()).
                        observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CommissionInfo>(this) {

                    @Override
                    public void onNext(CommissionInfo smsBean) {
                        super.onNext(smsBean);
                        int code1 = smsBean.getCode();
                        if (code1 == 0) {
                            getMvpView().onInfoSucess(smsBean);
                        } else {
                            onError(new Throwable(smsBean.getMessage()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail(e);
                    }

                }));


    }

}

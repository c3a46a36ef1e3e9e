/*
 * Runs the two network calls behind the new-merchant form on an io thread and delivers their
 * results to the attached view on the UI scheduler. submit shows the loading indicator, hides it
 * again on every outcome, and calls onSuccess only for response code 0. getFilter hands the
 * category list to onFilterResult. Both subscriptions are registered with addDisposable.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewMerchantPresenter extends BasePresenter<NewMerchantMvpView> {
    @Inject
    NewMerchantPresenter() {
    }

    public void submit(String shopname, String tel, String price, String type, String city, String market, String area, String longitude, String adress, String picker, String customer_service, String cate) {
        getMvpView().showLoading(true);
        addDisposable(manager.checkShop(shopname, tel, price, type, city, market, area, longitude, adress, picker,customer_service,cate)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        // Any code other than 0 becomes an error carrying the server message, so
                        // the base error handling deals with it; showLoading(false) then runs once
                        // more after onError.
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onSuccess(smsBean);
                        }else {
                            onError(new Throwable(smsBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    public void getFilter(String cityId, String type) {
        // subscribeOn still moves the request to the io scheduler even though it follows
        // observeOn, and results are delivered on the UI scheduler.
        addDisposable(manager.getFilter(cityId,"0").observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<FilterBean>(this) {
                    @Override
                    public void onNext(FilterBean indexBean) {
                        super.onNext(indexBean);
                        getMvpView().onFilterResult(indexBean);
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}

/*
 * Submits a merchant application through DataManager.requestApply, running the request on the io
 * scheduler and the reply on the UI scheduler. A reply with code 0 goes to the view's
 * applySuccess. Any other code becomes an error that carries the server message. The subscription
 * is registered with addDisposable.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.MerchantBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MerchantSettlePresenter extends BasePresenter<MerchantSettleMvpView> {

    @Inject
    MerchantSettlePresenter() {
    }

    public void requestApply(String merchant_name, String industry_category,String merchant_address,String business_address
    ,String coc_telephone,String user_id,String sessionid){
        addDisposable(manager.requestApply(merchant_name,industry_category,merchant_address,business_address,coc_telephone
        ,user_id,sessionid).subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MerchantBean>(this) {
                    @Override
                    public void onNext(MerchantBean smsBean) {
                        super.onNext(smsBean);
                        // A non-zero code is wrapped in a Throwable and sent through this
                        // callback's own onError, so server rejections go down the same path as
                        // network failures. Both outcomes end with showLoading(false).
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().applySuccess(smsBean);
                        }
                        else{
                            onError(new Throwable(smsBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                })
        );
    }

}

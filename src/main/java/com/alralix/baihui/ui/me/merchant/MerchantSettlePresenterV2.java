/*
 * Runs the two requests of the second sign-up screen through DataManager: sending an SMS code and
 * checking the entered user fields. Each request runs on the io scheduler, delivers its reply on
 * the UI scheduler and is registered with addDisposable. Results go back to the attached
 * MerchantSettleMvpViewV2 through onSMSCode or onSuccess, and the loading indicator is cleared on
 * every reply or error.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MerchantSettlePresenterV2 extends BasePresenter<MerchantSettleMvpViewV2> {

    @Inject
    MerchantSettlePresenterV2() {
    }

    /**
     * Turns the loading indicator on before subscribing. The reply's message is forwarded to
     * onSMSCode whatever its code, so the view shows the server text for success and rejection
     * alike.
     */
    public void requestCode(String phone,String type){
        getMvpView().showLoading(true);
        addDisposable(
                manager.requestCode(phone,type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribeWith(new RxCallbackWrapper<SMSBean>(this) {
                            @Override
                            public void onNext(SMSBean smsBean) {
                                super.onNext(smsBean);
                                smsBean.getCode();
                                getMvpView().onSMSCode(smsBean.getMessage());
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

    /**
     * Unlike requestCode, this does not switch loading on itself. A reply with code 0 reaches
     * onSuccess; any other code is rethrown into onError with the server message.
     */
    public void checkUser(String username,String phone,String code,String password,String repassword){
        addDisposable(
          manager.checkUser(username,phone,code,password,repassword)
                  .subscribeOn(Schedulers.io())
                  .observeOn(getSchedulerProvider().ui())
                  .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                      @Override
                      public void onNext(ExeBean exeBean) {
                          super.onNext(exeBean);
                          int code = exeBean.getCode();
                          if (code == 0) {
                              getMvpView().onSuccess(exeBean);
                          }
                          else{
                              onError(new Throwable(exeBean.getMessage()));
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

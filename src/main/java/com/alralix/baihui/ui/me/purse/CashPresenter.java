/*
 * Sends the wallet's network requests through the injected manager and reports results to the
 * attached CashMvpView. Each request is wrapped in an RxCallbackWrapper, its results are delivered
 * on the provider's ui scheduler, and the subscription is registered with addDisposable. A
 * response with code 0 counts as success and is passed to the view. Any other code becomes a
 * Throwable carrying the server message and goes through that callback's own onError. The
 * callbacks call getMvpView without a null check.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CashPresenter extends BasePresenter<CashMvpView> {
  @Inject CashPresenter() {
  }

  /**
   * mode is forwarded unchanged to the manager; on success the view receives the string held in
   * the response's data field.
   */
  public void requestCode(String mobile, String mode) {
    getMvpView().showLoading(true);
    addDisposable(manager.requestCode(mobile,mode)
        .subscribeOn(Schedulers.io())
        .observeOn(getSchedulerProvider().ui())
        .subscribeWith(new RxCallbackWrapper<SMSBean>(this) {
          @Override
          public void onNext(SMSBean smsBean) {
            super.onNext(smsBean);
            // A non-zero code does not end the stream by itself; calling onError here runs
            // super.onError and hides the loading state, and the next showLoading(false) still
            // runs for both outcomes.
            int code = smsBean.getCode();
            if (code == 0) {
              getMvpView().onSMSCode(smsBean.getData());
            } else {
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

  /**
   * All nine strings are forwarded in their declared order; on code 0 the whole FilterBean goes to
   * onCashSuccess.
   */
  public void requestWithDraw(String type, String amount, String account, String bankname, String name, String code, String sessionid,String id_card, String psd) {
    getMvpView().showLoading(true);
    addDisposable(manager.requestWithDraw(type,amount,account,bankname,name,code,sessionid,id_card,psd)
        .subscribeOn(Schedulers.io())
        .observeOn(getSchedulerProvider().ui())
        .subscribeWith(new RxCallbackWrapper<FilterBean>(this) {
          @Override
          public void onNext(FilterBean smsBean) {
            super.onNext(smsBean);
            int code = smsBean.getCode();
            if (code == 0) {
              getMvpView().onCashSuccess(smsBean);
            } else {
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

  /**
   * The callback captures payment_type and hands it back with the order info, so the view can tell
   * which payment type the result belongs to.
   */
  public void requestCharge(String sessionid, String ChargeNum, String payment_type) {
    getMvpView().showLoading(true);
    addDisposable(manager.requestCharge(sessionid,ChargeNum,payment_type)
        .subscribeOn(Schedulers.io())
        .observeOn(getSchedulerProvider().ui())
        .subscribeWith(new RxCallbackWrapper<OrderPayInfoBean>(this) {
          @Override
          public void onNext(OrderPayInfoBean smsBean) {
            super.onNext(smsBean);
            int code = smsBean.getCode();
            if (code == 0) {
              getMvpView().onChargeInfoSuccess(smsBean,payment_type);
            } else {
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

  public void requestMemberInfo(String sessionid) {
    addDisposable(manager.requestMemberInfo(sessionid)
        .subscribeOn(Schedulers.io())
        .observeOn(getSchedulerProvider().ui())
        .subscribeWith(new RxCallbackWrapper<MemberInfo>(this) {
          @Override
          public void onNext(MemberInfo smsBean) {
            super.onNext(smsBean);
            int code = smsBean.getCode();
            if (code == 0) {
              // On success the member's profile fields are cached in preferences under fixed
              // string keys before the view is notified, so those keys already hold the new values
              // when memberInfoSuccess runs.
              MemberInfo.DataBean message = smsBean.getData();
              manager.getPreferenceHelper().putString("uid", message.getUid());
              manager.getPreferenceHelper().putString("mobile", message.getMobile());
              manager.getPreferenceHelper().putString("nickname", message.getNickname());
              manager.getPreferenceHelper().putString("avatar", message.getAvatar());
              manager.getPreferenceHelper().putString("score", message.getScore());
              manager.getPreferenceHelper().putString("tips", message.getTips());
              manager.getPreferenceHelper().putString("status", message.getStatus());
              manager.getPreferenceHelper().putString("sex", message.getSex());
              manager.getPreferenceHelper().putString("finance", message.getFinance());
              manager.getPreferenceHelper().putString("intro", message.getIntro());
              manager.getPreferenceHelper().putString("score", message.getScore());
              getMvpView().memberInfoSuccess(message);
            } else {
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

  /**
   * The callback captures the password and returns it with the result on success, so the caller
   * gets the verified value back alongside the response.
   */
  public void checkPayPsd(String sessionid, String password) {
    // subscribeOn applies to the upstream source wherever it appears in the chain, so this request
    // still runs on io and its results arrive on the ui scheduler, as in the other methods.
    addDisposable(manager.checkPayPsd(sessionid,password)
        .observeOn(getSchedulerProvider().ui())
        .subscribeOn(Schedulers.io())
        .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
          @Override
          public void onNext(ExeBean exeBean) {
            super.onNext(exeBean);
            int code = exeBean.getCode();
            if(code == 0) {
              getMvpView().onCheckPsdSuccess(exeBean, password);
            }else {
              onError(new Throwable(exeBean.getMessage()));
            }
            getMvpView().showLoading(false);
          }

          // Failures here, including a non-zero code converted above, reach the view through
          // onCheckPsdFail after super.onError.
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            getMvpView().onCheckPsdFail(e);
          }
        }));
  }
}

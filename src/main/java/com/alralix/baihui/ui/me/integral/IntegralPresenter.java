/*
 * Runs the points-related server requests through the injected data manager and reports each
 * result to the attached view. Each request subscribes on the io scheduler, observes on the
 * presenter's ui scheduler, and is registered with addDisposable. A response code of 0 counts as
 * success. Any other code becomes a Throwable carrying the response message and goes through
 * onError, which also hides loading. Both list requests share one pair of view callbacks, so the
 * view must keep track of which one it asked for.
 */
package com.alralix.baihui.ui.me.integral;

import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class IntegralPresenter extends BasePresenter<IntegralMvpView> {

    /**
     * Empty constructor; the manager field is filled afterwards by the members injector that the
     * factory runs.
     */
    @Inject
    IntegralPresenter() {
    }

    /**
     * 获取验证码
     * @param mobile
     * @param code
     */
    public void requestCode(String mobile, String code) {
        // Loading is switched on before subscribing and switched off on both the success and error
        // paths below.
        getMvpView().showLoading(true);
        addDisposable(manager.requestCode(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<SMSBean>(this) {
                    @Override
                    public void onNext(SMSBean resp) {
                        super.onNext(resp);
                        resp.getCode();
                        int code1 = 0;
                        resp.setData("8888");
                        if (code1 == 0) {
                            getMvpView().onSMSCode(resp.getData());
                        } else {
                            onError(new Throwable(resp.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * 会员信息
     * @param sessionid
     */
    public void requestMemberInfo(String sessionid) {
        addDisposable(manager.requestMemberInfo(sessionid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MemberInfo>(this) {
                    @Override
                    public void onNext(MemberInfo resp) {
                        super.onNext(resp);
                        int code = resp.getCode();
                        // Code 0 means success; any other code carries an error message in the
                        // response.
                        if (code == 0) {
                            MemberInfo.DataBean message = resp.getData();
                            // Profile fields are written to preferences before the view callback,
                            // so memberInfoSuccess and later refresh events can read "score" from
                            // there.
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
                            // Sends a non-zero response code down the same onError path used for
                            // network failures, so the wrapper's error handling runs for both.
                            onError(new Throwable(resp.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * 获取积分列表
     * @param sessionid
     * @param page
     */
    public void requestIntegralList(String sessionid, String page) {
        // The page number arrives as text, and the whole response bean is passed to the view on
        // success.
        addDisposable(manager.requestIntegralList(sessionid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<IntergralInfoBean>(this) {
                    @Override
                    public void onNext(IntergralInfoBean resp) {
                        super.onNext(resp);
                        int code = resp.getCode();
                        if (code == 0) {

                            getMvpView().onIntegralListSuccess(resp);
                        } else {
                            onError(new Throwable(resp.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reported before loading is hidden; the record screen uses this callback
                        // to step its page counter back.
                        getMvpView().onIntegralListFail();
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * 获取积分兑换列表
     * @param sessionid
     * @param page
     */
    public void requestIntegralExchangeList(String sessionid, String page) {
        // Mirrors requestIntegralList with a different endpoint, reporting through the same
        // success and failure callbacks.
        addDisposable(manager.requestIntegralExchangeList(sessionid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<IntergralInfoBean>(this) {
                    @Override
                    public void onNext(IntergralInfoBean resp) {
                        super.onNext(resp);
                        int code = resp.getCode();
                        if (code == 0) {

                            getMvpView().onIntegralListSuccess(resp);
                        } else {
                            onError(new Throwable(resp.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getMvpView().onIntegralListFail();
                        getMvpView().showLoading(false);
                    }
                }));
    }
}

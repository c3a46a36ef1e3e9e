/*
 * Presents the sign-up, password-reset, SMS-code and sign-in flows (by code, by password, by
 * WeChat, and WeChat phone binding) to a SignMvpView. Each public method follows the same path:
 * show loading, start the matching request on `manager` on the io scheduler, and handle the reply
 * on the provider's ui scheduler inside an RxCallbackWrapper. A reply with code 0 counts as
 * success. For the account flows, success first copies the returned user data into the shared
 * PreferencesHelper and then tells the view. Any other code is turned into a Throwable and sent
 * through the callback's own onError, which also hides the loading state.
 */
package com.alralix.baihui.ui.sign;

import android.text.TextUtils;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.UserInfo;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds no state of its own; each request lives only in the disposable it hands to addDisposable,
 * so several requests may run at once and each turns the loading indicator off independently.
 */
public class SignPresenter extends BasePresenter<SignMvpView> {


    /**
     * Empty injectable constructor; `manager`, used by every method below, is not assigned here
     * and must already be available when a request method is called.
     */
    @Inject
    SignPresenter() {
    }

    /**
     * 请求短信验证码
     */
    public void requestCode(String phone, String type) {

        // The loading indicator is switched on before the request is built, and every branch of
        // the callback below switches it off again, so the two calls stay paired.
        getMvpView().showLoading(true);

        // The request runs on Schedulers.io() while onNext and onError run on the provider's ui
        // scheduler, which is where every getMvpView() call below happens; the returned
        // subscription goes to addDisposable.
        addDisposable(manager.requestCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<SMSBean>(this) {

                    @Override
                    public void onNext(SMSBean smsBean) {
                        // The wrapper's own onNext runs first, before this method reads the reply.
                        super.onNext(smsBean);

                        int code = smsBean.getCode();
                        // Code 0 means the SMS was sent; the server's message text is what the
                        // view receives through onSMSCode.
                        if (code == 0) {
                            getMvpView().onSMSCode(smsBean.getMessage());
                        } else {
                            this.onError(new Throwable(smsBean.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs both for stream errors and for failure codes forwarded from onNext,
                        // so every failure gets the wrapper's handling before loading is hidden.
                        super.onError(e);

                        getMvpView().showLoading(false);
                    }
                }));

    }

    /**
     * 注册
     */
    public void signUp(String username, String password, String password2, String invite_code, String code) {

        // Same loading and threading pattern as requestCode; the five form values are passed to
        // the request as they are, and no checks are made here.
        getMvpView().showLoading(true);

        addDisposable(manager.signUp(username, password, password2, invite_code, code)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UserInfo>(this) {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);

                        // Only code 0 saves the account; any other code writes nothing to
                        // preferences.
                        if (userInfo.getCode() == 0) {

                            // Each key below is written one by one into the preferences helper;
                            // the sign-in, reset and bind methods write the same set, so a key
                            // renamed here has to be renamed in all of them.
                            PreferencesHelper pref = manager.getPreferenceHelper();
                            pref.putString("uid", userInfo.getData().getUid());
                            pref.putString("mobile", userInfo.getData().getMobile());
                            pref.putString("nickname", userInfo.getData().getNickname());
                            pref.putString("avatar", userInfo.getData().getAvatar());
                            pref.putString("score", userInfo.getData().getScore());
                            pref.putString("tips", userInfo.getData().getTips());
                            pref.putString("status", userInfo.getData().getStatus());
                            pref.putString("sessionid", userInfo.getData().getSessionid());
                            pref.putString("sex", userInfo.getData().getSex());
                            // From here on, values are turned into text by concatenating them with
                            // "", so a numeric 12 is stored as "12" and a null reference is stored
                            // as the text "null", not as an absent key.
                            pref.putString("finance", userInfo.getData().getFinance() + "");
                            pref.putString("intro", userInfo.getData().getIntro() + "");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            pref.putString("is_first_login", userInfo.getData().getIs_first_login() + "");
                            pref.putString("mobile_fee", userInfo.getData().getMobile_fee() + "");
                            pref.putString("shopping_gold", userInfo.getData().getShopping_gold() + "");
                            // The literal "true" is stored, not a value from the reply; this same
                            // flag is written on every successful sign-in path in this class.
                            pref.putString("islogin", "true");
                            pref.putString("mobile_fee_url", userInfo.getData().getMobile_fee_url() + "");
                            pref.putString("shopping_gold_url", userInfo.getData().getShopping_gold_url() + "");
                            pref.putString("shop_coupons", userInfo.getData().getShop_coupons() + "");
                            // The activity keys are written only when the reply carries an
                            // activity; when it does not, activity_url and activity_image are left
                            // untouched by this call.
                            if(userInfo.activity!=null){
                                pref.putString("activity_url", userInfo.activity.url);
                                List<String> images = userInfo.activity.images;
                                String image = "";
                                // The first image is used only if the list is non-null, non-empty
                                // and its first entry has text; for ["a.png","b.png"] the stored
                                // value is "a.png", while for null, [] or ["", "b.png"] it is "".
                                if( images!=null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0)) ){
                                    image = images.get(0);
                                }
                                pref.putString("activity_image", image);
                            }

                            // The view is told about success only after every key has been saved,
                            // so its handler can read the new session values from preferences.
                            getMvpView().onSignUpSuccess(userInfo);

                        } else {
                            // The server message becomes the Throwable's message, which is what
                            // onError below passes to onSignUpFail.
                            this.onError(new Throwable(userInfo.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Unlike the other flows, sign-up failures also reach the view as text:
                        // either the server message from a non-zero code, or the message of a
                        // stream error, which may be null.
                        getMvpView().onSignUpFail(e.getMessage());
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * 找回密码
     */
    public void findPsd(String username, String password, String password2, String code) {

        // Password reset follows the same request pattern; on success the reply signs the user in,
        // just as sign-up does.
        getMvpView().showLoading(true);


        addDisposable(manager.findPsd(username, password, password2, code)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UserInfo>(this) {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);

                        // A successful reset stores the full session, so after findPsdSuccess the
                        // user is treated as logged in, with islogin set to "true".
                        if (userInfo.getCode() == 0) {
                            PreferencesHelper pref = manager.getPreferenceHelper();
                            pref.putString("uid", userInfo.getData().getUid());
                            pref.putString("mobile", userInfo.getData().getMobile());
                            pref.putString("nickname", userInfo.getData().getNickname());
                            pref.putString("avatar", userInfo.getData().getAvatar());
                            pref.putString("score", userInfo.getData().getScore());
                            pref.putString("tips", userInfo.getData().getTips());
                            pref.putString("status", userInfo.getData().getStatus());
                            pref.putString("sessionid", userInfo.getData().getSessionid());
                            pref.putString("sex", userInfo.getData().getSex());
                            pref.putString("finance", userInfo.getData().getFinance() + "");
                            pref.putString("intro", userInfo.getData().getIntro() + "");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            pref.putString("is_first_login", userInfo.getData().getIs_first_login() + "");
                            pref.putString("mobile_fee", userInfo.getData().getMobile_fee() + "");
                            pref.putString("shopping_gold", userInfo.getData().getShopping_gold() + "");
                            pref.putString("islogin", "true");
                            pref.putString("mobile_fee_url", userInfo.getData().getMobile_fee_url() + "");
                            pref.putString("shopping_gold_url", userInfo.getData().getShopping_gold_url() + "");
                            pref.putString("shop_coupons", userInfo.getData().getShop_coupons() + "");
                            // This key is written by the reset, sign-in and bind paths, but not by
                            // signUp above.
                            pref.putString("is_did_set_pay_pwd", userInfo.getData().getIs_did_set_pay_pwd() + "");
                            if(userInfo.activity!=null){
                                pref.putString("activity_url", userInfo.activity.url);
                                List<String> images = userInfo.activity.images;
                                String image = "";
                                if( images!=null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0)) ){
                                    image = images.get(0);
                                }
                                pref.putString("activity_image", image);
                            }

                            // Notifies the view with the whole reply after preferences are saved;
                            // failures go only through onError, which has no view callback in this
                            // method besides hiding loading.
                            getMvpView().findPsdSuccess(userInfo);
                        } else {
                            this.onError(new Throwable(userInfo.getMessage()));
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
     * 手机验证登录
     */
    public void signInByCode(String mobile, String code) {

        // Sign-in by mobile number and SMS code; the reply has the same shape as the password and
        // WeChat sign-ins and is saved the same way.
        getMvpView().showLoading(true);

        addDisposable(manager.signInByCode(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UserInfo>(this) {

                    @Override
                    public void onNext(UserInfo userInfo) {

                        // This onNext does not call super.onNext before checking the code, unlike
                        // requestCode, signUp and findPsd.
                        if (userInfo.getCode() == 0) {

                            PreferencesHelper pref = manager.getPreferenceHelper();

                            // The reply's data object is read once for each key; a code-0 reply is
                            // expected to carry it.
                            pref.putString("uid", userInfo.getData().getUid());
                            pref.putString("mobile", userInfo.getData().getMobile());
                            pref.putString("nickname", userInfo.getData().getNickname());
                            pref.putString("avatar", userInfo.getData().getAvatar());
                            pref.putString("score", userInfo.getData().getScore());
                            pref.putString("tips", userInfo.getData().getTips());
                            pref.putString("status", userInfo.getData().getStatus());
                            pref.putString("sessionid", userInfo.getData().getSessionid());
                            pref.putString("sex", userInfo.getData().getSex());
                            pref.putString("finance", userInfo.getData().getFinance() + "");
                            pref.putString("intro", userInfo.getData().getIntro() + "");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            pref.putString("is_first_login", userInfo.getData().getIs_first_login() + "");
                            pref.putString("mobile_fee", userInfo.getData().getMobile_fee() + "");
                            pref.putString("shopping_gold", userInfo.getData().getShopping_gold() + "");
                            pref.putString("islogin", "true");
                            pref.putString("mobile_fee_url", userInfo.getData().getMobile_fee_url() + "");
                            pref.putString("shopping_gold_url", userInfo.getData().getShopping_gold_url() + "");
                            pref.putString("shop_coupons", userInfo.getData().getShop_coupons() + "");
                            pref.putString("is_did_set_pay_pwd", userInfo.getData().getIs_did_set_pay_pwd()+"");
                            if(userInfo.activity!=null){
                                pref.putString("activity_url", userInfo.activity.url);
                                List<String> images = userInfo.activity.images;
                                String image = "";
                                if( images!=null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0)) ){
                                    image = images.get(0);
                                }
                                pref.putString("activity_image", image);
                            }

                            // An empty string is passed as the login type, which tells these
                            // non-WeChat sign-ins apart from the WeChat ones that pass their
                            // `type`.
                            getMvpView().onSignInSuccess(userInfo, "");
                        } else {
                            this.onError(new Throwable(userInfo.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Only loading is reset here; the user-facing error handling is left to
                        // the wrapper's onError.
                        getMvpView().showLoading(false);
                    }
                })
        );
    }

    /**
     * 密码登录
     */
    public void signInByPsd(String username, String password) {

        // Sign-in with username and password; it differs from signInByCode only in the request
        // made.
        getMvpView().showLoading(true);

        addDisposable(manager.signInByPsd(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UserInfo>(this) {

                    @Override
                    public void onNext(UserInfo userInfo) {

                        // Code 0 saves the session exactly as signInByCode does; other codes go
                        // through onError.
                        if (userInfo.getCode() == 0) {

                            PreferencesHelper pref = manager.getPreferenceHelper();

                            pref.putString("uid", userInfo.getData().getUid());
                            pref.putString("mobile", userInfo.getData().getMobile());
                            pref.putString("nickname", userInfo.getData().getNickname());
                            pref.putString("avatar", userInfo.getData().getAvatar());
                            pref.putString("score", userInfo.getData().getScore());
                            pref.putString("tips", userInfo.getData().getTips());
                            pref.putString("status", userInfo.getData().getStatus());
                            pref.putString("sessionid", userInfo.getData().getSessionid());
                            pref.putString("sex", userInfo.getData().getSex());
                            pref.putString("finance", userInfo.getData().getFinance() + "");
                            pref.putString("intro", userInfo.getData().getIntro() + "");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            pref.putString("is_first_login", userInfo.getData().getIs_first_login() + "");
                            pref.putString("mobile_fee", userInfo.getData().getMobile_fee() + "");
                            pref.putString("shopping_gold", userInfo.getData().getShopping_gold() + "");
                            pref.putString("islogin", "true");
                            pref.putString("mobile_fee_url", userInfo.getData().getMobile_fee_url() + "");
                            pref.putString("shopping_gold_url", userInfo.getData().getShopping_gold_url() + "");
                            pref.putString("shop_coupons", userInfo.getData().getShop_coupons() + "");
                            pref.putString("is_did_set_pay_pwd", userInfo.getData().getIs_did_set_pay_pwd()+"");
                            if(userInfo.activity!=null){
                                pref.putString("activity_url", userInfo.activity.url);
                                List<String> images = userInfo.activity.images;
                                String image = "";
                                if( images!=null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0)) ){
                                    image = images.get(0);
                                }
                                pref.putString("activity_image", image);
                            }

                            // As with the SMS-code sign-in, the type argument is "" for a password
                            // login.
                            getMvpView().onSignInSuccess(userInfo, "");
                        } else {
                            this.onError(new Throwable(userInfo.getMessage()));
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

    /**
     * 微信第三方登录
     */
    public void signInByWechat(String type, String openid, String access_token) {

        // WeChat sign-in with the openid and access token obtained by the caller; `type` is
        // captured by the callback and passed back to the view.
        getMvpView().showLoading(true);

        addDisposable(manager.signInByWechat(type, openid, access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UserInfo>(this) {

                    @Override
                    public void onNext(UserInfo userInfo) {

                        // The status code is read once and used for a three-way choice: 0 signs
                        // in, 2 asks for binding, and anything else is an error.
                        int code = userInfo.getCode();
                        // The preferences helper is fetched before the branch, but it is written
                        // to only on code 0.
                        PreferencesHelper pref = manager.getPreferenceHelper();

                        if (code == 0) {
                            pref.putString("uid", userInfo.getData().getUid());
                            pref.putString("mobile", userInfo.getData().getMobile());
                            pref.putString("nickname", userInfo.getData().getNickname());
                            pref.putString("avatar", userInfo.getData().getAvatar());
                            pref.putString("score", userInfo.getData().getScore());
                            pref.putString("tips", userInfo.getData().getTips());
                            pref.putString("status", userInfo.getData().getStatus());
                            pref.putString("sessionid", userInfo.getData().getSessionid());
                            pref.putString("sex", userInfo.getData().getSex());
                            pref.putString("finance", userInfo.getData().getFinance() + "");
                            pref.putString("intro", userInfo.getData().getIntro() + "");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            pref.putString("is_first_login", userInfo.getData().getIs_first_login() + "");
                            pref.putString("mobile_fee", userInfo.getData().getMobile_fee() + "");
                            pref.putString("shopping_gold", userInfo.getData().getShopping_gold() + "");
                            pref.putString("islogin", "true");
                            pref.putString("mobile_fee_url", userInfo.getData().getMobile_fee_url() + "");
                            pref.putString("shopping_gold_url", userInfo.getData().getShopping_gold_url() + "");
                            pref.putString("shop_coupons", userInfo.getData().getShop_coupons() + "");
                            pref.putString("is_did_set_pay_pwd", userInfo.getData().getIs_did_set_pay_pwd()+"");

                            if(userInfo.activity!=null){
                                pref.putString("activity_url", userInfo.activity.url);
                                List<String> images = userInfo.activity.images;
                                String image = "";
                                if( images!=null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0)) ){
                                    image = images.get(0);
                                }
                                pref.putString("activity_image", image);
                            }

                            // The WeChat `type` is forwarded so the view can tell which login kind
                            // succeeded.
                            getMvpView().onSignInSuccess(userInfo, type);
                        } else if (code == 2) {
                            getMvpView().onNeedBind(type);
                        } else {
                            this.onError(new Throwable(userInfo.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for stream errors and for codes other than 0 and 2.
                        super.onError(e);

                        getMvpView().showLoading(false);
                    }
                })
        );
    }

    /**
     * 微信登陆绑定手机
     */
    public void bindWechatPhone(final String mobile, final String code, final String type,
                                String openid, String access_token) {

        // Links a mobile number, checked by SMS code, to the WeChat identity and signs in; the
        // mobile, code and type parameters are final because the anonymous callback may capture
        // them.
        getMvpView().showLoading(true);

        addDisposable(manager.bindWechatPhone(mobile, code, type, openid, access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<UserInfo>(this) {

                    @Override
                    public void onNext(UserInfo userInfo) {

                        // This local `code` shadows the SMS `code` parameter inside the callback,
                        // so every comparison below uses the server status, not the verification
                        // code.
                        int code = userInfo.getCode();

                        if (code == 0) {

                            // The same session keys as the other sign-in paths are stored, though
                            // some of them (weixin_nickname, is_bind_wechat, is_pwd, brokerage)
                            // are put twice with identical values.
                            PreferencesHelper pref = manager.getPreferenceHelper();

                            pref.putString("uid", userInfo.getData().getUid());
                            pref.putString("mobile", userInfo.getData().getMobile());
                            pref.putString("nickname", userInfo.getData().getNickname());
                            pref.putString("avatar", userInfo.getData().getAvatar());
                            pref.putString("score", userInfo.getData().getScore());
                            pref.putString("tips", userInfo.getData().getTips());
                            pref.putString("status", userInfo.getData().getStatus());
                            pref.putString("sessionid", userInfo.getData().getSessionid());
                            pref.putString("sex", userInfo.getData().getSex());
                            pref.putString("finance", userInfo.getData().getFinance() + "");
                            pref.putString("intro", userInfo.getData().getIntro() + "");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            // islogin is set partway through the block; the keys that follow do
                            // not depend on it, so the order of these writes does not affect what
                            // ends up stored.
                            pref.putString("islogin", "true");
                            pref.putString("weixin_nickname", userInfo.getData().getWeixin_nickname() + "");
                            pref.putString("is_bind_wechat", userInfo.getData().getIs_bind_wechat() + "");
                            pref.putString("is_pwd", userInfo.getData().getIs_pwd() + "");
                            pref.putString("is_first_login", userInfo.getData().getIs_first_login() + "");

                            pref.putString("brokerage", userInfo.getData().getBrokerage() + "");
                            pref.putString("mobile_fee", userInfo.getData().getMobile_fee() + "");
                            pref.putString("shopping_gold", userInfo.getData().getShopping_gold() + "");

                            pref.putString("mobile_fee_url", userInfo.getData().getMobile_fee_url() + "");
                            pref.putString("shopping_gold_url", userInfo.getData().getShopping_gold_url() + "");
                            pref.putString("shop_coupons", userInfo.getData().getShop_coupons() + "");
                            pref.putString("is_did_set_pay_pwd", userInfo.getData().getIs_did_set_pay_pwd()+"");

                            if(userInfo.activity!=null){
                                pref.putString("activity_url", userInfo.activity.url);
                                List<String> images = userInfo.activity.images;
                                String image = "";
                                if( images!=null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0)) ){
                                    image = images.get(0);
                                }
                                pref.putString("activity_image", image);
                            }

                            // Success is reported through the same onSignInSuccess as a direct
                            // WeChat login, along with the captured type.
                            getMvpView().onSignInSuccess(userInfo, type);
                        } else if (code == 11) {
                            // Code 11 hands the whole reply and type to onNeedSignUp instead of
                            // saving anything, so the view can continue into registration.
                            getMvpView().onNeedSignUp(userInfo, type);
                        } else {
                            this.onError(new Throwable(userInfo.getMessage()));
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

    /**
     * 绑定微信
     */
    public void bindWechat(String type, String sessionid, String access_token, String openid) {

        // Attaches a WeChat account to the session given by `sessionid`; the reply is a plain
        // ExeBean, so nothing is written to preferences.
        getMvpView().showLoading(true);

        addDisposable(manager.bindWechat(type, sessionid, access_token, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                    @Override
                    public void onNext(ExeBean userInfo) {

                        // Only the code is checked; the parameter is named userInfo but holds the
                        // ExeBean reply, and none of its other fields are read.
                        int code = userInfo.getCode();

                        if (code == 0) {
                            // The view gets no data on success, only the signal that binding went
                            // through.
                            getMvpView().onBindSuccess();
                        } else {
                            this.onError(new Throwable(userInfo.getMessage()));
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

    /**
     * 验证短信验证码
     */
    public void checkCode(String username, String code) {

        // Checks an SMS code for a username without signing in; success and failure both reach the
        // view.
        getMvpView().showLoading(true);

        addDisposable(manager.checkCode(username, code)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                    @Override
                    public void onNext(ExeBean data) {

                        // Code 0 passes the whole ExeBean to checkCodeSuccess; any other code is
                        // turned into a Throwable carrying the server message.
                        int code = data.getCode();
                        if (code == 0) {
                            getMvpView().checkCodeSuccess(data);
                        } else {
                            this.onError(new Throwable(data.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The view receives the Throwable itself, not just its message, so it sees
                        // both failure codes and stream errors through this one call.
                        getMvpView().checkCodeFail(e);
                        getMvpView().showLoading(false);
                    }
                })
        );
    }
}

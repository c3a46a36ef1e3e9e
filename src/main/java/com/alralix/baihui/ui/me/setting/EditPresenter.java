/*
 * Handles the account settings actions and reports each result through EditMvpView. Most methods
 * send one request through the injected data manager as an Rx stream that runs on the io
 * scheduler, is observed on the UI scheduler and is registered with addDisposable. A reply whose
 * code is not 0 is passed to onError with the server message, so server refusals and network
 * errors share one path that hides the spinner. requestMemberInfo writes the profile into
 * preferences, and logOut removes those keys and marks the user logged out, so both touch the same
 * stored state. Image uploads and testResult bypass the data manager and build their own OkHttp
 * multipart requests, using a client that carries the app's host interceptor.
 */
package com.alralix.baihui.ui.me.setting;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class EditPresenter extends BasePresenter<EditMvpView> {
    /**
     * Content type set on the multipart builder in sendFromDataPostRequest; testResult uses
     * MultipartBody.FORM instead.
     */
    private static final MediaType FROM_DATA = MediaType.parse("multipart/form-data");

    /**
     * Left empty because the data manager is set after construction: EditPresenter_Factory creates
     * the instance and EditPresenter_MembersInjector fills in the manager.
     */
    @Inject EditPresenter() {
    }

    /**
     * Requests an SMS code for mobile and passes the second argument to the data manager as is.
     * The spinner shown here is hidden by whichever of onNext or onError ends the call. Inside
     * onNext the local int code shadows this parameter.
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
                    // Only 0 counts as success. Any other code goes to onError with the server
                    // message, and onError already hides the spinner, so on that path
                    // showLoading(false) runs both there and below.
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
     * Saves the fields in map for the session. On code 0 the view gets the reply together with the
     * same map and finish flag this method was called with, so it knows which values were saved
     * without reading them back.
     */
    public void updateMemberInfo(String sessionid, Map<String, String> map,boolean finish) {
        getMvpView().showLoading(true);
        addDisposable(manager.updateMemberInfo(sessionid, map)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                @Override public void onNext(ExeBean smsBean) {
                    super.onNext(smsBean);
                    int code = smsBean.getCode();

                    if (code == 0) {
                        getMvpView().onUpdateMemberInfo(smsBean, finish,map);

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
     * Loads the profile for the session without showing the spinner, although both callbacks hide
     * it. On code 0 the fields are written to preferences first and memberInfoSuccess runs after,
     * so the view can already read the cached values when it is notified.
     */
    public void requestMemberInfo(String sessionid) {
        addDisposable(manager.requestMemberInfo(sessionid)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<MemberInfo>(this) {

                @Override public void onNext(MemberInfo smsBean) {
                    super.onNext(smsBean);
                    int code = smsBean.getCode();

                    if (code == 0) {
                        // A code 0 reply is expected to carry a data object, since every field
                        // below is read from it.
                        MemberInfo.DataBean message = smsBean.getData();
                        PreferencesHelper preferenceHelper=manager.getPreferenceHelper();
                        // logOut removes all of these keys except weixin_nickname, is_bind_wechat,
                        // is_pwd and brokerage. A field added here that should be cleared on
                        // logout needs a matching remove there.
                        preferenceHelper.putString("uid", message.getUid());
                        preferenceHelper.putString("mobile", message.getMobile());
                        preferenceHelper.putString("nickname", message.getNickname());
                        preferenceHelper.putString("avatar", message.getAvatar());
                        preferenceHelper.putString("score", message.getScore());
                        preferenceHelper.putString("tips", message.getTips());
                        preferenceHelper.putString("status", message.getStatus());
                        preferenceHelper.putString("sex", message.getSex());
                        preferenceHelper.putString("finance", message.getFinance());
                        preferenceHelper.putString("intro", message.getIntro());
                        preferenceHelper.putString("score", message.getScore());
                        // Appending "" stores a null value as the text "null" and turns a
                        // non-string value into its text. Puts without it pass the getter's result
                        // on unchanged.
                        preferenceHelper.putString("intro", message.getIntro() + "");
                        preferenceHelper.putString("weixin_nickname", message.getWeixin_nickname() + "");
                        preferenceHelper.putString("is_bind_wechat", message.getIs_bind_wechat() + "");
                        preferenceHelper.putString("is_pwd", message.getIs_pwd() + "");
                        preferenceHelper.putString("brokerage", message.getBrokerage()+"");
                        getMvpView().memberInfoSuccess(message);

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
     * Compresses the picked images with Luban and then uploads them. Compression runs on a
     * background thread, so the UI is not blocked. The spinner is shown before it starts, and the
     * upload callback hides it again.
     */
    public void uploadAvatar(List<String> path) {

        // Shown on the calling thread before the worker starts, so the spinner is visible while
        // compression runs.
        getMvpView().showLoading(true);

        // Luban's get() blocks, so compression and request building run on this plain thread and
        // not on the caller's thread.
        new Thread(() -> {
            List<File> files;

            try {
                // Compresses every path in the list and returns the resulting files, which become
                // the parts of the upload.
                files = Luban.with(App.getInstance())
                    .load(path)
                    .get();
                // The address is fixed here; the client built in sendFromDataPostRequest still
                // adds the app's host interceptor to the request.
                String url = "http://www.app-host.example/app.php/member/uploadImages?";
                // Only reached after compression succeeds. If an IOException is thrown, the upload
                // is never sent, and the spinner is hidden and the failure reported.
                sendFromDataPostRequest(url, files, "file");
            } catch (IOException e) {
                e.printStackTrace();
                getMvpView().showLoading(false);
                getMvpView().onFail();
            }
        }).start();
    }

    /**
     * post 请求 表单数据 FormData
     *
     * @param url 请求地址
     */
    public void sendFromDataPostRequest(String url, List<File> files, String typeName) throws IOException {
        // Each file becomes one part whose name is built from typeName. The part keeps the file's
        // own name and is sent as application/octet-stream.
        MultipartBody.Builder formBody = new MultipartBody.Builder().setType(FROM_DATA);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            formBody.addFormDataPart(typeName + "i", file.getName(), fileBody);
            LogUtils.e("file.getName()====", file.getName() + "   " + file.getPath() + "   " + file.length());
        }
        // build() throws IllegalStateException when files is empty, because OkHttp will not build
        // a multipart body with no parts.
        RequestBody body = formBody.build();
        Request request = new Request.Builder()
            .post(body)
            .url(url)
            .build();
        // A new client is built on each call, and the app component's host interceptor is the one
        // interceptor added to it.
        OkHttpClient.Builder token = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor());
        OkHttpClient client = token.build();
        // enqueue returns at once and the request runs on OkHttp's dispatcher. The outcome arrives
        // only through the callbacks below, and they are the only place the spinner is hidden on a
        // successful compression.
        client.newCall(request).enqueue(new Callback() {

            // Reached when the call fails before a reply arrives; the view gets onFail and the
            // spinner is hidden.
            @Override public void onFailure(Call call, IOException e) {
                getMvpView().onFail();
                getMvpView().showLoading(false);
                LogUtil.e("response.body().string()");
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory. The HTTP status is not checked, so every
                // reply, error statuses included, is judged only by the JSON code below.
                String res = new String(response.body().bytes());
                LogUtil.e("response.body().string()=======" + response);
                LogUtils.e("res==图===", "" + res);

                // A reply that is not valid JSON is reported through onFail, and showLoading(false)
                // below still runs.
                try {
                    // For an empty body fromJson returns null and getCode then throws, so an empty
                    // reply also ends in the catch and reports onFail.
                    UploadResult uploadResult = new Gson().fromJson(res, UploadResult.class);
                    int code = uploadResult.getCode();

                    // Code 0 passes the parsed result to onUploadSuccess; any other code reports
                    // onFail without passing on the server message.
                    if (code == 0) {

                        getMvpView().onUploadSuccess(uploadResult);

                    } else {
                        getMvpView().onFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getMvpView().onFail();
                }

                getMvpView().showLoading(false);
            }
        });
    }

    /**
     * Posts each map entry to url as a text form field, through a client that has the host
     * interceptor, and only logs the reply. Nothing is passed to the view.
     */
    public void testResult(String url, Map<String, String> map) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, RequestBody> reqMap = new HashMap<>();

        Set<String> keys = map.keySet();
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String key = it.next();

            builder.addFormDataPart(key, map.get(key));
            reqMap.put(key, RequestBody.create(MediaType.parse("text/plain"), map.get(key)));

        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor());

        // build() throws IllegalStateException for an empty map, because a multipart body needs at
        // least one part.
        Request request = new Request.Builder().post(builder.build()).url(url).build();

        OkHttpClient okHttpClient = clientBuilder.build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override public void onFailure(Call call, IOException e) {
                LogUtil.e("response.body().string()");
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                String res = new String(response.body().bytes());
                LogUtil.e("response.body().string()" + res);
            }
        });
    }

    /**
     * Logs out the session without showing the spinner, although both callbacks hide it. On code 0
     * the cached profile and session keys are removed and islogin is set before logoutSuccess
     * runs, so the view sees the logged-out state.
     */
    public void logOut(String sessionid) {
        addDisposable(manager.logOut(sessionid)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                @Override public void onNext(ExeBean smsBean) {
                    super.onNext(smsBean);
                    int code = smsBean.getCode();

                    if (code == 0) {
                        manager.getPreferenceHelper().remove("uid");
                        manager.getPreferenceHelper().remove("mobile");
                        manager.getPreferenceHelper().remove("nickname");
                        manager.getPreferenceHelper().remove("avatar");
                        manager.getPreferenceHelper().remove("score");
                        manager.getPreferenceHelper().remove("tips");
                        manager.getPreferenceHelper().remove("status");
                        manager.getPreferenceHelper().remove("sessionid");
                        manager.getPreferenceHelper().remove("sex");
                        manager.getPreferenceHelper().remove("finance");
                        manager.getPreferenceHelper().remove("intro");
                        manager.getPreferenceHelper().remove("wx_sex");
                        manager.getPreferenceHelper().remove("openid");
                        manager.getPreferenceHelper().remove("headimgurl");
                        manager.getPreferenceHelper().remove("mobile_fee");
                        manager.getPreferenceHelper().remove("shopping_gold");
                        manager.getPreferenceHelper().remove("role_name");
                        manager.getPreferenceHelper().remove("role_icon");
                        // Stored as the text "false", like the string-only puts used for the
                        // profile, so anything reading it has to compare strings.
                        manager.getPreferenceHelper().putString("islogin", "false");
                        getMvpView().logoutSuccess(smsBean);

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
     * Unbinds the account for the session. As in logOut, the spinner is not shown here but both
     * callbacks hide it, and code 0 calls onUnbindSuccess with no payload.
     */
    public void unbindWechat(String sessionid) {
        addDisposable(manager.unbindWechat(sessionid)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {

                @Override public void onNext(ExeBean smsBean) {
                    super.onNext(smsBean);
                    int code = smsBean.getCode();

                    if (code == 0) {
                        getMvpView().onUnbindSuccess();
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
     * Sends platform, session, access_token and openid to bind the account. Code 0 calls
     * onBindSuccess, and any other code goes through onError with the server message.
     */
    public void bindWechat(String platform, String sessionid, String access_token, String openid) {
        getMvpView().showLoading(true);
        addDisposable(manager.bindWechat(platform, sessionid, access_token, openid)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                @Override public void onNext(ExeBean userInfo) {
                    int code = userInfo.getCode();
                    if (code == 0) {

                        getMvpView().onBindSuccess();

                    } else {
                        onError(new Throwable(userInfo.getMessage()));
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
     * Checks phone against the SMS code for the session. The local int code in onNext shadows the
     * code parameter, which is used only to build the request.
     */
    public void checkPhone(String phone, String sessionid, String code) {
        getMvpView().showLoading(true);
        addDisposable(manager.checkPhone(phone, sessionid, code)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                @Override public void onNext(ExeBean userInfo) {
                    int code = userInfo.getCode();
                    if (code == 0) {

                        getMvpView().checkPhoneSuccess(userInfo);

                    } else {
                        onError(new Throwable(userInfo.getMessage()));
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
     * Follows the same flow as checkPhone but sets phone as the new number; code 0 passes the
     * reply to setPhoneSuccess.
     */
    public void setNewPhone(String phone, String sessionid, String code) {
        getMvpView().showLoading(true);
        addDisposable(manager.setNewPhone(phone, sessionid, code)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                @Override public void onNext(ExeBean userInfo) {
                    int code = userInfo.getCode();
                    if (code == 0) {

                        getMvpView().setPhoneSuccess(userInfo);

                    } else {
                        onError(new Throwable(userInfo.getMessage()));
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
     * Sends the pay_broadcast setting for the session. Neither callback touches the spinner. The
     * reply or the error message is logged, and only code 0 reaches the view, through
     * setPayBroadcast.
     */
    public void setPayBroadcast(String sessionid, String pay_broadcast) {
        addDisposable(manager.setPayBroadcast(sessionid, pay_broadcast)
            .subscribeOn(Schedulers.io())
            .observeOn(getSchedulerProvider().ui())
            .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {

                @Override public void onNext(ResponseBean responseBean) {

                    LogUtils.e("1进行语音播报---", "" + JsonHelp.toJson(responseBean));

                    int code = responseBean.getCode();
                    if (code == 0) {

                        getMvpView().setPayBroadcast(responseBean);

                    } else {
                        onError(new Throwable(responseBean.getMessage()));
                    }
                }

                @Override public void onError(Throwable e) {
                    LogUtils.e("1进行语音播报---", "" + e.getMessage());
                    super.onError(e);
                }
            }));
    }
}

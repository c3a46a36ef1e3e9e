/*
 * Handles a merchant information form in two ways: it uploads images and it submits a shop
 * registration. For images, uploadAvatar compresses the given paths with Luban on a new thread.
 * sendMultipart then posts the files as one multipart form through OkHttp and parses the JSON
 * reply into an UploadResult for the view. For registration, shopRegister hands every form field
 * to manager, runs the call on the io scheduler and delivers the ExeBean on the UI scheduler,
 * registering the subscription through addDisposable. Both paths switch the view's loading
 * indicator on or off around their work.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Context;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class PerfectBusinessInfoPresenter extends BasePresenter<PerfectBusinessInfoView> {

    @Inject
    PerfectBusinessInfoPresenter() {
    }

    public void uploadAvatar(List<String> path, Context context) {
        // Loading is turned off again on compression failure, on network failure, and on any
        // response that carries a body.
        getMvpView().showLoading(true);
        // Compression runs on a background thread, so the UI is not blocked.
        new Thread(() -> {
            try {
                // get() compresses synchronously and returns the compressed files, so it must run
                // on this worker thread rather than the caller's.
                List<File> files = Luban.with(App.getInstance()).load(path).get();
                sendMultipart("http://www.merchant-api.example/app.php/member/uploadImages?", context, files);
            } catch (IOException e) {
                e.printStackTrace();
                getMvpView().showLoading(false);
                getMvpView().onFail();
            }
        }).start();
    }

    /**
     * A new client is built on every call; the two branches differ only in whether a response
     * cache is attached.
     */
    private void sendMultipart(String url, Context context, List<File> list) {
        OkHttpClient mOkHttpClient = null;
        File sdcache = context.getExternalCacheDir();
        // 10 * 1024 * 1024 = 10,485,760 bytes, so the cache holds up to 10 MiB in the external
        // cache directory.
        int cacheSize = 10 * 1024 * 1024;
        if (sdcache != null) {
            mOkHttpClient = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize))
                    .build();
        } else {
            // no external cache dir available: upload without a response cache
            mOkHttpClient = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // i advances only for files that exist, so part names stay contiguous: with three files
        // where the second is missing, the parts are image0 and image1.
        int i = 0;
        for (File file : list) {
            // Missing files are skipped silently; if none exist, the form is sent with no parts.
            if (file.exists()) {
                mbody.addFormDataPart("image" + (i++), file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        RequestBody requestBody = mbody.build();
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + "...")
                .url(url)
                .post(requestBody)
                .build();
        // enqueue returns at once, and the callbacks below run on OkHttp's dispatcher thread, not
        // the caller's.
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                getMvpView().showLoading(false);
                getMvpView().onFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                getMvpView().showLoading(false);
                if (response.body() != null) {
                    // string() reads the whole body and closes it, so the body can be consumed
                    // only once.
                    String res = response.body().string();
                    LogUtil.e(res);
                    try {
                        // Malformed JSON throws inside the try, and an empty reply makes fromJson
                        // return null so getCode throws; both end in onFail.
                        UploadResult uploadResult = new Gson().fromJson(res, UploadResult.class);
                        int code = uploadResult.getCode();
                        // A code of 0 counts as success, and any other code counts as failure.
                        if (code == 0) {
                            getMvpView().onUploadSuccess(uploadResult);
                        } else {
                            getMvpView().onFail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getMvpView().onFail();
                    }
                }
            }
        });
    }

    public void shopRegister(String username, String phone, String password, String shopname, String tel,
                             String price, String type, String city, String market, String area,
                             String longitude, String adress, String picker, String customer_service,
                             String logo, String img, String permit,
                             String card1, String card2, String is_ewm, String discount, String bank_name,
                             String card_numbers, String account_holder, String card_no, String cate) {
        // Fields are forwarded positionally, so their order must match the parameter order of
        // manager.shopRegister.
        addDisposable(manager.shopRegister(username, phone, password, shopname, tel,
                price, type, city, market, area,
                longitude, adress, picker, customer_service, logo, img, permit,
                card1, card2, is_ewm, discount, bank_name,
                card_numbers, account_holder, card_no, cate)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean bean) {
                        super.onNext(bean);
                        LogUtil.e(bean.getMessage() + bean.getCode());
                        int code = bean.getCode();
                        if (code == 0) {
                            getMvpView().onShopRegisterSuccess(bean);
                        } else {
                            getMvpView().onShopRegisterSuccess(bean);
                            // A nonzero code becomes a Throwable carrying the server's message and
                            // is routed through onError, which also clears the loading indicator.
                            onError(new Throwable(bean.getMessage()));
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
}

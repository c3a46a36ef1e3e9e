/*
 * Runs every order request for the order screens. Each Rx method asks the injected manager for one
 * request, subscribes on the IO scheduler, observes on the UI scheduler and registers the
 * subscription through addDisposable. Code 0 passes the bean to the matching view callback. Any
 * other code becomes a Throwable that carries the server message, with the code text as its cause,
 * and is fed into the same subscriber's onError. Image upload takes a different path: it
 * compresses the files with Luban on a plain thread, posts them as a multipart form through a new
 * OkHttp client, and parses the reply with Gson.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.bean.ApplyBean;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.bean.OrderPageBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.SubmitorderResponseBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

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

/**
 * manager and getMvpView come from BasePresenter. Most methods here call getMvpView() without a
 * null check, so a view must be attached before they run.
 */
public class ZOrderPresenter extends BasePresenter<ZOrderMvpView>{

    /**
     * The manager field is set later by the members injector, so it cannot be used inside this
     * constructor.
     */
    @Inject
    ZOrderPresenter(){
    }

    /**
     *提交订单
     */
    public void createOrder(String sessionid, String remark, String submit_type, String cart_id, String product_sku_id, String product_id, String number, String address_id,
                            String real_name, String id_card, String ziti_id) {
        // Loading is hidden on both outcomes: in onNext when the code is 0, and otherwise in the
        // overridden onError.
        getMvpView().showLoading(true);
        addDisposable(manager.createOrder(sessionid,
                remark,
                submit_type,
                cart_id,
                product_sku_id,
                product_id,
                number,
                address_id,
                real_name,
                id_card,
                ziti_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<SubmitorderResponseBean>(this) {
                    @Override
                    public void onNext(SubmitorderResponseBean responseBean) {
                        LogUtils.e("ResponseBean-----", "" + JsonHelp.toJson(responseBean));
                        int code = responseBean.getCode();
                        if (code == 0) {
                            getMvpView().Submitorder(responseBean);
                            getMvpView().showLoading(false);
                        } else {
                            // Calling onError by hand sends a non-zero code through the same path
                            // as a transport error, so hiding the loading indicator and
                            // createOrderFail each run once. For example, code 3 with message m
                            // gives Throwable(m), whose cause has the message "3".
                            onError(new Throwable(responseBean.getMessage(), new Throwable(responseBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs before the view is updated.
                        super.onError(e);
                        getMvpView().showLoading(false);
                        getMvpView().createOrderFail(e);
                    }
                }));
    }

    /**
     * Follows the same pattern as createOrder, except that a failure only hides the loading
     * indicator and calls no failure method on the view.
     */
    public void getConfirmOrderPage(String sessionid, String submit_type, String cart_id, String product_sku_id, String product_id, String number) {
        getMvpView().showLoading(true);
        addDisposable(manager.getConfirmOrderPage(sessionid, submit_type, cart_id, product_sku_id, product_id, number)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<OrderPageBean>(this) {
                    @Override
                    public void onNext(OrderPageBean orderPageBean) {
                        LogUtils.e("orderPageBean-----", "" + JsonHelp.toJson(orderPageBean));
                        int code = orderPageBean.getCode();
                        if (code == 0) {
                            getMvpView().getOrderPageData(orderPageBean);
                            getMvpView().showLoading(false);
                        } else {
                            onError(new Throwable(orderPageBean.getMessage(), new Throwable(orderPageBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * Shows no loading indicator. A code-0 response with null data makes no view call at all,
     * neither success nor failure.
     */
    public void getOrderList(String sessionid, String page, String status, String type) {
        addDisposable(manager.getOrderList(sessionid, page, status, type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ZOrderListBean>(this) {
                    @Override
                    public void onNext(ZOrderListBean zOrderListBean) {
                        LogUtils.e("ZOrderListBean-----", "" + JsonHelp.toJson(zOrderListBean));
                        int code = zOrderListBean.getCode();
                        if (code == 0) {
                            if (zOrderListBean.getData() != null) {

                                // The list is delivered only when both the data and a view are
                                // present.
                                if (getMvpView() != null) {

                                    getMvpView().getOrderList(zOrderListBean.getData());
                                }
                            }
                        } else {
                            onError(new Throwable(zOrderListBean.getMessage(), new Throwable(zOrderListBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors and non-zero codes both end here, after the wrapper's
                        // handling.
                        getMvpView().onOrderListFail();
                    }
                }));
    }

    /**
     *取消订单
     */
    public void cancelOrder(String sessionid, String product_order_id) {
        // Shows no loading indicator. On code 0 the view's cancelOrder gets the bean. Failures go
        // only to RxCallbackWrapper, because the overridden onError does nothing except call
        // super.
        addDisposable(manager.cancelOrder(sessionid, product_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("取消订单responseBean-----", "" + JsonHelp.toJson(responseBean));
                        int code = responseBean.getCode();
                        if (code == 0) {
                            getMvpView().cancelOrder(responseBean);
                        } else {
                            onError(new Throwable(responseBean.getMessage(), new Throwable(responseBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     *确认收货
     */
    public void receiveGoods(String sessionid, String product_order_id) {
        // Handles responses exactly as cancelOrder does, but calls the view's receiveGoods on code
        // 0.
        addDisposable(manager.receiveGoods(sessionid, product_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("确认收货responseBean-----", "" + JsonHelp.toJson(responseBean));
                        int code = responseBean.getCode();
                        if (code == 0) {
                            getMvpView().receiveGoods(responseBean);
                        } else {
                            onError(new Throwable(responseBean.getMessage(), new Throwable(responseBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     *物流信息
     */
    public void getLogisticsInfo(String sessionid, String product_order_id) {
        // On code 0 the whole logistics bean goes to the view. Other codes and transport errors
        // reach only the wrapper's onError.
        addDisposable(manager.getLogisticsInfo(sessionid, product_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<LogisticsInfoBean>(this) {
                    @Override
                    public void onNext(LogisticsInfoBean logisticsInfoBean) {
                        LogUtils.e("logisticsInfoBean-----", "" + JsonHelp.toJson(logisticsInfoBean));
                        int code = logisticsInfoBean.getCode();
                        if (code == 0) {
                            getMvpView().getLogisticsInfo(logisticsInfoBean);
                        } else {
                            onError(new Throwable(logisticsInfoBean.getMessage(), new Throwable(logisticsInfoBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     *退款申请
     */
    public void apply(String sessionid, String order_product_id, String return_type, String return_reason, String return_remark, String images) {
        // images is a single string, passed to the manager unchanged. On code 0 the view receives
        // the ApplyBean through ApplyData.
        addDisposable(manager.apply(sessionid, order_product_id, return_type, return_reason, return_remark, images)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ApplyBean>(this) {
                    @Override
                    public void onNext(ApplyBean applyBean) {
                        LogUtils.e("ApplyBean-----", "" + JsonHelp.toJson(applyBean));
                        int code = applyBean.getCode();
                        if (code == 0) {
                            getMvpView().ApplyData(applyBean);
                        } else {
                            onError(new Throwable(applyBean.getMessage(), new Throwable(applyBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     *订单评价
     */
    public void OrderComment(String sessionid, String product_order_id, String score, String comment, String images) {
        // score and images are strings passed through unchanged. Errors are handled only by the
        // wrapper.
        addDisposable(manager.OrderComment(sessionid, product_order_id, score, comment, images)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        LogUtils.e("订单评价-ResponseBean----", "" + JsonHelp.toJson(responseBean));
                        int code = responseBean.getCode();
                        if (code == 0) {
                            getMvpView().OrderComment(responseBean);
                        } else {
                            onError(new Throwable(responseBean.getMessage(), new Throwable(responseBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     *下拉选项
     */
    public void getSelectOption() {
        // Takes no session id and no arguments. On code 0 the whole option bean goes to the view.
        addDisposable(manager.getSelectOption()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<SelectOptionBean>(this) {
                    @Override
                    public void onNext(SelectOptionBean selectOptionBean) {
                        LogUtils.e("SelectOptionBean-----", "" + JsonHelp.toJson(selectOptionBean));
                        int code = selectOptionBean.getCode();
                        if (code == 0) {
                            getMvpView().getSelectOption(selectOptionBean);
                        } else {
                            onError(new Throwable(selectOptionBean.getMessage(), new Throwable(selectOptionBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * ---------------图片上传----------------
     */
    public void uploadAvatar(List<String> path, final Context context) {
        // Loading is turned off by whichever failure or response path ends the upload.
        getMvpView().showLoading(true);
        // Compression runs on a background thread, so the UI is not blocked.
        new Thread(() -> {
            try {
                // Luban's get() blocks until every path is compressed and returns the output
                // files. An IOException here stops before any request is built and reports onFail.
                List<File> files = Luban.with(App.getInstance())
                        .load(path)
                        .get();
                sendMultipart("https://www.shop.example/app.php/member/uploadImages?", context, files);
            } catch (IOException e) {
                e.printStackTrace();
                getMvpView().showLoading(false);
                getMvpView().onFail();
            }
        }).start();
    }

    /**
     * Builds a new OkHttpClient for every upload, with the app's host interceptor, a 15 s connect
     * timeout and 20 s read and write timeouts.
     */
    private void sendMultipart(String url, Context context, List<File> list) {

        File cacheFile = context.getExternalCacheDir();
        // 10 * 1024 * 1024 = 10,485,760 bytes is the size limit of the optional disk cache.
        int MAX_CACHE_SIZE = 10 * 1024 * 1024;
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // the disk cache is only used when external storage is available
        if (cacheFile != null) {
            builder.cache(new Cache(cacheFile.getAbsoluteFile(), MAX_CACHE_SIZE));
        }
        OkHttpClient okHttpClient = builder.build();

        // form 表单形式上传
        MultipartBody.Builder mbody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // i counts only the files that exist, so part names stay consecutive. If the second of
        // three files is missing, the parts are named image0 and image1.
        int i = 0;
        for (File file : list) {// 遍历进行添加图片文件
            if (file.exists()) {
                mbody.addFormDataPart("image" + i, file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
                i++;
            }
        }
        RequestBody requestBody = mbody.build();
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + "...")
                .url(url)
                .post(requestBody)
                .build();
        // enqueue returns at once and later invokes one of the two callbacks. Both paths clear the
        // loading indicator.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getMvpView().showLoading(false);
                getMvpView().onFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                getMvpView().showLoading(false);
                // When the body is null, parsing is skipped and the only view call is hiding the
                // loading indicator.
                if (response.body() != null) {
                    // string() reads the whole body and can be called only once.
                    String res = response.body().string();
                    LogUtil.e(res);
                    Gson gson = new Gson();
                    // A body that is not valid JSON, or a literal null body, is reported as a
                    // failed upload.
                    try {
                        UploadResult result = gson.fromJson(res, UploadResult.class);
                        int code = result.getCode();
                        int DEFAULT_SUCCESS = 0;
                        // Uses the same convention as the Rx methods: 0 means success. Any other
                        // code is reported through onFail without passing the code along.
                        if (code == DEFAULT_SUCCESS) {
                            getMvpView().onUploadSuccess(result);

                        } else {
                            getMvpView().onFail();
                        }
                    } catch (Exception e) {
                        // Any parse or access error is reported as onFail instead of escaping the
                        // callback.
                        e.printStackTrace();
                        getMvpView().onFail();
                    }

                }
            }
        });
    }
}

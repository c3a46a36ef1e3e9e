/*
 * Handles the two network steps of the form. uploadImages compresses the picked files with Luban
 * on a new thread, then posts them as a multipart request through OkHttp. The result is parsed
 * into UploadResult, and the view gets onUploadSuccess, onError or onUploadFail. personal_step1
 * sends the form through the DataManager as an Rx stream observed on the UI scheduler and reports
 * onSuccess or onFail. Each path shows the loading indicator first and hides it on completion.
 */
package com.alralix.baihui.ui.join;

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

public class NationalPromoterPresenter extends BasePresenter<NationalPromoterMvpView> {

    @Inject
    NationalPromoterPresenter() {

    }

    /**
     * Compresses the picked images with Luban on a background thread, then uploads them. An
     * IOException during compression hides the loading indicator and reports the failure.
     */
    public void uploadImages(List<String> path) {
        // Called on the caller's thread, before the worker thread starts.
        getMvpView().showLoading(true);
        // Luban's get() compresses synchronously, so the work runs on its own thread instead of
        // the main thread.
        new Thread(() -> {
            try {
                List<File> files1 = Luban.with(App.getInstance())
                        .load(path)
                        .get();
                sendFromDataPostRequest("https://www.app-backend.example/app.php/member/uploadImages?", files1,"file");
            } catch (IOException e) {
                e.printStackTrace();
                // These view calls are made from the worker thread.
                getMvpView().showLoading(false);
                getMvpView().onUploadFail();
            }
        }).start();
    }

    private static final MediaType FROM_DATA = MediaType.parse("multipart/form-data");
    /**
     * Each file becomes an octet-stream part named typeName plus its index; for the name "file"
     * and one file, the part is "file0". A new client with the app's host interceptor is built for
     * each call, and enqueue returns right away while the callbacks run on an OkHttp thread.
     */
    public void sendFromDataPostRequest(String url, List<File> files, String typeName) throws IOException {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(FROM_DATA);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart(typeName + i, file.getName(), fileBody);
        }
        MultipartBody body = builder.build();
        Request request = new Request.Builder().post(body).url(url).build();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor());
        OkHttpClient client = httpBuilder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getMvpView().showLoading(false);
                getMvpView().onUploadFail();
                LogUtil.e("response.body().string()");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                getMvpView().showLoading(false);
                // The whole body is read into memory before Gson parses it.
                String res = new String(response.body().bytes());
                LogUtil.e("response.body().string()"+res);
                try {
                    UploadResult uploadResult = new Gson().fromJson(res, UploadResult.class);
                    int code = uploadResult.getCode();
                    // Code 0 means success. Any other code passes the server message to onError,
                    // and a body that fails to parse is reported as onUploadFail.
                    if(code== 0){
                        getMvpView().onUploadSuccess(uploadResult);
                    }else {
                        getMvpView().onError(uploadResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getMvpView().onUploadFail();
                }
            }
        });
    }


    /**
     * Sends the form fields in the given order to manager.personal_step1 and observes the result
     * on the UI scheduler.
     */
    public void personal_step1(String sessionid, String realname, String province, String city, String area, String address, String phone, String idcard_z, String idcard_f, String bank_name, String card_numbers, String account_holder) {
        getMvpView().showLoading(true);
        addDisposable(manager.personal_step1( sessionid,  realname,  province,  city,  area,  address,  phone,
                 idcard_z,  idcard_f,  bank_name,  card_numbers,  account_holder)
        .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this){
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        // A non-zero code is turned into a Throwable whose message is the server
                        // message and whose cause carries the code as text. Routing it through
                        // this class's onError means the view receives onFail with that message.
                        if(code== 0)
                        getMvpView().onSuccess(smsBean.getMessage());
                        else
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode() + "")));
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's shared error handling runs before the view is told;
                        // loading is hidden in both the success and the error path.
                        super.onError(e);
                        getMvpView().onFail(e.getMessage());
                       getMvpView().showLoading(false);
                    }
                }));
    }



}

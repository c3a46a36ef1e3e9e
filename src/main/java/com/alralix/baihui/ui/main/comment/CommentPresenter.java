/*
 * Sends a comment in two stages. uploadImages compresses the chosen pictures on a new thread and
 * posts them as one multipart request. On a zero result code, the view's onUploadSuccess gets the
 * returned image records, and CommentActivity then calls requestOrderComment with their ids. That
 * call sends the comment through DataManager on the io scheduler and reports back on the UI
 * scheduler. Loading is shown at the start of each stage and hidden on failure or on the comment
 * result.
 */
package com.alralix.baihui.ui.main.comment;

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

public class CommentPresenter extends BasePresenter<CommentMvpView> {

    @Inject
    CommentPresenter() {

    }

    /**
     * The response's code field decides the outcome, with 0 meaning the comment was accepted.
     */
    public void requestOrderComment(String sessionid, String order_id, String item_id, String star_amount, String content, String pic_ids) {
        getMvpView().showLoading(true);
        addDisposable(manager.requestOrderComment(sessionid, order_id, item_id, star_amount, content, pic_ids)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onCommentSuccess(smsBean);
                        } else {
                            // Non-zero codes go into onError, with the server message as the text
                            // and the code as a string in the cause, so they reach onCommentFail
                            // just like transport errors; code 3, for example, gives a cause
                            // message of "3".
                            onError(new Throwable(smsBean.getMessage(), new Throwable(smsBean.getCode() + "")));
                        }
                        getMvpView().showLoading(false);
                    }

                    // Loading is hidden after the failure is reported, so both error paths end
                    // with the spinner off.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onCommentFail(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    /**
     * 上传图片
     */
    public void uploadImages(List<String> path) {
        getMvpView().showLoading(true);
        // The compressed files are used only inside this thread; an IOException from compression
        // or from building the request hides loading and reports onFail.
        new Thread(() -> {
            List<File> files = null;
            try {
                // Luban compresses the pictures on a background thread before upload, so the UI
                // is not blocked.
                files = Luban.with(App.getInstance()).load(path).get();
                String url = "https://www.shop.example/app.php/member/uploadImages?";
                sendFromDataPostRequest(url, files, "file");
            } catch (IOException e) {
                e.printStackTrace();
                getMvpView().showLoading(false);
                getMvpView().onFail();
            }
        }).start();
    }

    /**
     * This type applies to the whole body; each part gets its own octet-stream type below.
     */
    private static final MediaType FROM_DATA = MediaType.parse("multipart/form-data");

    public void sendFromDataPostRequest(String url, List<File> files,
                                        String typeName) throws IOException {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(FROM_DATA);

        // Each file becomes a part named typeName plus its index, so "file" with three pictures
        // gives parts file0, file1 and file2, each carrying the file's own name.
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody fileBody = RequestBody.create(
                    MediaType.parse("application/octet-stream"), file);
            multipartBuilder.addFormDataPart(typeName + i, file.getName(),
                    fileBody);
        }
        RequestBody body = multipartBuilder.build();
        Request request = new Request.Builder().post(body).url(url).build();
        // A new client is built for each call, and it carries the host interceptor from the app
        // component.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor());
        OkHttpClient client = builder.build();
        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread, not the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {//异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                getMvpView().showLoading(false);
                getMvpView().onFail();
                LogUtil.e("response.body().string()");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string so it can be logged and then parsed with
                // Gson.
                String res = new String(response.body().bytes());
                LogUtil.e("response.body().string()" + res);
                try {
                    UploadResult uploadResult = new Gson().fromJson(res, UploadResult.class);
                    int code = uploadResult.getCode();
                    // Code 0 passes the parsed images on, other codes surface the server message
                    // through onError, and any parse or callback exception ends in onFail.
                    if (code == 0) {
                        getMvpView().onUploadSuccess(uploadResult);
                    } else {
                        getMvpView().onError(uploadResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getMvpView().onFail();
                }

            }
        });
    }

}

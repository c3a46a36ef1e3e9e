/*
 * Lazily created singleton holding one OkHttpClient with short timeouts, used to send GET requests
 * built from AppModule.DIAL and a query string.
 */
package com.alralix.baihui.utils;

import com.alralix.baihui.App;
import com.alralix.baihui.di.module.AppModule;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain GET requests to the call-back (dial) server. The client shares the app's HostInterceptor.
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient mClient;

    private OkHttpUtils() {
        // Connecting fails after 10 s and a read after 20 s without data; both failures reach the
        // callback's onFailure.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(App.getInstance().getAppComponent().hostInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * synchronized so two threads calling it first at the same time cannot build two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * params is the query string ("action=...&phone=..."), appended to AppModule.DIAL. The
     * callback runs on an OkHttp thread.
     */
    public void get(String params, Callback callback) {
        // The URL is plain concatenation, so values inside params must already be URL-encoded.
        Request request = new Request.Builder().url(AppModule.DIAL + params).get().build();
        mClient.newCall(request).enqueue(callback);
    }
}

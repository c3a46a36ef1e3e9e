/*
 * OkHttp interceptor that rewrites each request's URL before passing it down the chain. It reads
 * the property again on every request, so a change takes effect on the next call.
 */
package com.alralix.baihui.data.remote;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at the host named by the system property "app.host"
 * (e.g. "http://127.0.0.1:8123"): scheme, host and port are replaced, path and query stay.
 * Without the property the request goes out as written.
 */
public class HostInterceptor implements Interceptor {

    private static final String HOST_PROPERTY = "app.host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = System.getProperty(HOST_PROPERTY);
        // HttpUrl.parse gives null for a value it cannot read, such as one without a scheme, and
        // the request then goes on unchanged.
        HttpUrl target = host == null ? null : HttpUrl.parse(host);
        if (target == null) {
            return chain.proceed(request);
        }
        // When the property names no port, target.port() is the scheme's default, for example 80
        // for http.
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}

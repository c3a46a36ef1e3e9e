/*
 * Receives WeChat's callback intent, lets the SDK decode it into onResp, and turns the result into
 * an EventBus event. For a granted login, the code is traded over HTTP for a token, and the token
 * is saved before the event so subscribers can read it. The activity finishes at once. The network
 * callback touches only preferences and the static post, so it still works after the screen is
 * gone.
 */
package com.alralix.baihui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alralix.baihui.App;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.utils.EventCenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen the WeChat app calls back after a login request. A granted code is exchanged for the
 * access_token and openid, which are stored in preferences before event 274 "success" is posted;
 * a refusal posts "fail", a cancel "cancel".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent decodes the intent and calls back onReq or onResp on this handler.
        WechatUtil.getInstance().api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent WeChat delivered to an instance
        // that is already running.
        setIntent(intent);
        WechatUtil.getInstance().api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an approved login response goes on to the token request. Any other code becomes
        // "fail" unless it is a cancel, and so does an OK answer of another type.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            requestAccessToken(((SendAuth.Resp) resp).code);
        } else {
            post(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "cancel" : "fail");
        }
        // finish does not wait for the token request, which runs on OkHttp's threads.
        finish();
    }

    private void requestAccessToken(String code) {
        String url = ACCESS_TOKEN_URL + "?appid=" + WechatUtil.APP_ID + "&secret=" + WechatUtil.APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        // A new client is built for each login, with the app's host interceptor added.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(App.getInstance().getAppComponent().hostInterceptor()).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported as "fail". These callbacks run on an OkHttp
                // background thread, so the event is posted from that thread.
                post("fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject token;
                try {
                    // Text that is not JSON throws JsonParseException, and JSON that is not an
                    // object throws IllegalStateException; both become "fail".
                    token = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    post("fail");
                    return;
                }
                // An error reply carries neither token field, so it ends here as "fail".
                if (!token.has("access_token") || !token.has("openid")) {
                    post("fail");
                    return;
                }
                PreferencesHelper preferences = App.getInstance().getAppComponent().dataManager().getPreferenceHelper();
                preferences.putString("access_token", token.get("access_token").getAsString());
                preferences.putString("openid", token.get("openid").getAsString());
                // Posted only after both values are stored.
                post("success");
            }
        });
    }

    private static void post(String result) {
        // Static, so the network callbacks can still post after finish; every outcome carries the
        // same event code.
        EventBus.getDefault().post(new EventCenter<>(result, 274));
    }
}

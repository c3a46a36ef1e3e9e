/*
 * Holds one lazily created WeChat API client, registered with the app id and shared with the entry
 * activities through the package-private api field. Login, payment and sharing each check that
 * WeChat is installed, build an SDK request and send it. Their answers come back through
 * WXEntryActivity or WXPayEntryActivity, not as return values. Before a share, the thumbnail is
 * shrunk with getBitmap and JPEG-encoded with toBytes.
 */
package com.alralix.baihui.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.alralix.baihui.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat login, payment and web page sharing; each goes through the WeChat app and needs it
 * installed.
 */
public class WechatUtil {

    //微信开放平台的 AppID（源码中没有）
    static final String APP_ID = "";

    //AppSecret，换取登录 access_token 时使用（同样没有）
    static final String APP_SECRET = "";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static WechatUtil instance;

    final IWXAPI api;

    private WechatUtil() {
        // The application context is used so the client holds no activity, and registerApp runs
        // only once, here.
        api = WXAPIFactory.createWXAPI(App.getInstance(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * synchronized stops two threads from each creating and registering a client.
     */
    public static synchronized WechatUtil getInstance() {
        if (instance == null) {
            instance = new WechatUtil();
        }
        return instance;
    }

    public void wxLogin() {
        if (!checkInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile permission; the answer reaches
        // WXEntryActivity.onResp with a code.
        req.scope = "snsapi_userinfo";
        // WeChat sends state back unchanged in the login response.
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * Arguments as the server hands them out for an order (packageValue is "Sign=WXPay").
     */
    public void wxPay(String appId, String partnerId, String prepayId, String packageValue,
                      String nonceStr, String timeStamp, String sign) {
        if (!checkInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        // The server's values are passed through untouched; the outcome arrives in
        // WXPayEntryActivity.
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * Shares a link; scene 1 is a chat, 2 is Moments. thumb may be null.
     */
    public void shareWeb(Context context, String url, String title, String description, Bitmap thumb, int scene) {
        if (!checkInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Shrinks the thumbnail until its JPEG is 32 KB or less before encoding it.
            msg.thumbData = toBytes(getBitmap(thumb, 32));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction id differ from those of earlier shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 2 selects Moments; every other value, 1 included, sends to a chat.
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The picture scaled down until it fits in maxKb kilobytes as a JPEG.
     */
    public static Bitmap getBitmap(Bitmap bitmap, int maxKb) {
        Bitmap result = bitmap;
        // Each pass re-encodes the current bitmap and shrinks both sides to 4/5 with integer
        // division, keeping about 64% of the pixels: 500×400 becomes 400×320, then 320×256. The
        // loop stops once a side is 10 px or less, so the result can still exceed maxKb. A bitmap
        // that already fits is returned as is.
        while (toBytes(result).length > maxKb * 1024 && result.getWidth() > 10 && result.getHeight() > 10) {
            result = Bitmap.createScaledBitmap(result, result.getWidth() * 4 / 5, result.getHeight() * 4 / 5, true);
        }
        return result;
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 85 is used both for the size test in getBitmap and for the bytes that are
        // shared, so the measured size is the size sent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private boolean checkInstalled() {
        if (!api.isWXAppInstalled()) {
            // The toast uses the application context, so this check works for any caller, with or
            // without an activity.
            Toast.makeText(App.getInstance(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}

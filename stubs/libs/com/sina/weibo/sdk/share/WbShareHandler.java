/*
 * Stand-in for the Sina Weibo SDK 4.x (an outside service; not served by any registry): sharing
 * needs the Weibo app, so every share fails. The failure is logged and, when the activity is a
 * WbShareCallback, reported to it.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.w("WbShareHandler", "Weibo is not available; share failed");
        // Reported at once within this call, not later after the Weibo app returns.
        if (activity instanceof WbShareCallback) {
            ((WbShareCallback) activity).onWbShareFail();
        }
    }
}

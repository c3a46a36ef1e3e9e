/*
 * Stand-in for the Sina Weibo SDK 4.x (an outside service; not served by any registry): the app's
 * Weibo key, redirect URL and scope. No Weibo service is reached, so nothing is kept.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}

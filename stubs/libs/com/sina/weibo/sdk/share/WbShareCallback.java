/*
 * Stand-in for the Sina Weibo SDK 4.x (an outside service; not served by any registry): the
 * outcome of a share.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}

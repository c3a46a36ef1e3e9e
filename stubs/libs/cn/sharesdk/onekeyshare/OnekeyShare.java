/*
 * Stand-in for Mob ShareSDK OnekeyShare (an outside service; not served by any registry): sharing
 * needs the ShareSDK service and the WeChat app, so show() only logs that the share was not sent.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class OnekeyShare {
    private String platform;
    private String title;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Text, URL and image are dropped here; ShareSDK sends them with the share.
     */
    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        Log.w("OnekeyShare", "ShareSDK is not available; not shared to " + platform + ": " + title);
    }
}

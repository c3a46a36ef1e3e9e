/*
 * Stand-in for the Sina Weibo SDK 4.x (an outside service; not served by any registry): the image
 * part of a share.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    public void setImageObject(Bitmap image) {
        this.image = image;
    }
}

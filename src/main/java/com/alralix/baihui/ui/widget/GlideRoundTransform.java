/*
 * Converts the radius from dp to pixels once, at construction; each transform then crops and
 * rounds the bitmap with Glide's pooled TransformationUtils. equals, hashCode and
 * updateDiskCacheKey all depend only on the class ID and the radius. As a result, Glide's memory
 * and disk caches treat two instances with the same radius as one transformation and keep
 * different radii apart.
 */
package com.alralix.baihui.ui.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: center-crops the image to the target size, then rounds its corners with
 * the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.alralix.baihui.ui.widget.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private int radius;

    public GlideRoundTransform(int dp) {
        // Uses the system display density: for example, 5 dp at density 3.0 gives 15 px, and the
        // cast drops any fraction.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Callers put this after centerCrop(), which it replaces in Glide 4, so it crops itself.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // After the ID, the radius is written as four big-endian bytes, so the disk key changes
        // exactly when equals would.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}

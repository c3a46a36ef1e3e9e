/*
 * Stand-in for donkingliang ImageSelector (not served by any registry): start() sends a system
 * image pick intent for a result. The result the app reads is a String list of file paths under
 * SELECT_RESULT. Camera, preview and crop have no counterpart here and are accepted only.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount;

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            return this;
        }

        /** A count of 0 or less means no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single && maxSelectCount != 1);
            // The system picker answers with content URIs in the result's data or ClipData, not
            // the library's path list under SELECT_RESULT.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

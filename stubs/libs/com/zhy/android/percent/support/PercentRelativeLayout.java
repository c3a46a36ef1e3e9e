/*
 * Stand-in for zhy percent-support-extends 1.1.x (not served by any registry): a plain
 * RelativeLayout; the app uses it only as a view type in its layouts.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

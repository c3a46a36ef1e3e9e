/*
 * Stand-in for zhy percent-support-extends 1.1.x (not served by any registry): a plain
 * LinearLayout; the app uses it only as a view type in its layouts.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds no behavior to ViewPager; it only supplies the code constructor and the attribute
 * constructor that inflating it from XML needs.
 */
package com.alralix.baihui.ui.photo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the full-screen photo viewer, one image per page.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

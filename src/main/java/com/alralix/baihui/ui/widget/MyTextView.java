/*
 * A generic AppCompatTextView with one extra field: setData stores a Serializable item on the
 * view, and getData returns it unchanged, or null if nothing was set. The stored item and the
 * displayed text are independent, so setting one does not change the other.
 */
package com.alralix.baihui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.Serializable;

/**
 * TextView that carries the item it shows, so a click handler can read it back with getData().
 */
public class MyTextView<T extends Serializable> extends AppCompatTextView {

    private T data;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

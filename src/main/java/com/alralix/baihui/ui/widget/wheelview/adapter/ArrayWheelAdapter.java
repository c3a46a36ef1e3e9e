/*
 * Backs a WheelView with a fixed array: the wheel asks for the count and for the text at each
 * index it draws.
 */
package com.alralix.baihui.ui.widget.wheelview.adapter;

import android.content.Context;

/**
 * Wheel items taken from an array; each item is shown as its toString().
 */
public class ArrayWheelAdapter<T> {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, and the wheel skips those rows when drawing past either
        // end.
        if (index >= 0 && index < items.length) {
            return String.valueOf(items[index]);
        }
        return null;
    }
}

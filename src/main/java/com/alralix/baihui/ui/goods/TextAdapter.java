/*
 * Feeds a wheel widget from a string list. It reuses a recycled TextView when one is offered and
 * restyles it on every call.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import widget.WheelViewAdapter;

/**
 * Wheel adapter for SelectPCDPopWindow: each name in the list is one centred, single-line text row
 * in the size (sp) and colour set on the adapter. A null list shows no rows.
 */
public class TextAdapter implements WheelViewAdapter {
    private Context context;
    private List<String> datas;
    /**
     * Rows use 16 sp and black until the setters change them.
     */
    private float textSize = 16;
    private int textColor = Color.BLACK;

    public TextAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Replaces the list reference, so later count and item calls read the new list.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemsCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled view may still carry an old row's text and style, so every property is set
        // again below.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        // The index must be below getItemsCount(); a null list reports zero rows.
        tv.setText(datas.get(index));
        return tv;
    }
}

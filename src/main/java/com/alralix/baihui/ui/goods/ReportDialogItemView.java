/*
 * Builds one fixed-height row for a list-style dialog: a centered black label over a one-pixel
 * translucent divider pinned to the bottom. The constructor stores the context and builds both
 * children through initView, and setTextViewText then only changes the label's text.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cube.com.axislibrary.factory.Axis;

public class ReportDialogItemView extends RelativeLayout {

    private TextView textView;
    private String text;
    private Context context;

    /**
     * Works only after construction, because textView is created in initView, which the
     * constructor calls.
     */
    public void setTextViewText(String text){
        textView.setText(text);
    }
    public ReportDialogItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // AbsListView.LayoutParams lets the row sit directly in an adapter-backed list. The height
        // is 150 units scaled by Axis.scaleX rather than a raw pixel count.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, Axis.scaleX(150));
        super.setLayoutParams(params);
        super.setBackground(null);
        this.textView = new TextView(context);
        textView.setTextSize(Axis.scaleTextSize(38));
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        // The label is full width and centered by both gravity and the two parent rules, so its
        // text stays centered inside the row.
        LayoutParams textView_lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView_lp.addRule(CENTER_VERTICAL);
        textView_lp.addRule(CENTER_HORIZONTAL);
        super.addView(textView, textView_lp);

        View line = new View(context);
        line.setBackgroundColor(0x33000000);
        // A height of 1 gives a one-pixel divider. ALIGN_PARENT_BOTTOM keeps it at the bottom edge
        // whatever the label's height.
        LayoutParams line_lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        line_lp.addRule(ALIGN_PARENT_BOTTOM);
        super.addView(line, line_lp);
    }
}

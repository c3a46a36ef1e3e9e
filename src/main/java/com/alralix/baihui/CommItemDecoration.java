/*
 * Separates a RecyclerView's items with solid bars of one colour: getItemOffsets reserves mSize
 * pixels to the right of each item except the last, and onDraw paints a bar into each such gap
 * across the list's padded height.
 */
package com.alralix.baihui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a plain divider of one colour between the items of a list.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;

    /**
     * Only createHorizontal builds instances; size is the gap width in pixels.
     */
    private CommItemDecoration(int color, int size) {
        mPaint.setColor(color);
        mSize = size;
    }

    /**
     * For a horizontal list: a vertical line size px wide after every item but the last.
     */
    public static CommItemDecoration createHorizontal(Context context, int color, int size) {
        return new CommItemDecoration(color, size);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views being removed or not yet bound, and they get no gap; with 5
        // items, positions 0 to 3 get the gap and 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        // Stops one short of the child count, so 3 visible children draw 2 bars and nothing
        // follows the last one.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin, in the gap getItemOffsets reserved.
            int left = child.getRight() + params.rightMargin;
            c.drawRect(left, top, left + mSize, bottom, mPaint);
        }
    }
}

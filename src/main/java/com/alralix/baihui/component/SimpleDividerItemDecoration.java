/*
 * Makes room for a divider of dividerHeight pixels below each item in getItemOffsets, and onDraw
 * paints the divider into that gap. Both methods use the same height, so the band exactly fills
 * the space that was made for it. The band runs across the list's content width, between its left
 * and right padding.
 */
package com.alralix.baihui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a fixed height under every row of a vertical list. With no drawable given, the
 * divider is a light grey band.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Never null after construction, because a null argument is replaced by a solid colour.
     */
    private Drawable divider;
    private int dividerHeight;

    public SimpleDividerItemDecoration(Context context, Drawable divider, int dividerHeight) {
        this.divider = divider == null ? new ColorDrawable(0xffeeeeee) : divider;
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included, so a divider also shows under the final
        // row.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The padding is left out, so the divider lines up with the rows rather than the list's
        // outer edge.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, which are the rows laid out now, not every adapter
        // item.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin so the band is drawn in the reserved gap rather than
            // over the item's margin.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + dividerHeight);
            divider.draw(c);
        }
    }
}

/*
 * Spaces grid cells by splitting the gap between a cell's left and right offsets according to its
 * column, and by adding a top gap to every row after the first. The column is the adapter position
 * modulo spanCount, which holds only while every item spans one column.
 */
package com.alralix.baihui.component;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: space between columns and between rows, none on
 * the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    /**
     * spanCount must be above zero, because getItemOffsets divides by it and takes it as a
     * modulus.
     */
    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same total width, e.g. space 20 over 4 columns: 0/15, 5/10, 10/5, 15/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first spanCount positions form the top row and get no top gap; with 4 columns,
        // position 4 is the first to get one.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}

/*
 * Adds a fixed right offset to every item of a horizontal row, including the last one.
 */
package com.alralix.baihui.ui.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of the given size to the right of every item of a horizontal row.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge is set. For example, 8 leaves 8 px after each item.
        outRect.right = space;
    }
}

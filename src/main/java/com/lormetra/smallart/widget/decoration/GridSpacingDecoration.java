/*
 * Splits a fixed spacing among the cells of each grid row so every column keeps the same width.
 */
package com.lormetra.smallart.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a GridLayoutManager grid; with includeEdge the outer border gets
 * the same gap.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        // Any other layout manager is treated as a single column.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // column assumes each item spans one column. Example with spacing 30, 3 columns and
        // includeEdge: left/right are 30/10, 20/20 and 10/30, so each cell gives up 40 and
        // neighbours sit 30 apart. Without edges they are 0/20, 10/10 and 20/0.
        int column = position % spanCount;
        if (mIncludeEdge) {
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            // With edges, only the first row gets top spacing and every row gets bottom spacing.
            // Without edges, every row except the first gets top spacing.
            if (position < spanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}

package com.lormetra.smallart.widget.LayoutManager.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a ChipsLayoutManager: half the horizontal gap on each side of a chip and half the
 * vertical gap above and below it, so neighbours end up one full gap apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halves: an odd gap loses a pixel, e.g. 9 gives 4 per side, so neighbours end up
        // 8 apart. Edge chips also get half a gap.
        outRect.left = mHorizontalSpacing / 2;
        outRect.right = mHorizontalSpacing / 2;
        outRect.top = mVerticalSpacing / 2;
        outRect.bottom = mVerticalSpacing / 2;
    }
}

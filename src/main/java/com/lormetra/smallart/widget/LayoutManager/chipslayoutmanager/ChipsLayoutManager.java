/*
 * Lays out RecyclerView items as rows that wrap, and scrolls those rows vertically.
 * onLayoutChildren places every adapter item in one pass, moving a pen position right and dropping
 * it to a new row, and records the total content height. scrollVerticallyBy uses that height to
 * clamp mScrollOffset and shift the attached children. Both methods share mScrollOffset, so a
 * relayout keeps the current scroll position.
 */
package com.lormetra.smallart.widget.LayoutManager.chipslayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout for chips: items are laid out left to right and wrap to a new row when the next one
 * does not fit; the rows scroll vertically.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;

    private int mOrientation = HORIZONTAL;
    /**
     * How far the content is scrolled up, in pixels. It stays between 0 and mContentHeight minus
     * the view height.
     */
    private int mScrollOffset;
    private int mContentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        // Builder is an inner class, so build() returns this same instance and never creates a new
        // one.
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            //放不下时换行
            if (x + width > right && x > left) {
                // The x > left test puts a chip that is wider than the row on a row of its own,
                // and no empty row is started. For example, with left 0, right 300 and chips 120
                // wide, the third chip at x 240 would end at 360, so it moves to x 0 on the next
                // row.
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Children are placed at their content y minus the scroll offset, so a relayout keeps
            // the position the user had scrolled to.
            layoutDecoratedWithMargins(view, x, y - mScrollOffset, x + width, y + height - mScrollOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        // If the content got shorter, the old offset can overshoot the end. The children were laid
        // out with the old offset, so shifting them down by the difference puts them where the
        // clamped offset says.
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        if (mScrollOffset > maxOffset) {
            int fix = mScrollOffset - maxOffset;
            mScrollOffset = maxOffset;
            offsetChildrenVertical(fix);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        // Clamps the offset to 0..maxOffset and returns only the distance used. For example, max
        // 400, offset 350 and dy 100 give 50, which tells RecyclerView that the list hit its end.
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public class Builder {

        /**
         * Only the horizontal (row-wrapping) orientation, 1, is laid out.
         */
        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}

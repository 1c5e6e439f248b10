/*
 * Reserves a gap of mSize pixels after each item of a linear RecyclerView and, when a colour was
 * given, paints that gap. getItemOffsets and onDraw both ask hasDivider, so the reserved space and
 * the paint always agree on which items get a gap. The static factories resolve the dimension and
 * colour resources and choose vertical (gap below) or horizontal (gap to the right).
 */
package com.lormetra.smallart.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between the rows of a linear list, painted in a colour when one is given (colour res 0
 * leaves the gap empty). getCommonDivider is for vertical lists (gap under each row),
 * getWidthCommonDivider for horizontal lists (gap right of each item).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final boolean mVertical;
    private final boolean mIncludeLast;
    private final Paint mPaint;

    public DividerDecoration(int size, boolean vertical, boolean includeLast, int color) {
        mSize = size;
        mVertical = vertical;
        mIncludeLast = includeLast;
        // A colour of 0 leaves mPaint null, which onDraw takes to mean the gap stays empty. The
        // factories map a colour resource of 0 to this case.
        if (color != 0) {
            mPaint = new Paint();
            mPaint.setColor(color);
        } else {
            mPaint = null;
        }
    }

    /**
     * 纵向列表的分割线，最后一行下方也留空
     */
    public static DividerDecoration getCommonDivider(Context context, int dimenRes) {
        return getCommonDivider(context, dimenRes, true);
    }

    /**
     * @param includeLast 最后一行下方是否也留分割线
     */
    public static DividerDecoration getCommonDivider(Context context, int dimenRes, boolean includeLast) {
        return getCommonDivider(context, dimenRes, includeLast, 0);
    }

    public static DividerDecoration getCommonDivider(Context context, int dimenRes, boolean includeLast, int colorRes) {
        int size = context.getResources().getDimensionPixelSize(dimenRes);
        int color = colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
        return new DividerDecoration(size, true, includeLast, color);
    }

    /**
     * 横向列表的间隔，最后一项右侧不留
     */
    public static DividerDecoration getWidthCommonDivider(Context context, int dimenRes, int colorRes) {
        int size = context.getResources().getDimensionPixelSize(dimenRes);
        int color = colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
        return new DividerDecoration(size, false, false, color);
    }

    /**
     * Every item except the adapter's last one gets a gap, and the last one does too when
     * mIncludeLast is set. For example, with 5 items, positions 0 to 3 get a gap and position 4
     * does not.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return mIncludeLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mVertical) {
            // Space goes only on the bottom edge (vertical) or the right edge (horizontal),
            // matching where onDraw paints.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint == null) {
            return;
        }
        // Only attached children are walked. Each rect starts at the child's bottom or right edge
        // and spans its width or height, filling the space reserved in getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mVertical) {
                int top = child.getBottom();
                c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight();
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            }
        }
    }
}

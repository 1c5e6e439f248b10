/*
 * Auto-paging banner over a horizontal RecyclerView with PagerSnapHelper. A main-thread Handler
 * runs mTask every DELAY_TIME milliseconds; mTask advances mCurrentIndex and smooth-scrolls to it.
 * A scroll listener rewrites mCurrentIndex whenever scrolling settles, so after a user swipe the
 * next automatic step continues from the page now showing. The loop runs only while the view is
 * attached: attaching starts it and detaching removes the pending task.
 */
package com.lormetra.smallart.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Banner over a horizontal RecyclerView: the adapter supplies one page per item (and handles the
 * clicks), pages snap one at a time and move on by themselves every few seconds.
 */
public class BannerLayout extends FrameLayout {

    private static final long DELAY_TIME = 3000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseQuickAdapter mAdapter;
    private int mCurrentIndex;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one item, the task neither scrolls nor reposts itself, so paging stops
            // until startAutoPlay runs again.
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                //最后一页之后回到第一页
                mCurrentIndex = (mCurrentIndex + 1) % count;
                // The index is already wrapped here; for example, with 3 pages, index 2 becomes (2
                // + 1) % 3 = 0.
                mRecyclerView.smoothScrollToPosition(mCurrentIndex);
                mHandler.postDelayed(mTask, DELAY_TIME);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // NO_POSITION means no page is fully visible, and the last index is kept in
                    // that case.
                    if (first != RecyclerView.NO_POSITION) {
                        mCurrentIndex = first;
                    }
                }
            }
        });
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Call after the adapter's data changed: redraws, goes back to the first page and restarts
     * the automatic paging.
     */
    public void updateAdapter() {
        // setAdapter must have been called first, because mAdapter is used here without a null
        // check.
        mAdapter.notifyDataSetChanged();
        mCurrentIndex = 0;
        mRecyclerView.scrollToPosition(0);
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing the task first leaves at most one pending, so repeated calls never page faster
        // than once per DELAY_TIME.
        mHandler.removeCallbacks(mTask);
        if (isAttachedToWindow()) {
            mHandler.postDelayed(mTask, DELAY_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }
}

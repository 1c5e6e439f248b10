package com.lormetra.smallart.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Paged list adapter: a refresh replaces the rows, a later page is appended, and a page shorter
 * than PAGE_SIZE ends load-more.
 */
public abstract class BaseRefreshAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * 每页条数，与各 Presenter 的 page_size 一致
     */
    public static final int PAGE_SIZE = 10;

    public BaseRefreshAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Shows one page; on a refresh an empty result shows the "暂无数据" view inside the given
     * parent's context.
     */
    public void setNewAdapterData(List<T> list, boolean isRefresh, ViewGroup parent) {
        // The empty view is only set on a refresh. An empty later page keeps the rows already
        // shown.
        if (isRefresh && (list == null || list.size() == 0)) {
            setEmptyView(RefreshAdapterHelper.emptyView(parent));
        }
        setNewAdapterData3(list, isRefresh, parent);
    }

    /**
     * Like setNewAdapterData, but never sets an empty view: the screen shows its own.
     */
    public void setNewAdapterData3(List<T> list, boolean isRefresh, ViewGroup parent) {
        // A null list counts as empty: nothing is appended and load-more ends.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // Keeps the header visible while the empty view shows.
            setHeaderAndEmpty(true);
            setNewData(list);
            // 刷新时调用方关闭了加载更多，这里重新打开
            setEnableLoadMore(true);
        } else if (size > 0) {
            // An empty later page adds nothing. The check below then ends load-more.
            addData(list);
        }
        // For example, 7 rows ends load-more. Exactly 10 keeps it on, and the next page, if empty,
        // ends it.
        if (size < PAGE_SIZE) {
            // 第一页不足一页时不显示“没有更多”
            loadMoreEnd(isRefresh);
        } else {
            // Lets the next scroll to the end request another page.
            loadMoreComplete();
        }
    }

    /**
     * Search results: same as setNewAdapterData.
     */
    public void setNewAdapterData5(List<T> list, boolean isRefresh, ViewGroup parent) {
        // Delegates unchanged, so search lists get the same empty view and paging rules.
        setNewAdapterData(list, isRefresh, parent);
    }

    /**
     * A failed refresh turns load-more back on; a failed page shows the retry row.
     */
    public void setAdapterFail(boolean isRefresh) {
        // After a failed refresh the rows stay as they were, and only load-more is re-enabled.
        if (isRefresh) {
            setEnableLoadMore(true);
        } else {
            loadMoreFail();
        }
    }

    /**
     * Shared by both refresh adapters.
     */
    static final class RefreshAdapterHelper {
        private RefreshAdapterHelper() {
        }

        static TextView emptyView(ViewGroup parent) {
            // A new view on each call, because a view can belong to only one parent.
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText("暂无数据");
            // MATCH_PARENT makes the text centre in the whole empty area, not only at the top.
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return textView;
        }
    }
}

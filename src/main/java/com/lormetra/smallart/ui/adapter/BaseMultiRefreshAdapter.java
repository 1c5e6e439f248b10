package com.lormetra.smallart.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type version of BaseRefreshAdapter: a refresh replaces the rows, a later page is appended,
 * and a page shorter than PAGE_SIZE ends load-more.
 */
public abstract class BaseMultiRefreshAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    /**
     * Uses the same value as BaseRefreshAdapter, so single-type and multi-type lists end load-more
     * at the same page length.
     */
    public static final int PAGE_SIZE = BaseRefreshAdapter.PAGE_SIZE;

    public BaseMultiRefreshAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Shows one page; on a refresh an empty result shows the "暂无数据" view.
     */
    public void setNewAdapterData(List<T> list, boolean isRefresh, ViewGroup parent) {
        // The empty view is only set on a refresh. An empty later page keeps the rows already
        // shown.
        if (isRefresh && (list == null || list.size() == 0)) {
            setEmptyView(BaseRefreshAdapter.RefreshAdapterHelper.emptyView(parent));
        }
        setNewAdapterData2(list, isRefresh, parent);
    }

    /**
     * Like setNewAdapterData, but never sets an empty view: the caller puts its own placeholder
     * item in the list.
     */
    public void setNewAdapterData2(List<T> list, boolean isRefresh, ViewGroup parent) {
        // A null list counts as empty: nothing is appended and load-more ends.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // Keeps the header visible while the empty view shows.
            setHeaderAndEmpty(true);
            setNewData(list);
            setEnableLoadMore(true);
        } else if (size > 0) {
            addData(list);
        }
        // With PAGE_SIZE 10, a page of 7 ends load-more. A full page of 10 keeps it on, so the
        // next request may return 0 and end it then.
        if (size < PAGE_SIZE) {
            // When true, as on a refresh, the "no more" footer stays hidden.
            loadMoreEnd(isRefresh);
        } else {
            loadMoreComplete();
        }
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
}

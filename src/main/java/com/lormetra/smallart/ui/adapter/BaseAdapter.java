/*
 * Base RecyclerView adapter that keeps its items in a list and leaves layout choice and holder
 * creation to subclasses. onCreateViewHolder inflates the layout from getItemLayoutId and passes
 * the view to newViewHolder. The add, remove and clear methods change the list without notifying
 * RecyclerView, so callers must make the notify calls themselves.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 自定义adapter基类
 *
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty ArrayList. setDataSet may replace it with any list, including null;
     * getItem and getItemCount tolerate null, but the add and remove methods do not.
     */
    protected List<T> mDataSet;
    protected View.OnClickListener mOnItemClickListener;

    public BaseAdapter() {
        mDataSet = new ArrayList<T>();
    }

    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    public abstract RecyclerView.ViewHolder newViewHolder(View view, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = createItemView(viewGroup, viewType);
        return newViewHolder(itemView, viewType);

    }

    protected View createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the parent's layout params apply while RecyclerView
        // attaches the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
    }

    /**
     * 获取数据
     */
    public T getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException instead of returning null.
        return mDataSet == null ? null : mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public List<T> getDataSet() {
        return mDataSet;
    }

    public void setDataSet(List<T> list) {
        mDataSet = list;
    }

    public void addCollection(Collection<T> collection) {
        // A null collection is ignored instead of throwing.
        if (collection == null)
            return;
        mDataSet.addAll(collection);
    }

    public void addCollection(T... t) {
        if (t == null)
            return;
        Collections.addAll(mDataSet, t);
    }

    public void add(T item) {
        mDataSet.add(item);
    }

    public void add(T item, int position) {
        mDataSet.add(position, item);
    }

    public void remove(int position) {
        mDataSet.remove(position);
    }

    public void removeAll() {
        mDataSet.clear();
    }

    public void clear() {
        mDataSet.clear();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 条目点击事件
     */
    public abstract static class OnItemClickListener implements View.OnClickListener {

        /**
         * This is the RecyclerView that onClick searches for the holder containing the clicked
         * view.
         */
        private RecyclerView recyclerView;

        public OnItemClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
            // Position stays NO_POSITION (-1) when the view is not inside one of this
            // RecyclerView's holders, and getAdapterPosition can also return it for a holder that
            // is being removed, so onItemClick must handle -1.
            int position = RecyclerView.NO_POSITION;
            if (holder != null) {
                position = holder.getAdapterPosition();
            }
            onItemClick(v, position);
        }

        public abstract void onItemClick(View v, int position);
    }

}

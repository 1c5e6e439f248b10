/*
 * Shows a WheelViewAdapter's rows in a ListView and tracks one current index, which a row tap
 * changes. An inner BaseAdapter forwards the count and row views to the wheel adapter and colours
 * each TextView row by whether it is current. A DataSetObserver registered on the wheel adapter
 * turns its change events into list refreshes. setViewAdapter swaps the source, moves the observer
 * and resets the current row to 0; setCurrentItem checks the index, redraws and reports the old
 * and new index to the one listener.
 */
package com.lormetra.smallart.widget.dialog.pickCity.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.WheelViewAdapter;

/**
 * Picker wheel drawn as a plain list of the adapter's rows, in which a tap makes a row the
 * current one (its text is drawn dark, the others grey).
 */
public class WheelView extends ListView {

    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_OTHER = 0xFF999999;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private OnWheelChangedListener mChangedListener;

    /**
     * The adapter the ListView actually uses; its count is 0 while no wheel adapter is set, so
     * getView is only reached once one is.
     */
    private final BaseAdapter mListAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The colour is set on every bind, not only for the current row, because the ListView
            // reuses convertView and a recycled row would otherwise keep an earlier current row's
            // dark colour.
            View view = mViewAdapter.getItem(position, convertView, parent);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(position == mCurrentItem ? COLOR_CURRENT : COLOR_OTHER);
            }
            return view;
        }
    };

    /**
     * Registered on the wheel adapter in setViewAdapter; relays its change event so the list
     * re-reads the count and rebinds its rows.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mListAdapter.notifyDataSetChanged();
        }
    };

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mListAdapter);
        // A tap goes through setCurrentItem, so it gets the same range check and listener call as
        // a change made in code.
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The observer moves from the old source to the new one, so later changes in the previous
        // adapter no longer redraw this wheel.
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mObserver);
        }
        // A new source always starts at row 0 and scrolls there; the change listener is not called
        // for this reset.
        mCurrentItem = 0;
        mListAdapter.notifyDataSetChanged();
        setSelection(0);
    }

    public WheelViewAdapter getViewAdapter() {
        return mViewAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mListAdapter.getCount();
        // Empty lists, indexes out of range and the row already current return without a redraw or
        // callback; e.g. with 3 rows, -1 and 3 are ignored, and tapping the current row fires
        // nothing.
        if (count == 0 || index < 0 || index >= count || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // The redraw comes first, so the colours already show the new row when the listener runs.
        mListAdapter.notifyDataSetChanged();
        if (mChangedListener != null) {
            mChangedListener.onChanged(this, old, index);
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mChangedListener = listener;
    }
}

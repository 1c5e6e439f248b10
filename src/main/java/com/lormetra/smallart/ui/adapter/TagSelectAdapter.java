/*
 * Shows tag strings as checkbox items and reports each tap, with the row index and the tag text,
 * to the SearchClickListener set through setSearchClick. The listener is read when the click
 * happens, so it has to be set before users can tap a tag.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.ui.activity.search.SearchClickListener;

import javax.inject.Inject;

public class TagSelectAdapter extends BaseQuickAdapter<String, BaseExtendViewHolder> {
    private SearchClickListener mListener;

    @Inject
    public TagSelectAdapter() {
        super(R.layout.layout_check_tag, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = getItem(position);
                mListener.onClick(position, item);
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, String item) {
        // Each row's checkbox label is the tag string itself.
        helper.setCheckBoxText(R.id.cb, item);
    }

    public void setSearchClick(SearchClickListener listener) {
        this.mListener = listener;
    }
}

/*
 * Shows a ranked list of hot-search keywords. Each row gets its rank counted from 1, the keyword
 * text, a hot marker whose visibility depends on whether the row is in the top three, and a rank
 * colour chosen by position. Row clicks are forwarded, with position and keyword, to the listener
 * passed to setSearchClick.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.KeyWordBean;
import com.lormetra.smallart.ui.activity.search.SearchClickListener;
import com.lormetra.smallart.utils.ResUtils;

import javax.inject.Inject;

public class HotSearchAdapter extends BaseQuickAdapter<KeyWordBean, BaseExtendViewHolder> {
    /**
     * Set only through setSearchClick and called without a null check, so it must be set before
     * any row can be clicked.
     */
    private SearchClickListener mListener;

    @Inject
    public HotSearchAdapter() {
        super(R.layout.item_hot_search, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mListener.onCheck(position, getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, KeyWordBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Rank is layout position plus one; the int sum is formed before the string concatenation,
        // so position 4 shows "5" and not "41".
        helper.setText(R.id.tv_sort, layoutPosition + 1 + "");
        helper.setText(R.id.tv_hot, item.getKeywords_name());
        // Only positions 0, 1 and 2 count as the top three; a negative position, as for a holder
        // not yet laid out, counts as outside them.
        helper.setGone(R.id.iv_hot, layoutPosition < 3 && layoutPosition >= 0);
        switch (layoutPosition) {
            case 0:
                helper.setTextColor(R.id.tv_sort, ResUtils.getColor(R.color._78A770));
                break;
            case 1:
                helper.setTextColor(R.id.tv_sort, ResUtils.getColor(R.color._FEDC05));
                break;
            case 2:
                helper.setTextColor(R.id.tv_sort, ResUtils.getColor(R.color._F5A623));
                break;
            // Rows from rank 4 down get the plain colour, also when the view is a recycled top-three row.
            default:
                helper.setTextColor(R.id.tv_sort, ResUtils.getColor(R.color._666666));
                break;
        }
    }

    public void setSearchClick(SearchClickListener moreListener) {
        mListener = moreListener;
    }
}

/*
 * Binds each row, whose item is a whole list of ListVideoBean, to a grid held in the row's R.id.rv
 * view, using the item_horizontal_list3 layout and starting with no data.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListVideoBean;

import java.util.List;

import javax.inject.Inject;

public class HorizontalListAdapter3 extends BaseQuickAdapter<List<ListVideoBean>, BaseExtendViewHolder> {
    @Inject
    public HorizontalListAdapter3() {
        super(R.layout.item_horizontal_list3, null);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, List<ListVideoBean> item) {
        // A new GridViewListAdapter is passed on every bind, carrying this row's inner list.
        helper.setGridViewList(mContext,R.id.rv,new GridViewListAdapter(),item);
    }
}

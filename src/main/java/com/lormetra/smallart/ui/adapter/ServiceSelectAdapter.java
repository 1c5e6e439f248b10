/*
 * Holds String items for the item_service_select layout; convert binds nothing, so each row shows
 * the layout as inflated whatever its string.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;

import javax.inject.Inject;

public class ServiceSelectAdapter extends BaseQuickAdapter<String, BaseExtendViewHolder> {

    @Inject
    public ServiceSelectAdapter() {
        super(R.layout.item_service_select, null);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, String data) {

    }
}

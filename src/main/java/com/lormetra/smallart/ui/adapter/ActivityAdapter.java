/*
 * Shows entrance beans in item_activity rows, loading each bean's banner URL into the row's image
 * view through the extended view holder.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListActivityEntranceBean;

import javax.inject.Inject;

public class ActivityAdapter extends BaseQuickAdapter<ListActivityEntranceBean, BaseExtendViewHolder> {
    @Inject
    public ActivityAdapter() {
        super(R.layout.item_activity);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ListActivityEntranceBean bean) {
        helper.setImageUrl(R.id.iv, bean.getBanner_url());
    }

}

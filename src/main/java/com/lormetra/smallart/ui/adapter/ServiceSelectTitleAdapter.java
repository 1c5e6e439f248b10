/*
 * Shows one page of service titles as a list, where each row shows the title, a selected state
 * taken from the bean's check flag, and a cover image loaded from a URL. A row click does not pass
 * the row index to the listener given at construction; it passes the position stored in the item.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ServiceSelectBean;

import javax.inject.Inject;

public class ServiceSelectTitleAdapter extends BaseQuickAdapter<ServiceSelectBean, BaseExtendViewHolder> {

    @Inject
    public ServiceSelectTitleAdapter(ServiceTitleCheckListener mListener) {
        // The adapter starts with no data list, so rows only appear once items are supplied to it
        // later.
        super(R.layout.item_service_select_title, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceSelectBean item = getItem(position);
                // getPosition is the index across the whole service list that sortData assigned,
                // not this row's index. This is the same index that
                // ServiceTitlePageAdapter.updateCheck expects.
                mListener.onCheck(item.getPosition());
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ServiceSelectBean item) {
        helper.setText(R.id.tv_title1, item.getService_title());
        helper.setSelect(R.id.tv_title1, item.isCheck());
        helper.setImageUrl(R.id.iv, item.getService_cover_url());
    }

}

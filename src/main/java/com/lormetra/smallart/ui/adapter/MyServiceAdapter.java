/*
 * Binds MyServiceBean items to the item_my_service layout, showing each service's name on
 * tv_service with its icon as that view's top drawable; the list starts empty and sets no click
 * handling.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.MyServiceBean;

import javax.inject.Inject;

public class MyServiceAdapter extends BaseQuickAdapter<MyServiceBean, BaseExtendViewHolder> {

    @Inject
    public MyServiceAdapter() {
        super(R.layout.item_my_service, null);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, MyServiceBean data) {
        helper.setText(R.id.tv_service, data.getServiceName());
        helper.setTopDrawables(R.id.tv_service, data.getServiceIcon());
    }
}

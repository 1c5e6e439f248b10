/*
 * Lists service questions in the item_service layout, numbering each row and opening the details
 * screen with the whole tapped ServiceBean.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ServiceBean;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceDetailsActivity;

import javax.inject.Inject;

public class ServiceAdapter extends BaseRefreshAdapter<ServiceBean, BaseExtendViewHolder> {

    @Inject
    public ServiceAdapter() {
        super(R.layout.item_service, null);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyServiceDetailsActivity.start(getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ServiceBean data) {
        // The number is the holder's layout position plus one, so the row at position 0 shows 1
        // and the numbers follow on-screen order rather than any field of the bean.
        helper.setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_content, data.getQuestion());
    }
}

/*
 * Shows search results for organisations with nickname, avatar and personalised signature, the
 * signature going into the tv_phone view. Tapping a row opens SpaceActivity2 with that row's user
 * id and false.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;

import javax.inject.Inject;

public class ListAdapter2 extends BaseRefreshAdapter<ListOrganizationBean, BaseExtendViewHolder> {
    @Inject
    public ListAdapter2() {
        // Uses the item_list_search layout and starts with no data until a list is given to the
        // adapter.
        super(R.layout.item_list_search, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpaceActivity2.start(getItem(position).getUser_id(),false);
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ListOrganizationBean item) {
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setImageUrl(R.id.iv_image, item.getUser_head_portrait());
        helper.setText(R.id.tv_phone, item.getPersonalized_signature());
    }
}

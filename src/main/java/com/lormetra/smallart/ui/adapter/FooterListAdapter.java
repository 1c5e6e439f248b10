/*
 * Shows ListOrganizationBean entries as rows with a head portrait, nickname and signature. Tapping
 * a row opens SpaceActivity2 for that entry's user id.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;

import javax.inject.Inject;

public class FooterListAdapter extends BaseQuickAdapter<ListOrganizationBean, BaseExtendViewHolder> {

    @Inject
    public FooterListAdapter() {
        super(R.layout.item_footer_video, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up at click time, so the id belongs to the data present when
                // the row is tapped. The second argument is always false here.
                SpaceActivity2.start(getItem(position).getUser_id(),false);
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, ListOrganizationBean item) {
        holder.setImageUrl(R.id.iv_image, item.getUser_head_portrait());
        holder.setText(R.id.tv_title, item.getUser_nickname());
        holder.setText(R.id.tv_tag, item.getPersonalized_signature());
        // Passes false for iv_icon on every row, whatever the item.
        holder.setGone(R.id.iv_icon, false);
    }
}

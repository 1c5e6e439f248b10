/*
 * Lists organisation entries as video cards showing avatar, personalised signature, nickname and
 * cover image. Tapping a card opens SpaceActivity2 with that entry's user id and false as the
 * second argument.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;

import javax.inject.Inject;

public class InstitutionVideoAdapter extends BaseRefreshAdapter<ListOrganizationBean, BaseExtendViewHolder> {
    @Inject
    public InstitutionVideoAdapter() {
        // Starts with no data, so rows appear only once a list is given to the adapter later.
        super(R.layout.item_video2, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpaceActivity2.start(getItem(position).getUser_id(),false);
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ListOrganizationBean item) {
        helper.setImageUrl(R.id.iv_logo,item.getUser_head_portrait());
        helper.setText(R.id.tv_content,item.getPersonalized_signature());
        helper.setText(R.id.tv_name,item.getUser_nickname());
        helper.setImageUrl(R.id.iv_video_image,item.getCover_url());
    }
}

/*
 * Lists recommended videos in the item_footer_video layout with cover, title and introduction, and
 * opens the player for a tapped row by passing its video id as a string.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.RecommendBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;

import javax.inject.Inject;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseExtendViewHolder> {


    @Inject
    public RecommendAdapter() {
        super(R.layout.item_footer_video, null);

        // Whole-row taps go straight to the player; no child views are registered, so convert
        // makes no addOnClickListener calls.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerActivity.start(String.valueOf(getItem(position).getVideo_id()));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, RecommendBean data) {
        helper.setImageUrl(R.id.iv_image, data.getVideo_cover_url());
        helper.setText(R.id.tv_title, data.getVideo_title());
        helper.setText(R.id.tv_tag, data.getVideo_introduction());
    }
}

/*
 * Shows channel videos as rows with a cover, title, introduction, add time and play count. Tapping
 * a row opens PlayerActivity for that video.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;

import javax.inject.Inject;

public class SpaceVideoAdapter extends BaseRefreshAdapter<ChannelVideoBean, BaseExtendViewHolder> {

    @Inject
    public SpaceVideoAdapter() {
        super(R.layout.item_vp2, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The video id is converted with String.valueOf, because PlayerActivity.start is
                // called with a string.
                PlayerActivity.start(String.valueOf(getItem(position).getVideo_id()));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ChannelVideoBean item) {
        // The play count is appended to a fixed text prefix with no separator between them.
        helper.setText(R.id.tv_player_num, "播放量".concat(String.valueOf(item.getVideo_play_num())));
        helper.setImageUrl(R.id.iv_image, item.getVideo_cover_url());
        helper.setText(R.id.tv_title, item.getVideo_title());
        helper.setText(R.id.tv_tag, item.getVideo_introduction());
        helper.setText(R.id.tv_time, item.getAdd_time());
    }
}

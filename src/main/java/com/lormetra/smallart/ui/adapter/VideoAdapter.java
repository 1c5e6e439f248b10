/*
 * Shows channel videos as rows with a cover, title, introduction and add time. Tapping a row opens
 * PlayerActivity for that video's id, given as a string.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;

import javax.inject.Inject;

public class VideoAdapter extends BaseRefreshAdapter<ChannelVideoBean, BaseExtendViewHolder> {

    @Inject
    public VideoAdapter() {
        super(R.layout.item_video, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerActivity.start(String.valueOf(getItem(position).getVideo_id()));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ChannelVideoBean item) {
        helper.setImageUrl(R.id.iv_video_image, item.getVideo_cover_url());
        helper.setText(R.id.tv_title, item.getVideo_title());
        helper.setText(R.id.tv_content, item.getVideo_introduction());
        helper.setText(R.id.tv_time, item.getAdd_time());
        // The flag is true only when the add time is neither null nor empty. With setGone's
        // visible flag, this shows the time view only for rows that have a time.
        helper.setGone(R.id.tv_time,!TextUtils.isEmpty(item.getAdd_time()));
    }
}

/*
 * Shows videos as grid cards with cover, title and introduction. Tapping a card starts
 * PlayerActivity with that video's id.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListVideoBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;

import javax.inject.Inject;

public class GridViewListAdapter extends BaseQuickAdapter<ListVideoBean, BaseExtendViewHolder> {

    @Inject
    public GridViewListAdapter() {
        super(R.layout.item_grid_video, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read at click time, and its id is turned into a string with
                // String.valueOf before playback starts.
                PlayerActivity.start(String.valueOf(getItem(position).getVideo_id()));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, ListVideoBean item) {
        holder.setImageUrl(R.id.iv_image, item.getVideo_cover_url());
        holder.setText(R.id.tv_title, item.getVideo_title());
        holder.setText(R.id.tv_tag, item.getVideo_introduction());
    }

}

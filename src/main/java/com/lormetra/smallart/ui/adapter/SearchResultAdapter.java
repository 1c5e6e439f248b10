/*
 * Lists video search results with cover, title, introduction, comment count and a shortened play
 * count, and opens the player with the tapped row's video id as a string. showNum turns the raw
 * play count into the short label bound in convert.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class SearchResultAdapter extends BaseRefreshAdapter<ChannelVideoBean, BaseExtendViewHolder> {

    @Inject
    public SearchResultAdapter() {
        super(R.layout.item_search_result, null);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerActivity.start(String.valueOf(getItem(position).getVideo_id()));
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ChannelVideoBean data) {
        helper.setRoundImageUrl(R.id.iv_image, data.getVideo_cover_url());
        helper.setText(R.id.tv_name, data.getVideo_title());
        helper.setText(R.id.tv_content, data.getVideo_introduction());
        helper.setText(R.id.tv_comment_num, String.valueOf(data.getVideo_comment_num()));
        helper.setText(R.id.tv_player_num, showNum(data.getVideo_play_num()));
    }
    /**
     * Shortens play counts: above 10000 the count is divided by 10000 and formatted with one
     * decimal, so 12345 becomes 1.2345 and shows as "1.2W". Exactly 10000 is written "1W"
     * directly, and anything smaller, including 0, shows as plain digits.
     */
    private String showNum(int num) {
        String text = "";
        if (num > 10000) {
            text = new DecimalFormat("#.0").format(num / 10000F) + "W";
        } else if (num == 10000) {
            text = "1W";
        } else {
            text = String.valueOf(num);
        }
        return text;
    }
}

/*
 * Shows banner beans as image rows and opens a screen when one is tapped. Each row loads the
 * banner URL and shows its icon only when the jump URL is empty.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.web.WebViewActivity;

import javax.inject.Inject;

public class BannerAdapter extends BaseQuickAdapter<ListBannerBean, BaseExtendViewHolder> {
    @Inject
    public BannerAdapter() {
        super(R.layout.item_image);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转界面
                ListBannerBean item = getItem(position);
                String jump_url = item.getJump_url();
                // With no jump URL, the tap opens PlayerActivity with the relevance value
                // converted to a string; otherwise WebViewActivity opens the URL with an empty
                // second argument.
                if (TextUtils.isEmpty(jump_url)) {
                    PlayerActivity.start(String.valueOf(item.getBanner_relevance()));
                } else {
                    WebViewActivity.start(jump_url, "");
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ListBannerBean bean) {
        helper.setImageUrl(R.id.image, bean.getBanner_url());
        //跳转链接为空时显示图标，否则隐藏
        helper.setGone(R.id.icon, TextUtils.isEmpty(bean.getJump_url()));
    }

}

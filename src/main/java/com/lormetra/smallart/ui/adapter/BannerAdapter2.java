/*
 * Shows banner beans as image rows with the icon always hidden, and opens a screen on tap. A
 * non-empty jump URL opens WebViewActivity; otherwise SpaceActivity2 opens with the relevance
 * parsed as an int.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.web.WebViewActivity;

import javax.inject.Inject;

public class BannerAdapter2 extends BaseQuickAdapter<ListBannerBean, BaseExtendViewHolder> {
    @Inject
    public BannerAdapter2() {
        super(R.layout.item_image);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转界面
                ListBannerBean item = getItem(position);
                String jump_url = item.getJump_url();

                if (TextUtils.isEmpty(jump_url)) {
                    String banner_relevance = item.getBanner_relevance();
                    // An empty relevance makes the tap do nothing. A relevance of "12" opens
                    // SpaceActivity2 with 12 and false, while a non-numeric one makes
                    // Integer.parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(banner_relevance)){
                        SpaceActivity2.start(Integer.parseInt(item.getBanner_relevance()),false);
                    }
                } else {
                    WebViewActivity.start(jump_url, "");
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ListBannerBean bean) {
        // Uses the FIT variant of image loading, unlike BannerAdapter.
        helper.setImageUrlFIT(R.id.image, bean.getBanner_url());
        helper.setGone(R.id.icon, false);
    }
}

/*
 * Binds a list of plain strings to tag views, writing each string into the tv_label text of the
 * layout_video_tag layout.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;

import javax.inject.Inject;

/**
 * 标签
 */
public class VideoTagAdapter extends BaseQuickAdapter<String, BaseExtendViewHolder> {


    @Inject
    public VideoTagAdapter() {
        // Starts with no data.
        super(R.layout.layout_video_tag, null);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }

}

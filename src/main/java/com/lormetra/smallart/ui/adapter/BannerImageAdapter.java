/*
 * Shows a list of image URL strings, loading each one into the image view of an item_image row.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;

import javax.inject.Inject;

public class BannerImageAdapter extends BaseQuickAdapter<String, BaseExtendViewHolder> {
    @Inject
    public BannerImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, String s) {
        helper.setImageUrl(R.id.image, s);
    }
}

/*
 * Shows a list of image URL strings like BannerImageAdapter, but inflates the item_image2 layout
 * for each row.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;

import javax.inject.Inject;

public class BannerImageAdapter2 extends BaseQuickAdapter<String, BaseExtendViewHolder> {
    @Inject
    public BannerImageAdapter2() {
        super(R.layout.item_image2);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper , String s) {
        helper.setImageUrl(R.id.image,s);
    }
}

/*
 * Binds each share title to a grid cell and pairs it with the drawable at the same position in a
 * resource array of icons.
 */
package com.lormetra.smallart.widget.dialog.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.ui.adapter.BaseExtendViewHolder;
import com.lormetra.smallart.utils.ResUtils;

import javax.inject.Inject;

public class ShareAdapter extends BaseQuickAdapter<String, BaseExtendViewHolder> {

    private final int[] drawableArray = ResUtils.getDrawableArray(R.array.share_images);

    @Inject
    public ShareAdapter() {
        super(R.layout.item_share, null);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // The icon is chosen by layout position, so the icon array needs at least as many entries
        // as there are titles, or the index falls outside it.
        helper.setImageResource(R.id.iv_image, drawableArray[helper.getLayoutPosition()]);
    }
}

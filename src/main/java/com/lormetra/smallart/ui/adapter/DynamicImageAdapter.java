/*
 * Shows a list of image URLs. Each cell's image view is sized and scaled from values that callers
 * set, and then the URL's picture is loaded into it.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.utils.GlideImageLoader;

import javax.inject.Inject;

public class DynamicImageAdapter extends BaseQuickAdapter<String, BaseExtendViewHolder> {

    /**
     * Width and height in pixels applied to every cell. Both stay 0 until setItemSize is called,
     * so call it before any binding.
     */
    private int mItemWidth;
    private int mItemHeight;
    /**
     * Defaults to CENTER_CROP until setScaleType replaces it.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;

    @Inject
    public DynamicImageAdapter() {
        super(R.layout.item_dynamic_image);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = mItemHeight;
        layoutParams.width = mItemWidth;
        imageView.setScaleType(mScaleType);
        // The modified params are set back on the view so the new size takes effect.
        imageView.setLayoutParams(layoutParams);
        GlideImageLoader.loadImage(mContext,imageView,item);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }
}

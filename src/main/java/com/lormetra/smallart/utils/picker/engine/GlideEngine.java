/*
 * Loads a path into an ImageView with Glide using the view's own context, centre-cropped, with the
 * shared placeholder shown while loading and on error.
 */
package com.lormetra.smallart.utils.picker.engine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetra.smallart.R;

/**
 * 选图用的 Glide 图片加载引擎。
 * Picker 走系统的选图界面，缩略图由系统画，所以它只是被 Picker 持有。
 */
public class GlideEngine {

    public void displayImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.lay_placeholder).error(R.drawable.lay_placeholder))
                .into(imageView);
    }
}

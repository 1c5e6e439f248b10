/*
 * Every loader goes through Glide with the given context and differs only in its options: centre
 * crop, circle crop, or centre crop followed by rounded corners. All of them except loadSpaceImage
 * show the shared placeholder both while loading and on error. displayImage is the banner's
 * ImageLoader hook and accepts any model object, while the static helpers take a URL string.
 */
package com.lormetra.smallart.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.banner.ImageLoader;

/**
 * Glide 加载图片；实例也作为轮播图的图片加载器。
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * 轮播图
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed to Glide as is, so whatever model type the banner holds works as long as
        // Glide can load it.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.lay_placeholder).error(R.drawable.lay_placeholder))
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void displayAvatarImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.lay_placeholder).error(R.drawable.lay_placeholder))
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.lay_placeholder).error(R.drawable.lay_placeholder))
                .into(imageView);
    }

    /**
     * 圆角 10px
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url) {
        loadRound(context, imageView, url, 10);
    }

    /**
     * 圆角 15px
     */
    public static void loadRoundImage15(Context context, ImageView imageView, String url) {
        loadRound(context, imageView, url, 15);
    }

    /**
     * 空间封面背景
     */
    public static void loadSpaceImage(Context context, ImageView imageView, String url) {
        // No placeholder is set here, so the shared drawable appears only when the load fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().error(R.drawable.lay_placeholder))
                .into(imageView);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image. The
     * radius is in pixels, not dp, so 10 looks smaller on denser screens.
     */
    private static void loadRound(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(R.drawable.lay_placeholder).error(R.drawable.lay_placeholder))
                .into(imageView);
    }
}

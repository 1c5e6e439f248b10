package com.lormetra.smallart.widget.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image into the page's ImageView; the banners take a subclass through
 * setImageLoader (the app's is utils.GlideImageLoader).
 */
public abstract class ImageLoader {

    /**
     * @param path the entry of the banner's image list for this page (a url String here)
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

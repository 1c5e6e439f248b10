/*
 * Static shortcuts that read colors, strings, formatted strings, string arrays, dimensions and
 * arrays of drawable ids from the application context's resources, so callers need no Context of
 * their own.
 */
package com.lormetra.smallart.utils;

import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import com.lormetra.smallart.base.App;

/**
 * 读取资源
 */
public class ResUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(App.getAppContext(), colorId);
    }

    public static String getString(int stringId) {
        return App.getAppContext().getString(stringId);
    }

    public static String getString(int stringId, Object... formatArgs) {
        return App.getAppContext().getString(stringId, formatArgs);
    }

    public static String[] getStringArray(int arrayId) {
        return App.getAppContext().getResources().getStringArray(arrayId);
    }

    /**
     * 图片资源数组（array 中每项是 @drawable/@mipmap）转成资源 id 数组
     */
    public static int[] getDrawableArray(int arrayId) {
        // getResourceId returns 0 for an item that is not a resource reference, so such entries
        // come out as 0. The TypedArray is recycled only after every id has been copied out.
        TypedArray typedArray = App.getAppContext().getResources().obtainTypedArray(arrayId);
        int[] ids = new int[typedArray.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return ids;
    }

    public static int getDimenPixelSize(int dimenId) {
        // getDimensionPixelSize rounds to whole pixels and gives at least one pixel for any
        // non-zero size.
        return App.getAppContext().getResources().getDimensionPixelSize(dimenId);
    }
}

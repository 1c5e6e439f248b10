/*
 * Converts a dp size to whole pixels with the app's display density, rounding to the nearest
 * pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
 */
package com.lormetra.smallart.utils;

import com.lormetra.smallart.base.App;

/**
 * 尺寸转换
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        float density = App.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

// Stand-in for AndroidPicker's ConvertUtils: toPx(Context, dp). Written from the app's callers.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * dp to pixels, rounded.
     */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}

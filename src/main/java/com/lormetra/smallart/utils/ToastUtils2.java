/*
 * Keeps the current toast in a static field so cancel can hide it from anywhere and show can
 * dismiss it first. All toasts use the application context and the short duration.
 */
package com.lormetra.smallart.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.lormetra.smallart.base.App;

/**
 * 吐司：新的提示会替换还在显示的上一条。
 */
public class ToastUtils2 {

    private static Toast sToast;

    public static void showShort(String msg) {
        show(msg, false);
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenterShort(String msg) {
        show(msg, true);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            // Clearing the field lets a later cancel skip the call.
            sToast = null;
        }
    }

    private static void show(String msg, boolean center) {
        cancel();
        sToast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
        if (center) {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.show();
    }
}

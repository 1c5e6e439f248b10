// Stand-in for UMeng share's UMShareAPI: get(Context).isInstall(Activity, SHARE_MEDIA). No share
// SDK or client app is present here, so no platform is installed. Written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Whether the platform's client app is installed: never, here.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }
}

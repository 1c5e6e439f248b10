// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape on
// resolveByClick() and back to portrait on backToProtVideo(). No sensor listening. Written from
// the app's callers.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYVideoPlayer mVideoPlayer;
    private boolean mEnable = true;
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
    }

    /**
     * mEnable is never read here. In the library it turns the sensor listener on or off.
     */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /**
     * Toggles between portrait and landscape.
     */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mIsLand = 1;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back to portrait if landscape; returns a delay (ms) for the caller's next step, 0 when
     * nothing changed.
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void releaseListener() {
        mEnable = false;
    }
}

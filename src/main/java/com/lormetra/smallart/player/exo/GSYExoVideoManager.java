/*
 * Walks the activity's content view tree depth-first to find a player in fullscreen, asks it to
 * leave fullscreen, and reports whether that happened.
 */
package com.lormetra.smallart.player.exo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 播放器管理：处理全屏状态下的返回。
 */
public class GSYExoVideoManager {

    private GSYExoVideoManager() {
    }

    /**
     * 退出全屏
     *
     * @return 当前页面有全屏播放器并已退出全屏时返回 true
     */
    public static boolean backFromWindowFull(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        View content = ((Activity) context).findViewById(android.R.id.content);
        GSYVideoPlayer player = findFullscreenPlayer(content);
        return player != null && player.backFromWindowFullscreen();
    }

    private static GSYVideoPlayer findFullscreenPlayer(View view) {
        if (view instanceof GSYVideoPlayer) {
            GSYVideoPlayer player = (GSYVideoPlayer) view;
            // A player that is not fullscreen ends its branch: its own children are never
            // searched, because the player check comes before the ViewGroup check.
            return player.isIfCurrentIsFullscreen() ? player : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The first fullscreen player found in child order wins.
                GSYVideoPlayer player = findFullscreenPlayer(group.getChildAt(i));
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }
}

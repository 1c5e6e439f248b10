/*
 * StandardGSYVideoPlayer subclass with no added behaviour; the AttributeSet constructor is the one
 * used when the view is inflated from XML.
 */
package com.lormetra.smallart.player.exo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 详情页使用的播放器控件（布局中的 exo_player）。
 */
public class GSYExo2PlayerView extends StandardGSYVideoPlayer {

    public GSYExo2PlayerView(Context context) {
        super(context);
    }

    public GSYExo2PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

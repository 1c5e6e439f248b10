// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the standard-UI player; here the same as
// the plain GSYVideoPlayer stand-in. Written from the app's callers.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects URL, title, thumb and callback
// and applies them to a player with build(player). Written from the app's callers.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Unlike the library's builder, this one keeps only five options and passes them to the player in
 * build, and the library applies many more.
 */
public class GSYVideoOptionBuilder {

    private String mUrl;
    private String mVideoTitle = "";
    private boolean mCacheWithPlay;
    private View mThumbImageView;
    private VideoAllCallBack mVideoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        mThumbImageView = thumbImageView;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(GSYVideoPlayer player) {
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}

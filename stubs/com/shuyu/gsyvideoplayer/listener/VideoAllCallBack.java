// Stand-in for GSYVideoPlayer's VideoAllCallBack: player events. objects[0] is the title and
// objects[1] the player that sends the event. Written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * This has far fewer methods than the library's interface.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}

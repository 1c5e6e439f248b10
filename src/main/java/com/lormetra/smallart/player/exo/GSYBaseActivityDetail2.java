/*
 * Base activity for a detail page that hosts a GSY video player and acts as both its
 * VideoAllCallBack and an RxLifecycle provider. Each lifecycle override emits the matching
 * ActivityEvent into a BehaviorSubject, and the three binding methods build on that subject.
 * Subclasses supply the player and must call initVideo before showFull can run, since initVideo
 * creates orientationUtils and wires the fullscreen button. Rotation stays off until onPrepared
 * enables it, and the player is paused, resumed and released alongside the activity.
 */
package com.lormetra.smallart.player.exo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 带播放器的详情页基类：横竖屏切换、全屏、随页面生命周期暂停/恢复/释放播放器，
 * 并提供 RxLifecycle 的生命周期绑定。
 */
public abstract class GSYBaseActivityDetail2 extends AppCompatActivity implements VideoAllCallBack,
        LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays its latest event, so a stream bound after onResume still learns
     * that the page is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set only in onPrepared; onDestroy releases the player only when it is true.
     */
    protected boolean isPlay;

    protected boolean isPause;

    /**
     * Null until initVideo runs; showFull uses it unchecked, while onPrepared, onQuitFullscreen
     * and onDestroy check for null first.
     */
    protected OrientationUtils orientationUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    /**
     * 选择普通模式
     */
    public void initVideo() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Some player layouts have no fullscreen button, and then no click handler is set.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rotates and enters fullscreen first, and only then tells the subclass.
                    showFull();
                    clickForFullScreen();
                }
            });
        }
    }

    /**
     * 横屏并进入全屏
     */
    public void showFull() {
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * 返回键处理，子类可先处理竖屏/全屏再交给这里关闭页面
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, unlike CREATE, START and
        // RESUME, so streams ending on them are disposed before the activity tears down.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // A player that never reached onPrepared is not released here.
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the subject as a plain Observable, so callers cannot push events into it.
        return lifecycleSubject.hide();
    }

    @Override
    public final <E> LifecycleTransformer<E> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <E> LifecycleTransformer<E> bindToLifecycle() {
        // RxLifecycleAndroid ends the stream at the counterpart of the latest event: CREATE ends
        // at DESTROY, START at STOP, RESUME at PAUSE, PAUSE at STOP and STOP at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        //开始播放了才能旋转和全屏
        if (orientationUtils != null) {
            // With the default getDetailOrientationRotateAuto of false, sensor rotation stays
            // disabled even after playback starts.
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        isPlay = true;
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        //退出全屏后回到竖屏
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    /**
     * 播放控件
     */
    public abstract GSYVideoPlayer getGSYVideoPlayer();

    /**
     * 配置播放器
     */
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击了全屏
     */
    public abstract void clickForFullScreen();
}

/*
 * Base activity for video player screens, built on GSYBaseActivityDetail2, that wires Dagger
 * injection, ButterKnife binding, an optional presenter and swipe-back support. onCreate runs a
 * fixed order: swipe-back setup before super.onCreate, then component creation, ARouter injection,
 * layout inflation and binding. After that come initInjector, presenter attach, initView, an
 * offline check, initData and finally initVideo. onDestroy releases the bindings and detaches the
 * presenter.
 */
package com.lormetra.smallart.player.exo;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.App;
import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.base.IBase;
import com.lormetra.smallart.di.component.ActivityComponent;
import com.lormetra.smallart.di.component.DaggerActivityComponent;
import com.lormetra.smallart.di.module.ActivityModule;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;

import javax.inject.Inject;

public abstract class BasePlayerActivity<T extends BaseContract.BasePresenter> extends GSYBaseActivityDetail2 implements
        IBase, BaseContract.BaseView, BGASwipeBackHelper.Delegate {

    protected ActivityComponent mActivityComponent;
    /**
     * Public so other code can request runtime permissions through this screen; it is created at
     * the start of onCreate.
     */
    public RxPermissions rxPermissions;
    protected BGASwipeBackHelper mSwipeBackHelper;
    protected View mRootView;
    @Nullable
    protected Toolbar mToolbar;

    /**
     * May stay null; attachView and detachView skip the presenter in that case.
     */
    @Nullable
    @Inject
    protected T mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        // Built before initInjector runs, so the component is ready for injection.
        initActivityComponent();
        ARouter.getInstance().inject(this);
        // createView ignores its inflater and container arguments, so passing nulls is harmless
        // here.
        mRootView = createView(null, null, savedInstanceState);
        setContentView(mRootView);
        initInjector();
        // Runs after initInjector so an injected presenter exists, and before initView and
        // initData so those can already use it.
        attachView();
        initView(mRootView, savedInstanceState);
        // showNoNet is empty in this class, so the offline check only has an effect where it is
        // overridden.
        if (!NetworkUtils.isConnected()) {
            showNoNet();
        }
        initData();


        initVideo();

    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null container the inflated view is returned unattached and becomes the content
        // view. The unbinder is kept for onDestroy.
        View view = getLayoutInflater().inflate(getLayoutId(), container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showNoNet() {


    }

    @Override
    public void onRetry() {

    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Configures swipe-back to track the whole screen, not just the left edge, with a fading
     * shadow. Releasing past the 0.3 threshold completes the swipe.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    }


    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings created in createView before the presenter is
        // detached.
        unbinder.unbind();
        detachView();
    }


    /**
     * Tells the swipe-back helper this screen does not support swipe-back, even though the helper
     * is configured above.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public void showFaild(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showSuccess(String msg) {
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void onBackPressedSupport() {
        // Orientation is restored to portrait first. If the player was in window full screen,
        // leaving it consumes the back press.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYExoVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        return null;
    }

    @Override
    public void clickForFullScreen() {

    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 在 ToolBar 中添加返回箭头后，手动恢复返回箭头的点击事件
        if (item.getItemId() == android.R.id.home) {
            // finishAfterTransition is available from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
        return true;
    }

    protected void setToolbarTitle(String title) {
        // Requires a support action bar to be set beforehand.
        getSupportActionBar().setTitle(title);
    }


    private void initActivityComponent() {
        // Combines the application-wide component with a module bound to this activity.
        mActivityComponent = DaggerActivityComponent
                .builder()
                .applicationComponent(((App) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * 绑定 Presenter
     */
    private void attachView() {
        if (this.mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    private void detachView() {
        if (this.mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // The second extra argument is taken as the full-screen player whose title and back button
        // are hidden.
        GSYVideoPlayer gsyVideoPlayer = (GSYVideoPlayer) objects[1];
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏全屏的 title
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);//隐藏全屏的返回键
    }

}

/*
 * Gives every activity the same creation sequence. onCreate builds the dependency component and
 * injects router arguments. It then inflates and binds getLayoutId(), calls initInjector and
 * attaches the presenter. Last it runs initView and initData, with a no-network toast shown
 * between them when offline. Each lifecycle callback is pushed into a BehaviorSubject, so requests
 * composed with bindToLife end at the matching later event. Loading and message methods supply the
 * view side of the MVP contract, and onDestroy dismisses the dialog, unbinds views and detaches
 * the presenter.
 */
package com.lormetra.smallart.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.di.component.ActivityComponent;
import com.lormetra.smallart.di.component.DaggerActivityComponent;
import com.lormetra.smallart.di.module.ActivityModule;
import com.lormetra.smallart.utils.ToastUtils2;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * Activity 基类：滑动返回、依赖注入、ARouter 参数注入、ButterKnife 绑定、Presenter 绑定与生命周期绑定。
 * 状态栏由子类自行设置。
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity implements
        IBase, BaseContract.BaseView, BGASwipeBackHelper.Delegate, LifecycleProvider<ActivityEvent> {

    /**
     * Replays the latest lifecycle event to new subscribers, which RxLifecycle uses to decide when
     * a bound stream should end.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected ActivityComponent mActivityComponent;
    protected BGASwipeBackHelper mSwipeBackHelper;
    protected View mRootView;

    /**
     * Stays null unless the subclass's initInjector injects it; attachView and detachView do
     * nothing when it is null.
     */
    @Nullable
    @Inject
    protected T mPresenter;
    private Unbinder unbinder;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the helper exists before the rest of the setup.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Built before initInjector so subclasses can inject through mActivityComponent.
        initActivityComponent();
        ARouter.getInstance().inject(this);
        mRootView = createView(null, null, savedInstanceState);
        setContentView(mRootView);
        // Injection must precede attachView; otherwise mPresenter is still null at that point and
        // the presenter never gets its view.
        initInjector();
        attachView();
        // initView runs after the presenter is attached, so views set up here can already call
        // into it.
        initView(mRootView, savedInstanceState);
        if (!NetworkUtils.isConnected()) {
            showNoNet();
        }
        initData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null container the inflated layout root itself is returned and becomes the
        // content view; ButterKnife binds this activity's fields to views inside it.
        View view = getLayoutInflater().inflate(getLayoutId(), container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View getView() {
        return mRootView;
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
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, while CREATE, START and
        // RESUME are emitted after it, so bound streams end before the activity actually tears
        // down.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Views are unbound after super.onDestroy, and the presenter is detached last, dropping
        // its view reference.
        unbinder.unbind();
        detachView();
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers cast back to the subject and push
        // their own.
        return lifecycleSubject.hide();
    }

    @Override
    public final <E> LifecycleTransformer<E> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <E> LifecycleTransformer<E> bindToLifecycle() {
        // Ends a stream at the event paired with the one current at subscription; e.g. subscribed
        // after RESUME it completes at PAUSE, after CREATE at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is not cancelable, so only hideLoading or
        // onDestroy closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils2.showShort(message);
    }

    @Override
    public void showFaild(String message) {
        ToastUtils2.showShort(message);
    }

    @Override
    public void showNoNet() {
        ToastUtils2.showShort("网络不可用，请检查网络设置");
    }

    @Override
    public void onRetry() {

    }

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

    /**
     * 是否支持滑动返回，默认不支持
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once a swipe completes; the helper performs the backward navigation.
        mSwipeBackHelper.swipeBackward();
    }

    private void initActivityComponent() {
        // Chains the application-wide component from App, so App.onCreate must already have built
        // it.
        mActivityComponent = DaggerActivityComponent
                .builder()
                .applicationComponent(((App) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * 绑定 Presenter
     */
    @SuppressWarnings("unchecked")
    private void attachView() {
        // Passes this activity as the view; the presenter field's raw type makes the call
        // unchecked.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}

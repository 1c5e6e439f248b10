/*
 * Static notice screen that only inflates its layout. It reuses SplashPresenter and the splash
 * contract, and its view and data steps do nothing.
 */
package com.lormetra.smallart.ui.activity.splash;

import android.os.Bundle;
import android.view.View;

import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;

/**
 * 停服提示页：只显示服务已停止的说明。
 */
public class StopServiceActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_service;
    }

    @Override
    public void initInjector() {
        // Injection still fills mPresenter, even though this screen never calls it.
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}

/*
 * Launch screen with no UI logic: in its data step it starts the main screen and then finishes
 * itself. SplashPresenter is injected but never called here.
 */
package com.lormetra.smallart.ui.activity.splash;

import android.os.Bundle;
import android.view.View;

import com.lormetra.smallart.MainActivity;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;

/**
 * 启动页：打开首页后关闭自己。
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The main screen is started first and this one finishes afterwards, so the launch screen
        // is not left in the back stack.
        MainActivity.start();
        finish();
    }
}

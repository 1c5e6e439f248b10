/*
 * Reapplies the light status bar right after each setContentView, which BaseActivity.onCreate
 * calls with the inflated root.
 */
package com.lormetra.smallart.base;

import android.view.View;

import com.lormetra.smallart.utils.StatusBarUtil;

/**
 * 带标题栏页面的 Activity 基类，与 BaseActivity 相同，另外统一设置浅色状态栏。
 * 标题栏写在各子类的布局里。
 */
public abstract class BaseBarActivity<T extends BaseContract.BasePresenter> extends BaseActivity<T> {

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        StatusBarUtil.StatusBarLightMode(this);
    }
}

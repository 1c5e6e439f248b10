/*
 * Lists the setup steps BaseActivity and BaseFragment call in order: createView inflates
 * getLayoutId(), initInjector fills dependencies, initView prepares views and initData loads
 * content.
 */
package com.lormetra.smallart.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Activity 与 Fragment 共用的页面搭建步骤。
 */
public interface IBase {

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getView();

    int getLayoutId();

    void initInjector();

    void initView(View view, Bundle savedInstanceState);

    void initData();
}

/*
 * Delays initData until the view exists and the visibility hint is true, whichever comes last, and
 * runs it at most once per instance. onViewReady and setUserVisibleHint both call lazyLoad, which
 * checks the three flags.
 */
package com.lormetra.smallart.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 懒加载 Fragment 基类（ViewPager 中使用）：initPreData 在 onCreate 时拿到 getArguments()，
 * initView 在视图创建后执行，initData 只在第一次对用户可见时执行一次。
 */
public abstract class BaseLazyFragment<T extends BaseContract.BasePresenter> extends BaseFragment<T> {

    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPreData(getArguments());
    }

    /**
     * 读取传入的参数
     */
    protected void initPreData(Bundle bundle) {

    }

    @Override
    void onViewReady() {
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 视图已创建且对用户可见时加载数据，只加载一次
     */
    private void lazyLoad() {
        // isDataLoaded is not reset in onDestroyView, so a rebuilt view does not reload. Example:
        // the hint turns true first and nothing runs; onViewReady then loads.
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }
}

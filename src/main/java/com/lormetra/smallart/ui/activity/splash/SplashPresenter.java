/*
 * Presenter with no behaviour beyond its base class; the splash and stop-service screens both take
 * it as their injected presenter.
 */
package com.lormetra.smallart.ui.activity.splash;

import com.lormetra.smallart.base.BasePresenter;

import javax.inject.Inject;

/**
 * 启动页与停服页共用的 Presenter，目前没有网络请求。
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    public SplashPresenter() {
    }
}

/*
 * Empty contract implemented by both the splash and stop-service screens; neither side declares
 * any calls.
 */
package com.lormetra.smallart.ui.activity.splash;

import com.lormetra.smallart.base.BaseContract;

public interface SplashContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}

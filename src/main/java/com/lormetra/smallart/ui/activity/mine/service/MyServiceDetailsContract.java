package com.lormetra.smallart.ui.activity.mine.service;

import com.lormetra.smallart.base.BaseContract;

/**
 * The details screen shows the question and answer it is given, so it asks nothing of the
 * presenter.
 */
public interface MyServiceDetailsContract {
    interface View extends BaseContract.BaseView {
    }

    /**
     * Empty, because the details screen only shows what it was given.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}

/*
 * Empty presenter for the details screen; its @Inject constructor lets it be built for injection.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import com.lormetra.smallart.base.BasePresenter;

import javax.inject.Inject;

public class MyServiceDetailsPresenter extends BasePresenter<MyServiceDetailsContract.View> implements MyServiceDetailsContract.Presenter {

    @Inject
    public MyServiceDetailsPresenter() {
    }
}

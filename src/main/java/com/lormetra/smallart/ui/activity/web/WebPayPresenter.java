/*
 * Presenter for the web pay contract with no behaviour of its own; its empty @Inject constructor
 * lets Dagger create it.
 */
package com.lormetra.smallart.ui.activity.web;

import com.lormetra.smallart.base.BasePresenter;

import javax.inject.Inject;

public class WebPayPresenter extends BasePresenter<WebPayContract.View> implements WebPayContract.Presenter {
    @Inject
    public WebPayPresenter() {
    }
}

/*
 * Declares empty Presenter and View roles for the web pay screen on top of the base contract, with
 * the presenter typed to this View.
 */
package com.lormetra.smallart.ui.activity.web;

import com.lormetra.smallart.base.BaseContract;

public interface WebPayContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView{
    }
}

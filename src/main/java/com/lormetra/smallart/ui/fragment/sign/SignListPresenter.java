/*
 * Presenter behind SignFragment with no requests of its own. Its constructor only calls
 * cancelDispose(true) from BasePresenter.
 */
package com.lormetra.smallart.ui.fragment.sign;

import com.lormetra.smallart.base.BasePresenter;

import javax.inject.Inject;

public class SignListPresenter extends BasePresenter<SignListContract.View> implements SignListContract.Presenter {

    @Inject
    public SignListPresenter() {

        cancelDispose(true);
    }
}

/*
 * Pairs the sign list view and presenter interfaces, and neither interface adds methods to its
 * base contract.
 */
package com.lormetra.smallart.ui.fragment.sign;

import com.lormetra.smallart.base.BaseContract;

public interface SignListContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}

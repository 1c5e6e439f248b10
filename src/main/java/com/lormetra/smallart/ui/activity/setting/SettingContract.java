/*
 * Pairs the settings view and presenter: the presenter's logout ends by calling the view's
 * showLogout.
 */
package com.lormetra.smallart.ui.activity.setting;

import com.lormetra.smallart.base.BaseContract;

public interface SettingContract {
    interface View extends BaseContract.BaseView {
        /**
         * The local login state has been cleared.
         */
        void showLogout();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void logout();
    }
}

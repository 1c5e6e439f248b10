/*
 * Pairs the password screen's callbacks with its presenter requests: sendCode answers through
 * showSendCode, and updatePassWord through showUpdate.
 */
package com.lormetra.smallart.ui.activity.login;

import com.lormetra.smallart.base.BaseContract;

public interface PassWordContract {
    interface View extends BaseContract.BaseView {

        void showSendCode(boolean mark, String description);

        void showUpdate();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void sendCode(String phone);

        void updatePassWord(String phone, String password, String code);
    }
}

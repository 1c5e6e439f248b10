/*
 * Declares the login screen's two sides: the presenter starts login, registration, code-sending
 * and code-checking requests, and the view receives their results.
 */
package com.lormetra.smallart.ui.activity.login;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void showLogIn(LoginBean bean);

        void showSendCode(boolean isSuc, String tip);

        /**
         * Echoes the submitted phone, password and code back with the outcome.
         */
        void checkCode(boolean isSuc, String msg, String phone, String password, String code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadLogIn(String password, String phone);

        void loadLogOn(String phone, String password, String code);

        void loadFastLogIn(String code, String phone);

        void sendCode(String phone, boolean isLogin);

        void checkCode(String phone , String password , String code);

        void addLog(int user_id);
    }
}

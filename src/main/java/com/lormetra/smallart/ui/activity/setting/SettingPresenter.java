package com.lormetra.smallart.ui.activity.setting;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.constant.UserInfoManager;

import javax.inject.Inject;

/**
 * Logging out is local only: the login flag is cleared and the token is dropped.
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    @Inject
    public SettingPresenter() {
    }

    @Override
    public void logout() {
        UserInfoManager.getInstance().setLogin(false);
        UserInfoManager.getInstance().setToken("");
        getView().showLogout();
    }
}

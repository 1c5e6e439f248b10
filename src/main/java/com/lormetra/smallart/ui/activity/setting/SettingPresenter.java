package com.lormetra.smallart.ui.activity.setting;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.utils.rx.RxBus;

import javax.inject.Inject;

/**
 * Logging out is local only: the login flag is cleared and the token is dropped. The MineEvent
 * makes the Mine tab empty its profile and reload, which without a token ends in the app's own
 * logged-out path (1001).
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    @Inject
    public SettingPresenter() {
    }

    @Override
    public void logout() {
        // Both the flag and the token are cleared before the event is posted, so the Mine tab's
        // reload already sees the logged-out state.
        UserInfoManager.getInstance().setLogin(false);
        UserInfoManager.getInstance().setToken("");
        RxBus.getInstance().post(new MineEvent());
        // This comes last because showLogout closes the screen.
        getView().showLogout();
    }
}

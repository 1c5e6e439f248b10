/*
 * Shows the settings screen, reached by its router path, with a back button and a logout entry
 * that is visible only while the user is logged in. Both clicks go through onClick. Back closes
 * the screen. Logout calls the injected presenter, which then calls showLogout so the screen shows
 * a toast and closes. mPresenter is filled by the component injection in initInjector.
 */
package com.lormetra.smallart.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;

/**
 * Settings, opened from the Mine tab: the place to log out.
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseBarActivity<SettingPresenter> implements SettingContract.View, View.OnClickListener {

    private TextView tvLogout;

    public static void start() {
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
    }

    /**
     * Swipe-back is turned off, so this screen closes only through the back button, logout or the
     * system back action.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(ResUtils.getString(R.string.setting));
        tvLogout = findViewById(R.id.tv_logout);
        // Logging out is offered only to a logged-in user.
        tvLogout.setVisibility(UserInfoManager.getInstance().getLogin() ? View.VISIBLE : View.GONE);
        // This activity is the listener for both views, so their ids are told apart in onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Any id other than the two registered in initView is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                mPresenter.logout();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter after the local login state is cleared; closing the screen returns
     * the user to the page that opened it.
     */
    @Override
    public void showLogout() {
        ToastUtils2.showShort("已退出登录");
        finish();
    }
}

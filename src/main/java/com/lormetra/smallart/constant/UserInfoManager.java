/*
 * Persists sign-in state, token, user id, role and agreement flags in one SharedPreferences file
 * through SPUtils. Every getter reads the file and every setter writes through at once, so only
 * the static isUser2 is held in memory and stored values survive process restarts. getInstance()
 * lazily creates one shared instance with double-checked locking; the instance holds no fields, so
 * its only job is to route calls to the same file.
 */
package com.lormetra.smallart.constant;

import com.blankj.utilcode.util.SPUtils;

/**
 * 用户信息，保存在 SharedPreferences 中。
 */
public class UserInfoManager {

    /**
     * Changing this name points every accessor at another file, so previously saved values would
     * no longer be found.
     */
    private static final String SP_NAME = "user_info";

    private static final String LOGIN = "login";
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String USER_ROLE = "user_role";
    private static final String USER = "user";
    private static final String AGREMENT_LOGIN = "agrement_login";
    private static final String AGREMENT_ORG = "agrement_org";
    private static final String IS_FIRST_HINT = "is_first_hint";

    /**
     * 是否是用户（登录时写入）
     */
    public static boolean isUser2;

    /**
     * volatile lets a thread that skips the lock in getInstance see a fully built instance once
     * another thread has set it.
     */
    private static volatile UserInfoManager sInstance;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        if (sInstance == null) {
            synchronized (UserInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new UserInfoManager();
                }
            }
        }
        return sInstance;
    }

    private SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public boolean getLogin() {
        return sp().getBoolean(LOGIN, false);
    }

    public void setLogin(boolean login) {
        sp().put(LOGIN, login);
    }

    public String getToken() {
        // Returns an empty string rather than null when no token was saved.
        return sp().getString(TOKEN, "");
    }

    public void setToken(String token) {
        sp().put(TOKEN, token);
    }

    public int getUser_id() {
        return sp().getInt(USER_ID, 0);
    }

    public void setUser_id(int user_id) {
        sp().put(USER_ID, user_id);
    }

    public void setUser_role(String user_role) {
        sp().put(USER_ROLE, user_role);
    }

    /**
     * true 用户，false 机构
     */
    public boolean isUser() {
        // Defaults to false when never written, which the mapping above reads as organization.
        return sp().getBoolean(USER, false);
    }

    public void setUser(boolean user) {
        sp().put(USER, user);
    }

    /**
     * 登录 / 注册页是否勾选了协议
     */
    public boolean getAgrementLogin() {
        return sp().getBoolean(AGREMENT_LOGIN, false);
    }

    public void setAgrementLogin(boolean agrementLogin) {
        sp().put(AGREMENT_LOGIN, agrementLogin);
    }

    /**
     * 机构认证页是否勾选了协议
     */
    public boolean getAgrementOrg() {
        return sp().getBoolean(AGREMENT_ORG, false);
    }

    public void setAgrementOrg(boolean agrementOrg) {
        sp().put(AGREMENT_ORG, agrementOrg);
    }

    /**
     * 是否第一次打开（要弹出协议提示），默认 true
     */
    public boolean getIsFirstHint() {
        return sp().getBoolean(IS_FIRST_HINT, true);
    }

    public void setIsFirstHint(boolean isFirstHint) {
        sp().put(IS_FIRST_HINT, isFirstHint);
    }
}

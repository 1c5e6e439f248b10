/*
 * Sends the login screen's requests to ApiService and hands the results to the attached
 * LoginContract.View. Password login, registration and code login build a JSON body from an
 * ArrayMap. On success they share one sequence: store the token, id and role in UserInfoManager,
 * show the result, send a device log with addLog, mark the user logged in and post a MineEvent on
 * RxBus. Code sending and code checking only report the server's mark and tip to the view. Every
 * failure except one in addLog is shown as a short toast with the message.
 */
package com.lormetra.smallart.ui.activity.login;

import android.os.Build;
import android.util.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.LoginBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void loadLogOn(String phone, String password, String code) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("code", code);
        // The single password fills both password and confirm_password, so this request does no
        // check that two entries match.
        map.put("confirm_password", password);
        map.put("password", password);
        map.put("phone", phone);
        // Matches the type literal that sendCode sends when isLogin is false.
        map.put("type", "注册");
        // The Gson JSON string becomes the request body, encoded as UTF-8 as the media type
        // declares.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.request2(create(ApiService.class).userRegister(body), getView(), new RxNetCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // The user id is stored before addLog below reads it back from UserInfoManager.
                UserInfoManager.getInstance().setToken(bean.getUser_token());
                UserInfoManager.getInstance().setUser_id(bean.getUser_id());
                UserInfoManager.getInstance().setUser_role(bean.getUser_role());
                // Only a role exactly equal to "USER" sets the user flag; any other role string
                // sets it false. The static isUser2 receives the same result at the end.
                UserInfoManager.getInstance().setUser(bean.getUser_role().equals("USER"));
                getView().showLogIn(bean);
                addLog(UserInfoManager.getInstance().getUser_id());
                // showLogIn has already run before the logged-in flag is set and MineEvent is
                // posted to RxBus subscribers.
                UserInfoManager.getInstance().setLogin(true);
                RxBus.getInstance().post(new MineEvent());
                UserInfoManager.isUser2 = bean.getUser_role().equals("USER");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void loadLogIn(String password, String phone) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("password", password);
        map.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // Success and failure handling are the same as in loadLogOn; only the endpoint and the
        // body, which holds just password and phone, differ.
        addSubscribe(RxNet.request2(create(ApiService.class).login(body), getView(), new RxNetCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                UserInfoManager.getInstance().setToken(bean.getUser_token());
                UserInfoManager.getInstance().setUser_id(bean.getUser_id());
                UserInfoManager.getInstance().setUser_role(bean.getUser_role());
                UserInfoManager.getInstance().setUser(bean.getUser_role().equals("USER"));
                getView().showLogIn(bean);
                addLog(UserInfoManager.getInstance().getUser_id());
                UserInfoManager.getInstance().setLogin(true);
                RxBus.getInstance().post(new MineEvent());
                UserInfoManager.isUser2 = bean.getUser_role().equals("USER");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void loadFastLogIn(String code, String phone) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("code", code);
        map.put("phone", phone);
        // Matches the type literal that sendCode sends when isLogin is true.
        map.put("type", "登录");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.request2(create(ApiService.class).fastLogin(body), getView(), new RxNetCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                UserInfoManager.getInstance().setToken(bean.getUser_token());
                UserInfoManager.getInstance().setUser_id(bean.getUser_id());
                UserInfoManager.getInstance().setUser_role(bean.getUser_role());
                UserInfoManager.getInstance().setUser(bean.getUser_role().equals("USER"));
                getView().showLogIn(bean);
                addLog(UserInfoManager.getInstance().getUser_id());
                UserInfoManager.getInstance().setLogin(true);
                RxBus.getInstance().post(new MineEvent());
                UserInfoManager.isUser2 = bean.getUser_role().equals("USER");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void sendCode(String phone, boolean isLogin) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("type", isLogin ? "登录" : "注册");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendCode(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                // A mark of "0" counts as sent, and any other mark, e.g. "1", reports failure. The
                // server's tip reaches the view either way.
                getView().showSendCode(response.getMark().equals("0"), response.getTip());
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void addLog(int user_id) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("model", DeviceUtils.getModel());
        map.put("trademark", Build.BRAND);
        // Constant name of the detected network type.
        map.put("type_of_network", NetworkUtils.getNetworkType().name());
        map.put("manufacturer", DeviceUtils.getManufacturer());
        map.put("os", "android");
        map.put("version", DeviceUtils.getSDKVersionName());
        map.put("version_information", AppUtils.getAppVersionName());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // Both callbacks are empty, so a failed log is silent and leaves the login that triggered
        // it untouched.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).addLog(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {

            }

            @Override
            public void onFailure(String message) {

            }
        }));
    }

    @Override
    public void checkCode(String phone, String password, String code) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("user_phone", phone);
        map.put("user_password", password);
        map.put("confirm_password", password);
        map.put("code", code);
        // Unlike the other requests, the map goes to checkData as is, not as a JSON body. Its keys
        // are user_phone and user_password instead of phone and password, and the password again
        // fills confirm_password.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).checkData(map), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                // phone, password and code are this method's parameters, captured by the callback
                // and returned to the view with the outcome; a mark of "0" means the check passed.
                getView().checkCode(response.getMark().equals("0"), response.getTip(), phone, password, code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }
}

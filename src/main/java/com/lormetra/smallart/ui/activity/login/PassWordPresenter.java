/*
 * Sends the two password-reset requests through ApiService and turns each reply into a view
 * callback or a toast. Both requests are registered with addSubscribe and go through RxNet with
 * the current view. A reply counts as successful only when its mark equals "0", and transport
 * failures reach onFailure, which only shows the message.
 */
package com.lormetra.smallart.ui.activity.login;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PassWordPresenter extends BasePresenter<PassWordContract.View> implements PassWordContract.Presenter {

    @Inject
    public PassWordPresenter() {
    }

    @Override
    public void sendCode(String phone) {
        // The code request is sent as a JSON body built from this map, unlike updatePassWord,
        // which passes its map straight to the API.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        // The type value is a fixed literal sent with every code request from this screen.
        map.put("type", "修改");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(
                RxNet.requestWithoutBody(create(ApiService.class).sendCode(body), getView(),
                        new RxNetCallBack<DataResponse>() {
                            @Override
                            public void onSuccess(DataResponse dataResponse) {
                                // The success flag and the server tip go together; the view shows
                                // the tip only when the flag is false.
                                getView().showSendCode(dataResponse.getMark().equals("0"), dataResponse.getTip());
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtils2.showShort(errorMsg);
                            }
                        }));
    }

    @Override
    public void updatePassWord(String phone, String password, String code) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("user_phone", phone);
        map.put("user_password", password);
        // The same password fills both fields because the activity has already checked that the
        // two inputs match.
        map.put("confirm_password", password);
        map.put("code", code);
        addSubscribe(
                RxNet.requestWithoutBody(create(ApiService.class).updatePassWord(map), getView(),
                        new RxNetCallBack<DataResponse>() {
                            @Override
                            public void onSuccess(DataResponse dataResponse) {
                                // The tip is shown in every case, so on success the user sees it
                                // as the screen closes.
                                if (dataResponse.getMark().equals("0")) {
                                    getView().showUpdate();
                                }
                                ToastUtils2.showShort(dataResponse.getTip());
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtils2.showShort(errorMsg);
                            }
                        }));
    }
}

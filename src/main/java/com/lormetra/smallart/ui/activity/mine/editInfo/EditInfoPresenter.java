/*
 * Drives the edit-profile screen by issuing ApiService calls and routing their results to the
 * EditInfoContract.View. loadData fetches the user and passes it to showUserInfo. UpdateFile
 * uploads a picture as multipart form data and hands the returned URL to showImageUrl. editData
 * posts only the non-empty fields as JSON and calls showRefresh on success. Each request is passed
 * to addSubscribe, and the callbacks call getView() without a null check, so the view must still
 * be attached when they run.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.UserBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditInfoPresenter extends BasePresenter<EditInfoContract.View>
        implements EditInfoContract.Presenter {
    @Inject
    public EditInfoPresenter() {
    }

    @Override
    public void loadData() {
        // On failure only a toast is shown; the view is not notified and keeps whatever it
        // displayed before.
        addSubscribe(RxNet.request(create(ApiService.class).loadUserData(), getView(),
                new RxNetCallBack<UserBean>() {
                    @Override
                    public void onSuccess(UserBean user) {
                        getView().showUserInfo(user);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }
                }));
    }

    @Override
    public void UpdateFile(File file) {
        // Loading is shown before the request and hidden in both callbacks, so the indicator
        // clears whether the upload succeeds or fails.
        getView().showLoading();
        // The whole file is sent as one form part named "file" under its own file name, and the
        // response is read as a URL string.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                requestFile);
        addSubscribe(RxNet.request(create(ApiService.class).uploadFile(body), getView(),
                new RxNetCallBack<String>() {
                    @Override
                    public void onSuccess(String url) {
                        getView().showImageUrl(url);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showFaild(errorMsg);
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public void editData(String userId, String avatar, String nickName, String signName,
                         String birthday, String gender, String phone) {
        // user_id is always sent, and every other key is added only when its value is non-empty.
        // For example, editData("7", null, "newNick", null, null, null, null) sends just user_id
        // and user_nickname.
        Map<String,String> map = new ArrayMap<>();
        map.put("user_id",userId);
        if (!TextUtils.isEmpty(birthday)){
            map.put("birthday",birthday);
        }
        if (!TextUtils.isEmpty(gender)){
            map.put("gender",gender);
        }
        if (!TextUtils.isEmpty(avatar)){
            map.put("user_head_portrait",avatar);
        }   if (!TextUtils.isEmpty(nickName)){
            map.put("user_nickname",nickName);
        }   if (!TextUtils.isEmpty(signName)){
            map.put("personalized_signature",signName);
        }   if (!TextUtils.isEmpty(phone)){
            map.put("user_phone",phone);
        }

        // The map becomes one JSON object, for example {"user_id":"7","user_nickname":"newNick"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(map));
        // The DataResponse passed to onSuccess is ignored; success only triggers showRefresh, and
        // failure only shows a toast.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).editMyData(body),getView(),
                new RxNetCallBack<DataResponse>() {


                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        getView().showRefresh();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }
                }));

    }
}

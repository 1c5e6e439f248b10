/*
 * Presenter for the space screen. It fetches a user's home data and replaces the cover image.
 * UpdateFile uploads the file as multipart form data, and on success updateImage posts the
 * returned url with the user id as JSON. Only when that second request succeeds does the view get
 * showRefresh. Each request is registered through addSubscribe and sent through RxNet together
 * with the view, and failures appear only as a short toast.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SpacePresenter extends BasePresenter<SpaceContract.View> implements SpaceContract.Presenter {


    @Inject
    public SpacePresenter() {
    }


    @Override
    public void loadData(int userId) {
        // On failure only a toast appears, and the view gets no callback.
        addSubscribe(RxNet.request(create(ApiService.class).loadSpaceHome(userId), getView(), new RxNetCallBack<SpaceHomeBean>() {
            @Override
            public void onSuccess(SpaceHomeBean bean) {
                getView().showData(bean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void UpdateFile(int user_id, File file) {
        // The loading indicator is hidden in both branches of the upload callback.
        getView().showLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named file and carries the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addSubscribe(RxNet.request(create(ApiService.class).uploadFile(body), getView(), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                // Chains the cover edit with the url the upload returned.
                updateImage(user_id, url);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().hideLoading();
            }
        }));
    }

    private void updateImage(int user_id, String url) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("user_id", user_id);
        map.put("cover_url", url);
        // Example: user 7 and url u give a JSON object with user_id 7 and cover_url u.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).editMyData(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                getView().showRefresh();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}

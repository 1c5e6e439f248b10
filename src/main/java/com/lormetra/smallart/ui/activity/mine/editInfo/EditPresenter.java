/*
 * Submits a reduced profile edit covering nickname, signature and phone for the given userId, and
 * tells the EditContract.View to finish on success. It builds the same JSON shape as
 * EditInfoPresenter.editData, but without the avatar, birthday or gender keys.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditPresenter extends BasePresenter<EditContract.View>
        implements EditContract.Presenter {
    @Inject
    public EditPresenter() {
    }

    @Override
    public void editData(String userId, String nickName, String signName, String phone) {
        // user_id always goes in, and each other key is added only when its value is non-empty. A
        // call with all three values null sends only user_id.
        Map<String,String> map = new ArrayMap<>();
        map.put("user_id",userId);
        if (!TextUtils.isEmpty(nickName)){
            map.put("user_nickname",nickName);
        }   if (!TextUtils.isEmpty(signName)){
            map.put("personalized_signature",signName);
        }   if (!TextUtils.isEmpty(phone)){
            map.put("user_phone",phone);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(map));
        // On success the response body is ignored and showFinish is called; on failure only a
        // toast appears and the view is not notified.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).editMyData(body),getView(),
                new RxNetCallBack<DataResponse>() {


                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        getView().showFinish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }
                }));

    }
}

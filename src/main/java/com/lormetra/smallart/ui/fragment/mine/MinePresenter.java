/*
 * Presenter for the "mine" screen. It builds the service grid locally from string and drawable
 * array resources, using one set for a user account and another for an institution. It also
 * fetches the profile data over the network and passes results, errors and request state back to
 * the view. Both network methods send the same empty JSON request; loadData() forwards every
 * outcome to the view, while check() shows only failures, as a toast.
 */
package com.lormetra.smallart.ui.fragment.mine;

import android.util.ArrayMap;

import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.MyServiceBean;
import com.lormetra.smallart.bean.UserBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack3;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter{

    @Inject
    public MinePresenter() {
    }

    @Override
    public void loadService(boolean isUser) {
        // Titles and images are paired by index, so each image array needs at least as many
        // entries as its title array, or the loop throws ArrayIndexOutOfBoundsException.
        ArrayList<MyServiceBean> data = new ArrayList<>();
        if(isUser){//用户
            String[] serviceTitle = ResUtils.getStringArray(R.array.user_service);
            int[] serviceImage = ResUtils.getDrawableArray(R.array.user_images);
            for(int i=0;i<serviceTitle.length; i++){
                MyServiceBean bean = new MyServiceBean(serviceTitle[i],serviceImage[i]);
                bean.setUser(isUser);
                data.add(bean);
            }
        }else {//机构
            String[] serviceTitle = ResUtils.getStringArray(R.array.institution_service);
            int[] serviceImage = ResUtils.getDrawableArray(R.array.institution_images);
            for(int i=0;i<serviceTitle.length; i++){
                MyServiceBean bean = new MyServiceBean(serviceTitle[i],serviceImage[i]);
                bean.setUser(isUser);
                data.add(bean);
            }
            // The two removals run one after the other on a shrinking list. The first drops index
            // 6; the second then drops what was originally index 8. For example, items A0..A9 end
            // up without A6 and A8. The institution arrays therefore need at least nine entries.
            data.remove(6);
            data.remove(7);
        }
        getView().showService(data);
    }

    @Override
    public void loadData() {
        ArrayMap<String,Object> params = new ArrayMap<>();
        // Gson turns the empty map into an empty JSON object, which is sent as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        // The request, the view and the callback go through RxNet.requestState, and the resulting
        // subscription is registered with addSubscribe.
        addSubscribe(RxNet.requestState(create(ApiService.class).loadMyData(body),getView(),new RxNetCallBack3<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                getView().showMyData(userBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils2.showShort(errorMsg);
            }

            @Override
            public void onState(String state) {
                getView().showState(state);
            }
        }));
    }

    @Override
    public void check() {
        ArrayMap<String,Object> params = new ArrayMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        // This sends the same request as loadData(), but the success and state callbacks are
        // empty, so only a failure becomes visible, as a toast.
        addSubscribe(RxNet.requestState(create(ApiService.class).loadMyData(body),getView(),new RxNetCallBack3<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {

            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils2.showShort(errorMsg);
            }

            @Override
            public void onState(String state) {
            }
        }));

    }
}

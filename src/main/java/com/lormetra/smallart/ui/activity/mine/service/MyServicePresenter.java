/*
 * Posts the page request as a JSON body and reports the result to the view, passing isRefresh
 * through untouched.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ServiceBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads one page of the customer-service questions, ten per page.
 */
public class MyServicePresenter extends BasePresenter<MyServiceContract.View> implements MyServiceContract.Presenter {

    @Inject
    public MyServicePresenter() {
    }

    @Override
    public void loadData(int page, boolean isRefresh) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The body is the JSON object of these two keys; for example, page 3 gives page_num 3 and
        // page_size 10.
        params.put("page_num", page);
        params.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        // The request's subscription is handed to addSubscribe, and both callbacks answer through
        // getView().
        addSubscribe(RxNet.requestList(create(ApiService.class).loadService(body), getView(), new RxNetCallBack<List<ServiceBean>>() {
            @Override
            public void onSuccess(List<ServiceBean> list) {
                getView().showData(list, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is toasted first, then showFail lets the view
                // stop refreshing with the same isRefresh.
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }
}

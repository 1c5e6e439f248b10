/*
 * Turns DynamicContract requests into JSON request bodies for ApiService and routes the results
 * back to the view. Each call builds an ArrayMap, serializes it with GsonUtils into a UTF-8 JSON
 * RequestBody, and registers the resulting subscription through addSubscribe. Load results reach
 * showData or showFail with the caller's isRefresh unchanged. A successful removal calls
 * refreshDynamic on the view. Removal and praise failures only show the error text as a toast.
 */
package com.lormetra.smallart.ui.fragment.space;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DynamicPresenter extends BasePresenter<DynamicContract.View> implements DynamicContract.Presenter {

    @Inject
    public DynamicPresenter() {
        cancelDispose(true);

    }

    @Override
    public void loadDynamics(int pagNum, int user_id,boolean isRefresh) {
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        arrayMap.put("page_num",pagNum);
        arrayMap.put("user_id",user_id);
        // Page size is fixed at 10 items per request.
        arrayMap.put("page_size",10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(arrayMap));
        addSubscribe(RxNet.requestList(create(ApiService.class).loadSpaceDynamic(body), getView(), new RxNetCallBack<List<DynamicBean>>() {

            @Override
            public void onSuccess(List<DynamicBean> list) {
                // A null list becomes an empty one, so the view never gets null.
                getView().showData(list==null?new ArrayList<>():list,isRefresh);
            }



            @Override
            public void onFailure(String exception) {
                // Passing isRefresh back lets the fragment decide whether to roll back its page
                // counter.
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void down(List<Integer> ids) {
        // An empty selection sends nothing and produces no view callback, so the list is not
        // reloaded.
        if(ids.size()==0){
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The ids are serialized as a JSON array under list_id.
        params.put("list_id",ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));

        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).downDynamic(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                getView().refreshDynamic();
            }

            @Override
            public void onFailure(String exception) {
                ToastUtils2.showShort(exception);
            }
        }));
    }

    @Override
    public void zan(String id, boolean isZan) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("give_praise_type","动态");
        // isZan picks one of two fixed operation strings.
        map.put("operation_type",isZan?"点赞":"取消");
        map.put("source_id",id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).praise(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onFailure(String exception) {
                ToastUtils2.showShort(exception);
            }

            @Override
            public void onSuccess(DataResponse dataResponse) {

            }
        }));
    }
}

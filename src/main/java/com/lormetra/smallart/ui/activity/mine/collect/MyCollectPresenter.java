/*
 * Turns the activity's load and delete requests into JSON network calls for either the history
 * list (type 2) or the collection list (type 3) and hands the results back to the view. loadData
 * and deleteData pick the endpoint from the type and ignore other values. Each request builds an
 * ArrayMap, serializes it with GsonUtils into an application/json body and registers the call
 * through addSubscribe, with a callback that reports to getView().
 */
package com.lormetra.smallart.ui.activity.mine.collect;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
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

public class MyCollectPresenter extends BasePresenter<MyCollectContract.View> implements MyCollectContract.Presenter {

    @Inject
    public MyCollectPresenter() {

    }

    /**
     * Dispatch only: type 2 goes to loadHistory and type 3 to loadCollectList; any other type
     * sends nothing and calls no view callback.
     */
    @Override
    public void loadData(int type, int pageNum, String keyWord, boolean isRefresh) {
        switch (type) {
            case 2:
                loadHistory(pageNum, keyWord, isRefresh);
                break;
            case 3:
                loadCollectList(pageNum, keyWord, isRefresh);
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteData(int type, List<Integer> ids) {
        switch (type) {
            case 2:
                deleteHistory(ids);
                break;
            case 3:
                deleteCollect(ids);
                break;
            default:
                break;
        }
    }


    /**
     * For page 2 with keyword "a", the body holds key_word "a", page_num 2 and page_size 10; the
     * page size is fixed here and not passed in.
     */
    @Override
    public void loadHistory(int num, String key, boolean isRefresh) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("key_word", key);
        map.put("page_num", num);
        map.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestList(create(ApiService.class).loadHistory(body), getView(), new RxNetCallBack<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> data) {
                // A null list is replaced with an empty one so showData always receives a list;
                // isRefresh is the value captured when the request started.
                getView().showData(data == null ? new ArrayList<>() : data, isRefresh);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                // The same isRefresh goes back to showFail, which the activity needs to decide
                // whether to step its page counter back.
                getView().showFail(isRefresh);
            }
        }));
    }

    /**
     * Same body and callbacks as loadHistory; only the endpoint differs.
     */
    @Override
    public void loadCollectList(int num, String key, boolean isRefresh) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("key_word", key);
        map.put("page_num", num);
        map.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestList(create(ApiService.class).loadCollects(body), getView(), new RxNetCallBack<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> data) {
                getView().showData(data == null ? new ArrayList<>() : data, isRefresh);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                getView().showFail(isRefresh);
            }
        }));
    }

    /**
     * The ids are sent under list_id as a JSON array; success triggers showRefresh, while failure
     * only shows the message and leaves the list unchanged.
     */
    @Override
    public void deleteHistory(List<Integer> ids) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("list_id", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).deleteHistory(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                getView().showRefresh();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    /**
     * Mirrors deleteHistory against the collection endpoint, including the reload on success and
     * toast-only failure.
     */
    @Override
    public void deleteCollect(List<Integer> ids) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("list_id", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).deleteCollects(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                getView().showRefresh();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }
}

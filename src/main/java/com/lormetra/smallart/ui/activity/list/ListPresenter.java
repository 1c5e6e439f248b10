/*
 * Loads one page of a people list for the list screen. loadData picks one of three endpoints by
 * type, and the chosen method posts a JSON body carrying page_num and a fixed page_size of 10.
 * Every bean in a successful response is stamped with the type before the list goes to the view,
 * so each row records which list it came from. A failure shows its message as a toast and tells
 * the view, passing back the same isRefresh flag.
 */
package com.lormetra.smallart.ui.activity.list;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.CommonListBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ListPresenter extends BasePresenter<ListContract.View> implements ListContract.Presenter {

    @Inject
    public ListPresenter() {
    }


    /**
     * Any type other than 1, 2 or 3 falls through the switch and sends no request, so the view
     * gets neither showData nor showFail.
     */
    @Override
    public void loadData(int type, int pageNum, boolean isRefresh) {
        switch (type) {
            case 1:
                loadAttentions(type, pageNum, isRefresh);
                break;
            case 2:
                loadFans(type, pageNum, isRefresh);
                break;
            case 3:
                loadStudents(type, pageNum, isRefresh);
                break;
        }
    }

    @Override
    public void loadStudents(int type, int pageNum, boolean isRefresh) {
        // For pageNum 2 the map serializes to a JSON object with page_num 2 and page_size 10, sent
        // with a UTF-8 JSON content type.
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("page_num", pageNum);
        arrayMap.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(arrayMap));

        // The subscription returned by RxNet.requestList goes to addSubscribe, so the presenter
        // keeps track of the request it started.
        addSubscribe(RxNet.requestList(create(ApiService.class).loadStudents(requestBody), getView(), new RxNetCallBack<List<CommonListBean>>() {
            @Override
            public void onSuccess(List<CommonListBean> data) {
                // type is the caller's argument captured by the callback. An empty page skips this
                // loop and still reaches showData as an empty list.
                for (CommonListBean commonListBean : data) {
                    commonListBean.setType(type);
                }
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                // The view receives the same isRefresh flag it would have got with data.
                getView().showFail(isRefresh);
            }
        }));
    }

    /**
     * Same request body and callback handling as loadStudents; only the ApiService method differs.
     */
    @Override
    public void loadAttentions(int type, int pageNum, boolean isRefresh) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("page_num", pageNum);
        arrayMap.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(arrayMap));

        addSubscribe(RxNet.requestList(create(ApiService.class).loadAttentions(requestBody), getView(), new RxNetCallBack<List<CommonListBean>>() {
            @Override
            public void onSuccess(List<CommonListBean> data) {
                for (CommonListBean commonListBean : data) {
                    commonListBean.setType(type);
                }
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }

    /**
     * Same request body and callback handling as loadStudents; only the ApiService method differs.
     */
    @Override
    public void loadFans(int type, int pageNum, boolean isRefresh) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("page_num", pageNum);
        arrayMap.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(arrayMap));

        addSubscribe(RxNet.requestList(create(ApiService.class).loadFans(requestBody), getView(), new RxNetCallBack<List<CommonListBean>>() {
            @Override
            public void onSuccess(List<CommonListBean> data) {
                for (CommonListBean commonListBean : data) {
                    commonListBean.setType(type);
                }
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }
}

/*
 * Loads one page of service-selection entries from the server for the view. loadData serializes
 * the page number and a fixed page size of 10 into a JSON request body and sends it through
 * ApiService.loadServiceSelect. On success the returned list is pushed to the view; on failure
 * only the error message is shown as a short toast.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ServiceSelectBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ServiceSelectPresenter extends BasePresenter<ServiceSelectContract.View> implements ServiceSelectContract.Presenter {

    @Inject
    public ServiceSelectPresenter() {

    }

    @Override
    public void loadData( int page) {
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        // Example: page 3 sends a JSON object with page_num 3 and page_size 10; the page size
        // cannot be changed by callers.
        arrayMap.put("page_num",page);
        arrayMap.put("page_size",10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(arrayMap));
        ApiService apiService = create(ApiService.class);
        RxNetCallBack<List<ServiceSelectBean>> callBack = new RxNetCallBack<List<ServiceSelectBean>>() {
            @Override
            public void onSuccess(List<ServiceSelectBean> data) {
                // The same list goes to both view methods, so each receives the whole page.
                getView().showData(data);
                getView().showPageData(data);
            }

            @Override
            public void onFailure(String msg) {
                    ToastUtils2.showShort(msg);   }
        };
        addSubscribe(RxNet.requestList(apiService.loadServiceSelect(body),getView(),callBack));
    }
}

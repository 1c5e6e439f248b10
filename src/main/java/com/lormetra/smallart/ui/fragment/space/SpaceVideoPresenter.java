/*
 * Loads one page of a user's videos and reports the outcome to the view. loadVideos builds a JSON
 * request body from the page number, the user id and a fixed page size. Each callback carries the
 * caller's isRefresh flag back unchanged, so the view can tell a reload from a load-more.
 */
package com.lormetra.smallart.ui.fragment.space;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpaceVideoPresenter extends BasePresenter<SpaceVideoContract.View> implements SpaceVideoContract.Presenter {
    @Inject
    public SpaceVideoPresenter() {
        cancelDispose(true);
    }

    @Override
    public void loadVideos(int page, int user_id, boolean isRefresh) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page_num", page);
        params.put("user_id", user_id);
        // The page size is fixed at 10 for every page; between load-more requests only the page
        // number changes, driven by the fragment's counter.
        params.put("page_size", 10);
        // Gson serialises the map into a UTF-8 JSON body, so page_num, user_id and page_size go
        // out as the JSON field names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestList(create(ApiService.class).loadSpaceVideo(body), getView(), new RxNetCallBack<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> list) {
                getView().showData(list, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                // The message is shown as a toast before the view is told to undo its paging
                // state.
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));

    }
}

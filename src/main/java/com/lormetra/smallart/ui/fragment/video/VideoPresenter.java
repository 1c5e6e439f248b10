/*
 * Each request builds a JSON body from a small map through GsonUtils, wraps the ApiService call in
 * an RxNet helper together with the view, and registers the resulting subscription through
 * addSubscribe from the base presenter. List results go back to the view with the caller's
 * isRefresh flag passed through unchanged. The delete, up and down requests all share one callback
 * class, so they react to the server's answer in the same way.
 */
package com.lormetra.smallart.ui.fragment.video;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads one page of the user's videos for one state, and deletes, puts up or takes down videos.
 */
public class VideoPresenter extends BasePresenter<VideoContract.View> implements VideoContract.Presenter {

    @Inject
    public VideoPresenter() {
        cancelDispose(true);
    }

    @Override
    public void loadVideos(int page, String state, int user_id, String video_title, boolean isRefresh) {
        // The keys are the field names of the JSON request, and page_size is fixed at 10, so each
        // call asks for one page of at most ten videos.
        Map<String, Object> params = new ArrayMap<>();
        params.put("video_title", video_title);
        params.put("page_num", page);
        params.put("state", state);
        params.put("user_id", user_id);
        params.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        // The View is passed along with the callback. onSuccess hands the list to showData and
        // onFailure calls showFail, both with the same isRefresh the caller gave.
        addSubscribe(RxNet.requestList(create(ApiService.class).loadListVideo(body), getView(), new RxNetCallBack<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> list) {
                getView().showData(list, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void deleteVideo(List<String> ids, String state) {
        Map<String, Object> params = new ArrayMap<>();
        // list_id carries every id in one request, so deleting several videos takes a single call;
        // the state is sent alongside as video_state.
        params.put("list_id", ids);
        params.put("video_state", state);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).deleteVideo(body), getView(), new ResultCallBack()));
    }

    @Override
    public void upVideo(int video_id) {
        // upVideo and downVideo send the same one-field body from videoBody and differ only in the
        // ApiService method they call.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).upVideo(videoBody(video_id)), getView(), new ResultCallBack()));
    }

    @Override
    public void downVideo(int video_id) {
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).downVideo(videoBody(video_id)), getView(), new ResultCallBack()));
    }

    /**
     * Builds a single-key JSON object: video_id 42 gives the body {"video_id":42}, sent as UTF-8
     * JSON.
     */
    private RequestBody videoBody(int video_id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("video_id", video_id);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
    }

    /**
     * mark "0": the tip is shown and the list reloads; any other mark only shows the tip.
     */
    private class ResultCallBack implements RxNetCallBack<DataResponse> {
        @Override
        public void onSuccess(DataResponse dataResponse) {
            ToastUtils2.showShort(dataResponse.getTip());
            if (dataResponse.getMark().equals("0")) {
                getView().showRefresh();
            }
        }

        @Override
        public void onFailure(String msg) {
            // A failure only shows the message, and the list is left as it is.
            ToastUtils2.showShort(msg);
        }
    }
}

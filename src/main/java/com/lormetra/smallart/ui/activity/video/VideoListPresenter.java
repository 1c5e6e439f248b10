/*
 * Presenter that loads one page of a user's videos. loadVideos builds a JSON body with title,
 * page, state, user id and a fixed page size of 10, posts it through ApiService.loadListVideo, and
 * passes the result or failure back to the view with the caller's isRefresh flag.
 */
package com.lormetra.smallart.ui.activity.video;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoListPresenter extends BasePresenter<VideoListContract.View> implements VideoListContract.Presenter{
    @Inject
    public VideoListPresenter() {
    }

    @Override
    public void loadVideos(int mNextRequestPage, String state, int user_id, String video_title, boolean isRefresh) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("video_title", video_title);
        params.put("page_num", mNextRequestPage);
        params.put("state", state);
        params.put("user_id", user_id);
        //设置分页条数
        params.put("page_size", 10);
        //将json string 转为RequestBody对象
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(params));

        // The subscription is handed to addSubscribe, so BasePresenter keeps track of it.
        addSubscribe(RxNet.requestList(create(ApiService.class).loadListVideo(jsonBody), getView(), new RxNetCallBack<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> model) {
                // isRefresh is captured from the call, so each answer is handled with the mode it
                // was requested in.
                getView().showData(model,isRefresh);
            }

            @Override
            public void onFailure(String message) {
                // The failure message is shown to the user before the view rolls back its page
                // counter.
                ToastUtils2.showShort(message);
                getView().showFail(isRefresh);

            }
        }));
    }
}

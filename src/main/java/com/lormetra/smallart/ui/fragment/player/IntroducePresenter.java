/*
 * Presenter for a video introduction screen. Each public method sends one or two requests through
 * ApiService and RxNet and registers each subscription with addSubscribe. Success results go to
 * the matching show method on the view, and every failure message is shown as a short toast.
 * loadVideoInfo starts two independent requests. praise, collect and check send their ArrayMap as
 * a JSON request body, while subscription hands its map to the API call directly.
 */
package com.lormetra.smallart.ui.fragment.player;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.IntroBean;
import com.lormetra.smallart.bean.RecommendBean;
import com.lormetra.smallart.bean.UserBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.RxNetCallBack2;
import com.lormetra.smallart.net.RxNetCallBack3;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntroducePresenter extends BasePresenter<IntroduceContract.View> implements IntroduceContract.Presenter {

    @Inject
    public IntroducePresenter() {

        cancelDispose(true);
    }

    @Override
    public void loadVideoInfo(String videoId) {
        // The intro request and the recommendation request below are subscribed back to back
        // without waiting, so showData and showRecommend can reach the view in either order.
        addSubscribe(RxNet.request(create(ApiService.class).loadIntroduce(videoId), getView(), new RxNetCallBack<IntroBean>() {
            @Override
            public void onSuccess(IntroBean bean) {
                getView().showData(bean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
        addSubscribe(RxNet.requestBaseBody2(create(ApiService.class).loadVideoRecommend(videoId), getView(), new RxNetCallBack2<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                // Only a mark of "0" reaches showRecommend. Any other mark leaves the view
                // untouched and shows no toast. The untyped obj payload is turned back into JSON
                // and parsed again so it arrives as a RecommendBean list.
                if (response.getMark().equals("0")) {
                    List<RecommendBean> list = GsonUtils.parseString2List(GsonUtils.toJson(response.getObj()), RecommendBean.class);
                    getView().showRecommend(list);
                }
            }

            @Override
            public void onEmpty(Object data) {
                // An empty response still gives the view an empty list, so it receives a list on
                // both the success and the empty path.
                getView().showRecommend(new ArrayList<>());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));

    }

    @Override
    public void subscription(String userId, boolean subscribe) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("user_id", userId);
        // The flag selects one of two fixed operation_type labels, so the server receives label
        // text rather than a boolean.
        map.put("operation_type", subscribe ? "订阅" : "取消");
        // The response body is not read here; any success just calls showSubscriber.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).subscription(map), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                getView().showSubscriber();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void praise(String sourceId, boolean isPraise) {
        ArrayMap map = new ArrayMap();
        // All keys and values put into this raw map are Strings.
        map.put("give_praise_type", "视频");
        map.put("operation_type", isPraise ? "点赞" : "取消");
        map.put("source_id", sourceId);

        // The body is the map serialized to JSON. For example, sourceId "42" with isPraise false
        // sends source_id "42" together with the second operation label.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

        addSubscribe(RxNet.request(create(ApiService.class).praise2(requestBody), getView(), new RxNetCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // The server's Boolean goes to the view unchanged, so the view shows what the
                // server reports rather than the requested isPraise value.
                getView().showPraise(response);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void collect(String videoId, boolean collect) {
        ArrayMap map = new ArrayMap();
        // As in praise, the collect flag selects one of two fixed labels for operation_type.
        map.put("operation_type", collect ? "收藏" : "取消");
        map.put("video_id", videoId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

        addSubscribe(RxNet.request(create(ApiService.class).collect(requestBody), getView(), new RxNetCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                getView().showCollect(response);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void check() {
        // The map stays empty, so this request body carries no fields.
        ArrayMap map = new ArrayMap();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

        // The returned UserBean is not read. Any success calls showCheck(true), and a failure only
        // shows a toast, so this method never passes false to the view.
        addSubscribe(RxNet.requestState(create(ApiService.class).loadMyData(requestBody), getView(), new RxNetCallBack3<UserBean>() {
            @Override
            public void onSuccess(UserBean response) {
                getView().showCheck(true);
            }

            // State reports from requestState are ignored, so only success or failure has a
            // visible effect.
            @Override
            public void onState(String state) {}

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}

/*
 * Presenter for the second space screen. It combines the home-data and cover-upload flow of
 * SpacePresenter with paged loading of dynamic posts and videos, deleting posts and toggling a
 * praise. Every request goes through RxNet with the current view and is registered through
 * addSubscribe. Each callback reports back through one View method. The paged loads always request
 * 10 items and carry the caller's isRefresh flag through to the view, whether the result is
 * success, empty or failure.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.RxNetCallBack2;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SpacePresenter2 extends BasePresenter<SpaceContract2.View> implements SpaceContract2.Presenter {


    @Inject
    public SpacePresenter2() {
    }


    @Override
    public void loadData(int userId) {
        // One response feeds two callbacks: showData gets the whole bean and showHomeData gets its
        // user homepage part, in that order.
        addSubscribe(RxNet.request(create(ApiService.class).loadSpaceHome(userId), getView(), new RxNetCallBack<SpaceHomeBean>() {
            @Override
            public void onSuccess(SpaceHomeBean bean) {
                getView().showData(bean);
                getView().showHomeData(bean.getUserHomepage());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFailed();
            }
        }));
    }

    /**
     * Requests the same endpoint as loadData but only passes on the homepage part.
     */
    @Override
    public void loadHomeData(int userId) {
        addSubscribe(RxNet.request(create(ApiService.class).loadSpaceHome(userId), getView(), new RxNetCallBack<SpaceHomeBean>() {
            @Override
            public void onSuccess(SpaceHomeBean bean) {
                getView().showHomeData(bean.getUserHomepage());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFailed();
            }
        }));
    }

    @Override
    public void UpdateFile(int user_id, File file) {
        // The loading indicator is shown here and hidden in both branches of the upload callback.
        getView().showLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addSubscribe(RxNet.request(create(ApiService.class).uploadFile(body), getView(), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                // On success the returned url is passed straight into a second request that edits
                // the cover.
                updateImage(user_id, url);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().hideLoading();
            }
        }));
    }

    private void updateImage(int user_id, String url) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("user_id", user_id);
        map.put("cover_url", url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // showRefresh is the only sign to the view that the cover changed. A failed edit gives
        // just a toast.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).editMyData(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                getView().showRefresh();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * Example: loadDynamic(2, 15, false) sends page_num 2, user_id 15 and page_size 10, and the
     * view receives whatever comes back together with isRefresh false.
     */
    @Override
    public void loadDynamic(int page, int userId,boolean isRefresh) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page_num", page);
        map.put("user_id", userId);
        map.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestList5(create(ApiService.class).loadSpaceDynamic(body), getView(), new RxNetCallBack2<List<DynamicBean>>() {
            @Override
            public void onSuccess(List<DynamicBean> bean) {
                getView().hideLoading();
                // A null list is replaced by an empty one, so the view always receives a list
                // here.
                getView().showListData(bean==null? new ArrayList<>():bean,isRefresh);
            }

            // Unlike loadVideos, a failure here shows no toast and only tells the view which kind
            // of load failed.
            @Override
            public void onFailure(String msg) {
                getView().showFail(isRefresh);
                getView().hideLoading();
            }

            // An empty result is reported to the view as an empty list rather than as a failure.
            @Override
            public void onEmpty(Object msg) {
                getView().hideLoading();
                getView().showListData(new ArrayList<>(),isRefresh);
            }
        }));
    }

    /**
     * Uses the same paging body as loadDynamic against the video endpoint.
     */
    @Override
    public void loadVideos(int page, int userId,boolean isRefresh) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page_num", page);
        map.put("user_id", userId);
        map.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestList5(create(ApiService.class).loadSpaceVideo(body), getView(), new RxNetCallBack2<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> bean) {
                // Unlike the dynamic list, the list is passed on as received, and hideLoading
                // comes after the view is updated.
                getView().showVideos(bean,isRefresh);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
                getView().hideLoading();
            }

            // An empty result gives the view an empty list, with isRefresh kept.
            @Override
            public void onEmpty(Object msg) {
                getView().showVideos(new ArrayList<>(),isRefresh);
                getView().hideLoading();
            }
        }));
    }

    @Override
    public void down(List<Integer> ids) {
        // An empty selection sends no request and leads to no refreshDynamic.
        if (ids.size() == 0) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The whole id list goes under list_id, so for example ids 3 and 9 are deleted in one
        // call.
        map.put("list_id", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).downDynamic(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                getView().refreshDynamic();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void zan(String sourceId, boolean isAdd) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Both the praise type and the operation are fixed labels, and isAdd picks one of two
        // operation labels.
        map.put("give_praise_type", "动态");
        map.put("operation_type", isAdd ? "点赞" : "取消");
        map.put("source_id", sourceId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).praise(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse bean) {
                // A mark of "0" counts as success. Any other mark shows the server's tip instead
                // of calling showZan.
                if (bean.getMark().equals("0")) {
                    getView().showZan();
                } else {
                    ToastUtils2.showShort(bean.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}

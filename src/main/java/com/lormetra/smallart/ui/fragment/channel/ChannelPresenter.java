/*
 * Fetches the data for the channel screen's view: label names, banners and pages of videos. Each
 * method starts a network call through RxNet, registers the subscription with addSubscribe and
 * hands the result to the view from callbacks. Failures show a short toast. Empty answers become
 * empty lists, so the banner and video callbacks give the view a list rather than nothing.
 */
package com.lormetra.smallart.ui.fragment.channel;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.LabelBean;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.RxNetCallBack2;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChannelPresenter extends BasePresenter<ChannelContract.View> implements ChannelContract.Presenter {

    @Inject
    public ChannelPresenter() {
    }

    @Override
    public void getType() {
        // Uses the plain request helper, whose callback has no empty case, unlike the two calls
        // below.
        addSubscribe(RxNet.request(create(ApiService.class).loadType(), getView(), new RxNetCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> labelNames) {
                // Each name becomes one LabelBean with only its name set, and order is kept, so
                // label i in the view matches name i from the server.
                ArrayList<LabelBean> typeBeans = new ArrayList<>();
                for (String labelName : labelNames) {
                    LabelBean bean =new LabelBean();
                    bean.setLabelName(labelName);
                    typeBeans.add(bean);
                }

                getView().showType(typeBeans);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void loadBanner() {
        addSubscribe(RxNet.request3(create(ApiService.class).loadChannelBanner(), getView(), new RxNetCallBack2<List<ListBannerBean>>() {
            @Override
            public void onSuccess(List<ListBannerBean> bannerBeans) {
                getView().showBanner(bannerBeans);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onEmpty(Object o) {
                // An empty response still calls showBanner, with an empty list, so the view can
                // clear old banners instead of keeping them.
                getView().showBanner(new ArrayList<>());
            }
        }));
    }

    @Override
    public void loadVideo(int pageNum, String keyword, boolean isRefresh) {

        // The JSON request body is built from this map: page_size is fixed at 10 items per page,
        // and assort_name carries the keyword that picks the channel.
        Map<String, Object> params = new ArrayMap<>();
        params.put("page_num", pageNum);
        params.put("assort_name", keyword);
        params.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));

        addSubscribe(RxNet.requestList4(create(ApiService.class).loadChannelVideo(body), getView(), new RxNetCallBack2<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> videos) {
                // A null list is replaced by an empty one. isRefresh is passed through unchanged
                // in every callback, so each answer is reported for the same kind of load that was
                // requested.
                getView().showVideos(videos!=null?videos: new ArrayList<>(),isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                // The failure is reported to the view as well as toasted, with the same isRefresh
                // flag, so the view can end the matching loading state.
                getView().showFail(isRefresh);
            }

            @Override
            public void onEmpty(Object o) {
                getView().showVideos(new ArrayList<>() ,isRefresh);
            }
        }));
    }
}

/*
 * Sends the search screen's requests as JSON bodies and routes the replies back to the view.
 * loadKeyWords posts a fixed page size of 100 and hands the keyword list to showKeyWords. search
 * posts page, keyword and a page size of 10 to either the organization endpoint or the video
 * endpoint. It then turns success, failure and empty replies into showSearchResult or showFail
 * calls that carry the caller's isRefresh. Each request is registered through addSubscribe.
 */
package com.lormetra.smallart.ui.activity.search;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.KeyWordBean;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.RxNetCallBack2;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void loadKeyWords(int page) {
        // Example body: page 1 gives {"page_num":1,"page_size":100} before it is serialized to
        // JSON.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page_num", page);
        map.put("page_size", 100);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestList(create(ApiService.class).keyList(body), getView(), new RxNetCallBack<List<KeyWordBean>>() {
            @Override
            public void onSuccess(List<KeyWordBean> bean) {
                getView().showKeyWords( bean);
            }

            @Override
            public void onFailure(String msg) {
                // A keyword-load failure only shows a toast; the view gets no callback, so the
                // grid stays empty.
                ToastUtils2.showShort(msg);
            }
        }));

    }

    @Override
    public void search(boolean isOrganization,int page, String keyword,boolean isRefresh) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page_num", page);
        map.put("keyword", keyword);
        map.put("page_size",10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // The flag chooses the endpoint, the element type of the result and the callback that
        // parses it.
        if (isOrganization){
            addSubscribe(RxNet.requestList2(create(ApiService.class).loadOrganizationVideo(body), getView(), new RxNetCallBack2<List<ListOrganizationBean>>() {
                @Override
                public void onSuccess(List<ListOrganizationBean> bean) {
                // Videos are null in organization mode; the view reads only the organization list
                // in this mode.
                getView().showSearchResult(null,  bean,isRefresh);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils2.showShort(msg);
                    // Shows the message and then reports the failure, so the view can step back a
                    // load-more page.
                    getView().showFail(isRefresh);
                }

                @Override
                public void onEmpty(Object errorMsg) {
                    // An empty organization reply shows a toast and still delivers an empty list,
                    // so the view switches to the result panel.
                    ToastUtils2.showShort("暂无数据");
                    getView().showSearchResult(null, new ArrayList<>(), isRefresh);
                }
            }));
        }else {
            addSubscribe(RxNet.requestList2(create(ApiService.class).homeSearch(body), getView(), new RxNetCallBack2<List<ChannelVideoBean>>() {
                @Override
                public void onSuccess(List<ChannelVideoBean> bean) {
                    // An empty organization list is passed instead of null, so neither list
                    // argument is null in this mode.
                    getView().showSearchResult(bean, new ArrayList<>(), isRefresh);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils2.showShort(msg);
                    getView().showFail(isRefresh);
                }

                @Override
                public void onEmpty(Object errorMsg) {
                    // An empty video reply is delivered as two empty lists with no toast.
                    getView().showSearchResult(new ArrayList<>(), new ArrayList<>(), isRefresh);
                }
            }));
        }
    }
}

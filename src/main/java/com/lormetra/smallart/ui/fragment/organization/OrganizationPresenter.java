/*
 * Fetches the organization screen's banner and paged video list and reports them to the view.
 * loadBanner uses an empty-aware request, so a server reply with no data still reaches the view as
 * an empty list. loadVideo posts a JSON page request and forwards the caller's isRefresh flag to
 * both its success and failure callbacks.
 */
package com.lormetra.smallart.ui.fragment.organization;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ListBannerBean;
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

public class OrganizationPresenter extends BasePresenter<OrganizationContract.View> implements OrganizationContract.Presenter {

    @Inject
    public OrganizationPresenter() {
    }

    @Override
    public void loadBanner() {
        addSubscribe(RxNet.requestWithEmpty(create(ApiService.class).loadOrganizationBanner(), getView(), new RxNetCallBack2<List<ListBannerBean>>() {
            @Override
            public void onSuccess(List<ListBannerBean> list) {
                getView().showBanner(list);
            }

            @Override
            public void onFailure(String msg) {
                // A banner failure only shows a toast, and the view keeps whatever banner it
                // already had.
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onEmpty(Object data) {
                // The empty case becomes an empty list, which makes the fragment hide the banner.
                getView().showBanner(new ArrayList<>());
            }
        }));
    }

    @Override
    public void loadVideo(int pageNum, boolean isRefresh) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("page_num", pageNum);
        // The page size is fixed at 10; for example, a load-more for page 3 sends page_num 3 with
        // page_size 10.
        params.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestList(create(ApiService.class).loadOrganizationVideo(requestBody), getView(), new RxNetCallBack<List<ListOrganizationBean>>() {
            @Override
            public void onSuccess(List<ListOrganizationBean> list) {
                getView().showVideos(list, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                // The toast comes first. Then showFail receives the same isRefresh flag, so the
                // fragment can step a failed load-more page back.
                getView().showFail(isRefresh);
            }
        }));
    }
}

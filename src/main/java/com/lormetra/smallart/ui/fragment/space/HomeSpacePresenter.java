/*
 * Fetches one user's space home page and hands the result to the view. loadData sends the user id
 * to the API and passes part of the response to showData on success. On failure it shows the
 * message as a short toast and then calls showFailed.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.ToastUtils2;

import javax.inject.Inject;

public class HomeSpacePresenter extends BasePresenter<HomeSpaceContract.View> implements HomeSpaceContract.Presenter {

    @Inject
    public HomeSpacePresenter() {
        cancelDispose(true);
    }

    @Override
    public void loadData(int user_id) {
        addSubscribe(RxNet.request(create(ApiService.class).loadSpaceHome(user_id), getView(), new RxNetCallBack<SpaceHomeBean>() {
            @Override
            public void onSuccess(SpaceHomeBean bean) {
                // Only the userHomepage part of the response reaches the view; the rest of
                // SpaceHomeBean is not used here.
                getView().showData(bean.getUserHomepage());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFailed();
            }
        }));
    }
}

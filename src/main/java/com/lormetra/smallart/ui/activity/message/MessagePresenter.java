/*
 * Fetches the MessageBean list in one request and passes it to the view's showData. On failure it
 * shows the message as a toast and leaves the view's list as it was.
 */
package com.lormetra.smallart.ui.activity.message;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.MessageBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    @Inject
    public MessagePresenter() {
    }

    @Override
    public void loadData() {
        addSubscribe(RxNet.request(create(ApiService.class).loadMessage(), getView(),
                new RxNetCallBack<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> messageBeanList) {
                // Each result, including reloads started by MessageEvent, replaces the whole
                // adapter list through showData.
                getView().showData(messageBeanList);
            }

            @Override
            public void onFailure(String message) {
                // The view is not called, so the previous list stays on screen.
                ToastUtils2.showShort(message);
            }
        }));
    }
}

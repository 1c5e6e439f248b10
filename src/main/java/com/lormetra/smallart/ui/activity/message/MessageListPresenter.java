/*
 * Sends the list, mark-read and delete requests through ApiService and passes each result to the
 * view. loadData posts a JSON body holding the page number, the type and a fixed page size of 10.
 * It tags each returned bean with a number derived from the requested type string, then calls
 * showData. Every failure shows the message as a toast, and only loadData also tells the view.
 * Each request is registered with addSubscribe.
 */
package com.lormetra.smallart.ui.activity.message;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.MessageListBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageListPresenter extends BasePresenter<MessageListContract.View>
        implements MessageListContract.Presenter {

    @Inject
    public MessageListPresenter() {
    }

    @Override
    public void loadData(int page, final String message_type, final boolean isRefresh) {
        // GsonUtils turns this map into the request body, so these keys are the JSON field names
        // sent. page_size stays 10 whatever page is asked for.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page_num", page);
        map.put("message_type", message_type);
        map.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(map));
        addSubscribe(RxNet.requestList(create(ApiService.class).loadMessageList(body), getView(),
                new RxNetCallBack<List<MessageListBean>>() {
            @Override
            public void onSuccess(List<MessageListBean> list) {
                // A null list is shown as an empty one, so showData always gets a non-null list
                // along with the refresh flag.
                if (list == null) {
                    getView().showData(new ArrayList<MessageListBean>(), isRefresh);
                } else {
                    for (MessageListBean bean : list) {
                        // The tag comes from the requested type, not from the bean, so every bean
                        // in one response gets the same value. Two literals map to 0, the next to
                        // 1 and the last to 2, and any other type leaves the bean's type
                        // untouched. A null message_type throws here when the list is not empty,
                        // because switching on a null String throws NullPointerException.
                        switch (message_type) {
                            case "系统":
                            case "系统通告":
                                bean.setType(0);
                                break;
                            case "点赞":
                                bean.setType(1);
                                break;
                            case "评论":
                                bean.setType(2);
                                break;
                        }
                    }
                    getView().showData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                // The flag is passed back so the view moves its page counter back only for a
                // failed load-more.
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void readMessage(String record_id) {
        // On failure the view is not called, so no MessageEvent is posted and the message stays
        // unread on screen.
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).readMessage(record_id), getView(),
                new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                getView().shoeRead();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void deleteMessage(final int position, String record_id) {
        addSubscribe(RxNet.requestBaseBody(create(ApiService.class).deleteMessage(record_id), getView(),
                new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                // position is the final parameter captured when deleteMessage was called. The view
                // removes that row only at this point.
                getView().showDelete(position);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }
}

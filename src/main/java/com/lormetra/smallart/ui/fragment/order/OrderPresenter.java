/*
 * Loads paged order and sign lists for the order screen and handles refunds, passing each result
 * back to the view. loadData and loadData2 choose the sign list or the order list by isSign. Each
 * loader posts the same JSON body of page number, order state and a fixed page size of 10, then
 * hands the list to showData along with the caller's isRefresh flag. Every request is registered
 * through addSubscribe, so its lifetime follows the base presenter's subscription handling.
 */
package com.lormetra.smallart.ui.fragment.order;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    @Inject
    public OrderPresenter() {
        // Sets the base class's dispose flag at construction, before any request from this
        // presenter is subscribed.
        cancelDispose(true);
    }

    @Override
    public void loadData(boolean isSign, int pageNum, String status, boolean isRefresh) {
        // isSign only selects the endpoint; the page, status and refresh flag pass through
        // unchanged.
        if (isSign) {
            loadSign(pageNum, status, isRefresh);
        } else {
            loadOrder(pageNum, status, isRefresh);
        }
    }

    @Override
    public void loadData2(boolean isSign, int pageNum, String status, boolean isRefresh) {
        if (isSign) {
            loadSign2(pageNum, status, isRefresh);
        } else {
            loadOrder2(pageNum, status, isRefresh);
        }
    }

    @Override
    public void loadOrder(int pageNum, String status, boolean isRefresh) {
        // The three fields are serialised to a JSON object; for example, page 2 in state Paying
        // sends page_num 2, order_state Paying and page_size 10.
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("page_num", pageNum);
        params.put("order_state", status);
        params.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestList(create(ApiService.class).orderList(requestBody), getView(), new RxNetCallBack<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                // Every item's show flag follows the requested status: a Paying page flags all its
                // rows, and any other status clears the flag. A null status would throw at this
                // line.
                for (OrderBean orderBean : data) {
                    orderBean.setShow(status.equals("Paying"));
                }
                // isRefresh is captured from the call and returned unchanged, so the view can tell
                // a first page from a further one.
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                // The server message is shown before the view is told that the load failed.
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void loadOrder2(int pageNum, String status, boolean isRefresh) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("page_num", pageNum);
        params.put("order_state", status);
        params.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        // This sends the same request as loadOrder but through RxNet.requestList2, and its failure
        // path calls only showFail, without a toast.
        addSubscribe(RxNet.requestList2(create(ApiService.class).orderList(requestBody), getView(), new RxNetCallBack<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                for (OrderBean orderBean : data) {
                    orderBean.setShow(status.equals("Paying"));
                }
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void loadSign(int pageNum, String status, boolean isRefresh) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("page_num", pageNum);
        params.put("order_state", status);
        params.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        // The body is identical to loadOrder's, but it is sent to signList instead of orderList.
        addSubscribe(RxNet.requestList(create(ApiService.class).signList(requestBody), getView(), new RxNetCallBack<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                for (OrderBean orderBean : data) {
                    orderBean.setShow(status.equals("Paying"));
                }
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }

    /**
     * Sends the same signList request through RxNet.requestList, with the same toast-then-fail
     * handling as loadSign.
     */
    public void loadSign2(int pageNum, String status, boolean isRefresh) {
        ArrayMap<Object, Object> params = new ArrayMap<>();
        params.put("page_num", pageNum);
        params.put("order_state", status);
        params.put("page_size", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestList(create(ApiService.class).signList(requestBody), getView(), new RxNetCallBack<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                for (OrderBean orderBean : data) {
                    orderBean.setShow(status.equals("Paying"));
                }
                getView().showData(data, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void refund(String id, OrderBean orderBean) {
        // The request needs only the order id; orderBean is carried along just to tell the view
        // which row to update.
        addSubscribe(RxNet.requestBaseBody(create(ApiService.class).refund(id), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                //mark： 0 --操作成功，其它--tip 里面有提示信息
                if (data.getMark().equals("0")) {
                    // The view receives the same row object that was passed in, not a reloaded
                    // copy.
                    getView().showUpdate(orderBean);
                } else {
                    // Any other mark leaves the list unchanged and shows the server's tip.
                    ToastUtils2.showShort(data.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request only shows a toast. The view gets no call, so the row stays as
                // it was.
                ToastUtils2.showShort(msg);
            }
        }));
    }
}

/*
 * Each request's subscription goes to addSubscribe and its answer goes to the view through
 * getView(); a failure only toasts.
 */
package com.lormetra.smallart.ui.activity.order;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.ToastUtils2;

import javax.inject.Inject;

/**
 * Loads one order by its number and cancels it (the same refund call as the order list).
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    @Inject
    public OrderDetailsPresenter() {
    }

    @Override
    public void loadData(String order_number) {
        // A failed load only toasts, so the screen keeps what it showed before, and on a first
        // load the cancel button stays hidden.
        addSubscribe(RxNet.request(create(ApiService.class).orderDetails(order_number), getView(), new RxNetCallBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                getView().showData(bean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void refund(String order_number, OrderBean bean) {
        // The bean is only passed through: the request sends just the order number, and showRefund
        // gets the order as it was before the cancel.
        addSubscribe(RxNet.requestBaseBody(create(ApiService.class).refund(order_number), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                //mark： 0 --操作成功，其它--tip 里面有提示信息
                if (data.getMark().equals("0")) {
                    getView().showRefund(bean);
                } else {
                    // Any other mark means the server refused the cancel. Its tip is shown and the
                    // view is not told, so nothing reloads.
                    ToastUtils2.showShort(data.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}

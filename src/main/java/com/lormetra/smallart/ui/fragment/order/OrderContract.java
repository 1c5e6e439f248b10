/*
 * Contract between the order list screen and its presenter. The load methods take a page number,
 * an order-state filter and an isRefresh flag. showData and showFail carry that flag back, so the
 * screen can tell a first-page reload from an appended page.
 */
package com.lormetra.smallart.ui.fragment.order;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.OrderBean;

import java.util.List;

public interface OrderContract {
    interface View extends BaseContract.BaseView {
        void showData(List<OrderBean> data,boolean isRefresh);
        void showFail(boolean isRefresh);
        void showUpdate(OrderBean order);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadData(boolean isSign,int currentPage, String orderState, boolean isRefresh);
        void loadData2(boolean isSign,int currentPage, String orderState, boolean isRefresh);

        void loadOrder(int currentPage, String orderState, boolean isRefresh);
        void loadOrder2(int currentPage, String orderState, boolean isRefresh);

        void loadSign(int currentPage, String orderState, boolean isRefresh);

        void refund(String orderId, OrderBean bean);//取消订单
    }
}

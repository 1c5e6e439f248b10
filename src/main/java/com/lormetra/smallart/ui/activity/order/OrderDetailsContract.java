package com.lormetra.smallart.ui.activity.order;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.OrderBean;

public interface OrderDetailsContract {
    interface View extends BaseContract.BaseView {
        void showData(OrderBean bean);

        /**
         * The order was cancelled; bean is the order as it was before the cancel.
         */
        void showRefund(OrderBean bean);
    }

    /**
     * refund hands bean back to showRefund untouched, so the view words its message by the state
     * from before the cancel.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadData(String order_number);

        void refund(String order_number, OrderBean bean);//取消订单
    }
}

/*
 * Callback from the order list reporting a row's check state or a cancel request.
 */
package com.lormetra.smallart.ui.fragment.order;

import com.lormetra.smallart.bean.OrderBean;

public interface OrderCheckListener {
    void onCheck(int position, OrderBean bean, boolean isCheck);
    void onCancel(int position, OrderBean bean);//取消订单
}

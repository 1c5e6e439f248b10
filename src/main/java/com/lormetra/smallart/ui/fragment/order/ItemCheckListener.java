/*
 * Callback reporting a checked list item's position and order.
 */
package com.lormetra.smallart.ui.fragment.order;

import com.lormetra.smallart.bean.OrderBean;

public interface ItemCheckListener {
    void onCheck(int position, OrderBean bean);
}

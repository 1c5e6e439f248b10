/*
 * Callback receiving the checked position and the list it indexes.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import com.lormetra.smallart.bean.ServiceSelectBean;

import java.util.List;

public interface ServiceSelectListener {
    void onCheck(int position, List<ServiceSelectBean> data);
}

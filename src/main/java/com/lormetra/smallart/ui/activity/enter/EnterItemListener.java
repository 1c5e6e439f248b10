/*
 * Two callbacks, each passing a position with its ParentInfoBean.
 */
package com.lormetra.smallart.ui.activity.enter;

import com.lormetra.smallart.bean.ParentInfoBean;

public interface EnterItemListener {
    void onText(int position, ParentInfoBean bean);
    void onProvinceText(int position, ParentInfoBean bean);
}

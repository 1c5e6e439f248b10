/*
 * A callback that passes a CheckBean together with an int position.
 */
package com.lormetra.smallart.ui.activity.enter;

import com.lormetra.smallart.bean.CheckBean;

public interface EnterItemClickListener {
    void onCheck(int position, CheckBean bean);
}

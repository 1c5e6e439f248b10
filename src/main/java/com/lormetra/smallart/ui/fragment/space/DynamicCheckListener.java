/*
 * Callback that DynamicFragment registers on its adapter so the fragment learns when a row's
 * praise state is toggled.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.bean.DynamicBean;

public interface DynamicCheckListener {
    void onZan(int position, DynamicBean bean, boolean isZan);

}

/*
 * Lets a form field report its view id, its new text and the bean of its row.
 */
package com.lormetra.smallart.ui.adapter;

import androidx.annotation.IdRes;

import com.lormetra.smallart.bean.ParentInfoBean;

public interface ActivityItemListener {
    void onNameText(@IdRes int id, String s, ParentInfoBean bean);
}

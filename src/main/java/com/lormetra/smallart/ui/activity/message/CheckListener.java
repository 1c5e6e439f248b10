/*
 * Callbacks a message row sends to MessageListActivity, each carrying the row's list position and
 * either its message or its record id.
 */
package com.lormetra.smallart.ui.activity.message;

import com.lormetra.smallart.bean.MessageListBean;

public interface CheckListener {
    void onCheck(int position, MessageListBean bean);

    void onClick(int position, int type, MessageListBean bean);

    void onDelete(int position, String recordId);
}

/*
 * Callback through which a comment item asks to open its replies.
 */
package com.lormetra.smallart.ui.fragment.player;

import com.lormetra.smallart.bean.CommentBean;

public interface CommentChildListener {

    void onChildComment(int position, CommentBean commentBean);
}

/*
 * Callback for a like tap on a comment, giving its list position and bean.
 */
package com.lormetra.smallart.ui.fragment.player;

import com.lormetra.smallart.bean.CommentBean;

public interface CommentZanListener {
    void onZanClick(int position, CommentBean item);
}

/*
 * Single boolean delete flag, false unless setDelete(true) is called before posting.
 */
package com.lormetra.smallart.event;

/**
 * 回复（子评论）发送后刷新回复列表。
 */
public class SendChildEvent {
    private boolean delete;

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}

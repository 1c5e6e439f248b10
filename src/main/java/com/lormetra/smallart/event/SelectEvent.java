/*
 * Holds a single boolean select flag, false until setSelect is called.
 */
package com.lormetra.smallart.event;

/**
 * 视频管理：全选 / 取消全选。
 */
public class SelectEvent {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

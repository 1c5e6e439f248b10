/*
 * Single boolean show flag, defaulting to false until setShow is called.
 */
package com.lormetra.smallart.event;

/**
 * 视频管理：进入 / 退出管理模式（显示勾选框）。
 */
public class ShowEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

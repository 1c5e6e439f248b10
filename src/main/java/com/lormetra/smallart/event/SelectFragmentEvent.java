/*
 * Immutable tab index event; the constructor fixes the position without any range check.
 */
package com.lormetra.smallart.event;

/**
 * 切换主页面标签页：0 首页、1 频道、2 机构、3 我的。
 */
public class SelectFragmentEvent {
    private int position;

    public SelectFragmentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

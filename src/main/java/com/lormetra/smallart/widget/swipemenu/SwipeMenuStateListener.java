/*
 * Callback telling whether a swipe menu has opened or closed.
 */
package com.lormetra.smallart.widget.swipemenu;

public interface SwipeMenuStateListener {
    /**
     * 菜单的打开状态通知
     *
     * @param isOpen:是否打开
     */
    void menuIsOpen(boolean isOpen);
}

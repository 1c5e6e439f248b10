package com.lormetra.smallart.widget;

/**
 * Buttons of CheckDialog: go to verification, or give up (the host decides whether to close).
 */
public interface CheckListener {

    void onCheck();

    void onFinish();
}

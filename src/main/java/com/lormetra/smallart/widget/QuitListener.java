package com.lormetra.smallart.widget;

/**
 * Confirm button of UpdateDialog.
 */
public interface QuitListener {

    /**
     * Takes no arguments, so the host learns only that confirm was tapped.
     */
    void onQuit();
}

package com.lormetra.smallart.ui.adapter;

/**
 * Check-state callback for a list row: sets the row at position to checked or unchecked.
 */
public interface CheckListener {
    /**
     * Called with the row's position; check false means the row is unchecked.
     */
    void onCheck(int position, boolean check);
}

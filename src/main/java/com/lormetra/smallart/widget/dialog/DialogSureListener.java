package com.lormetra.smallart.widget.dialog;

/**
 * Hands the picked or confirmed text of a dialog back to its host.
 */
public interface DialogSureListener {

    /**
     * Called when the user confirms; text is the chosen or entered value.
     */
    void onItemClick(String text);
}

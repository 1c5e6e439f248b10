package com.lormetra.smallart.widget;

/**
 * Hands the picked item of a list dialog back to its host.
 */
public interface DialogSureListener2<T> {

    /**
     * Receives the tapped item after the dialog has already been dismissed.
     */
    void onItemClick(T bean);
}

/*
 * Callback for a chosen service, given as an index over the full service list rather than within
 * one page.
 */
package com.lormetra.smallart.ui.adapter;

public interface ServiceTitleCheckListener {
    void onCheck(int position);
}

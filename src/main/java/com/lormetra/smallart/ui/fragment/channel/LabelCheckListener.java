/*
 * Callback for a label being checked, reporting its list position and label text.
 */
package com.lormetra.smallart.ui.fragment.channel;

public interface LabelCheckListener {

    void onCheck(int position,String label);

}

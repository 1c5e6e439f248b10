/*
 * A wheel-picker text adapter over a list of strings, with each entry shown using the wheel_text
 * layout.
 */
package com.lormetra.smallart.ui.adapter;

import android.content.Context;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SexAdapter extends AbstractWheelTextAdapter {
    private ArrayList<String> mdata = new ArrayList<String>();

    public SexAdapter(Context context, List<String> list) {
        super(context, R.layout.wheel_text);
        // Copies the list at construction, so later changes to the caller's list do not reach the
        // wheel. Both the count and the item text read this copy.
        mdata.addAll(list);
    }

    @Override
    public int getItemsCount() {
        return mdata.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return mdata.get(index);
    }

}

/*
 * Feeds text rows to a wheel picker. Each IssueBean contributes its issue type string to mdata,
 * and the count and text lookups read mdata by index.
 */
package com.lormetra.smallart.ui.adapter;

import android.content.Context;

import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.IssueBean;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends AbstractWheelTextAdapter {

    private ArrayList<String> mdata;

    public FeedAdapter(Context context, List<IssueBean> list) {
        super(context, R.layout.wheel_text);
        updateData(list);
    }

    public FeedAdapter updateData(List<IssueBean> list) {
        // Replaces the previous strings instead of appending to them, and returns this so calls
        // can be chained. The list must not be null because it is iterated.
        mdata = new ArrayList<>();
        for (IssueBean bean : list) {
            mdata.add(bean.getIssue_type());
        }
        return this;
    }

    @Override
    public int getItemsCount() {
        return mdata.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The index must lie between 0 and the item count minus one.
        return mdata.get(index);
    }
}

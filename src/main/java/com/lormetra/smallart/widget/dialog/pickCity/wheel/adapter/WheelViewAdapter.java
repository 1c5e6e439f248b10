/*
 * Contract for a wheel picker's data source: item count, a view per index that may reuse a
 * recycled view, an empty placeholder, and change observers.
 */
package com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {


    int getItemsCount();


    View getItem(int index, View convertView, ViewGroup parent);

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}

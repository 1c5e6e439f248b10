/*
 * Implements the view side of WheelViewAdapter for text rows, leaving subclasses to supply the
 * item count and getItemText. getItem and getEmptyItem inflate the layout given to the constructor
 * only when no view is offered for reuse, then cast it to TextView, so that layout's root has to
 * be a TextView. Observers are kept in a list created on first registration, and a subclass calls
 * notifyDataChangedEvent after changing its data so each registered wheel refreshes.
 */
package com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows are text: each row inflates the item layout given to the constructor
 * (its root is the TextView, e.g. R.layout.wheel_text) and shows getItemText(index).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final int itemResourceId;
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Text of the row at index.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0..count-1 gives null instead of a view; e.g. with 4 items, index 4
        // returns null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the parent's layout
            // params while leaving attachment to the list.
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        ((TextView) convertView).setText(getItemText(index));
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        ((TextView) convertView).setText("");
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Created lazily; unregistering or notifying before any registration does nothing because
        // the list is still null.
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /**
     * Tells the wheels showing this adapter that its data changed.
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }
}

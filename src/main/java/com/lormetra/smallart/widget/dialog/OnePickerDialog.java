/*
 * The constructor keeps the caller's adapter and listener. onCreate sets a full-width bottom
 * window, binds the adapter to the single wheel and wires both buttons to onClick. The callback
 * receives the adapter itself together with the row index, so the caller reads the picked item
 * from its own adapter.
 */
package com.lormetra.smallart.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.WheelView;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.AbstractWheelTextAdapter;

/**
 * Bottom dialog with one wheel over the given adapter; 确定 reports the current row and closes,
 * 取消 just closes.
 */
public class OnePickerDialog extends Dialog implements View.OnClickListener {

    private final AbstractWheelTextAdapter mAdapter;
    private final onSelectListener mListener;
    private WheelView mWheel;

    public interface onSelectListener {
        void onSelect(AbstractWheelTextAdapter adapter, int position);
    }

    public OnePickerDialog(Context context, AbstractWheelTextAdapter adapter, onSelectListener listener) {
        super(context, R.style.AppTheme_Dialog_NoFrame);
        mAdapter = adapter;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_picker);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // An outside tap closes the dialog without calling the listener, the same as the cancel
        // button.
        setCanceledOnTouchOutside(true);
        mWheel = findViewById(R.id.wheel);
        mWheel.setViewAdapter(mAdapter);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An empty adapter has no row to report, so the sure button then only closes the dialog.
        // Otherwise the row index is read from the wheel at click time.
        if (v.getId() == R.id.tv_sure && mListener != null && mAdapter.getItemsCount() > 0) {
            mListener.onSelect(mAdapter, mWheel.getCurrentItem());
        }
        dismiss();
    }
}

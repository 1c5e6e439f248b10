/*
 * Bottom-anchored list dialog of strings, configured with newInstance and the setters before
 * showing. onCreateView builds a RecyclerView over the list given to setData and uses the context
 * from setContext for its layout manager. onStart stretches the window to full width at the bottom
 * of the screen.
 */
package com.lormetra.smallart.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormetra.smallart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing text choices; a tap hands the text to the DialogSureListener and closes,
 * 取消 only closes.
 */
public class BottomDialog extends DialogFragment {

    private Context mContext;
    private DialogSureListener mListener;
    /**
     * setData stores the caller's list itself. The adapter reads that same list, so
     * mData.get(position) is the tapped row.
     */
    private List<String> mData = new ArrayList<>();

    public static BottomDialog newInstance() {
        BottomDialog dialog = new BottomDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    public BottomDialog setContext(Context context) {
        mContext = context;
        return this;
    }

    public BottomDialog setListener(DialogSureListener listener) {
        mListener = listener;
        return this;
    }

    public BottomDialog setData(List<String> data) {
        mData = data;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when there is no dialog or window to size.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Full width and content height, pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_list, container, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_dialog, mData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes before notifying the listener. Without a listener, a tap only closes the
                // dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(mData.get(position));
                }
            }
        });
        rv.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}

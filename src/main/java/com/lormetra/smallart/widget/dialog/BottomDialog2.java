/*
 * Bottom-anchored single-choice list of AssortBean types, configured through newInstance and the
 * setters before showing. onCreateView binds each bean's name and shows its check flag as the
 * row's selected state. A row tap rewrites the check flags of the whole list, then closes and
 * hands the tapped bean to the listener. onStart stretches the window to full width at the bottom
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
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.widget.DialogSureListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing video types: a tap checks that type (unchecking the others; tapping the
 * checked one unchecks it), hands the bean to the DialogSureListener2 and closes. 取消 only closes.
 */
public class BottomDialog2 extends DialogFragment {

    private Context mContext;
    private DialogSureListener2<AssortBean> mListener;
    /**
     * Holds the caller's own list, so the check flags changed here are visible to the caller and
     * show again the next time the same list is passed in.
     */
    private List<AssortBean> mData = new ArrayList<>();

    public static BottomDialog2 newInstance() {
        BottomDialog2 dialog = new BottomDialog2();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    public BottomDialog2 setContext(Context context) {
        mContext = context;
        return this;
    }

    public BottomDialog2 setListener(DialogSureListener2<AssortBean> listener) {
        mListener = listener;
        return this;
    }

    public BottomDialog2 setData(List<AssortBean> data) {
        mData = data;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Full width and content height, at the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_list, container, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<AssortBean, BaseViewHolder> adapter = new BaseQuickAdapter<AssortBean, BaseViewHolder>(R.layout.item_bottom_dialog, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AssortBean item) {
                helper.setText(R.id.tv_name, item.getAssort_name());
                // The row shows the bean's check flag through the text view's selected state.
                helper.getView(R.id.tv_name).setSelected(item.isCheck());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssortBean bean = mData.get(position);
                // The new state is read before all flags are cleared; clearing first would make
                // every tap end up checked. For example, with A checked, tapping A gives check
                // false, all flags are cleared, and none is checked. Tapping B instead leaves B
                // true and A false.
                boolean check = !bean.isCheck();
                for (AssortBean b : mData) {
                    b.setCheck(false);
                }
                bean.setCheck(check);
                dismiss();
                // The bean is passed whether it is now checked or unchecked, so the listener reads
                // isCheck to tell which.
                if (mListener != null) {
                    mListener.onItemClick(bean);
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

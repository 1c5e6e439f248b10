/*
 * Shows a cancel-order confirmation in the shared dialog_common layout. Title, message and both
 * button labels are filled in code. The host gets the tap through a DialogSureListener set before
 * showing.
 */
package com.lormetra.smallart.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.dialog.DialogSureListener;

/**
 * Asks before an order is cancelled / refunded: 确定 calls onItemClick with the button text,
 * 再想想 only closes.
 */
public class RefundDialog extends DialogFragment implements View.OnClickListener {

    private DialogSureListener mListener;

    public static RefundDialog newInstance() {
        RefundDialog dialog = new RefundDialog();
        dialog.setArguments(new Bundle());
        // No title bar, and the app's frameless dialog theme.
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    public RefundDialog setListener(DialogSureListener listener) {
        mListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定要取消该订单吗？已支付的费用将按规则退还。");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setText("再想想");
        tvSure.setText("确定");
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    /**
     * Either button closes the dialog first. Only 确定 then calls the listener, passing that
     * button's own text. If no listener was set, the tap only closes.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_sure && mListener != null) {
            mListener.onItemClick(((TextView) v).getText().toString());
        }
    }
}

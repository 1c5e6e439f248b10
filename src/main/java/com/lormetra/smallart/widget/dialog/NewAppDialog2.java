/*
 * newInstance disables cancel, so a button press is the only way out. The chained setter stores a
 * SureListener. onCreateView fills the shared dialog_common layout with a reminder text and
 * relabels its two buttons, and both go to onClick. onClick closes the dialog before it notifies
 * the listener.
 */
package com.lormetra.smallart.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormetra.smallart.R;

/**
 * Second first-run notice, after the agreement was declined: 查看协议 calls onSure (back to the
 * agreement), 仍不同意 calls onCancel.
 */
public class NewAppDialog2 extends DialogFragment implements View.OnClickListener {

    /**
     * Optional; if it is never set, both buttons just close the dialog.
     */
    private SureListener mSureListener;

    /**
     * A separate nested interface from the other notices' SureListener types despite the shared
     * name, so a host implements each one on its own.
     */
    public interface SureListener {
        void onSure();

        void onCancel();
    }

    public static NewAppDialog2 newInstance() {
        NewAppDialog2 dialog = new NewAppDialog2();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        dialog.setCancelable(false);
        return dialog;
    }

    public NewAppDialog2 setmSureListener(SureListener sureListener) {
        mSureListener = sureListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("温馨提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("您需要同意《用户协议》和《隐私政策》后才能使用我们的服务。");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setText("仍不同意");
        tvCancel.setOnClickListener(this);
        tvSure.setText("查看协议");
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mSureListener == null) {
            return;
        }
        // tv_cancel is the only other view wired to this listener, so every other click lands in
        // the else branch.
        if (v.getId() == R.id.tv_sure) {
            mSureListener.onSure();
        } else {
            mSureListener.onCancel();
        }
    }
}

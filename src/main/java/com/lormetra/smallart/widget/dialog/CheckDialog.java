/*
 * CheckDialog is built only through newInstance, which sets the frameless no-title style and
 * disables cancel. The host attaches a CheckListener with the chained setter before showing it.
 * onCreateView fills the shared dialog_common layout with fixed title, message and button texts,
 * and sends both buttons to onClick. onClick closes the dialog and then tells the listener which
 * button was pressed.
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
import com.lormetra.smallart.widget.CheckListener;

/**
 * Shown when the account's verification was turned down (mark "1002"): 去认证 calls onCheck,
 * 取消 calls onFinish; either closes the dialog, which cannot be closed otherwise.
 */
public class CheckDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only through setCheckListener and may stay null. When it is null, the buttons just close
     * the dialog.
     */
    private CheckListener mCheckListener;

    public static CheckDialog newInstance() {
        CheckDialog dialog = new CheckDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        dialog.setCancelable(false);
        return dialog;
    }

    public CheckDialog setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("认证未通过");
        ((TextView) view.findViewById(R.id.tv_content)).setText("您的认证信息审核未通过，请重新提交认证信息");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setText("取消");
        tvSure.setText("去认证");
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the null check, so either button closes the dialog even when no
        // listener was set.
        dismiss();
        if (mCheckListener == null) {
            return;
        }
        // Only tv_sure and tv_cancel have this listener, so the else branch is the tv_cancel
        // press.
        if (v.getId() == R.id.tv_sure) {
            mCheckListener.onCheck();
        } else {
            mCheckListener.onFinish();
        }
    }
}

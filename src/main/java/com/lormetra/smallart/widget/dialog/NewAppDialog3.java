/*
 * newInstance disables cancel, and the chained setter stores a one-method SureListener.
 * onCreateView reuses dialog_common but hides tv_cancel, which leaves tv_sure as the only control
 * and the only way to close. onClick always dismisses, then calls onSure if a listener is set.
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
 * Last first-run notice, after declining twice: its only button, 再次查看, calls onSure (back to
 * the agreement).
 */
public class NewAppDialog3 extends DialogFragment implements View.OnClickListener {

    /**
     * May be null, in which case the button only closes the dialog and no next step follows.
     */
    private SureListener mSureListener;

    public interface SureListener {
        void onSure();
    }

    public static NewAppDialog3 newInstance() {
        NewAppDialog3 dialog = new NewAppDialog3();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        dialog.setCancelable(false);
        return dialog;
    }

    public NewAppDialog3 setmSureListener(SureListener sureListener) {
        mSureListener = sureListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("温馨提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("很遗憾，未同意《用户协议》和《隐私政策》将无法为您提供服务。");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space, and it never
        // gets a click listener.
        tvCancel.setVisibility(View.GONE);
        tvSure.setText("再次查看");
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mSureListener == null) {
            return;
        }
        // No id check is needed because tv_sure is the only view with this listener.
        mSureListener.onSure();
    }
}

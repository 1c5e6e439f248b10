/*
 * The caller chains newInstance and setContent, then sets the listener through setmQuitListener,
 * which does not return the dialog. onCreateView prefixes the version into the title, fills in the
 * notes and relabels both buttons. onClick dismisses first and calls the listener only for
 * tv_sure. The dialog stays cancelable, so the back key and outside taps also close it without a
 * callback.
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
import com.lormetra.smallart.widget.QuitListener;

/**
 * New-version notice: the version and its notes; 立即更新 calls onQuit (the host downloads),
 * 以后再说 only closes.
 */
public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Read only in onCreateView, so setContent must come first. For example, version "1.2.0" gives
     * the title 发现新版本 V1.2.0, while an unset version shows Vnull.
     */
    private String mVersion;
    private String mContent;
    private QuitListener mQuitListener;

    public static UpdateDialog newInstance() {
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    /**
     * @param version shown version, e.g. "1.2.0"
     * @param content the release notes
     */
    public UpdateDialog setContent(String version, String content) {
        mVersion = version;
        mContent = content;
        return this;
    }

    public void setmQuitListener(QuitListener quitListener) {
        mQuitListener = quitListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("发现新版本 V" + mVersion);
        ((TextView) view.findViewById(R.id.tv_content)).setText(mContent);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setText("以后再说");
        tvSure.setText("立即更新");
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // A tv_cancel press or a missing listener does nothing beyond the dismiss above.
        if (v.getId() == R.id.tv_sure && mQuitListener != null) {
            mQuitListener.onQuit();
        }
    }
}

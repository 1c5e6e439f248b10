/*
 * The caller chains newInstance and setData before showing. onCreateView copies the stored title
 * and content into dialog_common and hides tv_cancel. It gives tv_sure a listener that only
 * dismisses, so no callback reaches the host. The dialog stays cancelable, so the back key and
 * outside taps also close it.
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
 * Shows one system message in full: its title, its content and a 知道了 button that closes it.
 */
public class SystemDialog extends DialogFragment {

    /**
     * Kept only in fields and read once in onCreateView, so setData must run before the view is
     * created. A later call does not change the text already shown.
     */
    private String mTitle;
    private String mContent;

    public static SystemDialog newInstance() {
        SystemDialog dialog = new SystemDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    public SystemDialog setData(String title, String content) {
        mTitle = title;
        mContent = content;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_content)).setText(mContent);
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText("知道了");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}

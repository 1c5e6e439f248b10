/*
 * newInstance sets the frameless no-title style and disables cancel, so the back key and outside
 * taps do nothing. onCreateView inflates dialog_loading and sets its message text.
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
 * Spinner shown while a request runs; the host dismisses it, the user cannot.
 */
public class LoadingDialog2 extends DialogFragment {

    public static LoadingDialog2 newInstance() {
        LoadingDialog2 dialog = new LoadingDialog2();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No click listener is set anywhere in this view, so nothing inside it closes the dialog.
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        ((TextView) view.findViewById(R.id.tv_loading_msg)).setText("加载中...");
        return view;
    }
}

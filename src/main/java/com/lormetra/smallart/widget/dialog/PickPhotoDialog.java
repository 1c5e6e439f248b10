/*
 * Unlike the notice dialogs, newInstance leaves this one cancelable, so the back key and outside
 * taps close it with no callback. onStart moves the window to the bottom at full width each time
 * the fragment starts. onCreateView wires the three buttons of dialog_pick_photo to one onClick,
 * which closes the dialog first and then turns the clicked id into a boolean.
 */
package com.lormetra.smallart.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormetra.smallart.R;

/**
 * Bottom sheet asking where a picture comes from: 拍照 reports true, 从相册选择 false, 取消 only
 * closes.
 */
public class PickPhotoDialog extends DialogFragment implements View.OnClickListener {

    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        void onButtonClick(boolean useCamera);
    }

    public static PickPhotoDialog newInstance() {
        PickPhotoDialog dialog = new PickPhotoDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    public PickPhotoDialog setListener(OnButtonClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the fragment's dialog does, so the resize happens here. When
        // there is no dialog or window, the method returns and the size is left unchanged.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pick_photo, container, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener == null) {
            return;
        }
        // tv_cancel matches neither branch, so it only closes the dialog and the listener is not
        // called for it.
        if (v.getId() == R.id.tv_camera) {
            mListener.onButtonClick(true);
        } else if (v.getId() == R.id.tv_album) {
            mListener.onButtonClick(false);
        }
    }
}

package com.lormetra.smallart.widget.dialog.pickCity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormetra.smallart.R;

/**
 * Helpers of the area picker.
 */
public class Util {

    /**
     * A small centred dialog with a spinner and a message.
     *
     * @param cancelable whether back / outside touch closes it
     * @param themeResId dialog theme, 0 for the default one
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, int themeResId) {
        // Inflated without a parent because setContentView attaches it. The layout must hold
        // tv_loading_msg, or setText below throws.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = view.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        // A theme id of 0 means none was given, so the frameless dialog style is used in its
        // place.
        Dialog dialog = new Dialog(context, themeResId == 0 ? R.style.AppTheme_Dialog_NoFrame : themeResId);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // An outside touch never closes it, even when cancelable lets back close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

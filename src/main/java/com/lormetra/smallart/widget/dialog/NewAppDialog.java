/*
 * Built through newInstance with cancel disabled, then given a SureListener by the chained setter.
 * onCreateView fills the shared dialog_common layout with the agreement title, the notice text and
 * two relabelled buttons, both routed to onClick. onClick closes the dialog first and then picks
 * the callback by the clicked view's id.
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
 * First-run notice about the user agreement and privacy policy: 同意 calls onAgreenClick, 不同意
 * calls onSureClick. Only the buttons close it.
 */
public class NewAppDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Optional; when it is null, both buttons only close the dialog.
     */
    private SureListener mSureListener;

    /**
     * onSureClick is the decline path (tv_cancel), and onAgreenClick is the accept path (tv_sure),
     * so the method names do not match the button labels.
     */
    public interface SureListener {
        void onSureClick();

        void onAgreenClick();
    }

    public static NewAppDialog newInstance() {
        NewAppDialog dialog = new NewAppDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        dialog.setCancelable(false);
        return dialog;
    }

    public NewAppDialog setmSureListener(SureListener sureListener) {
        mSureListener = sureListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("用户协议与隐私政策");
        ((TextView) view.findViewById(R.id.tv_content)).setText("欢迎使用小艺术！在使用我们的服务前，请您仔细阅读《用户协议》和《隐私政策》。我们会依据协议收集和使用必要的信息，用于提供视频浏览、发布和活动报名等服务。点击“同意”即表示您已阅读并同意上述协议。");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setText("不同意");
        tvCancel.setOnClickListener(this);
        tvSure.setText("同意");
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener check, so either button closes the dialog even without a
        // listener.
        dismiss();
        if (mSureListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_sure) {
            mSureListener.onAgreenClick();
        } else {
            mSureListener.onSureClick();
        }
    }
}

/*
 * Screen at the ARouter path "/home/DialogActivity" that hosts a CheckDialog. start sends a state
 * string as an intent extra, and the generated injector copies it into state. initView then shows
 * the dialog, whose listener either opens AttestationActivity or finishes this activity.
 */
package com.lormetra.smallart.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.ui.activity.login.AttestationActivity;
import com.lormetra.smallart.widget.CheckListener;
import com.lormetra.smallart.widget.dialog.CheckDialog;

@Route(path = "/home/DialogActivity")
public class DialogActivity extends BaseActivity {

    /**
     * Set from the "state" extra by DialogActivity$$ARouter$$Autowired; null when the caller
     * omitted it.
     */
    @Autowired
    String state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void initInjector() {

    }

    public static void start(String state) {
        // The path must equal the @Route path above, and the extra key must match the injector's
        // "state" lookup.
        ARouter.getInstance().build("/home/DialogActivity")
                .withString("state", state)
                .navigation();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {

        CheckDialog.newInstance().setCheckListener(new CheckListener() {
            @Override
            public void onCheck() {
                AttestationActivity.start();
            }

            @Override
            public void onFinish() {
                finish();
            }
        }).show(getSupportFragmentManager(), "check");
    }

    @Override
    public void initData() {

    }

}

/*
 * Shows a general web page in an AgentWeb view under a title bar, opened through the
 * /home/WebViewActivity route. Both start methods send the same url and title extras: one only
 * navigates, and the other opens the screen for a result from the given activity. initView sets
 * the title and builds the AgentWeb view, and the activity's pause, resume and destroy are passed
 * on to it. The back button only finishes the screen.
 */
package com.lormetra.smallart.ui.activity.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.utils.StatusBarUtil;

@Route(path = "/home/WebViewActivity")
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.webContent)
    FrameLayout mWebContent;


    private AgentWeb go;

    @Autowired
    String title;
    @Autowired
    String url;


    public static void start(String url, String title) {
        ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }


    /**
     * Navigating with an Activity and request code 707 starts the screen for a result, so the
     * caller's onActivityResult gets that code when this screen finishes.
     */
    public static void start(Activity activity,String url, String title) {
        ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .navigation(activity, 707);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvPageTitle.setText(title);
        initWebView();
    }

    private void initWebView() {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Match-parent layout params fill the frame; the parent is of type FrameLayout.
        go = AgentWeb.with(this)
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // No result is set before finishing, so a caller that used the request-code start
                // gets the default canceled result.
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        // go stays null until initWebView runs, which is why all three lifecycle forwards check it
        // first.
        if (null != go)
            go.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (null != go)
            go.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        if (null != go)
            go.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}

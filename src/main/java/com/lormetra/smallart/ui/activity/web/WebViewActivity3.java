/*
 * Shows a web page in an AgentWeb view under a title bar, opened through the
 * /home/WebViewActivity3 route with its own layout. Both start methods send url and title: one
 * only navigates, and the other opens the screen for a result from the given activity. initView
 * sets the title and builds the AgentWeb view, and the activity's pause, resume and destroy are
 * passed on to it. The back button only finishes the screen.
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

@Route(path = "/home/WebViewActivity3")
public class WebViewActivity3 extends BaseActivity {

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
                .build("/home/WebViewActivity3")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }


    /**
     * Request code 707 starts the screen for a result, so the caller's onActivityResult gets that
     * code when this screen finishes.
     */
    public static void start(Activity activity, String url, String title) {
        ARouter.getInstance()
                .build("/home/WebViewActivity3")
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

        // The AgentWeb view fills mWebContent and shows the default progress indicator while url
        // loads.
        go = AgentWeb.with(this)
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @Override
    public int getLayoutId() {
        // The activity_web3 layout must hold the webContent, tv_page_title and iv_back ids,
        // because the binding class requires them.
        return R.layout.activity_web3;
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
                // Finishing sets no result, so a caller that used the request-code start gets the
                // default canceled result.
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        // go is null until initWebView runs, so each lifecycle forward is guarded.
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
        if (null != go)
            go.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}

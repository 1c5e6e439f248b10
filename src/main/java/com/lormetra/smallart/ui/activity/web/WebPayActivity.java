/*
 * Shows a payment page in an AgentWeb view under a title bar, opened through the
 * /home/WebPayActivity route. start packs url, title and two flags into the route, and the
 * autowired injector copies them into the fields that initView reads. isAliPay decides whether the
 * page loads with an extra Referer header, and isList decides what the back button does after
 * closing the screen. The AgentWeb instance is kept in a field so the activity's pause, resume and
 * destroy callbacks can be passed on to it.
 */
package com.lormetra.smallart.ui.activity.web;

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
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.PayEvent;
import com.lormetra.smallart.ui.activity.order.OrderActivity;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.rx.RxBus;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/WebPayActivity")
public class WebPayActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.webContent)
    FrameLayout mWebContent;


    private AgentWeb go;

    @Autowired
    String title;
    @Autowired
    String url;
    @Autowired
    boolean isAliPay;
    @Autowired
    boolean isList;


    /**
     * The extra keys must match the strings the autowired injector reads, or the fields keep their
     * defaults: null for the strings and the prior value for the booleans.
     */
    public static void start(String url, String title, boolean isAliPay, boolean isList) {
        ARouter.getInstance()
                .build("/home/WebPayActivity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isAliPay", isAliPay)
                .withBoolean("isList", isList)
                .navigation();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        tvPageTitle.setText(title);
        initWebView(url);
    }

    private void initWebView(String mUrl) {
        // Alipay pages load with no extra headers, and every other url gets the fixed Referer
        // header below. Both branches otherwise build the same full-size AgentWeb inside
        // mWebContent with the default progress indicator.
        if (isAliPay) {
            go = AgentWeb.with(this)
                    .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
        } else {
            Map<String, String> headers = new HashMap<>();
            // This map is registered against mUrl itself through additionalHttpHeader, so the
            // Referer goes with requests for that url.
            headers.put("Referer", "http://referer.example");
            go = AgentWeb.with(this)
                    .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .additionalHttpHeader(mUrl, headers)
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
        }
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

    /**
     * Returning false tells BaseActivity that this screen does not support swipe-back.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // finish runs first. When the page was not opened from a list, a new OrderActivity
                // is started with the current user flag. Otherwise a PayEvent is posted on RxBus,
                // so its subscribers can react instead.
                if (!isList)
                    OrderActivity.start(UserInfoManager.getInstance().isUser());
                else {
                    RxBus.getInstance().post(new PayEvent());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // go is still null if initWebView never ran, so each lifecycle forward is guarded, and the
        // web view is paused before the activity's own onPause.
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
        // The web view is torn down before super.onDestroy runs.
        if (null != go)
            go.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}

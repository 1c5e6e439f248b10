/*
 * Shows a payment page in a plain WebView, opened through the /home/WebPayActivity2 route.
 * initView sets up the WebView's client and settings, and initData loads url with a fixed Referer,
 * using a script redirect on two Android releases. The custom WebViewClient takes over each
 * navigation it is asked about, so it can send a Referer that follows the previously opened url.
 * The back button closes the screen and opens OrderActivity, and onDestroy destroys the WebView.
 */
package com.lormetra.smallart.ui.activity.web;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.ui.activity.order.OrderActivity;
import com.lormetra.smallart.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/WebPayActivity2")
public class WebPayActivity2 extends BaseActivity {

    @BindView(R.id.web)
    WebView webContent;


    @Autowired
    String title;
    @Autowired
    String url;
    @Autowired
    boolean isAliPay;


    public static void start(String url, String title, boolean isAliPay) {
        ARouter.getInstance()
                .build("/home/WebPayActivity2")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isAliPay", isAliPay)
                .navigation();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        initWebView();
    }


    @Override
    public void initData() {
        // On releases 4.4.3 and 4.4.4 the page is not loaded with loadUrl headers. Instead, a tiny
        // HTML document is loaded under the fixed base URL, and its script sets
        // window.location.href to url.
        if ("4.4.3".equals(Build.VERSION.RELEASE)||"4.4.4".equals(Build.VERSION.RELEASE)){
            webContent.loadDataWithBaseURL("http://referer.example","<script>window.location.href=\""+ url+ "\";</script>","text/html", "utf-8",null);
        }else {
            // All other releases send the Referer header directly with the first request for url.
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer","http://referer.example");
            // 加载需要显示的网页
            webContent.loadUrl(url, headers);
        }

        webContent.getOriginalUrl();
        webContent.getUrl();
        webContent.getHandler();
    }

    private void initWebView(){
        WebSettings settings = webContent.getSettings();
        webContent.setWebViewClient(new WebViewClient() {

            // Holds the Referer for the next intercepted navigation. It starts as a bare host name
            // and becomes the last url loaded here. For example, a tap to page A sends
            // referer.example, and a later tap to page B sends A.
            String referer = "referer.example";

            // Each navigation that reaches this callback is reloaded by hand with the Referer
            // header, and returning true stops the WebView from loading it itself. referer is
            // updated after loadUrl, so the current request still carries the old value.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", referer);
                // 加载需要显示的网页
                view.loadUrl(url, headers);
                referer = url;
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of going on with it.
                handler.cancel();
            }

        });

        //WebSettings 设置WebView的属性，即对网页内容进行处理。
        settings.setBlockNetworkImage(false);//不阻止网络图片加载
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js自动打开窗口
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setBuiltInZoomControls(false);//不使用内置缩放控件
        settings.setUseWideViewPort(true);//使用广泛的窗口视图,使网页全屏显示
        settings.setLoadWithOverviewMode(true);//充满屏幕
        // Zoom controls are only drawn when built-in zoom is on, and it is turned off above.
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(40);//设置webview字体大小，默认16
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web2;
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
                finish();
                // Closing always opens a new OrderActivity with the current user flag; this screen
                // has no list-versus-direct choice.
                OrderActivity.start(UserInfoManager.getInstance().isUser());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the bound field still refers to
        // it.
        webContent.destroy();
        super.onDestroy();
    }
}

// Stand-in for AgentWeb 4.x: AgentWeb.with(activity).setAgentWebParent(parent, lp)
// .useDefaultIndicator()[.additionalHttpHeader(url, headers)].createAgentWeb().ready().go(url)
// puts a plain android.webkit.WebView into the parent and loads the URL (with the extra headers
// for that URL). getWebLifeCycle() pauses/resumes/destroys it. Written from the app's callers.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {

    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final Map<String, Map<String, String>> mHeaders;
    private WebView mWebView;
    private WebLifeCycle mWebLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        mParent = builder.mParent;
        mLayoutParams = builder.mLayoutParams;
        mHeaders = builder.mHeaders;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb ready() {
        mWebView = new WebView(mActivity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // links open inside this WebView, as in a browser tab
        mWebView.setWebViewClient(new WebViewClient());
        mParent.addView(mWebView, mLayoutParams);
        mWebLifeCycle = new WebLifeCycle(mWebView);
        return this;
    }

    private AgentWeb go(String url) {
        // Headers apply only on an exact match of the URL string. AgentWeb keys them by the URL's
        // scheme and host, so other pages on that origin get them too.
        Map<String, String> headers = mHeaders.get(url);
        if (headers != null) {
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private final Map<String, Map<String, String>> mHeaders = new HashMap<>();

        private AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder mBuilder;

        private IndicatorBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        /**
         * The default progress bar; the plain WebView here has none.
         */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(mBuilder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder mBuilder;

        private CommonBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        /**
         * Headers sent when loading exactly this URL.
         */
        public CommonBuilder additionalHttpHeader(String url, Map<String, String> headers) {
            mBuilder.mHeaders.put(url, headers);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mBuilder));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean isReady;

        private PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!isReady) {
                mAgentWeb.ready();
                isReady = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            return mAgentWeb.go(url);
        }
    }

    /**
     * Forwards the activity's lifecycle to the WebView.
     */
    public static final class WebLifeCycle {
        private final WebView mWebView;

        private WebLifeCycle(WebView webView) {
            mWebView = webView;
        }

        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onDestroy() {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }
}

// Stand-in for AgentWeb, not served here: puts a WebView with a progress line into a parent and drives it.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final View indicator;
    private final FrameLayout frame;
    private final Map<String, Map<String, String>> headers;
    private final int errorLayout;
    private final int errorClickId;
    private final boolean interceptUnknownUrl;
    private final DefaultWebClient.OpenOtherPageWays openWays;
    private final WebCreator webCreator = new WebCreator();
    private final WebLifeCycle lifeCycle = new WebLifeCycle();
    private View errorView;
    private boolean error;

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        headers = b.headers;
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
        interceptUnknownUrl = b.interceptUnknownUrl;
        openWays = b.openWays;
        webView = new WebView(activity);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        float density = activity.getResources().getDisplayMetrics().density;
        indicator = new View(activity);
        indicator.setBackgroundColor(b.indicatorColor);
        indicator.setPivotX(0);
        indicator.setScaleX(0);
        if (b.indicatorHeightDp > 0) {
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, (int) (b.indicatorHeightDp * density), Gravity.TOP));
        }
        b.parent.addView(frame, b.index, b.params);
        if (b.settings != null) {
            b.settings.toSetting(webView);
            if (b.settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) b.settings).bind(this);
        }
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.agentWeb = this;
        webView.setWebChromeClient(chrome);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void setProgress(int progress) {
        indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        indicator.setScaleX(progress / 100f);
    }

    void pageStarted() {
        error = false;
    }

    void pageFinished() {
        if (error) {
            showErrorView();
        } else if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    void mainFrameError() {
        error = true;
        showErrorView();
    }

    private void showErrorView() {
        if (errorLayout == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (target != null) {
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorView.setVisibility(View.GONE);
                        webView.reload();
                    }
                });
            }
            frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    boolean handleOtherScheme(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false;
        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        PackageManager pm = activity.getPackageManager();
        if (intent.resolveActivity(pm) == null) return interceptUnknownUrl;
        if (openWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            start(intent);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            start(intent);
        }
        return true;
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void load(String url) {
        Map<String, String> extra = null;
        String host = Uri.parse(url).getHost();
        for (Map.Entry<String, Map<String, String>> e : headers.entrySet()) {
            if (host != null && host.equals(Uri.parse(e.getKey()).getHost())) extra = e.getValue();
        }
        if (extra != null) webView.loadUrl(url, extra); else webView.loadUrl(url);
    }

    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public final class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) parent.removeView(frame);
            frame.removeAllViews();
            webView.destroy();
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here, because createAgentWeb already built the WebView and added it to the
         * parent; in AgentWeb, ready() completes the setup before go() loads a page.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && url.length() > 0) agentWeb.load(url);
            return agentWeb;
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams params;
        private int indicatorColor;
        private int indicatorHeightDp;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private int errorLayout;
        private int errorClickId = -1;
        private boolean interceptUnknownUrl;
        private DefaultWebClient.OpenOtherPageWays openWays;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        /**
         * The type is ignored in this stub; in AgentWeb it selects the checks applied to added
         * JavaScript interfaces.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder additionalHttpHeader(String url, Map<String, String> extra) {
            if (url != null && extra != null) headers.put(url, extra);
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) throw new IllegalStateException("setAgentWebParent was not called");
            if (params == null) params = new ViewGroup.LayoutParams(-1, -1);
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}

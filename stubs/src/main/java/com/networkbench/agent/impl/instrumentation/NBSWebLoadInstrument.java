// Stand-in for the Tingyun APM agent (not served here).
package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NBSWebLoadInstrument {
    private NBSWebLoadInstrument() {
    }

    /**
     * Each method only forwards to the WebView; this stub adds no page-load monitoring, unlike the
     * real agent.
     */
    public static void loadUrl(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        }
    }

    public static void loadDataWithBaseURL(View view, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
        if (view instanceof WebView) {
            ((WebView) view).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void setWebViewClient(View view, WebViewClient client) {
        if (view instanceof WebView) {
            ((WebView) view).setWebViewClient(client);
        }
    }
}

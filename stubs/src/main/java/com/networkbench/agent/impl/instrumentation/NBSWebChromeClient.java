// Stand-in for the Tingyun APM agent (not served here).
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;

public final class NBSWebChromeClient {
    private NBSWebChromeClient() {
    }

    public static void initJSMonitor(WebView view, int newProgress) {
    }
}

/*
 * A WebView whose constructors all pass their context through getFixedContext first. Below API 23
 * the WebView is therefore built on a configuration context made from the given one; from 23 it
 * uses the given context itself.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Below API 23 this returns createConfigurationContext with a new, empty Configuration;
     * otherwise it returns the argument. On those older levels getContext() on the WebView is
     * therefore not the context the caller passed in.
     */
    public static Context getFixedContext(Context context) {
        return Build.VERSION.SDK_INT < 23
                ? context.createConfigurationContext(new Configuration()) : context;
    }
}

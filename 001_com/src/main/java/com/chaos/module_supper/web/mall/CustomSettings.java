/*
 * Configures the WebView used by the mall pages. After the base settings are applied, it enables
 * JavaScript and tags the user agent with the app version and a language code. It then switches on
 * storage, caching, file access, wide viewport and geolocation. AgentWeb calls toSetting with the
 * WebView and binds itself through bindAgentWebSupport, and the constructor's Activity supplies
 * the version name and the language strings.
 */
package com.chaos.module_supper.web.mall;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.lib_common.R;
import com.chaos.lib_common.utils.AppUtils;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class CustomSettings extends AbsAgentWebSettings {
    private AgentWeb mAgentWeb;
    private Activity mActivity;

    public CustomSettings(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        this.mAgentWeb = agentWeb;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);
        getWebSettings().setJavaScriptEnabled(true);
        String ua = webView.getSettings().getUserAgentString();
        final String versionUAKey = " QUANERA";
        String versionUAValue = versionUAKey + "/" + AppUtils.Companion.getVerName(mActivity);
        // The contains check keeps a second toSetting call on the same WebView from appending the
        // token again; with version name 2.1 the suffix is " QUANERA/2.1".
        if (!ua.contains(versionUAValue)) {
            ua = ua + versionUAValue;
            getWebSettings().setUserAgentString(ua);
        }
        // Re-read so the language token is appended after the version token rather than to the
        // earlier string.
        ua = webView.getSettings().getUserAgentString();
        final String acceptLanguageKey = " AcceptLanguage";
        String acceptLanguageValue = acceptLanguageKey+"/";
        // Maps the app language to a locale tag: the Khmer string gives " AcceptLanguage/km-KH",
        // and any language other than the three listed falls back to en-US.
        if (GlobalVarUtils.INSTANCE.getLang().equals(mActivity.getResources().getString(R.string.language_en))) {
            acceptLanguageValue += "en-US";
        } else if (GlobalVarUtils.INSTANCE.getLang().equals(mActivity.getResources().getString(R.string.language_khmer))) {
            acceptLanguageValue += "km-KH";
        } else if (GlobalVarUtils.INSTANCE.getLang().equals(mActivity.getResources().getString(R.string.language_zh))) {
            acceptLanguageValue += "zh-CN";
        } else  acceptLanguageValue += "en-US";
        if (!ua.contains(acceptLanguageValue)) {
            ua = ua + acceptLanguageValue;
            getWebSettings().setUserAgentString(ua);
        }

        // An https page may still load http images and media, but no http scripts.
        getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getWebSettings().setBlockNetworkImage(false);//解决图片不显示
        // Local file access stays on, but pages loaded from file URLs cannot reach other file or
        // cross-origin content.
        getWebSettings().setAllowFileAccess(true);
        getWebSettings().setAllowFileAccessFromFileURLs(false);
        getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);
        getWebSettings().setNeedInitialFocus(true);
        getWebSettings().setLoadsImagesAutomatically(true);

        getWebSettings().setPluginState(WebSettings.PluginState.ON);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setDatabaseEnabled(true);
        getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //支持定位
        getWebSettings().setGeolocationEnabled(true);

        return this;
    }
}

package com.chaos.module_coolcash.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import java.net.URISyntaxException

@NBSInstrumented
class WebViewClientUtil(
    var activity: Activity,
    val loadListener: WebClientLoadListener,
    val jsBridge: IJSBridge
) : NBSWebViewClient() {
    /**
     * Error flag for the current page load, read when loadFinished is reported.
     */
    private var isError: Boolean = false
    /**
     * URL of the most recently started page.
     */
    var url: String? = null

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        // deep links are handled before the default loading
        return if (shouldOverrideUrlDeepLink(url)) {
            true
        } else super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        loadListener?.onPageStarted(view, url, favicon)
        // Reset on each start so an error from an earlier page is not reported with the next one.
        isError = false
        this.url = url
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // On API 23 and later, errors are left to the WebResourceRequest overload, so this legacy
        // callback does not flag the same failure a second time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        isError = true
        loadListener?.onReceivedError()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Any failed resource sets the flag, so loadFinished can report an error even when the
        // page itself loaded. The listener's onReceivedError fires only for main-frame requests.
        isError = true
        val hashMap = HashMap<String, String>()
        hashMap["code"] = "" + error.errorCode
        hashMap["reason"] = "" + error.description
        if (request.isForMainFrame) {
            loadListener?.onReceivedError()
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onPageFinished(
        view: WebView,
        url: String
    ) {
        // The title is read before super so the listener gets the WebView's title at the moment
        // the page finishes.
        val title = view.title
        loadListener?.loadFinished(title, isError)
        super.onPageFinished(view, url)
    }

    /**
     * 处理 js deeplink 跳转
     *
     * @param url
     */
    private fun shouldOverrideUrlDeepLink(url: String): Boolean {
        if (url.startsWith("vipay://")) {
            try {
                // "+" is masked so that parsing does not turn it into a space
                val vipayUri = Uri.parse(url.replace("+", "@@@@@"))
                LogCatUtil.e("morgan uri", vipayUri.toString() + "")

                val authority = vipayUri.authority
                LogCatUtil.e("morgan type", "" + authority)
                val queryParameterNames = vipayUri.queryParameterNames
                val queryParameNames = ArrayList(queryParameterNames)
                // A link with fewer than two query parameters is still consumed, so the WebView
                // does not try to load it, but the bridge is not called.
                if (queryParameNames.size < 2) {
                    LogCatUtil.e("morgan", "url params error")
                    return true
                }
                val amount = vipayUri.getQueryParameter(queryParameNames[0])
                var parameter = vipayUri.getQueryParameter(queryParameNames[1])
                val funName = queryParameNames.getOrNull(2)?.let { vipayUri.getQueryParameter(it) }

                if (parameter != null) {
                    // The value is decoded once more after getQueryParameter, and only this value
                    // has the "+" mask undone.
                    parameter = Uri.decode(parameter)
                    parameter = parameter.replace("@@@@@", "+").replace("@@@@@", "+")
                }

                LogCatUtil.e("morgan parameter", parameter)
                LogCatUtil.e("morgan funName", funName)
                jsBridge.handleWithTypeCode(authority, funName, amount, parameter)
                return true
            } catch (e: Exception) {
                // A parse failure is logged and the link falls through to the scheme checks below.
                LogCatUtil.e("morgan", e.toString())
            }

        }

        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
            return false
        }
        try {
            val intent: Intent
            // URI_INTENT_SCHEME reads intent: URIs with their action, data and extras. Adding
            // BROWSABLE and clearing component and selector means resolution goes by the intent's
            // contents among browsable activities, not by a target named in the URI.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            activity.startActivity(intent)
            return true
        } catch (e: URISyntaxException) {
        } catch (e: ActivityNotFoundException) {
        }

        // A malformed URI or one with no matching activity returns false, so the WebView attempts
        // the URL itself.
        return false
    }

    /**
     * Receives page start, main-frame errors and the final title with the error flag for each
     * load.
     */
    interface WebClientLoadListener {
        fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        )

        fun onReceivedError()
        fun loadFinished(
            title: String?,
            isError: Boolean
        )
    }

    interface IJSBridge {
        fun handleWithTypeCode(type: String?, funName: String?, callbackId: String?, jsonString: String?)
    }
}

/*
 * Decides how a WebView handles each navigation, and passes its page events and load errors to one
 * activity's listener. Each navigation first goes through shouldOverrideUrlDeepLink. That method
 * sorts the URL and may act on it itself before its boolean result decides whether the WebView
 * loads the page: it can open a route, post CloseWebEvent, finish the activity or launch an
 * intent. Page start, page finish and main-frame errors go to WebClientLoadListener. The url and
 * isError fields carry state from onPageStarted, through the error callbacks, to onPageFinished.
 */
package com.chaos.module_common_business.web.manager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.util.RouteUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient

import java.net.URISyntaxException

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

/**
 * The hosting screen supplies the three callbacks. overrideHandle, when set, replaces RouteUtil
 * for superapp links, and overrideNormal only observes each URL given to the request-based
 * override.
 */
@NBSInstrumented
class WebViewClientUtil(
    var activity: Activity,
    var loadListener: WebClientLoadListener,
    var jsBridge: IJSBridge,
    var overrideHandle: OverrideUrlHandle? = null,
    var overrideNormal: OverrideUrlHandle? = null
) :
    NBSWebViewClient() {
    /**
     * Last URL passed to onPageStarted; it stays empty until the first page starts.
     */
    var url = ""
    /**
     * Set by any request-based error, subresources included, and cleared at each page start, so
     * loadFinished reports whether anything failed on the current page.
     */
    var isError = false
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Notified before the URL is sorted, so it sees every URL, including ones handled
        // elsewhere.
        overrideNormal?.overrideUrlHandle("${request?.url}")

        // The deep-link check also returns true for http, https and ftp URLs, so ordinary web
        // navigations enter this branch too, after the check's side effects have run.
        if (shouldOverrideUrlDeepLink("${request?.url}")) {
            try {
                val requestUrl = "${request?.url}"
                if (requestUrl.startsWith("http")||requestUrl.startsWith("https")||requestUrl.startsWith("ftp")){
                    val status = FirebaseHelper.getInstance()
                        .getValue("webView_system_overrideUrl_fix_v2").asString()
                    // If the value FirebaseHelper returns reads "on", returning false lets the
                    // WebView load the page itself. Otherwise the URL is loaded explicitly and the
                    // listener decides the result.
                    if (status == "on") {
                        return false
                    }
                    view?.loadUrl(requestUrl)
                }
            }catch (e:Exception) {

            }
            // Any exception from the lookup or from loadUrl is swallowed, and the listener still
            // decides.
            return loadListener.shouldOverrideUrlLoading(view, request)
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * String overload: handled links return true, except web and ftp URLs, which return false so
     * the WebView loads them.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (shouldOverrideUrlDeepLink(url)) {
            if (url.startsWith("http") || url.startsWith("ftp")) return false
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadListener.onPageStarted(view, url, favicon)
        // Reset at each page start so errors from the previous page do not reach this page's
        // loadFinished.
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
        description: String,
        failingUrl: String?,
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // From API 23 this overload returns early and the request-based overload below reports
        // errors instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return
        }
        loadListener.onReceivedError(errorCode, description)
        Log.e("onReceivedError", "failingUrl=$failingUrl description=$description")

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        Log.e("onReceivedError", "${error.errorCode}------${error.description}")
        super.onReceivedError(view, request, error)
        // Set before the main-frame check, so a failed image or script still marks the page as
        // errored even though the listener is not told.
        isError = true
        val map: MutableMap<String, String> = HashMap()
        map["code"] = "" + error.errorCode
        map["reason"] = "" + error.description
        if (request.isForMainFrame){
            loadListener.onReceivedError(error.errorCode, error.description.toString())
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // The listener gets the title together with the flag collected since onPageStarted.
        val title = view.title
        loadListener.loadFinished(title, isError)
        super.onPageFinished(view, url)
    }

    fun shouldOverrideUrlDeepLink(url: String): Boolean {
        Log.e("overrive url==", url)
        if (url.lowercase().startsWith("quanera://")) return true
        if (url.lowercase().startsWith("superapp://")) {
            val notCloseUrlList =
                FirebaseHelper.getInstance().getValue("h5OverrideUrlNotCloseContainsList")
                    .asString()
            if (notCloseUrlList.isNotEmpty()) {
                try {
                    var bool = false
                    var notCloseArray = JSONArray(notCloseUrlList)
                    for (i in 0 until notCloseArray.length()) {
                        var keyword = notCloseArray.get(i).toString()
                        if (keyword.isNotEmpty() && url.contains(keyword)) {
                            bool = true
                            break
                        }
                    }
                    if (bool) {
                        ARouter.getInstance().build("/sp/route_activity").withString("webUrl", url).navigation()
                        return true
                    }
                } catch (e: Exception) {
                }
            }
            // Exact match, ignoring case; this one URL closes the activity instead of being
            // routed.
            if (url.equals("SuperApp://SuperApp/CashierResult?businessLine=GameChannel&orderNo=", true)){
                activity.finish()
                return true
            }

            // Every other superapp link asks open web pages to close, then goes to overrideHandle
            // if it is set, else to RouteUtil.
            EventBus.getDefault().post(CloseWebEvent(""))
            if (overrideHandle!=null){
                overrideHandle?.overrideUrlHandle(url)
            }else{
                RouteUtil.getValidRoute(url)
            }
            return true
        } else if (url.lowercase().startsWith("superapp://")) {
            try {
                // Plus signs are swapped for a placeholder before parsing so query decoding cannot
                // change them, and restored after Uri.decode.
                val parsedUri: Uri = Uri.parse(url.replace("+","@@@@@"))
                val host: String? = parsedUri.getAuthority()
                val queryKeys = ArrayList(parsedUri.getQueryParameterNames())
                if (queryKeys.size < 2) {
                    return true
                }
                // Parameters are read by position, not by name: function name, JSON payload,
                // callback id.
                var funcName: String? = parsedUri.getQueryParameter(queryKeys.get(0))
                var jsonStr: String? = parsedUri.getQueryParameter(queryKeys.get(1))
                var callbackId: String? = parsedUri.getQueryParameter(queryKeys.get(2))
                jsonStr = jsonStr?.let { Uri.decode(it) }
                jsonStr = jsonStr?.replace("@@@@@", "+")?.replace("@@@@@", "+")
                jsBridge.handleWithTypeCode(
                    host ?: "",
                    funcName ?: "",
                    callbackId ?: "",
                    jsonStr ?: ""
                );
                return true
            } catch (e: Exception) {
            }
        }


        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
            // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            return true
        } else {
            // 处理自定义scheme
            var intent: Intent
            try {
                // A custom scheme is parsed as an intent URI. Requiring BROWSABLE and clearing the
                // component and selector restricts it to activities that accept browser links.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setComponent(null)
                intent.setSelector(null)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // 没有安装该app
                }
                // Returns true even when no app handles the intent, so the WebView never tries to
                // load the scheme.
                return true
            } catch (e: URISyntaxException) {
            }
        }
        return false
    }


    /**
     * Receives a link call split into host, function, callback id and JSON text; missing parts
     * arrive as empty strings.
     */
    interface IJSBridge {
        fun handleWithTypeCode(type: String, funName: String, callbackId: String, jsonString: String)
    }

    /**
     * Implemented by the hosting screen; its shouldOverrideUrlLoading gives the final answer for
     * handled URLs unless the remote switch is on.
     */
    interface WebClientLoadListener {
        fun loadFinished(title: String?, isError: Boolean)
        fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onReceivedError(errorCode: Int, description: String)

    }

    interface OverrideUrlHandle{
        fun overrideUrlHandle(url: String)
    }

}

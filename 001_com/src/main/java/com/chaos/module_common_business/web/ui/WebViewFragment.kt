/*
 * Hosts a WebView inside an MVVM fragment. initView calls initWebView, which configures settings,
 * the user agent and the web and chrome clients, then copies the routed mUrl and mTitle and loads
 * the page. Those routed fields must be injected before initView runs. Page events come back
 * through the listener interfaces the class implements, and loadFinished applies the page title
 * only when no routed title was given. File-chooser results arrive in onActivityResult and are
 * handed to the upload callbacks held by the ChromeClient created in initWebView. Lifecycle
 * overrides wrap their super calls in NBS instrumentation markers.
 */
package com.chaos.module_common_business.web.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.FragmentWebviewBinding
import com.chaos.module_common_business.web.manager.ChromeClient
import com.chaos.module_common_business.web.manager.WebViewClientUtil
import com.chaos.module_common_business.web.model.JsCallAndroid
import com.chaos.module_common_business.web.viewmodel.WebViewModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument

@NBSInstrumented
class WebViewFragment : BaseMvvmFragment<FragmentWebviewBinding, WebViewModel>(), WebViewClientUtil.WebClientLoadListener, ChromeClient.ProgressChangedListener, ChromeClient.ReceivedTitleListener, WebViewClientUtil.IJSBridge {

    companion object {
        val KEY_WEBURL = "KEY_WEBURL"
        val KEY_WEBHTML = "KEY_WEBHTML"
        val KEY_TITLE = "KEY_TITLE"
        /**
         * Request codes matched in onActivityResult: 1 answers the single-Uri upload callback and
         * 2 answers the Uri-array callback.
         */
        val FILE_CHOOSER_RESULT_CODE = 1
        val FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2
    }

    /**
     * This is assigned only in initWebView, and only when activity is non-null. Reading it
     * earlier, as onActivityResult does, throws UninitializedPropertyAccessException.
     */
    private lateinit var myChromeClient: ChromeClient

    /**
     * initWebView fills this from mUrl, and loadUrl reads it, so loadUrl cannot run before
     * initWebView.
     */
    private lateinit var url: String

    @Autowired(name = "webUrl")
    @JvmField
    var mUrl: String = ""

    /**
     * When this is non-empty it fixes the screen title, and loadFinished then leaves the title
     * alone.
     */
    @Autowired(name = "title")
    @JvmField
    var mTitle: String = ""

    @Autowired(name = "WEBVIEW_ARG")
    @JvmField
    var bundle: Bundle = Bundle()

    var titleStr: String  =""

    override fun onBindLayout(): Int {
        return R.layout.common_fragment_webview
    }

    override fun initView() {
        clearStatus()
        initWebView()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }


    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    /**
     * For example, with mTitle empty and a page title of "Top up", the title becomes "Top up".
     * With mTitle "Pay", it stays "Pay".
     */
    override fun loadFinished(title: String?, isError: Boolean) {
        if (mTitle.isNullOrEmpty()) {
            setTitle(title)
        }

    }


    override fun onReceivedError(errorCode: Int, description: String) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }


    private fun initWebView() {

        // If the binding is null, every setting is skipped, yet url and the title are still set
        // below and loadUrl no-ops through its safe calls.
        mBinding?.run {

            webView.settings.javaScriptEnabled = true
            //支持通过JS打开新窗口
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            //启用或禁用DOM缓存
            webView.settings.domStorageEnabled = true
            //禁止webview访问文件数据
            webView.settings.allowFileAccess = false
            //获取本地语言
            val lang = GlobalVarUtils.getLang()
            //对应语言
            val languageType = when (lang) {
                // The stored language is compared with the app's language-name strings. Any
                // unmatched value takes the else branch and gets en-US.
                getString(com.chaos.lib_common.R.string.language_en) -> {
                    " AcceptLanguage/en-US"
                }

                getString(com.chaos.lib_common.R.string.language_khmer) -> {
                    " AcceptLanguage/km-KH"
                }

                getString(com.chaos.lib_common.R.string.language_zh) -> {
                    " AcceptLanguage/zh-CN"
                }

                else -> {
                    " AcceptLanguage/en-US"
                }
            }
            // Both appends extend the existing user agent, so the platform default stays at the
            // front. With version "1.2" and Khmer the suffix reads " QUANERA/1.2;vipay
            // AcceptLanguage/km-KH".
            webView.settings.userAgentString += (" QUANERA/" + AppUtils.getVerName(mActivity))
            webView.settings.userAgentString += (";vipay$languageType")

            // The client is built only when mActivity is non-null. It is installed through
            // NBSWebLoadInstrument.setWebViewClient rather than assigned directly. Without an
            // activity, no web client is set.
            mActivity?.let {
                WebViewClientUtil(
                    it, this@WebViewFragment, this@WebViewFragment
                )
            }?.let {
                NBSWebLoadInstrument.setWebViewClient(webView, it)
            }


            // A remote value of exactly 1.0 selects cache-then-network. Any other value, for
            // example 0.0 or 2.0, turns caching off.
            if (FirebaseHelper.getInstance().getValue("webViewCacheModeDefault")
                    .asDouble() == 1.0
            ) {
                //先從緩存中取，如果沒有再從網絡加載
                webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            } else {
                //不使用緩存
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
            //這個屬性設置了加載進來的頁面自適應手機屏幕，
            //可以根據自己的需求調整大小
            webView.settings.loadsImagesAutomatically = true
            webView.settings.useWideViewPort = true //設置此屬性，可任意比例縮放
            webView.settings.loadWithOverviewMode = true //縮放至屏幕的大小


            // If activity is null, no chrome client is set and myChromeClient stays uninitialized,
            // so progress, title and file-chooser events never reach this fragment.
            activity?.let {
                myChromeClient = ChromeClient(it, this@WebViewFragment, this@WebViewFragment)
                webView.webChromeClient = myChromeClient
            }
            // Lets an https page load http images and media, but no http scripts.
            webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Together with allowFileAccess = false, pages loaded from file URLs cannot read other
            // files or other origins.
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.allowFileAccessFromFileURLs = false
        }
        // Copying the routed values here ties the load to whatever was injected before initView.
        url = mUrl
        titleStr = mTitle
        setTitle(titleStr)
        loadUrl()
    }

    private fun loadUrl() {
        // The header mirrors the user-agent language suffix, with the same en-US fallback.
        val map = HashMap<String, String>()
        val lang = GlobalVarUtils.getLang()

        if (lang == BaseApplication.application.getString(R.string.language_en)) {
            map["Accept-Language"] = "en-US"
        } else if (lang == BaseApplication.application.getString(R.string.language_khmer)) {
            map["Accept-Language"] = "km-KH"
        } else if (lang == BaseApplication.application.getString(R.string.language_zh)) {
            map["Accept-Language"] = "zh-CN"
        } else {
            map["Accept-Language"] = "en-US"
        }
        if (url.startsWith("http")) {
            // Extra headers passed to loadUrl go only with this first request. Later navigations
            // carry the language only through the user-agent suffix.
            mBinding?.webView?.loadUrl(url, map)
        } else {
            mBinding?.webView?.loadUrl(url, map)

        }
    }

    /**
     * 向webview中添加一个js接口
     */
    private fun addJsInterface(`jsInterface`: Any, name: String) {
        mBinding?.webView?.run {
            // On API 17 and later, only JsCallAndroid's @JavascriptInterface methods are callable
            // from the page.
            addJavascriptInterface(JsCallAndroid(), "app")
        }
    }


    /**
     * 上传文件回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick and a missing intent both give null here, so the callbacks below are
        // answered even when the user picks nothing.
        val result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
        // If no chooser was opened through the ChromeClient, its callback fields may not hold a
        // value when this runs.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            //Android5.0以下
            myChromeClient.mUploadMessage.onReceiveValue(result)
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {
            //Android5.0以上
            if (result != null) {
                // A successful pick becomes a one-element array, and a cancel becomes an empty
                // array, which completes the page's pending upload request.
                myChromeClient.mUploadMessageForAndroid5.onReceiveValue(arrayOf(result))
            } else {
                myChromeClient.mUploadMessageForAndroid5.onReceiveValue(arrayOf())
            }
        }

    }


    override fun handleWithTypeCode(
        type: String,
        funName: String,
        callbackId: String,
        jsonString: String
    ) {

    }

    /**
     * Each begin/end pair brackets the super call, so the NBS agent times only the base lifecycle
     * work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()

    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()

    }

    /**
     * onStop records a single stop event before super, with no end marker.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

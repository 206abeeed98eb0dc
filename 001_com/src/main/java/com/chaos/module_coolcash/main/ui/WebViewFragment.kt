/*
 * Hosts a WebView that loads a routed H5 page with language settings and trades messages with that
 * page. initView clears the loading state and then configures the WebView. A WebViewClientUtil
 * reports page loads and passes the page's bridge calls into handleWithTypeCode. A ChromeClient
 * handles file choosing, and its upload callbacks are completed in onActivityResult.
 * handleWithTypeCode stores the page's function name and callback id in funNameJS and
 * callbackIdJS, so later replies can still reach the page through response2H5 and callJS, whether
 * they come from network callbacks or from a WebPayEvent handled by onEvent. Payment runs through
 * a pay-info request and the confirm screen, or through paymentConfirm, password entry, submission
 * and the result screen.
 */
package com.chaos.module_coolcash.main.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.web.manager.ChromeClient
import com.chaos.module_common_business.web.model.JsCallAndroid
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.LogCatUtil
import com.chaos.module_coolcash.common.utils.WebViewClientUtil
import com.chaos.module_coolcash.databinding.FragmentWebviewBinding
import com.chaos.module_coolcash.home.viewmodel.CoolScanViewModel
import com.chaos.module_coolcash.main.model.WebPayEvent
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.HashMap

/**
 * Fragment that acts as both the WebView's load listener and its JS bridge. It also listens for
 * progress and titles from the ChromeClient.
 */
@NBSInstrumented
class WebViewFragment : BaseMvvmFragment<FragmentWebviewBinding, CoolScanViewModel>(), WebViewClientUtil.WebClientLoadListener, ChromeClient.ProgressChangedListener, ChromeClient.ReceivedTitleListener, WebViewClientUtil.IJSBridge {
    companion object {
        /**
         * Request code matched in onActivityResult to finish the ChromeClient callback that takes
         * an array of URIs.
         */
        val FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2
        /**
         * Request code matched in onActivityResult to finish the ChromeClient callback that takes
         * a single URI.
         */
        val FILE_CHOOSER_RESULT_CODE = 1

        /**
         * bundle 的key
         */
        val KEY_WEBURL = "KEY_WEBURL"
        val KEY_WEBHTML = "KEY_WEBHTML"
        val KEY_TITLE = "KEY_TITLE"
    }

    /**
     * Copied as the "chao_home" extra onto the confirm-screen and result-screen routes.
     */
    @JvmField
    @Autowired(name = "chao_home")
    var chaoHome = false

    /**
     * Filled from the "webUrl" route extra when ARouter injects this fragment. It may be an
     * absolute http(s) address or a relative path; loadUrl prefixes relative paths.
     */
    @JvmField
    @Autowired(name = "webUrl")
    var mUrl: String = "" //需要加载的url

    @JvmField
    @Autowired(name = "title")
    var mTitle: String = ""

    /**
     * Starts as the routed title. loadFinished later replaces the shown title with the page's own
     * title.
     */
    var titleStr: String = ""

    /**
     * Assigned near the end of initWebView, before loadUrl reads it. Reading it before that throws
     * UninitializedPropertyAccessException. loadUrl rewrites it in place with the language query
     * and any prefix.
     */
    private lateinit var url: String
    /**
     * Set only when the fragment has an activity during initWebView. onActivityResult reads it
     * without a check.
     */
    private lateinit var myChromeClient: ChromeClient

    /**
     * Function name and callback id of the most recent bridge call. Each call overwrites them, so
     * a delayed reply through response2H5 goes to whichever call arrived last.
     */
    var funNameJS: String? = null
    var callbackIdJS: String? = null
    var payConfirmPop: BasePopupView? = null
    /**
     * Kept so that a successful submit or the forgot-password route can dismiss the password
     * popup.
     */
    var pwdInputPopView: BasePopupView? = null

    @JvmField
    @Autowired(name = "WEBVIEW_ARG")
    var bundle: Bundle = Bundle() //加载的参数


    /**
     * The layout comes from the common business module's resources, not from this module's R.
     */
    override fun onBindLayout(): Int {
        return com.chaos.module_common_business.R.layout.fragment_webview
    }

    /**
     * clearStatus runs first, so any leftover loading view is gone before the page starts loading.
     */
    override fun initView() {
        clearStatus()
        initWebView()
    }


    /**
     * 设置WEB-VIEW
     */
    private fun initWebView() {
        // If the binding is null, all WebView setup is skipped. url is still assigned and loadUrl
        // still runs, and loadUrl makes its own binding check.
        mBinding?.run {
            webView.settings.javaScriptEnabled = true// 设置支持JavaScript脚本
            webView.settings.javaScriptCanOpenWindowsAutomatically = true// 设置是否允许通过JS自动打开新窗口
            webView.settings.domStorageEnabled = true// 设置是否开启DOM存储API权限

            val dir: String = BaseApplication.mInstance.cacheDir.absolutePath
            webView.settings.setAllowFileAccess(false) //禁止访问文件

            // 增加标识
            val userAgent = webView.settings.userAgentString
            // Adds ";" and a fixed marker to the default user agent, so the page can tell it is
            // running inside this app.
            webView.settings.userAgentString = "$userAgent;vipay"
            activity?.let {
                // The fragment is passed twice: once as the load listener and once as the bridge
                // that handleWithTypeCode serves.
                webView.setWebViewClient(WebViewClientUtil(it, (this@WebViewFragment as WebViewClientUtil.WebClientLoadListener),  (this@WebViewFragment) as WebViewClientUtil.IJSBridge))
            }
            webView.settings.savePassword = false // 阻止保存密码
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
            webView.settings.loadsImagesAutomatically = true //支持自动加载图片
            webView.settings.useWideViewPort = true //将图片调整到适合webview的大小
            webView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小

            activity?.let{
                // Both ChromeClient callbacks are empty here. Titles shown on screen therefore
                // come only from loadFinished.
                myChromeClient = ChromeClient(it, (this@WebViewFragment as ChromeClient.ProgressChangedListener), (this@WebViewFragment) as ChromeClient.ReceivedTitleListener)
                webView.webChromeClient = myChromeClient
            }

            // 兼容模式：https页面仅允许加载部分http资源(如图片)，不允许http脚本
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 禁止本地文件跨域访问
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.allowFileAccessFromFileURLs = false


        }
        // The injected URL and title are copied only after the WebView is configured, so the first
        // load already uses every setting above.
        url = mUrl
        titleStr = mTitle
        setTitle(titleStr)
        loadUrl()
    }

    /**
     * 第一次加载web页面
     */
    private fun loadUrl() {
        // Headers sent with the first load only. Later navigation inside the page does not carry
        // them.
        val map: MutableMap<String?, String?> = HashMap()
        val lang: String
        val language = GlobalVarUtils.getLang()
        // Maps the app language to a header and a query value. For example, Khmer gives km-KH and
        // lang=1, Chinese gives zh-CN and lang=2, and any other language falls back to en-US and
        // lang=0.
        if (language == BaseApplication.getApplication().getString(com.chaos.module_common_business.R.string.language_en)) {
            map["Accept-Language"] = "en-US"
            lang = "lang=0"
        } else if (language == BaseApplication.getApplication().getString(com.chaos.module_common_business.R.string.language_khmer)) {
            map["Accept-Language"] = "km-KH"
            lang = "lang=1"
        } else if (language == BaseApplication.getApplication().getString(com.chaos.module_common_business.R.string.language_zh)) {
            map["Accept-Language"] = "zh-CN"
            lang = "lang=2"
        } else {
            map["Accept-Language"] = "en-US"
            lang = "lang=0"
        }
        // The language query is added before any prefix. For example, "pay/index?x=1" becomes
        // "pay/index?x=1&lang=0" and "pay/index" becomes "pay/index?lang=0".
        url = url.run {
            if (contains("?")) {
                "$url&$lang"
            } else {
                "$url?$lang"
            }
        }
        if (url.startsWith("http")) {
            mBinding?.run {
                if (null != webView) {
                    webView.loadUrl(url, map)
                }
            }

        } else {
            /*
             * 优惠活动会有特殊需求，在URL中存在如下：open_web/channel/activity/jump.do？test=xxx
             * 处理方式为 openapi + name + test=xxx
             * */
            if (url.contains("open_web/channel/activity/jump.do")) {
                // Activity jump paths get the fixed host prefix. For example,
                // "open_web/channel/activity/jump.do?test=1&lang=0" becomes that prefix followed
                // by the whole path and query.
                url = "https://openapi.wallet.example/$url"
            } else {
                // Every other relative path is joined straight onto the H5 base URL with no slash
                // added, so one of the two must supply the separator.
                url = GlobalVarUtils.getCcBaseH5Url() + url
            }

            mBinding?.run {
                if (null != webView) {
                    webView.loadUrl(url, map)
                }
            }
        }
        // Logs the final address actually requested, after language and prefix handling.
        LogCatUtil.e(
                "webtrace",
                "网页请求地址：$url"
        )
    }

    /**
     * javascript调用java
     */
    @SuppressLint("JavascriptInterface")
    private fun addJsInterface(obj: Any, name: String) {
        // 注入法实现JS交互
        mBinding?.run {
            // Exposes a new JsCallAndroid object to page scripts under the name "app".
            webView.addJavascriptInterface(JsCallAndroid(), "app")
        }
    }

    /**
     * result stays null unless the chooser returned data with RESULT_OK. The null is still
     * delivered, so the pending upload callback is released on cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result: Uri? = null
        if (null != data && resultCode == Activity.RESULT_OK) {
            result = data.data
        }
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // The single-URI callback receives the chosen URI, or null when the user cancels.
            myChromeClient.mUploadMessage.onReceiveValue(result)
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {

            if (result != null) {
                // The array callback receives a one-element array on success and an empty array on
                // cancel.
                myChromeClient.mUploadMessageForAndroid5.onReceiveValue(arrayOf(result))
            } else {
                myChromeClient.mUploadMessageForAndroid5.onReceiveValue(arrayOf())
            }
        }
    }


    /**
     * These callbacks are left empty: custom views, page start, progress, received titles and
     * errors cause no change here.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    override fun onReceivedError() {
    }

    /**
     * The title reported when loading finishes replaces the routed title set in initWebView.
     */
    override fun loadFinished(title: String?, isError: Boolean) {
        val parsedTitle = title
        setTitle(parsedTitle)
    }

    /**
     * A reply is sent only when both the function name and the callback id are non-empty. Bridge
     * calls made without a callback get no answer.
     */
    fun response2H5(funName: String?, callbackID: String?, jsonParams: String) {
        if (funName != null && funName.isNotEmpty() && callbackID != null && callbackID.isNotEmpty()) {
            callJS(funName, callbackID, jsonParams)
            LogCatUtil.e(
                    "jsonParams==$jsonParams"
            )
        }
    }

    /**
     * native调用WebView的JS方法
     */
    fun callJS(methodName: String, param: String, jsonParams: String) {
        // An empty payload becomes "{}". For example, methodName "cb", param "42" and "" produce
        // javascript:cb('42',{}). The payload is placed into the script as written, so it must be
        // a valid JS expression.
        var jsonParams = jsonParams
        if ("" == jsonParams) {
            jsonParams = "{}"
        }
        val jsData: String =
                "javascript:" + methodName + "('" + param + "'," + jsonParams + ")"
        LogCatUtil.e("methodName:$jsData")
        LogCatUtil.e(
                "jsonParams==$jsonParams"
        )
        mBinding?.run {
            if (null != webView) {
                // Loading a javascript: URL runs the script inside the page that is currently
                // loaded.
                webView.loadUrl(jsData)
            }
        }

    }


    /**
     * type picks the group and the JSON field "typeCode" picks the action. The callback target is
     * stored before dispatch so that asynchronous branches can reply later.
     */
    override fun handleWithTypeCode(type: String?, funName: String?, callbackId: String?, jsonObject: String?) {
        funNameJS = funName
        callbackIdJS = callbackId
        val typeCode = GsonUtils.getStringFromJSON(jsonObject, "typeCode")
        when (type) {

            /**
             * 返回基础信息给H5
             */
            "00" -> {
                // Type "00" replies at once with version, login name, the device serial, terminal
                // type and a language code.
                val closeBackBean = HashMap<String, String?>()
                closeBackBean["ver"] = "1.0"
                closeBackBean["loginName"] = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                closeBackBean["deviceId"] = Build.SERIAL
                closeBackBean["termType"] = "ANDROID"
                val langCon: String
                val language = GlobalVarUtils.getLang()
                // Uses the same codes as the lang query in loadUrl: zh gives "2", en gives "0",
                // Khmer gives "1". With no context every comparison fails and "0" is used.
                langCon =
                        if (language == context?.getString(R.string.language_zh)) {
                            "2"
                        } else if (language == context?.getString(R.string.language_en)) {
                            "0"
                        } else if (language == context?.getString(R.string.language_khmer)) {
                            "1"
                        } else {
                            "0"
                        }
                closeBackBean["lang"] = langCon
                response2H5(funNameJS, callbackIdJS, GsonUtils.serializedToJson(closeBackBean))
            }
            "05" -> {
                // Group "05" uses typeCode: "01" shows loading, "02" clears it, "03" and "04" show
                // dialogs, and "06" starts a QR payment.
                when (typeCode) {
                    "01" ->
                        showLoadingView()
                    "02" -> {
                        clearStatus()
                    }
                    "03" -> {
                        // Shows params.content in a dialog with a single OK button. Nothing is
                        // sent back to the page.
                        val paramsMsg =
                                GsonUtils.getStringFromJSON(jsonObject, "params", "content")
                        val paramsIsCancel =
                                GsonUtils.getStringFromJSON(jsonObject, "params", "content")
                        getCommonConfirmDialog(mActivity, "", paramsMsg, "", getString(R.string.ok), confirmListen = {
                        }, cancelListener = {

                        }, bHideCancel = true).show()

                    }
                    "04" -> {
                        // Two-button dialog whose listeners are both empty, so the user's choice
                        // is not reported to the page.
                        val paramsMsg =
                                GsonUtils.getStringFromJSON(jsonObject, "params", "content")
                        getCommonConfirmDialog(
                                mActivity,
                                "",
                                paramsMsg,
                                getString(com.chaos.module_common_business.R.string.Cancel),
                                getString(R.string.ok),
                                confirmListen = {},
                                cancelListener = {

                                },
                                bHideCancel = false
                        ).show()
                    }
                    "06" -> {
                        // 扫码支付
                        if ("scanning" == GsonUtils.getStringFromJSON(jsonObject, "params", "name")) {
                            // When params.name is "scanning", the method returns here and no reply
                            // is sent.
                            LoginLoader.getInstance().isLogin
                            return
                        }
                       LogCatUtil.e("webtrace","0606")
                        funNameJS = funName
                        callbackIdJS = callbackId
                        val paymentUrl =
                                GsonUtils.getStringFromJSON(jsonObject, "params", "url")
                        // Only URLs with the scheme tested here are handled. Any other URL,
                        // including a null one, ends the call with no reply.
                        if (paymentUrl != null && paymentUrl.startsWith("vipay://")) {
                            val uriParse = Uri.parse(paymentUrl)
                            val queryParameterNames = uriParse.queryParameterNames
                            val paramsBundle = Bundle()
                            // Copies each query parameter into a Bundle. For a repeated key,
                            // getQueryParameter returns its first value.
                            for (itemKey in queryParameterNames) {
                                val itemValue = uriParse.getQueryParameter(itemKey)
                                paramsBundle.putString(itemKey, itemValue)
                            }

                            val host: String? = uriParse.host
                            // Only the "cashier" host is handled. For example, a URL like
                            // …://cashier?orderNo=A1&orderCy=USD&orderAmt=10 yields A1, USD and
                            // 10, and missing parameters become "".
                            if ("cashier" == host) {

                                val orderNo = paramsBundle.getString("orderNo") ?: ""
                                val orderCy = paramsBundle.getString("orderCy") ?: ""
                                val orderAmt = paramsBundle.getString("orderAmt") ?: ""
                                // The pay-info response body is not read. On success the confirm
                                // screen opens with orderNo as trade_no.
                                CoolCashDataLoader.getInstance().getPayInfo_QR(orderNo, orderCy, orderAmt)
                                        .subscribe({ response: BaseResponse<PayInfoResponse> ->
                                            val concat = "/cc/wallet_pay_confirm"
                                            RouterUtil.navigateTo(ARouter.getInstance().build(concat)
                                                    .withString("trade_no", orderNo)
                                                    .withString("transfer_type", "CoolCashWeb")
                                                    .withBoolean("chao_home", chaoHome))

                                        }) { e: Throwable? ->
                                            clearStatus()
                                            // The page is answered as a closed payment, with the reason.
                                            response2H5(funNameJS, callbackIdJS, GsonUtils.serializedToJson(WebPayEvent("0", e?.message ?: "")))
                                            // On failure the page first gets WebPayEvent("0",
                                            // message), and then the user sees the same message in
                                            // an OK dialog.
                                            getCommonConfirmDialog(mActivity, "", e?.message
                                                    ?: "", "", getString(R.string.ok), confirmListen = {

                                            }, cancelListener = {

                                            }, bHideCancel = true).show()
                                        }
                            }


                        }
                    }
                }
            }

            "06" -> {

                // Group "06" replies to each typeCode with an empty payload, which callJS sends as
                // "{}".
                when (typeCode) {

                    "01" -> {
                        // Each branch logs its code together with the current time in
                        // milliseconds.
                        LogCatUtil.e("0601${System.currentTimeMillis()}")
                        val sissonId = GsonUtils.getStringFromJSON(jsonObject, "params", "icon")?.length

                                response2H5(
                                        funName,
                                        callbackId,
                                        ""
                                )


                    }
                    "02" -> {
                        LogCatUtil.e("0602${System.currentTimeMillis()}")
                        val sissonId = GsonUtils.getStringFromJSON(jsonObject, "params", "icon")?.length
                        val userId = GsonUtils.getStringFromJSON(jsonObject, "params", "label")?.length
                            response2H5(
                                    funName,
                                    callbackId,
                                    ""
                            )
                    }
                    "03" -> {
                            val p =
                                    GsonUtils.getStringFromJSON(jsonObject, "params", "label")

                            response2H5(
                                    funName,
                                    callbackId,
                                    ""
                            )
                    }
                }
            }
        }


    }

    /**
     * A null or empty tradeNo makes no request. If the confirm response has no voucherNo, the
     * loading view is cleared and nothing else happens.
     */
    fun paymentConfirm(tradeNo: String?) {
        if (tradeNo != null && tradeNo.isNotEmpty()) {
            CoolCashDataLoader.getInstance().requestPayConfirm(tradeNo)
                .subscribe({ response ->
                    clearStatus()
                    response.data?.let {
                        val value = it["voucherNo"]
                        value?.let { v ->
                            //输入密码
                            showPasswordInputPop(v, tradeNo)
                        }
                    }
                }
                ) { e ->
                    clearStatus()
                    getCommonConfirmDialog(mActivity, "", e.message
                            ?: "", "", getString(com.chaos.module_common_business.R.string.ok), confirmListen = {

                    }, cancelListener = {

                    }, bHideCancel = true).show()
                }
        }
    }

    /**
     * Nothing is shown if the fragment has no context. The popup reference is stored so that later
     * callbacks can dismiss it.
     */
    private fun showPasswordInputPop(voucherNo: String, tradeNo: String) {
        context?.let { popupContext ->
            val builder = XPopup.Builder(context)
            // The popup slides in from the bottom and cannot be closed by touching outside it or
            // by dragging.
            pwdInputPopView = builder.run {
                popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(PasswordInputPopView(popupContext, object : PasswordInputPopView.OnClickListener {
                        // Called when the password is fully entered. A null password is ignored;
                        // otherwise a non-cancelable loading view covers the submit.
                        override fun onKeyFull(pwd: String?) {
                            pwd?.let {
                                showLoadingView("", false)
                                CoolCashDataLoader.getInstance().requestPaySubmit(voucherNo, pwd)
                                    .subscribe({ response ->
                                        response.data?.let {
                                            // On success, the loading view and the popup are
                                            // closed before the result screen opens with the
                                            // response's trade number and trade type.
                                            clearStatus()
                                            pwdInputPopView?.dismiss()

                                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_result")
                                                    .withString("transfer_type", "CoolCashWeb")
                                                    .withString("trade_no", it.tradeNo)
                                                    .withString("trade_type", it.tradeType)
                                                    .withBoolean("chao_home", chaoHome))

                                        }
                                    }
                                    ) { e ->
                                        (e.message ?: "").let {

                                            // Error code V1015 opens the password-incorrect popup.
                                            // In the asConfirm argument order, the forget-password
                                            // button runs the second listener, which routes to
                                            // password reset. The retry button only closes the
                                            // dialog, leaving the password popup open.
                                            if (e is CustException) {
                                                val custException: CustException = e
                                                if(custException.code=="V1015"){
                                                    clearStatus()
                                                    XPopup.Builder(activity)
                                                            .dismissOnTouchOutside(false)
                                                            .dismissOnBackPressed(false).asConfirm("", it, getString(R.string.forget_psw_cc), getString(R.string.input_respeat), OnConfirmListener{}, {
                                                       // The password popup is dismissed before moving to
                                                       // the reset screen in payPswType mode.
                                                       pwdInputPopView?.dismiss()
                                                       val concat = "/sp/psw_remember"
                                                       RouterUtil.navigateTo(mRouter.build(concat)
                                                               .withString("fragment_param", "payPswType")
                                                               .withBoolean("forget_password", true))
                                                    }, false).bindLayout(R.layout.pop_password_incorrect).show()
                                                }else{
                                                    // Any other error shows its message in an OK dialog,
                                                    // and the password popup stays open so the user can
                                                    // try again.
                                                    clearStatus()
                                                    getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), confirmListen = {

                                                    }, cancelListener = {

                                                    }, bHideCancel = true).show()

                                                }
                                            } else {
                                                clearStatus()
                                                getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), confirmListen = {

                                                }, cancelListener = {

                                                }, bHideCancel = true).show()
                                            }
                                        }
                                    }


                            }
                        }

                        // Posts a closed-payment event and asks the view model to close the order.
                        // If this fragment is subscribed, onEvent passes the event on to the page.
                        override fun closePayOrder() {
                            EventBus.getDefault().post(WebPayEvent("0",""))
                            mViewModel.requestClosePayOrder(tradeNo)

                        }
                    }))
            }
            pwdInputPopView?.show()
        }

    }

    override fun initData() {

    }


    override fun initViewObservable() {
    }

    /**
     * Sends the serialized event to the last stored callback. MAIN thread mode ensures callJS
     * touches the WebView on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebPayEvent) {
        response2H5(funNameJS, callbackIdJS, GsonUtils.serializedToJson(event))
    }


}

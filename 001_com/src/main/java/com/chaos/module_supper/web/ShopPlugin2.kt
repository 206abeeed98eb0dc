/*
 * Answers JavaScript bridge calls from shop web pages. onPrepare registers each action name in
 * funNames, and handleEvent switches on that name to read the JSON param, check login, call the
 * server, show a popup, route or post an event-bus event, and then reply. Replies go through
 * respondJs. It builds a JsBean.ParamsBean with a code from the companion object and a message of
 * the form action::ok or action::fail, posts it to postHandler as a Message, and drops the pending
 * JsBean. handle must run before any action that needs an Activity, because it stores the activity
 * those actions read. Navigation bar, back button and option icon changes are not applied here but
 * passed to listener interfaces the host screen sets.
 */
package com.chaos.module_supper.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.CartAddUpdateEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.event.CommonAddressBean
import com.chaos.module_common_business.event.SelectAddressH5Event
import com.chaos.module_common_business.event.SuperCouponOrderEvent
import com.chaos.module_common_business.event.TaxiEvent
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.view.LkMaskCameraActivity
import com.chaos.module_common_business.view.SharePicShellPopView
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_supper.events.ShowLoadingEvent
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.BusinessGlobal
import com.chaos.module_supper.utils.formatDoubleLimitTwo
import com.chaos.module_supper.utils.obj2Double
import com.chaos.module_supper.view.AudioBottomPopView
import com.chaos.module_supper.view.model.AudioBean
import com.chaos.module_supper.web.model.PhoneChargeBean
import com.chaos.module_supper.web.model.PhoneParamBean
import com.chaos.module_supper.web.model.PluginContractBean
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.RpcService
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.share.ShareBean
import com.hd.location.entity.LocationBean
import com.hd.webcontainer.datamodel.H5Plugin
import com.hd.webcontainer.model.ActResultBean
import com.hd.webcontainer.model.JsBean
import com.hd.webcontainer.model.JsBeanFactory
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import im.manager.ChatManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

class ShopPlugin2(
    postHandler: Handler, webView: WebView
) : H5Plugin() {
    /**
     * Action names this plugin takes; onPrepare copies each into the action filter.
     * "networkRequest" is answered by the three-argument handleEvent, which replies by callback
     * key; the rest go to the two-argument handleEvent, which replies by action name. A name
     * removed from this array is not added to the filter, even if a branch below still handles it.
     */
    var funNames = arrayOf(
        "socialImage",
        "socialShare",
        "payOrder",
        "payOrderV2",
        "queryOrderState",
        "makePhoneCall",
        "deleteGoodsFromShoppingCar",
        "addGoodsToShoppingCar",
        "orderAndPay",
        "navigationToRoute",
        "phoneChargePay",
        "getUserInfo",
        "showSocialShareNavButton",
        "showPhoneCallNavButton",
        "removeAllNavButton",
        "chooseImage",
        "getAddressInfoV2",
        "getSelectedAddress",
        "loginWithPermissions",
        "networkRequest",
        "setWebViewBackStyle",
        "enableWebViewGesture",
        "getCookies",
        "clearCookies",
        "startNewPage",
        "setNavigationBarStyle",
        "setNavigationBarColor",
        "setNavigationBarTitle",
        "addNavRightButton",
        "getUserUnreadMsgCount",
        "getShippingAddress",
        "voiceRecord",
        "goToAppSystemSetting",
        "ocr",
        "setUpSuperCoupon",
        "goToTaxi",
        "finish",
    )

    /**
     * URL of the page, read only in the networkRequest branch. It stays null until that branch
     * runs and keeps its earlier value if reading webView.url throws.
     */
    var mCurrentUrl: String? = null

    /**
     * Every reply is sent as a Message on this handler rather than written to the page from the
     * calling thread, so replies from Rx or IM callbacks are delivered on the handler's own
     * looper.
     */
    var postHandler: Handler = postHandler
    /**
     * Supplies the current page URL for white-list checks, the Context for popups, notification
     * checks and layout inflation, and webView.post for showing share popups on its thread.
     */
    var webView: WebView = webView

    /**
     * Set on every handle call and read by actions that start activities, request permissions or
     * show popups; it is null before the first call.
     */
    var activity: Activity? = null

    /**
     * Codes sent to the page in ParamsBean.code. A successful reply always carries
     * RESULTCODE_SUCESS whatever code is passed, so the other codes appear only on failure.
     */
    companion object{
        val RESULTCODE_SUCESS: String = "0"
        val RESULTCODE_FAIL: String = "-1"
        val RESULTCODE_ILLEGALARG: String = "-2"
        val RESULTCODE_USER_CANCEL: String = "-3"
        val RESULTCODE_USER_REJECTED: String = "-4"
        val RESULTCODE_USER_NOT_SIGNEDIN: String = "-5"

        /**
         * Last action received as "ocr". It is set before the login check, so it is written even
         * when that call fails, and as a companion member it is shared by every ShopPlugin2
         * instance.
         */
        var currentOcrAction: String? = ""
    }

    /**
     * Records activity before delegating to the base class so the action branches can reach it;
     * the result is whatever H5Plugin.handle returns.
     */
    override fun handle(
        actResultBeanMutableLiveData: MutableLiveData<ActResultBean>?,
        activity: Activity?,
        jsBean: JsBean<*>?
    ): MutableLiveData<JsBean<Any>> {
        this.activity = activity
        return super.handle(
            actResultBeanMutableLiveData, activity, jsBean
        )
    }

    /**
     * Handles only networkRequest here and replies by callBackKey. Checks run in order, and each
     * failure replies and stops. Not logged in gives -5, an empty stored white list -1, and a page
     * whose origin is not on the list -2. A param without path or params, or params that do not
     * parse, gives -2, and an empty path also gives -2.
     */
    override fun handleEvent(
        action: String?, callBackKey: String?,
        param: String?
    ) {
        super.handleEvent(action, callBackKey, param)
        if (action == "networkRequest") {
            if (!LoginLoader.instance.isLogin) {
                this.respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, callBackKey, null)
                return
            }
            //检查白名单 是否存在当前的地址
            if (BusinessGlobal.jssdkWhiteListSp.isEmpty()) {
                this.respondJs(false, RESULTCODE_FAIL, action, callBackKey, null)
                return
            }
            // The read is wrapped so an exception leaves mCurrentUrl at its earlier value;
            // isWhiteListUrl then rejects a null or empty URL.
            try {
                mCurrentUrl = webView.url
            } catch (e: Exception) {
            }
            if (!isWhiteListUrl(mCurrentUrl)) {
                this.respondJs(false, RESULTCODE_ILLEGALARG, action, callBackKey, null)
                return
            }
            var showError = false
            var path: String = ""
            var map: Map<String, Any?>? = null
            // showError only decides whether a request error's stack trace is printed; a missing
            // key or an unparsable param leaves it false.
            try {
                showError = JSONObject(param).optBoolean("showError", false)
            } catch (e: Exception) {
            }
            // params is read as a string and parsed by Gson into a map; a missing path or params
            // key throws here and ends with -2.
            try {
                path = JSONObject(param).getString("path")
                var s: String? = JSONObject(param).getString("params")
                map = Gson().fromJson<Map<String, Any?>?>(
                    s ?: "", object : TypeToken<Map<String, Any?>>() {}.type
                )
            } catch (e: Exception) {
                this.respondJs(false, RESULTCODE_ILLEGALARG, action, callBackKey, null)
                e.printStackTrace()
                return
            }
            if (path.isEmpty()) {
                this.respondJs(false, RESULTCODE_ILLEGALARG, action, callBackKey, null)
                return
            }

            // The path is joined to the server base URL after removePrefix strips one leading
            // slash, so a path of /a/b becomes the base URL followed by a/b.
            SpApiLoader.instance.getObservableRequest(
                RpcService.getInstance().getmBaseServerUrl() + path.removePrefix(
                    "/"
                ), map
            )
                .subscribe({
                    // Only non-empty data with rspCd "00000" counts as success; any other rspCd
                    // replies -1.
                    if (it.data.toString().isNullOrEmpty()) {
                        this.respondJs(false, RESULTCODE_FAIL, action, callBackKey, null)
                    } else it?.let {
                        if (it.rspCd == "00000") {
                            Log.d("loadUrl", callBackKey + "----it.data:" + it.data)
                            // The data is URL-encoded as UTF-8 and each + is then turned into %20,
                            // so a space in the text reaches the page as %20 rather than +. For
                            // example, "a b" is sent as a%20b.
                            this.respondJs(true, RESULTCODE_SUCESS, action, callBackKey,  URLEncoder.encode(it.data.toString(), "utf-8").replace("+", "%20"))
                        } else {
                            // After the -1 reply, the server error dialog is attempted. That needs
                            // the stored activity to be a BaseActivity; a failed cast is
                            // swallowed, so the reply already sent is the only effect.
                            this.respondJs(false, RESULTCODE_FAIL, action, callBackKey, null)
                            try {
                                BaseActivity.showErrorDialog(activity as BaseActivity, it.rspCd)
                            } catch (e: Exception) {

                            }
                        }
                    } ?: this.respondJs(false, RESULTCODE_FAIL, action, callBackKey, null)
                }, {
                    // A transport error always replies -1; showError only adds the printed stack
                    // trace.
                    if (showError) {
                        it.printStackTrace()
                    }
                    this.respondJs(false, RESULTCODE_FAIL, action, callBackKey, null)
                })

        }

    }


    /**
     * Whether [url]'s origin holds an entry of the h5 container's white list. Entries are matched against the
     * page's origin (scheme, host and any port) only, so an entry in the path or query does not count.
     */
    fun isWhiteListUrl(url: String?): Boolean {
        val list = GsonUtils.fromJson(BusinessGlobal.jssdkWhiteListSp, WhiteListBean::class.java)?.apollo?.h5ContainerWhiteList
        // A white list that parses to a null bean, or one without h5ContainerWhiteList entries,
        // gives false, as does a null or empty url.
        if (list.isNullOrEmpty() || url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val origin = "${uri.scheme}://${uri.host}${if (uri.port != -1) ":" + uri.port else ""}/"
        return list.any { origin.contains(it) }
    }

    /**
     * Asks for storage permission on the stored activity, which must be a FragmentActivity, and
     * starts LkMaskCameraActivity with mode and requestCode only inside the granted callback.
     */
    fun getPhoto(requestCode: Int, mode: Int) {
        requestPermissionStorage(activity as FragmentActivity, {
            LkMaskCameraActivity.startActivity(activity, mode, requestCode)
        })
    }

    /**
     * Dispatches every action except networkRequest by name; replies here use respondJs without a
     * callback key, so the pending call is found by action. A null action returns before the
     * switch, and names without a branch fall to the empty else. Some branches, such as the
     * navigation bar ones, never reply.
     */
    override fun handleEvent(action: String?, param: String?) {
        super.handleEvent(action, param)
        if (action == null) return
        when (action) {
            "voiceRecord" -> {
                Log.i("shopPlugin2", "voiceRecord-------------------param:$param")
                // Login is checked first, then that param is non-empty.
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                if (param.isNullOrEmpty()) {
                    this.respondJs(false, RESULTCODE_ILLEGALARG, action, null)
                    this.respondJs(false, action, null)
                    return
                }
                // title and subTitle default to empty and sec defaults to 60, passed as maxTime.
                // The popup is built on the top activity but its view uses the WebView's context.
                // Outside taps and dragging are turned off, so it closes only through its own
                // controls.
                try {
                    var title = JSONObject(param).optString("title", "")
                    var subTitle = JSONObject(param).optString("subTitle", "")
                    var maxTime = JSONObject(param).optInt("sec", 60)
                    var audioPopWin =
                        XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false)
                            .enableDrag(false).asCustom(
                                webView.context?.let {
                                    AudioBottomPopView(
                                        it,
                                        AudioBean(title, subTitle, 1, maxTime), {
                                            // The popup reports a type and a file path; an empty
                                            // path, or a file that no longer exists, is replied as
                                            // the user cancelling (-3).
                                            type, path ->
                                            if (path.isNullOrEmpty() || !File(path).exists()) {
                                                this.respondJs(false, RESULTCODE_USER_CANCEL, action, null)
                                                return@AudioBottomPopView
                                            }
                                            // A loading event is posted before the single file is
                                            // uploaded through uploadPhotos; on success the reply
                                            // data is a map of the popup's type and the upload
                                            // result.
                                            EventBus.getDefault().post(ShowLoadingEvent())
                                            var list = ArrayList<File>().apply {
                                                add(File(path))
                                            };
                                            BaseLoader.instance.uploadPhotos(list)
                                                .subscribe({
                                                    val data = HashMap<String, Any?>()
                                                    data["type"] = type
                                                    data["result"] = it
                                                    this.respondJs(true, action, data)
                                                }, {
                                                    this.respondJs(false, RESULTCODE_FAIL, action, null)
                                                })
                                        })
                            })
                    audioPopWin.show()
                } catch (e: Exception) {
                    this.respondJs(false, RESULTCODE_FAIL, action, null)
                    e.printStackTrace()
                }
            }
            "goToAppSystemSetting" -> {
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                // Only authorizeType "1" gets past these checks; an empty param gives -2, and a
                // missing key, an empty value or any other value gives -1.
                if (param.isNullOrEmpty()) {
                    this.respondJs(false, RESULTCODE_ILLEGALARG, action, null)
                    return
                }
                var authorizeType = ""
                try {
                    authorizeType = JSONObject(param).getString("authorizeType")
                } catch (e: Exception) {
                    e.printStackTrace()
                    this.respondJs(false, RESULTCODE_FAIL, action, null)
                    return
                }
                if (authorizeType.isEmpty()) {
                    this.respondJs(false, RESULTCODE_FAIL, action, null)
                    return
                }
                if (authorizeType != "1") {
                    this.respondJs(false, RESULTCODE_FAIL, action, null)
                    return
                }
                var data = HashMap<String, String>()
                // If notifications are off, system settings are opened and failure with an empty
                // map is replied at once, without waiting for the user's choice there. If they are
                // already on, lotteryAuthorize is called with the user's operatorNo and the
                // notification authorize type, and its outcome decides the reply.
                if (!NotificationManagerCompat.from(webView.context).areNotificationsEnabled()) {
                    PermissionUtils.goToSet(webView.context)
                    this.respondJs(false, action, data)
                } else {
                    CommonApiLoader.lotteryAuthorize(com.chaos.rpc.utils.GlobalVarUtils.operatorNo, CommonApiLoader.authorizeType_notication)
                        .subscribe({ this.respondJs(true, action, data) }, { this.respondJs(false, action, data) })
                }
            }
            "goToTaxi" -> {
                // Closes the web page, then asks for the taxi screen through the event bus;
                // nothing is sent back to the page.
                EventBus.getDefault().post(CloseWebEvent(""))
                EventBus.getDefault().post(TaxiEvent(100, ""))
            }
            "finish" -> {
                // Only closes the web page through an event; there is no reply.
                EventBus.getDefault().post(CloseWebEvent(""))
            }
            "setUpSuperCoupon" -> {
                // couponOrderNo defaults to empty and is posted as a SuperCouponOrderEvent; there
                // is no reply.
                var couponOrderNo = JSONObject(param).optString("couponOrderNo", "")
                EventBus.getDefault().post(SuperCouponOrderEvent(couponOrderNo))
            }
            "ocr" -> {
                currentOcrAction = action
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                val mode: Int
                try {
                    mode = JSONObject(param).optInt("type", 0)
                } catch (e: Exception) {
                    this.respondJs(false, RESULTCODE_ILLEGALARG, action, null)
                    e.printStackTrace()
                    return
                }
                // type defaults to 0, which returns with no reply and no camera; any other value
                // is passed to getPhoto as the mode.
                if (mode == 0) {
                    return
                }
                this.getPhoto(LkMaskCameraActivity.REQUEST_CODE, mode)
            }
            "getUserUnreadMsgCount" -> {
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                // The total is the message unread count plus the IM conversation unread count.
                // Example: unRendNumber "3" and unreadNumber "2" give count 5, and a value that is
                // not an integer counts as 0.
                MessageLoader.getInstance().messageCount("").subscribe({
                    var count = 0
                    if (it.data != null) {
                        try {
                            count = it.data.unRendNumber.toInt()
                        } catch (e: Exception) {
                            count = 0
                        }
                    }
                    ChatManager.getInstance().conversationUnReadCount(object :
                        IMCallback<ResponseBean<ConversationInfo>> {
                        override fun onSucc(t: ResponseBean<ConversationInfo>?) {
                            count += t?.data?.unreadNumber?.toIntOrNull() ?: 0
                            val data = HashMap<String, Int>()
                            data["count"] = count
                            this@ShopPlugin2.respondJs(true, action, data)
                        }

                        // An IM failure is routed to onError, which still replies success but with
                        // the message count alone, for example 3 instead of 5. Only a failure of
                        // the first request replies -1.
                        override fun onFail(message: String?) {
                            onError(message)
                        }

                        override fun onError(message: String?) {
                            val data = HashMap<String, Int>()
                            data["count"] = count
                            this@ShopPlugin2.respondJs(true, action, data)
                        }
                    })
                }, {
                    this.respondJs(false, RESULTCODE_FAIL, action, null)
                })
            }
            "loginWithPermissions" -> {
                // Unlike most branches, a logged-out user is also sent to the login screen before
                // the -5 reply.
                if (!LoginLoader.instance.isLogin) {
                    ARouter.getInstance().build("/home/login_activity").navigation()
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                // appId is required, and a missing or empty value replies failure with the default
                // code. On success the page gets accessToken and openId from the response.
                var appId = ""
                try {
                    appId = JSONObject(param).getString("appId")
                } catch (e: Exception) {
                    this.respondJs(false, action, null)
                    e.printStackTrace()
                    return
                }
                if (appId.isEmpty()) {
                    this.respondJs(false, action, null)
                    return
                }
                CommonApiLoader.loginWithPermissons(appId).subscribe({
                    val data = HashMap<String, Any?>()
                    data["accessToken"] = it.data.accessToken
                    data["openId"] = it.data.openId
                    this.respondJs(true, action, data)
                }, {
                    this.respondJs(false, action, null)
                })
            }

            "getShippingAddress" -> {
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                // The host screen is matched by simple class name only. For ShopWebActivity, the
                // address page opens through the route activity with a bundle carrying the type
                // and activity extras; otherwise RouterUtil navigates straight to /user/address
                // with the same extras. Neither path replies here.
                var activity = this.activity
                if (activity != null && activity.javaClass.simpleName.equals("ShopWebActivity")) {
                    var bundle = Bundle()
                    bundle.putString("type", "SHOP")
                    bundle.putString("activity", "SPECIAL")
                    ARouter.getInstance().build("/sp/route_activity").withString("webUrl", "/user/address").withBundle("common_bundle", bundle).navigation()
                    return
                }
                RouterUtil.navigateTo(ARouter.getInstance().build("/user/address").withString("type", "SHOP")
                    .withString("activity", "SPECIAL"))
            }
            "addGoodsToShoppingCar" -> {
                if (!LoginLoader.instance.isLogin) {
                    ARouter.getInstance().build("/home/login_activity").navigation()
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                // param is read into CartAddTinhParmsBean and passed to addCart. On success the
                // page gets its reply first, and then CartAddUpdateEvent tells listeners the cart
                // changed.
                var addCartBean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, CartAddTinhParmsBean::class.java)
                SpApiLoader.addCart(addCartBean!!).subscribe(
                    {
                        this.respondJs(true, action, null)
                        EventBus.getDefault().post(CartAddUpdateEvent())
                    },
                    {
                        it.printStackTrace()
                        this.respondJs(false, action, null)
                    }
                )
            }
            "setNavigationBarStyle" -> {
                // style is required, while color is optional and falls back to empty. Nothing
                // happens when no NavigationBarCallback is set, and no reply is sent either way.
                var style = ""
                try {
                    style = JSONObject(param).getString("style")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                var color = ""
                try {
                    color = JSONObject(param).getString("color")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mNavigationBarCallback?.setStyle(style, color)

            }

            "setNavigationBarColor" -> {
                // colorHexStr must be present and non-empty to reach the callback; there is no
                // reply.
                var colorStr = ""
                try {
                    colorStr = JSONObject(param).getString("colorHexStr")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                if (colorStr.isEmpty()) return
                mNavigationBarCallback?.setBgColor(colorStr)

            }

            "setNavigationBarTitle" -> {
                // A missing or empty title is ignored; there is no reply.
                var title = ""
                try {
                    title = JSONObject(param).getString("title")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                if (title.isEmpty()) return
                mNavigationBarCallback?.setTitle(title)
            }

            "addNavRightButton" -> {
                // Each field has a default: empty id, title and image, title colour #343b4d, and a
                // 24 by 24 image size, all passed on as strings.
                var title = ""
                var id = ""
                var imageBase64 = ""
                var titleColor = "#343b4d"
                var imageWidth = "24"
                var imageHeight = "24"
                try {
                    id = JSONObject(param).optString("id", "")
                    title = JSONObject(param).optString("title", "")
                    imageBase64 = JSONObject(param).optString("imageBase64", "")
                    titleColor = JSONObject(param).optString("titleColor", "#343b4d")
                    imageWidth = JSONObject(param).optString("imageWidth", "24")
                    imageHeight = JSONObject(param).optString("imageHeight", "24")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                mNavigationBarCallback?.setTitleRight(
                    title = title,
                    id = id,
                    color = titleColor,
                    imageBase64 = imageBase64,
                    imageWidth = imageWidth,
                    imageHeight = imageHeight
                )
            }

            "navigationToRoute" -> {
                // route must be non-empty; otherwise the reply is failure with the default code.
                if (param.isNullOrEmpty()) {
                    this.respondJs(false, action, null)
                    return
                }
                val route = JSONObject(param).optString("route", "")
                if (route.isNullOrEmpty()) {
                    this.respondJs(false, action, null)
                    return
                }
                // notClose turns on when any non-empty entry of the JSON array from
                // h5NavigationToRouteNotCloseContainsList is a substring of route, or when
                // h5NavigationToRouteNotClose is "on". An array that fails to parse leaves the
                // decision to the second flag.
                val notCloseList = FirebaseHelper.getInstance()
                    .getValue("h5NavigationToRouteNotCloseContainsList").asString()
                var notClose = false
                if (notCloseList.isNotEmpty()) {
                    try {
                        val array = JSONArray(notCloseList)
                        for (i in 0 until array.length()) {
                            val item = array.get(i).toString()
                            if (item.isNotEmpty() && route.contains(item)) {
                                notClose = true
                                break
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                if (FirebaseHelper.getInstance().getValue("h5NavigationToRouteNotClose").asString() == "on") {
                    notClose = true
                }
                // The web page is closed before routing unless notClose is set or the route
                // matches one of the listed login, IM, message, store detail or special activity
                // patterns; those keep the page open underneath.
                if (!route.contains("SuperApp://SuperApp/login")
                    && !route.contains("SuperApp://SuperApp/im")
                    && !route.contains("/message")
                    && !route.contains("SuperApp://YumNow/storeDetail")
                    && !route.contains("SuperApp://GroupOn/store_detail")
                    && !route.contains("SuperApp://YumNow/specialActivity")
                    && !notClose
                ) {
                    EventBus.getDefault().post(CloseWebEvent(""))
                }
                if (!route.contains("/message") && !route.contains("SuperApp://GroupOn/store_detail")) {
                    if (notClose && !route.startsWith("https://")) {
                        if (RouteUtil.checkNotOpenHomeFragmentList(route)) {
                            com.chaos.module_common_business.util.BusinessGlobal.isOpenHomeFragmentDevivery = "1"
                        }
                        ARouter.getInstance().build("/sp/route_activity").withString("webUrl", route)
                            .navigation()
                    } else {
                        RouteUtil.getValidRoute(route)
                    }
                } else {
                    ARouter.getInstance().build("/sp/route_activity").withString("webUrl", route)
                        .navigation()
                }
                // Success is replied once the route is dispatched, not when the target screen
                // opens.
                this.respondJs(true, action, null)
            }

            "startNewPage" -> {
                // url is required and script is optional; a missing url returns with no reply. The
                // new ShopWebActivity gets url as webUrl, and webScript only when script is
                // non-empty. There is no reply on success either.
                var url = ""
                var script = ""
                try {
                    url = JSONObject(param).getString("url")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    script = JSONObject(param).optString("script", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val intent = Intent(activity, ShopWebActivity::class.java)
                intent.putExtra("webUrl", url)
                if (script.isNotEmpty()) {
                    intent.putExtra("webScript", script)
                }
                activity?.startActivity(intent)
            }
            "clearCookies" -> {
                // Clears every cookie held by the WebView CookieManager, not only this site's. The
                // completion callback is ignored and the page gets no reply.
                CookieManager.getInstance().removeAllCookies(ValueCallback<Boolean> {

                })
            }
            "getCookies" -> {
                // domainRegular is passed to CookieManager.getCookie as the URL to look up. The
                // reply is the raw cookie string under cookies, and finding no cookies counts as
                // failure.
                var domainRegular: String = ""
                try {
                    domainRegular = JSONObject(param).getString("domainRegular")
                } catch (e: Exception) {
                    this.respondJs(false, action, null)
                    e.printStackTrace()
                    return
                }
                // only a page on the white list gets cookies
                if (domainRegular.isEmpty() || !isWhiteListUrl(webView.url)) {
                    this.respondJs(false, action, null)
                    return
                }
                val cookies = CookieManager.getInstance().getCookie(domainRegular);
                if (cookies.isNullOrEmpty()) {
                    this.respondJs(false, action, null)
                    return
                }
                val data = HashMap<String, String>()
                data["cookies"] = cookies
                this.respondJs(true, action, data)
            }
            "enableWebViewGesture" -> {
                // Only acknowledges the call; no gesture setting is changed here.
                this.respondJs(true, action, null)
            }
            "setWebViewBackStyle" -> {
                // An empty style is skipped; a missing style key or bad JSON replies -2.
                if (param.isNullOrEmpty()) {
                    this.respondJs(false, RESULTCODE_ILLEGALARG, action, null)
                    return
                }
                try {
                    val style = JSONObject(param).getString("style")
                    if (!style.isNullOrEmpty()) {
                        iILeftClickStyle?.setStyle(style)
                    }
                } catch (e: Exception) {
                    this.respondJs(false, RESULTCODE_ILLEGALARG, action, null)
                    e.printStackTrace()
                }
            }
            "getUserInfo" -> {
                val data = HashMap<String, String?>()
                data["loginName"] = com.chaos.rpc.utils.GlobalVarUtils.loginName
                data["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.operatorNo
                val lang = com.chaos.lib_common.utils.GlobalVarUtils.getLang()
                // The stored language maps as follows: empty gives en-US, the app's Chinese string
                // gives zh-CN, its Khmer string gives km-KH, and anything else gives en-US. The
                // strings come from the activity's base context, so with no activity every
                // non-empty value maps to en-US.
                val language =
                    if (lang.isNullOrEmpty()) "en-US" else if (lang == activity?.baseContext?.getString(com.chaos.module_supper.R.string.language_zh)) "zh-CN" else if (lang == activity?.baseContext?.getString(com.chaos.module_supper.R.string.language_khmer)) "km-KH" else "en-US"
                data["language"] = language
                // An empty loginName means no user. The reply then fails with -5 when
                // fix_h5_get_userinfo_not_login is "on", and otherwise with the default -1. A
                // logged-in user gets loginName, operatorNo and language.
                if (TextUtils.isEmpty(com.chaos.rpc.utils.GlobalVarUtils.loginName)){
                    if (FirebaseHelper.getInstance().getValue("fix_h5_get_userinfo_not_login").asString() =="on"){
                        this.respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    }else{
                        this.respondJs(false, action, null)
                    }
                }else{
                    this.respondJs(true, action, data)
                }
            }
            "removeAllNavButton" -> {
                // This branch and the next two only forward to iShowListener when one is set, and
                // they always reply success.
                iShowListener?.removeBtn()
                this.respondJs(true, action, null)
            }

            "showSocialShareNavButton" -> {
                // param is read as the common ShareBean and handed over for the nav share button.
                var shareBean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, com.chaos.lib_common.bean.ShareBean::class.java)
                iShowListener?.showShare(shareBean)
                this.respondJs(true, action, null)
            }

            "showPhoneCallNavButton" -> {
                // param is read as a CallBean for the nav call button.
                var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, PluginContractBean.CallBean::class.java)
                iShowListener?.showCall(bean)
                this.respondJs(true, action, null)
            }

            "getSelectedAddress" -> {
                Log.d("shopPlugin2", "getSelectedAddress-------------------")
                // Coordinates come from the first source that is available. The BusinessGlobal
                // add-address pair is used when both values are set; otherwise the selected
                // address is used when either of its values is set. Values are converted with
                // obj2Double, and with neither source the reply fails.
                if (!com.chaos.module_common_business.util.BusinessGlobal.addAddressLnt.isNullOrEmpty() && !com.chaos.module_common_business.util.BusinessGlobal.addAddressLat.isNullOrEmpty()) {
                    var location = LocationBean()
                    location?.let {
                        it.latitude = com.chaos.module_common_business.util.BusinessGlobal.addAddressLat.obj2Double()
                        it.longitude = com.chaos.module_common_business.util.BusinessGlobal.addAddressLnt.obj2Double()
                    }
                    this.respondJs(true, action, location)
                } else if (!GlobalVarUtils.getSelecttedAddressLat()
                        .isNullOrEmpty() || !GlobalVarUtils.getSelecttedAddressLont()
                        .isNullOrEmpty()
                ) {
                    var location = LocationBean()
                    location?.let {
                        it.latitude = GlobalVarUtils.getSelecttedAddressLat().obj2Double()
                        it.longitude = GlobalVarUtils.getSelecttedAddressLont().obj2Double()
                    }
                    this.respondJs(true, action, location)
                } else {
                    this.respondJs(false, action, null)
                }
            }
            "getAddressInfoV2" -> {
                Log.d("shopPlugin2", "getAddressInfoV2-------------------param:$param")
                // All six keys (detail, lat, lnt, addressShort, provinceCode and districtCode) are
                // required. Any missing key throws and replies failure before the event is posted;
                // success is replied once SelectAddressH5Event is posted.
                if (param.isNullOrEmpty()) {
                    this.respondJs(false, action, null)
                    return
                }
                try {
                    val address = CommonAddressBean()
                    address.address = JSONObject(param).getString("detail")
                    address.latitude = JSONObject(param).getString("lat")
                    address.longitude = JSONObject(param).getString("lnt")
                    address.addressShort = JSONObject(param).getString("addressShort")
                    address.provinceCode = JSONObject(param).getString("provinceCode")
                    address.districtCode = JSONObject(param).getString("districtCode")
                    EventBus.getDefault().post(SelectAddressH5Event(address))
                    this.respondJs(true, action, null)
                } catch (e: Exception) {
                    this.respondJs(false, action, null)
                    e.printStackTrace()
                }
            }
            "socialImage" -> {
                // Only imageData is read, as the poster URL; a null param leaves it unset. The
                // popup is shown through webView.post and cannot be closed by back or outside
                // taps. The page gets success only from onSuc, while cancel, error and close all
                // reply failure.
                var shareBean = ShareBean()
                param?.run {
                    shareBean.posterUrl = JSONObject(param).optString("imageData", "")
                }
                webView.post {
                    XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(LayoutInflater.from(webView.context).inflate(com.chaos.module_supper.R.layout.layout_share_pic,null).let {
                            SharePicShellPopView(webView.context as Activity,it,
                                {pos,str->},object:SharePopView.ShareCallBack(){
                                    override fun onSuc(shareTy: Int) {
                                        super.onSuc(shareTy)
                                        respondJs(true,action,null)
                                    }

                                    override fun onCancel(shareTy: Int) {
                                        super.onCancel(shareTy)
                                        respondJs(false,action,null)
                                    }

                                    override fun onError(shareTy: Int) {
                                        super.onError(shareTy)
                                        respondJs(false,action,null)
                                    }

                                    override fun onClose() {
                                        super.onClose()
                                        respondJs(false,action,null)
                                    }

                                },shareBean)
                        }).show()
                }
            }

            "socialShare" -> {
                // The share data is copied into the share module's bean. url is link when
                // non-empty, else content; description is desc when non-empty, else content;
                // thumbUrl is image. facebookWebpageUrl and customShare are copied only when
                // present.
                var shareBean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, com.chaos.lib_common.bean.ShareBean::class.java)
                val liaoKeShareBean = ShareBean().apply {
                    posterUrl = shareBean.posterUrl
                    title = shareBean.title
                    url = shareBean.content
                    if (shareBean.link?.isNotEmpty() == true) {
                        url = shareBean.link
                    }
                    if (shareBean.facebookWebpageUrl?.isNotEmpty() == true) {
                        facebookWebpageUrl = shareBean.facebookWebpageUrl
                    }
                    thumbUrl = shareBean.image
                    if (shareBean.desc?.isNotEmpty() == true) {
                        description = shareBean.desc
                    } else {
                        description = shareBean.content
                    }
                }
                // shareLink is the link, or an empty string when there is none.
                val shareLink = shareBean.link.orEmpty().let { if (it.isNullOrEmpty() == true) "" else it }
                if (shareBean.customShare != null) {
                    liaoKeShareBean.customShare = shareBean.customShare
                }
                if (activity == null) {
                    this.respondJs(false, action, null)
                    return
                }
                //是否需要生图
                var generateImage = true
                // hiddenFunctions true turns both the image and link options off. Without it, both
                // start on and each entry of functions overrides them: "link" keeps link only,
                // "generateImage" or "PicShare" keeps image only, and the last such entry wins.
                // Example: ["link", "PicShare"] ends with image on and link off. An entry that
                // cannot be read stops the loop, and bad JSON resets both options to on.
                var enableShareLink = true
                try {
                    var json = JSONObject(param)
                    if (json.optBoolean("hiddenFunctions", false)) {
                        generateImage = false
                        enableShareLink = false
                    } else {
                        var array = json.optJSONArray("functions")
                        if (array == null) {
                            generateImage = true
                            enableShareLink = true
                        } else {
                            generateImage = true
                            enableShareLink = true
                            for (i in 0 until array.length()) {
                                try {
                                    when (array.getString(i)) {
                                        "link" -> {
                                            enableShareLink = true
                                            generateImage = false
                                        }
                                        "generateImage", "PicShare" -> {
                                            enableShareLink = false
                                            generateImage = true
                                        }
                                    }
                                } catch (e: Exception) {
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    generateImage = true
                    enableShareLink = true
                }
                activity?.let {
                    // The picture option is offered only when image is non-empty, h5_share_pic is
                    // "on" and generateImage survived the parsing above. onPicShareCallback
                    // switches to the picture popup, whose callbacks reply without a channel. The
                    // main popup's own callbacks put the channel name from
                    // changeShareTypeToLKDataStr into the reply.
                    val view = SharePopView(
                        it, liaoKeShareBean,
                        shareBean.title ?: "",
                        object : SharePopView.ShareCallBack() {
                            override fun onPicShareCallback() {
                                super.onPicShareCallback()
                                webView.post {
                                         XPopup.Builder(this@ShopPlugin2.activity)
                                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                            .enableDrag(false)
                                            .asCustom(LayoutInflater.from(webView.context).inflate(com.chaos.module_supper.R.layout.layout_share_pic,null).let {
                                                SharePicShellPopView(webView.context as Activity,it,
                                                    {pos,str->},object:SharePopView.ShareCallBack(){
                                                        override fun onSuc(shareTy: Int) {
                                                            super.onSuc(shareTy)
                                                            respondJs(true,action,null)
                                                        }

                                                        override fun onCancel(shareTy: Int) {
                                                            super.onCancel(shareTy)
                                                            respondJs(false,action,null)
                                                        }

                                                        override fun onError(shareTy: Int) {
                                                            super.onError(shareTy)
                                                            respondJs(false,action,null)
                                                        }

                                                        override fun onClose() {
                                                            super.onClose()
                                                            respondJs(false,action,null)
                                                        }

                                                    },liaoKeShareBean)
                                            }).show()
                                }
                            }

                            override fun onSuc(shareTy: Int) {
                                super.onSuc(shareTy)
                                val map = HashMap<String, String>()
                                map["channel"] = changeShareTypeToLKDataStr(shareTy)
                                this@ShopPlugin2.respondJs(true, action, map)
                            }

                            override fun onError(shareTy: Int) {
                                super.onError(shareTy)
                                val map = HashMap<String, String>()
                                map["channel"] = changeShareTypeToLKDataStr(shareTy)
                                this@ShopPlugin2.respondJs(false, action, map)
                            }

                            override fun onCancel(shareTy: Int) {
                                super.onCancel(shareTy)
                                val map = HashMap<String, String>()
                                map["channel"] = changeShareTypeToLKDataStr(shareTy)
                                this@ShopPlugin2.respondJs(false, action, map)
                            }

                            override fun onClose() {
                                super.onClose()
                                this@ShopPlugin2.respondJs(false, action, null)
                            }
                        },
                        !shareBean.image.isNullOrEmpty()
                                && FirebaseHelper.getInstance()
                            .getValue("h5_share_pic").asString() == "on"
                                && generateImage,
                        shareLink,
                        shareBean.ext as Map<String, Any>?,
                        shareBean.channels,
                        enableShareLink,

                        )
                    // Unlike the picture popup, this one closes on back or outside taps.
                    XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true).enableDrag(false).asCustom(view)
                        .show()
                }
            }

            "phoneChargePay" -> {
                val env = com.chaos.lib_common.utils.GlobalVarUtils.getEnviroment()
                // The merchant number is chosen by environment name: SIT and UAT each have their
                // own, and any other value uses the remaining one.
                val dicNo = when (env) {
                    "SIT" -> "06300533"
                    "UAT" -> "07010355"
                    else -> "07160195"
                }
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    ARouter.getInstance().build("/home/login_activity").navigation()
                    return
                }
                // A loading event is posted before parsing, and the later completion and failure
                // paths post ShowLoadingEvent(null).
                EventBus.getDefault().post(ShowLoadingEvent())
                var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, PhoneParamBean::class.java)
                // amount arrives in cents and is divided by 100 before formatDoubleLimitTwo; for
                // 1250 the division gives "12.5". The raw cents go into the Price alongside it,
                // and totalCommodityPrice reuses the formatted value.
                val amount = (bean.amount.obj2Double() / 100.0).toString().formatDoubleLimitTwo()
                var phoneChangeBean = PhoneChargeBean().apply {
                    storeNo = bean.storeNo
                    currency = "USD"
                    orderAmt = Price(amount, bean.amount, "100", "USD")
                    payType = "11"
                    topUpNumber = bean.phone
                    totalCommodityPrice = amount
                    merNo = dicNo
                    userNo = com.chaos.rpc.utils.GlobalVarUtils.loginName
                }
                // A token from WatchManUtil is needed first: an empty token ends in failure, and
                // otherwise callback sends the token and the bean as JSON to superPaymentCheck.
                // Only a passing check followed by onPaySucc's success lambda replies success;
                // every other branch replies failure.
                WatchManUtil.getToken(activity, object : WatchManUtil.GetTokenCallback {
                    override fun onResult(code: Int, msg: String?, token: String?) {
                        if (token.isNullOrEmpty()) errorCallBack(code.toString(), msg) else callback(token)
                    }

                    fun callback(token: String) {
                        XCLoaderUtil.SPInstance.superPaymentCheck(
                            token, GsonUtils.toJson(
                                phoneChangeBean
                            )
                        )
                            .subscribe({ it ->
                                EventBus.getDefault().post(ShowLoadingEvent(null))
                                it.data?.let {
                                    it.onCheckSuccess({ obj ->
                                        EventBus.getDefault().post(ShowLoadingEvent(null))
                                        obj?.let {
                                            it.onPaySucc(
                                                {
                                                    EventBus.getDefault().post(ShowLoadingEvent(null))
                                                    this@ShopPlugin2.respondJs(true, action, null)
                                                },
                                                {
                                                    EventBus.getDefault().post(ShowLoadingEvent(null))
                                                    this@ShopPlugin2.respondJs(false, action, null)
                                                }
                                            )
                                        } ?: run {
                                            this@ShopPlugin2.respondJs(false, action, null)
                                        }

                                    },
                                        {
                                            EventBus.getDefault().post(ShowLoadingEvent(null))
                                            this@ShopPlugin2.respondJs(false, action, null)
                                        },
                                        { code, msg ->
                                            EventBus.getDefault().post(ShowLoadingEvent(null))
                                            this@ShopPlugin2.respondJs(false, action, null)
                                        })
                                } ?: run {
                                    EventBus.getDefault().post(ShowLoadingEvent(null))
                                    this@ShopPlugin2.respondJs(false, action, null)
                                }
                            }, {
                                EventBus.getDefault().post(ShowLoadingEvent(null))
                                this@ShopPlugin2.respondJs(false, action, null)
                            })
                    }

                    fun timeOutCallBack() {
                        EventBus.getDefault().post(ShowLoadingEvent(null))
                        this@ShopPlugin2.respondJs(false, action, null)
                    }

                    // Hides loading and replies failure; code and msg are not used in the reply.
                    fun errorCallBack(code: String?, msg: String?) {
                        EventBus.getDefault().post(ShowLoadingEvent(null))
                        this@ShopPlugin2.respondJs(false, action, null)
                    }
                })
            }

            "queryOrderState" -> {
                // param is read into OrderNoBean, and the order's status string is the reply data.
                // A response without a status replies -1, and a request error replies -1 with the
                // original param as data.
                var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, PluginContractBean.OrderNoBean::class.java)
                CommonApiLoader.getOrderDetail(bean.orderNo).subscribe(
                    {
                        if (it?.data?.status == null) {
                            this.respondJs(false, RESULTCODE_FAIL, action, null)
                        } else {
                            it?.data?.status?.let { data ->
                                var d = HashMap<String, String>()
                                d["status"] = data
                                this.respondJs(true, action, d)
                            }
                                ?: this.respondJs(false, RESULTCODE_FAIL, action, null)
                        }
                    },
                    {
                        this.respondJs(false, RESULTCODE_FAIL, action, param)
                    }
                )
            }

            "orderAndPay" -> {
                if (!LoginLoader.instance.isLogin) {
                    ARouter.getInstance().build(Constans.Router.Home.F_LOGIN).navigation()
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    return
                }
                //orderAndPay 与 addGoodsToShoppingCar 为同一个结构体
                var addCartBean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, CartAddTinhParmsBean::class.java)
                // Steps run in order: add to cart, post CartAddUpdateEvent, query the cart list
                // with "11", then open the cashier. Success is replied once the cashier is opened,
                // not when payment ends.
                SpApiLoader.addCart(addCartBean).subscribe(
                    {
                        //购物车刷新
                        var event = CartAddUpdateEvent()
                        EventBus.getDefault().post(event)
                        SpApiLoader.queryCartList("11").subscribe(
                            {
                                // The same param is read again as OrderPayBean2. currency comes
                                // from the cart bean; the order number comes from the cart list's
                                // aggregateOrderNo, else the param's aggregateOrderNo, else empty;
                                // and the amount comes from the cart list's totalActualPrice.
                                var bean =
                                    com.chaos.lib_common.utils.GsonUtils.fromJson(param, PluginContractBean.OrderPayBean2::class.java)
                                bean.currency = addCartBean.currency
                                bean.orderNo = it?.data?.aggregateOrderNo
                                        ?: bean.aggregateOrderNo ?: ""
                                var price = Price()
                                price.amount = it?.data?.totalActualPrice?.amount.orEmpty()
                                price.currency = bean.currency
                                CashierUtils.open(
                                    CashBusinessBean(bean.orderNo ?: "", price, "H5", fromPage = CashBusinessBean.FROMPAGE_H5),
                                    activity,
                                    CashierUtils.Resource.SUPER
                                )
                                this.respondJs(true, action, null)
                            },
                            {
                                this.respondJs(false, action, param)
                            }
                        )
                    },
                    {
                        it.printStackTrace()
                        this.respondJs(false, action, null)
                    }
                )
            }
            "payOrder" -> {
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    ARouter.getInstance().build("/home/login_activity").navigation()
                    return
                }
                var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, PluginContractBean.OrderPayBean2::class.java)
                var price = Price()

                // amount is in cents. With h5_pay_amount_fix "on", 1250 becomes "12.5", and 1200
                // becomes "12.0", which has its .0 cut to give "12". When the flag is off, the
                // value is truncated to an integer, so 1250 gives "12". cent keeps the whole
                // cents, for example "1250".
                if (FirebaseHelper.getInstance()
                        .getValue("h5_pay_amount_fix").asString() == "on"
                ) {
                    price.amount = (bean.amount.obj2Double() / 100).toString()
                    if (price.amount?.endsWith(".0") == true) {
                        price.amount =
                            price.amount?.subSequence(0, price.amount!!.length - 2).toString()
                    }
                } else {
                    price.amount =
                        (bean.amount.obj2Double() / 100).toInt().toString()
                }
                price.cent = bean.amount.obj2Double().toInt().toString()
                try {
                    price.currency = bean.currency
                } catch (e: Exception) {

                }
                var business = CashBusinessBean(bean.orderNo ?: "", price, "H5", fromPage = CashBusinessBean.FROMPAGE_H5)
                // feature and backMode start from the test_h5_pay_tools flags. A non-empty
                // toolCode replaces feature, and any toolCode other than "0" also forces backMode
                // true. Example: toolCode "0" sets feature to "0" but leaves backMode as read.
                var feature: String = FirebaseHelper.getInstance().getValue("test_h5_pay_tools").asString()
                var backMode: Boolean = FirebaseHelper.getInstance().getValue("test_h5_pay_tools_trans").asBoolean()
                try {
                    bean.toolCode?.let {
                        if (it.isNotEmpty()){
                            feature = it
                            if (feature !="0"){
                                backMode = true
                            }
                        }
                    }
                } catch (e: Exception) {

                }
                // The cashier opens on the top activity only after sdkOrderStatusSuper succeeds;
                // its first argument falls back to aggregateOrderNo when orderNo is null. No
                // success reply is sent here, while an error replies -1.
                CommonApiLoader.sdkOrderStatusSuper(
                    bean.orderNo ?: bean.aggregateOrderNo,
                    bean.orderNo,
                    bean.orderNo
                ).subscribe(
                    {
                        CashierUtils.open(business, ActivityUtils.getTopActivity(), CashierUtils.Resource.SUPER, feature, backMode)
                    },
                    {
                        this.respondJs(false, RESULTCODE_FAIL, action, null)
                    }
                )

            }
            "makePhoneCall" -> {
                // param is read as a CallBean. CALL_PHONE is requested, and only a grant opens the
                // dialer with tel: followed by phoneNumber; ACTION_DIAL only fills in the number
                // for the user. Success is replied at once, before the permission result and even
                // with no activity.
                var phone = com.chaos.lib_common.utils.GsonUtils.fromJson(param, PluginContractBean.CallBean::class.java)
                activity?.let { activity ->
                    RxPermissions(activity as FragmentActivity)
                        .requestEach("android.permission.CALL_PHONE")
                        .subscribe { res ->
                            if (!res.granted) return@subscribe
                            var intent =
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${phone.phoneNumber}")
                                )
                            activity.startActivity(intent)
                        }
                }
                this.respondJs(true, action, null)
            }

            "payOrderV2" -> {
                if (!LoginLoader.instance.isLogin) {
                    respondJs(false, RESULTCODE_USER_NOT_SIGNEDIN, action, null)
                    ARouter.getInstance().build("/home/login_activity").navigation()
                    return
                }
                var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(param, PluginContractBean.OrderPayBean2::class.java)
                var price = Price()
                // Amount and cent follow the same rules as in payOrder, but there is no toolCode
                // handling.
                if (FirebaseHelper.getInstance()
                        .getValue("h5_pay_amount_fix").asString() == "on"
                ) {
                    price.amount = (bean.amount.obj2Double() /100).toString()
                    if (price.amount?.endsWith(".0") == true) {
                        price.amount =
                            price.amount?.subSequence(0, price.amount!!.length - 2).toString()
                    }
                } else {
                    price.amount = (bean.amount.obj2Double() /100).toInt().toString()
                }
                price.cent = bean.amount.obj2Double().toInt().toString()
                price.currency = bean.currency

                var business = CashBusinessBean(bean.orderNo ?: "", price, "H5", fromPage = CashBusinessBean.FROMPAGE_H5)

                // All three order arguments are orderNo here. On success GlobalVarUtils.onRefresh
                // runs before the cashier opens with the SUPER_DYLY resource, and errors reply -1.
                CommonApiLoader.sdkOrderStatusSuper(
                    bean.orderNo,
                    bean.orderNo,
                    bean.orderNo
                ).subscribe(
                    {
                        com.chaos.lib_common.utils.GlobalVarUtils.onRefresh()
                        CashierUtils.open(business, ActivityUtils.getTopActivity(), CashierUtils.Resource.SUPER_DYLY)
                    },
                    {
                        this.respondJs(false, RESULTCODE_FAIL, action, null)
                    }
                )

            }
            else -> {
            }
        }
    }


    /**
     * Adds each entry of funNames to actionFilter after the base class's onPrepare runs;
     * actionFilter must not be null.
     */
    override fun onPrepare(actionFilter: MutableList<String>?) {
        super.onPrepare(actionFilter)
        var size = funNames.size
        for (i in 0 until size) {
            actionFilter!!.add(funNames[i])
        }
    }


    /**
     * Builds a failed result with msg as data for the given action and param and sends it with
     * callJs directly instead of through postHandler; mJsBeanList is not touched.
     */
    internal fun setFailedCallBack(action: String?, param: String?, msg: String?) {
        var paramsBean = JsBean<Any>()
        paramsBean.action = (action)
        paramsBean.param = (param)
        var resultBean =
            JsBeanFactory<Any>().setData(msg).setJsBean(paramsBean).setSuccess(false).build()
        callJs(action, resultBean.paramsBean)
    }

    /**
     * Passes activity results straight to the base class and adds nothing.
     */
    override fun onActivityReslut(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityReslut(requestCode, resultCode, data)
    }

    /**
     * Implemented by the host screen to show or remove nav bar option icons. Every method has an
     * empty default, so an implementer overrides only what it needs.
     */
    interface IShowOptionIconListener {
        fun showShare(shareBean: com.chaos.lib_common.bean.ShareBean) {}
        fun showCall(callBean: PluginContractBean.CallBean) {}

        fun removeBtn() {}
    }

    /**
     * Set by the host; while it is null, the three nav button actions still reply success but
     * change nothing.
     */
    private var iShowListener: IShowOptionIconListener? = null
    fun getIShowListener(): IShowOptionIconListener? {
        return iShowListener
    }

    fun setIShowListener(iShowListener: IShowOptionIconListener?) {
        this.iShowListener = iShowListener
    }

    /**
     * Receives the back button style from setWebViewBackStyle; the default does nothing.
     */
    interface ILeftClickStyle {
        fun setStyle(style: String) {}
    }

    /**
     * Writes the same field as setIILeftClickStyle but takes a non-null listener.
     */
    fun setILeftClickStyle(aILeftClickStyle: ILeftClickStyle) {
        this.iILeftClickStyle = aILeftClickStyle
    }

    private var iILeftClickStyle: ILeftClickStyle? = null

    fun getIILeftClickStyle(): ILeftClickStyle? {
        return iILeftClickStyle
    }

    fun setIILeftClickStyle(iILeftClickStyle: ILeftClickStyle?) {
        this.iILeftClickStyle = iILeftClickStyle
    }

    /**
     * Receives changes from the setNavigationBarStyle, setNavigationBarColor,
     * setNavigationBarTitle and addNavRightButton actions; every method defaults to doing nothing.
     */
    interface NavigationBarCallback {
        fun setTitle(title: String) {}
        fun setBgColor(color: String) {}
        fun setStyle(style: String, color: String) {}
        fun setTitleRight(
            title: String?,
            id: String? = "",
            color: String? = "#343b4d",
            imageBase64: String? = "",
            imageWidth: String?,
            imageHeight: String?
        ) {}
    }

    /**
     * Null until the host sets it; until then the nav bar actions do nothing.
     */
    private var mNavigationBarCallback: NavigationBarCallback? = null
    /**
     * This setter and setMNavigationBarCallback write the same field; only the latter accepts null
     * to clear it.
     */
    fun setNavigationBarCallback(navigationBarCallback: NavigationBarCallback) {
        this.mNavigationBarCallback = navigationBarCallback
    }

    fun getMNavigationBarCallback(): NavigationBarCallback? {
        return mNavigationBarCallback
    }

    fun setMNavigationBarCallback(mNavigationBarCallback: NavigationBarCallback?) {
        this.mNavigationBarCallback = mNavigationBarCallback
    }

    /**
     * Replies by action with RESULTCODE_FAIL as the code. That code shows only on failure, since
     * success always sends RESULTCODE_SUCESS.
     */
    fun <T> respondJs(success: Boolean, action: String?, data: T?) {
        respondJs(success, RESULTCODE_FAIL, action, data)
    }

    /**
     * Finds the pending call with getJsBean(action) and returns without sending when none is
     * found. The reply keeps that call's action and callbackKey, carries code, msg and data, goes
     * to postHandler as a Message, and the pending JsBean is then dropped from mJsBeanList.
     * Example: success on getUserInfo sends code "0" and msg getUserInfo::ok.
     */
    fun <T> respondJs(success: Boolean, code: String, action: String?, data: T?) {
        var paramsBean = JsBean.ParamsBean<T>()
        paramsBean.code = (if (success) RESULTCODE_SUCESS else code)
        paramsBean.msg = (action + if (success) "::ok" else "::fail")
        paramsBean.data = (data)
        val jsBean = getJsBean(action) ?: return
        var jsBeanModel = JsBean<T>()
        jsBeanModel.action = (jsBean.action)
        jsBeanModel.callbackKey = (jsBean.callbackKey)
        jsBeanModel.paramsBean = (paramsBean)
        val msg = Message()
        msg.obj = jsBeanModel
        postHandler.sendMessage(msg)
        mJsBeanList.remove(jsBean)
    }


    /**
     * Builds the same reply as the action version, but finds the pending call by callbackKey
     * through getJsBeanWithCallbackKey. A reply therefore goes to the request holding that key
     * even when several requests share one action.
     */
    fun <T> respondJs(success: Boolean, code: String, action: String?, callbackKey: String?, data: T?) {
        var paramsBean = JsBean.ParamsBean<T>()
        paramsBean.code = (if (success) RESULTCODE_SUCESS else code)
        paramsBean.msg = (action + if (success) "::ok" else "::fail")
        paramsBean.data = (data)
        val jsBean = getJsBeanWithCallbackKey(callbackKey)
        var jsBeanModel = JsBean<T>()
        jsBeanModel.action = (jsBean.action)
        jsBeanModel.callbackKey = (jsBean.callbackKey)
        jsBeanModel.paramsBean = (paramsBean)
        val msg = Message()
        msg.obj = jsBeanModel
        postHandler.sendMessage(msg)
        mJsBeanList.remove(jsBean)
    }

    /**
     * Turns a SharePopView channel constant into the name sent to the page as channel. COPYLINK
     * and PICSHARE map to link and generateImage, the same words that appear among the functions
     * entries in socialShare, and an unknown value gives an empty string.
     */
    fun changeShareTypeToLKDataStr(type: Int): String {
        return when (type) {
            SharePopView.ShareCallBack.WX -> "WeChat"
            SharePopView.ShareCallBack.WX_FRIEND -> "WeChatFriends"
            SharePopView.ShareCallBack.TWITTER -> "Twitter"
            SharePopView.ShareCallBack.TELEGRAM -> "Telegram"
            SharePopView.ShareCallBack.MORE -> "More"
            SharePopView.ShareCallBack.MESSENGER -> "Message"
            SharePopView.ShareCallBack.LINE -> "Line"
            SharePopView.ShareCallBack.FB -> "FB"
            SharePopView.ShareCallBack.INSTGRAM -> "Instagram"
            SharePopView.ShareCallBack.COPYLINK -> "link"
            SharePopView.ShareCallBack.PICSHARE -> "generateImage"
            else -> return ""
        }
    }
}

/*
 * Turns link strings into in-app navigation. getValidRoute sends http and https links to a web
 * container page. It dispatches superapp-scheme links by host and then by path to ARouter routes,
 * popups, toasts or API calls, and many paths are gated on login. Before dispatch it records any
 * shortID, may hold the link behind a phone-setup prompt that later re-runs the same route, may
 * report a once-a-day business-line statistic, and opens a home page underneath some shop and
 * delivery targets. State is shared through outside holders: BaseFragment.params is consumed and
 * cleared by the web branch, GlobalVarUtils keeps the shortID and pending notification or link
 * routes, and BusinessGlobal keeps home-page flags and the report log. The companion also swaps
 * '&' inside card and eventParams values for a placeholder before parsing, builds superapp links,
 * and converts tab configuration into postcards.
 */
package com.chaos.module_common_business.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ToastUtil

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.event.UpdateUrlParamsEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.view.SupportActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.WalletTipsPopView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.CreditCloseEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.model.UrlMappingBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.view.CurrencySelectBottomPopView
import com.chaos.module_common_business.view.LangSelectBottomPopView
import com.chaos.module_common_business.view.LKCodeScanActivity
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.im.model.IMMessageCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import im.manager.ChatManager
import im.manager.UserManager

import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * The class holds no instance state. Every member sits in the companion object and is called
 * statically, and the debounce timestamp below is the only var among its fields.
 */
class RouteUtil {
    companion object {
        /**
         * Debounce timestamp shared by the /awl, /changeLanguage and /exchangeRate routes, so a
         * tap on one of them also blocks the others for two seconds. The check divides by 1000
         * with integer arithmetic: 1999 ms after the last accepted tap gives 1 and is rejected,
         * and 2000 ms gives 2 and is accepted.
         */
        private var mLastClickTime: Long = 0L
        val SCHEME_NAME_HTTP = "http"
        val SCHEME_NAME_HTTPS = "https"

        val SCHEME_NAME = "superapp"
        val SCHEME = SCHEME_NAME + ":/"
        val SCHEME_HOST_NAME = SCHEME_NAME + "://SuperApp"
        /**
         * Placeholder that stands in for '&' inside card and eventParams values. It lets Uri
         * parsing keep such a value in one query parameter, and the route handlers turn it back
         * into '&' with replace(imReplaceKey, "&").
         */
        val imReplaceKey = "***"
        /**
         * Query parameter names for tracking data. getEventUrl uses them to write links,
         * checkEventUrl uses them to find eventParams, and the store and activity routes use them
         * to read the values back.
         */
        val eventNameStr = "eventName"
        val eventLabelStr = "eventLabel"
        val eventParamsStr = "eventParams"


        fun checkNotOpenHomeFragmentList(url: String, key: String = "notOpenHomeFragmentDeviveryList"): Boolean {
            //配置项中的链接被点击时不默认打开首页；未配置时始终返回false
            var check = false
            val notOpenHomeFragmentList = FirebaseHelper.getInstance().getValue(key).asString()
            if (notOpenHomeFragmentList.isNotEmpty()) {
                try {
                    val jsonArray = JSONArray(notOpenHomeFragmentList)
                    for (item in 0 until jsonArray.length()) {
                        // toString turns non-string entries such as numbers into their text, so
                        // they are also tested as substrings.
                        val configUrl = jsonArray[item].toString()
                        if (configUrl.isNotEmpty()) {
                            if (url.contains(configUrl)) {
                                check = true
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            return check
        }

        /**
         * 获取页面的跳转路由
         */
        fun getValidRoute(
            urlInput: String,
            activity: Activity? = null,
            actionTag: String? = "",
            view: View? = null,
            paramsKey: String? = null,
            paramsValue: String? = null
        ) {
            // The shortID is stored first, so it is kept even when the phone check below diverts
            // the route or the link turns out to be unroutable.
            handleShortID(urlInput)
            // When checkRouteSetPhone starts the phone prompt it returns true and this call ends.
            // Its listener later calls getValidRoute again with the same url, activity, actionTag
            // and view. paramsKey and paramsValue are not passed then, so a deferred web link is
            // not given that extra parameter.
            if (checkRouteSetPhone(urlInput, activity, actionTag ?: "", view)) {
                return
            }
            // Statistics run only while the remote switch reads "on". Exceptions are swallowed so
            // reporting cannot stop navigation. statisticsRoute trims the raw input itself.
            if (FirebaseHelper.getInstance().getValue("statisticsRouteSwitch").asString() == "on") {
                try {
                    statisticsRoute(urlInput)
                } catch (e: Exception) {
                }
            }
            // The trimmed string is what the home-page check, the parsing and the webUrl extra all
            // use from here on.
            val urlString = urlInput.trimStart().trimEnd().toString()
            checkIsHomePageHadAndOpen(urlString)
            val uri = (Uri.parse(urlString))
            Log.e("RouteUtil", "uri: ${uri.scheme}, ${uri.host}, ${uri.path}")
            val host = uri.host
            // The scheme is lowercased and trimmed, so "HTTPS" and "https" take the same branch.
            val sch = uri.scheme?.lowercase()?.trim()
            if (sch == SCHEME_NAME_HTTP || sch == SCHEME_NAME_HTTPS) {
                host?.let {
                    // Hosts that start with "tinhnow" or "tn", and any URL that contains
                    // "marketing/free-beer/", open the mall web container instead of
                    // /sp/web_container. The return skips all parameter appending, so the
                    // untouched urlString is loaded.
                    if (host.startsWith("tinhnow") || uri.toString().contains("marketing/free-beer/")
                        || host.startsWith("tn")
                    ) {
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/mall/webview_container").withString("webUrl", urlString),
                            0
                        )
                        return
                    }
                }

                // urlFullStr starts as the trimmed link and, only while route_url_add_params is
                // "on", gains the caller's key and value and then the entries from
                // BaseFragment.params.
                var urlFullStr = urlString
                if (FirebaseHelper.getInstance().getValue("route_url_add_params").asString() == "on") {
                    if (!paramsKey.isNullOrEmpty() && !paramsValue.isNullOrEmpty()) {
                        try {
                            val url = if (uri.queryParameterNames.size != 0) urlFullStr + "&" + paramsKey + "=" + paramsValue
                            else if (urlFullStr.endsWith("?")) urlFullStr + paramsKey + "=" + paramsValue else urlFullStr + "?" + paramsKey + "=" + paramsValue
                            // The appended URL is kept only if parsing reads the same value back.
                            // getQueryParameter returns the first occurrence and decodes it. A
                            // value that contains '&' or '#', or a key that already appears
                            // earlier in the query, therefore fails the comparison, and the URL
                            // stays as it was.
                            if (Uri.parse(url).getQueryParameter(paramsKey) == paramsValue) urlFullStr = url
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    try {
                        // The event goes out before BaseFragment.params is read. EventBus delivers
                        // to subscribers on the posting thread before post returns, so parameters
                        // such a subscriber writes into BaseFragment.params are picked up by the
                        // loop below.
                        EventBus.getDefault().post(UpdateUrlParamsEvent())
                        val urlParams = BaseFragment.params
                        if (urlParams != null && urlParams.isNotEmpty()) {
                            val iterator = urlParams.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                try {
                                    val params = if (entry.key.isNotEmpty() && entry.value.isNotEmpty()) {
                                        if (Uri.parse(urlFullStr).queryParameterNames.size == 0) {
                                            if (urlFullStr.endsWith("?")) entry.key + "=" + entry.value else "?" + entry.key + "=" + entry.value
                                        } else {
                                            "&" + entry.key + "=" + entry.value
                                        }
                                    } else {
                                        ""
                                    }
                                    urlFullStr += params
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }


                // BaseFragment.params is read here whether or not the switch was on. It supplies
                // fallback tracking values and is then set to null, so the next route does not
                // inherit them.
                val urlParams = BaseFragment.params
                val taskNo = urlParams?.get("taskNo")
                val stayTime = urlParams?.get("stayTime")
                val redirection = urlParams?.get("redirection")
                val businessType = urlParams?.get("browseType")
                BaseFragment.params = null

                // The bundle comes from the original uri and not from urlFullStr, so parameters
                // appended above appear only in webUrl and never in these extras.
                val queryParameterNames: MutableSet<String> = uri.queryParameterNames
                val bundle = Bundle()
                queryParameterNames.forEach {
                    bundle.putString(it, uri.getQueryParameter(it))
                }
                // A value in the link wins over BaseFragment.params. Bundle.getString falls back
                // only when the key is absent. Note that the link's "taskId" pairs with the
                // params' "taskNo": with params taskNo=T1 and no taskId in the link, taskNo
                // becomes T1, and a link with taskId=T2 gives T2.
                val taskId = bundle.getString("taskId", taskNo)
                val stayTime2 = bundle.getString("stayTime", stayTime)
                val redirection2 = bundle.getString("redirection", redirection)
                val businessType2 = bundle.getString("browseType", businessType)

                // This branch calls navigation() directly instead of RouterUtil.navigateTo, and
                // the return below keeps web links out of the scheme dispatch.
                ARouter.getInstance()
                    .build("/sp/web_container")
                    .withString(
                        "webUrl",
                        urlFullStr
                    )
                    .withString("taskNo", taskId)
                    .withString("stayTime", stayTime2)
                    .withString("redirection", redirection2)
                    .withString("browseType", businessType2)
                    .navigation()

                return
            }
            if (sch != SCHEME_NAME) {
                return
            }
            val scheme = uri.scheme?.lowercase()?.trim()
            if (SCHEME_NAME != scheme) {
                return
            }

            // Every query parameter is copied into the bundle as a decoded string. For a key that
            // repeats, only its first value is kept, because getQueryParameter returns the first
            // match.
            val queryParameterNames: MutableSet<String> = uri.queryParameterNames
            val router = ARouter.getInstance()
            val bundle = Bundle()
            Log.e("RouteUtil", "uri: 1")
            queryParameterNames.forEach {
                bundle.putString(it, uri.getQueryParameter(it))
            }
            Log.e("RouteUtil", "uri: 2 " + bundle.getString("sp"))
            // Hosts are compared as exact strings, so a case variant matches only where it is
            // listed, as "superapp" and "SuperApp" are.
            when (uri.host) {
                "PayNow" -> { //********** PayNow **********
                    // Paths under this host that are not listed below fall to the else branch and
                    // open /cc/home.
                    when (uri.path) {
                        "/wallet" -> {
                            // Both branches open /cc/home and differ only in storing routPath for
                            // the wallet home to use. An empty routPath leaves any earlier stored
                            // value in place.
                            val routPath = bundle.getString("routPath")
                            if (routPath.isNullOrEmpty()) {
                                RouterUtil.navigateTo(router.build("/cc/home"))
                            } else {
                                BusinessGlobal.walletHomeNavigationRouteUrl = routPath
                                RouterUtil.navigateTo(router.build("/cc/home"))
                            }
                        }

                        "/accountInfo" -> {
                            RouterUtil.navigateTo(router.build("/cc/account_info"))
                        }

                        "/guaranteenRecordDetail" -> {
                            RouterUtil.navigateTo(
                                router.build("/cc/coolcash_transaction_info")
                                    .withString("orderNo", bundle.getString("orderNo"))
                            )
                        }

                        "/guaranteeHome" -> {
                            RouterUtil.navigateTo(router.build("/cc/coolcash_secured_transaction"))
                        }

                        "/loanMain" -> {
                            // Login gate: a logged-out user gets the login activity and the
                            // requested page is dropped. Of the paths under this host, only
                            // /loanMain checks login here.
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo(router.build("/cc/coolcash_loan_route"))
                        }

                        "/paymentResult" -> {
                            RouterUtil.navigateTo(
                                router.build("/bill_payment/payment_result")
                                    .withString("orderNo", bundle.getString("orderNo"))
                            )
                        }

                        "/apartmentRecordList" -> {
                            RouterUtil.navigateTo(
                                router.build("/cc/apartment_pay_record")
                            )
                        }

                        "/internationalTransferRate" -> {
                            RouterUtil.navigateTo(router.build("/cc/coolcash_international_transfer_charge"))
                        }

                        "/receiveCode" -> {
                            RouterUtil.navigateTo(router.build("/cc/receive_code"))
                        }

                        "/payNowSetting" -> {
                            RouterUtil.navigateTo(router.build("/cc/setting"))
                        }

                        "/apartmentOrderList" -> {
                            // The apartment order list needs feesNo, and without it the route does
                            // nothing.
                            val feesNo = bundle.getString("feesNo")
                            if (!feesNo.isNullOrEmpty()) {
                                RouterUtil.navigateTo(
                                    router.build("/cc/apartment_pay_order_list")
                                        .withString("id", feesNo)
                                )
                            }
                        }

                        "/upgradeAccount" -> {
                            RouterUtil.navigateTo(router.build("/cc/account_upgrade"))
                        }

                        "/paymentCode" -> {
                            RouterUtil.navigateTo(router.build("/cc/payment_code"))
                        }

                        "/transList" -> {
                            RouterUtil.navigateTo(router.build("/cc/transfer"))
                        }

                        "/utilities" -> {
                            RouterUtil.navigateTo(router.build("/bill_payment/home"))
                        }

                        "/pnScanner" -> {
                            RouterUtil.navigateTo(router.build("/cc/scan"), 2)
                        }

                        "/walletLimit" -> { //钱包限额
                            RouterUtil.navigateTo(router.build("/cc/limit_money"))
                        }

                        "/paymentOrderDetails" -> {
                            // Payment order details go to the bill payment home with orderNo
                            // attached, not to /bill_payment/payment_result.
                            RouterUtil.navigateTo(
                                router.build("/bill_payment/home")
                                    .withString("orderNo", bundle.getString("orderNo"))
                            )
                        }

                        "/internationalTransferLimit" -> {
                            RouterUtil.navigateTo(router.build("/cc/coolcash_international_transfer_limit"))
                        }

                        "/billList" -> {
                            RouterUtil.navigateTo(router.build("/cc/bills"))
                        }

                        "/deposit" -> {
                            RouterUtil.navigateTo(router.build("/cc/cash_in"))
                        }

                        "/openWallet" -> {
                            RouterUtil.navigateTo(router.build("/cc/open_wallet"))
                        }

                        "/apartmentHome" -> {
                            RouterUtil.navigateTo(router.build("/cc/apartment_pay"))
                        }

                        else -> {
                            RouterUtil.navigateTo(router.build("/cc/home"))
                        }
                    }
                }

                "superapp", "SuperApp" -> { //********** SuperApp **********
                    // Each path under this host is its own case. Paths not listed fall to the else
                    // branch, which opens no page.
                    when (uri.path) {
                        "/myInformation" -> {
                            RouterUtil.navigateTo("/sp/mine_info_v2")
                        }

                        "/wallet" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo(router.build("/cc/home"))
                        }

                        "/GroupOn" -> {
                            RouterUtil.navigateTo("/group/mainafragment")
                        }

                        "/commonRefundDetail" -> {
                            // 聚合单号参数名为aggregateOrderNo，跳转聚合页面时以orderNo传入
                            val orderNo = bundle.getString("aggregateOrderNo", "")
                            RouterUtil.navigateTo(
                                router.build("/common/refund_common_detail")
                                    .withString("orderNo", orderNo)
                            )
                        }

                        "/suggestionDetail" -> {
                            // The suggestion detail needs suggestionInfoId, and an empty id ends
                            // the route.
                            val suggestId = bundle.getString("suggestionInfoId", "")
                            if (suggestId.isNullOrEmpty()) return
                            RouterUtil.navigateTo(
                                router.build("/common/appSuggestionDetail")
                                    .withString("suggestionInfoId", suggestId)
                            )
                        }

                        "/orderList" -> {
                            RouterUtil.navigateTo("/sp/order_list")
                        }

                        "/awl/awl_wallet_top_up" -> { // 跳转到充值页
                            RouterUtil.navigateTo(router.build("/awl/awl_wallet_top_up"))
                        }

                        "/address" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo("/user/address")
                        }

                        "/userBillList" -> {
                            RouterUtil.navigateTo("/sp/wn_bill_list")
                        }

                        "/CashierResult" -> {  //收银台结果回到界面
                            // No page opens here. The cashier result is posted as
                            // CreditCloseEvent, carrying the link's orderNo as aggregateOrderNo
                            // together with businessLine, and a missing value becomes "".
                            val cashBusinessBean = CashBusinessBean()
                            cashBusinessBean.aggregateOrderNo = bundle.getString("orderNo") ?: ""
                            cashBusinessBean.businessLine = bundle.getString("businessLine") ?: ""
                            EventBus.getDefault().post(CreditCloseEvent(cashBusinessBean))
                        }

                        "/im" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            // The chat opens from the activity on top, and with no activity the
                            // route stops before any loading is shown.
                            val topActi = ActivityUtils.getTopActivity()
                                ?: return
                            if (topActi is BaseActivity) {
                                topActi.showLoadingView("")
                            } else {
                                // Activities outside BaseActivity only get a loading view when
                                // their simple class name is ShopWebActivity, and then through a
                                // reflective call to showLoadingView(String). A missing method is
                                // swallowed.
                                val aClass: Class<out Activity> = topActi::class.java
                                if (aClass.simpleName == "ShopWebActivity") {
                                    try {
                                        aClass.getMethod("showLoadingView", String::class.java).invoke(topActi, "")
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            var groupId = bundle.getString("groupId") // 群ID
                            var chatId = bundle.getString("chatId")
                            var operatorNoUri = bundle.getString("operatorNo")
                            var operatorTypeUri = bundle.getString("operatorType")
                            // For group chats the link's operator fields are replaced by the
                            // current user's operator type and number from GlobalVarUtils. The
                            // non-empty check below then passes for a group link even when it has
                            // no operatorNo.
                            if (!TextUtils.isEmpty(groupId)) {
                                operatorTypeUri = GlobalVarUtils.operatorType
                                operatorNoUri = GlobalVarUtils.operatorNo
                            }
                            val phoneNo = bundle.getString("phoneNo")
                            val storeNo = bundle.getString("storeNo")
                            val cardType = bundle.getString("cardType")
                            val prepareSendTxtStr = bundle.getString("prepareSendTxt")
                            val cardJson = bundle.getString("card")
                            val merchantNo = bundle.getString("merchantNo", "") //  商家编号
                            val imMark = bundle.getString("scene", "")

                            // Everything below, from the card to the chat call, runs only when
                            // both the operator number and the operator type are non-empty.
                            if (!operatorNoUri.isNullOrEmpty()
                                && !operatorTypeUri.isNullOrEmpty()
                            ) {
                                var paramCard = ""
                                // The card JSON gets back the '&' characters that checkIMUrl
                                // swapped for the placeholder before the link was parsed.
                                if (!cardJson.isNullOrEmpty()) paramCard = cardJson.replace(imReplaceKey, "&")
                                // cardType is normalised to "10" or "11". Any other text becomes
                                // "10", and so does a missing value, because null.toString() gives
                                // "null".
                                var cardTypeStr = "10"
                                try {
                                    cardTypeStr = cardType.toString()
                                    if (cardTypeStr != "10" && cardTypeStr != "11") {
                                        cardTypeStr = "10"
                                    }
                                } catch (e: Exception) {
                                }
                                if (paramCard.isNullOrEmpty()) {
                                } else {
                                    if (cardTypeStr == "10") {
                                        // imageUrl为空时使用image
                                        try {
                                            // A type 10 card needs title, content and link, since
                                            // getString throws when a key is missing and the catch
                                            // then skips the card. The image takes imageUrl first
                                            // and falls back to image. An extensionJson of "" or
                                            // the text "null" selects the constructor without the
                                            // extension.
                                            val title = JSONObject(paramCard).getString("title")
                                            val content = JSONObject(paramCard).getString("content")
                                            val image1 = JSONObject(paramCard).optString("imageUrl", "")
                                            val image = if (image1.isNullOrEmpty()) JSONObject(paramCard).optString("image", "") else image1
                                            val link = JSONObject(paramCard).getString("link")
                                            val extensionJsonStr = JSONObject(paramCard).optString("extensionJson", "")
                                            if (extensionJsonStr.isNullOrEmpty() || extensionJsonStr == "null") {
                                                IMMessageCard(
                                                    IMMessageCard.TYPE_GOOD,
                                                    image,
                                                    title,
                                                    content,
                                                    link,
                                                    topActi.resources?.getString(R.string.im_send_btn)
                                                )
                                            } else {
                                                IMMessageCard(
                                                    IMMessageCard.TYPE_GOOD,
                                                    image,
                                                    title,
                                                    content,
                                                    link,
                                                    topActi.resources?.getString(R.string.im_send_btn),
                                                    extensionJsonStr
                                                )
                                            }
                                        } catch (e: Exception) {
                                        }
                                    } else if (cardTypeStr == "11") {
                                        try {
                                            // A type 11 card reads every field with optString, so
                                            // missing keys become "" instead of aborting.
                                            val storeImage = JSONObject(paramCard)
                                                .optString("storeLogo", "")
                                            val storeName = JSONObject(paramCard)
                                                .optString("storeName", "")
                                            val orderStatusDesc = JSONObject(paramCard)
                                                .optString("orderStatusDesc", "")
                                            val goodImage = JSONObject(paramCard)
                                                .optString("goodsIcon", "")
                                            val gooodsDesc = JSONObject(paramCard)
                                                .optString("goodsDesc", "")
                                            val orderCTime = JSONObject(paramCard)
                                                .optString("orderTime", "")
                                            val totalPrice = JSONObject(paramCard)
                                                .optString("total", "")
                                            val link = JSONObject(paramCard)
                                                .optString("link", "")
                                            val sendTxt = JSONObject(paramCard)
                                                .optString("sendTxt", "")
                                            val extensionJsonStr = JSONObject(paramCard)
                                                .optString("extensionJson", "")

                                            IMMessageCard(
                                                IMMessageCard.TYPE_ORDER,
                                                storeImage,
                                                storeName,
                                                orderStatusDesc,
                                                goodImage,
                                                gooodsDesc,
                                                orderCTime,
                                                totalPrice,
                                                link,
                                                sendTxt, extensionJsonStr
                                            )
                                        } catch (e: Exception) {
                                        }
                                    }
                                }

                                when (operatorTypeUri) {
                                    UserManager.USER_TYPE_SHOP -> R.drawable.message_shop_store_icon
                                    UserManager.USER_TYPE_RIDER -> R.drawable.message_rider_icon
                                    UserManager.USER_TYPE_TAKEOUT -> R.drawable.message_takeout_store_icon
                                    UserManager.USER_TYPE_PLATFORM -> R.drawable.message_platform_icon

                                    UserManager.USER_TYPE_GAME -> R.drawable.game_store_icon
                                }

                                var isSendFeedback = false
                                if (bundle.getString("shouldShowFeedbackService", "") == "1") isSendFeedback = true
                                var reportImTitle = ""

                                if (isSendFeedback) {
                                    reportImTitle = topActi.getResources().getString(R.string.report_im_title)
                                }

                                // the chat opened or failed: its loading goes, and a failure shows its message
                                val chatCallback = object : IMCallback<ResponseBean<ConversationInfo>> {
                                    // onFail hands over to onError, so both failure callbacks
                                    // dismiss the loading dialog.
                                    override fun onFail(errorMsg: String?) {
                                        onError(errorMsg)
                                    }

                                    override fun onError(errorMsg: String?) {
                                        BaseActivity.dismissLoadingDialog()
                                        // The error dialog needs a BaseActivity on top. For other
                                        // activities a failure only dismisses the loading dialog.
                                        if (topActi is BaseActivity) {
                                            BaseActivity.showErrorDialog(topActi, errorMsg)
                                        }
                                    }

                                    override fun onSucc(json: ResponseBean<ConversationInfo>?) {
                                        BaseActivity.dismissLoadingDialog()
                                    }
                                }

                                // The group chat opens only when UserManager and LoginLoader both
                                // report a login and groupId is set. A group link with
                                // UserManager.mIsLogin false matches neither branch.
                                if (UserManager.mIsLogin && LoginLoader.getInstance().isLogin && !TextUtils.isEmpty(
                                        groupId
                                    )
                                ) {
                                    // The voice call for the current operator is made before the
                                    // group is opened, and only while im_voice_switch reads "on".
                                    if (FirebaseHelper.getInstance().getValue("im_voice_switch")
                                            .asString() == "on"
                                    ) {
                                        IMUtil.touchVoice(GlobalVarUtils.operatorNo)
                                    }
                                    ChatManager.openMessageGroupWOWNOWIM(
                                        topActi, groupId, chatId, null, null, null, chatCallback
                                    )
                                } else if (TextUtils.isEmpty(groupId)) {
                                    // Without a group id the link opens the single chat with operatorNo.
                                    ChatManager.getInstance().createMessageSingle(
                                        topActi, GlobalVarUtils.operatorNo, operatorNoUri, null, null, phoneNo, chatCallback
                                    )
                                }
                            }
                        }

                        "/awl" -> { //AWL & CC(冷钱包)
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation() //非登陆直接跳login
                                return
                            } else {
                                // The debounce is checked only for logged-in users. The time is
                                // stored before the request starts, so a failed request still
                                // blocks a second tap for two seconds.
                                val now = System.currentTimeMillis()
                                if ((now - mLastClickTime) / 1000 < 2) { // 避免连续快速点击重复打开页面
                                    return
                                }
                                mLastClickTime = now
                            }
                            // The loading dialog goes on BaseActivity.mInstance and is dismissed
                            // in both callbacks.
                            BaseActivity.mInstance?.showLoadingDialog()
                            CommonApiLoader.queryAwlLogin()
                                .subscribe({ entity ->
                                    BaseActivity.dismissLoadingDialog()
                                    // Decision on the queried account data. With a valid nickName
                                    // the user gets a toast and the AWL login page. Otherwise,
                                    // without a valid walletNo the user goes to registration. With
                                    // a walletNo, an isSetPassword of 0 opens the password page
                                    // with reset=false, and any other value, null included, opens
                                    // the gesture page in mode 2.
                                    if (!ValidateUtils.isValidate(entity.data?.nickName)) {
                                        if (!ValidateUtils.isValidate(entity.data?.walletNo)) {
                                            //未注册AWL
                                            RouterUtil.navigateTo(Constans.Router.CC.F_SELECT_REGISTER)
                                        } else {
                                            if (entity.data?.isSetPassword == 0) {
                                                RouterUtil.navigateTo(
                                                    ARouter.getInstance()
                                                        .build(Constans.Router.AWL.F_SET_WALLET_PSW)
                                                        .withBoolean("reset", false)
                                                )
                                            } else {
                                                RouterUtil.navigateTo(
                                                    ARouter.getInstance().build(Constans.Router.AWL.F_GESTURE),
                                                    2
                                                )
                                            }
                                        }
                                    } else {
                                        ToastUtil.showToast(BaseApplication.mInstance.getString(R.string.awl_gesture_no_login_tips))
                                        RouterUtil.navigateTo(Constans.Router.AWL.F_LOGIN)
                                    }
                                }, {
                                    BaseActivity.dismissLoadingDialog()
                                    // Only a MicroApiException produces a toast with its code and
                                    // message. Any other error just dismisses the loading dialog.
                                    if (it is MicroApiException) {
                                        BaseActivity.checkException(it.orignalException)
                                        ToastUtil.showToast("${it.code} ${it.msg}")
                                    }
                                })
                        }

                        "/selectAddressInMap" -> {
                            // All five values are optional. A missing callBack becomes "add", a
                            // missing buttonTitle becomes "", and lat and lng are passed through
                            // as they are, null included.
                            val lat = bundle.getString("lat")
                            val lng = bundle.getString("lng")
                            val style = bundle.getString("style")
                            val buttonTitle = bundle.getString("buttonTitle")
                            val callback = bundle.getString("callBack")
                            var mapStyle = 209 //default
                            // A given style picks 210 unless it equals "default" in any case.
                            // "Dark" gives 210, "DEFAULT" gives 209, and a missing style keeps
                            // 209.
                            if (!style.isNullOrEmpty()) {
                                mapStyle = if (style.lowercase() != "default") 210 else 209
                            }

                            RouterUtil.navigateTo(
                                router.build("/home/select_inmmap")
                                    .withString("callBack", if (callback.isNullOrEmpty()) "add" else callback)
                                    .withInt("mapStyle", mapStyle)
                                    .withString("buttonTitle", if (!buttonTitle.isNullOrEmpty()) buttonTitle else "")
                                    .withString("selectted_lati", lat)
                                    .withString("selectted_longt", lng)

                            )
                        }

                        "/checkAppVersion" -> {
                            CommonApiLoader.getInstance().updateApp()
                                .subscribe({ response ->
                                    try {
                                        val mInstance = BaseActivity.mInstance
                                        val data = response.data
                                        // The activity passed to getValidRoute is preferred over
                                        // BaseActivity.mInstance. With neither, no popup is shown.
                                        // Exceptions while building the popup are swallowed.
                                        val context = activity ?: mInstance
                                        // No data means no update is offered. A beta release opens its package
                                        // link; for the other models the popup runs the update itself.
                                        if (data != null && context != null) {
                                            XPopup.Builder(context)
                                                .dismissOnTouchOutside(true)
                                                .enableDrag(false)
                                                .asCustom(
                                                    AppUpdatePopupView(
                                                        if (data.updateModel == AppUpdateBean.MODEL_BETA) AppUpdateListener(data, context) else null,
                                                        context,
                                                        data,
                                                        AppUpdatePopupView.TYPE_MANUAL
                                                    )
                                                )
                                                .show()
                                        }
                                    } catch (e: Exception) {
                                    }
                                }, { error ->
                                    if (error is MicroApiException) {
                                        ToastUtil.showToast("${error.code} ${error.msg}")
                                        BaseActivity.checkException(error.orignalException)
                                    }
                                })
                        }

                        "/myCouponList" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                // The coupon path goes to the login activity as login_skip_path,
                                // and this call returns without opening the coupon page.
                                router.build("/home/login_activity")
                                    .withString("login_skip_path", "/sp/coupon")
                                    .navigation()
                                return
                            }
                            RouterUtil.navigateTo("/sp/coupon")
                        }

                        "/changeLanguage" -> {
                            val now = System.currentTimeMillis()
                            if ((now - mLastClickTime) / 1000 < 2) { // 避免连续快速点击重复打开页面
                                return
                            }
                            mLastClickTime = now

                            // The popup needs BaseActivity.mInstance. Without it the route ends
                            // after the debounce time has already been stored.
                            val baseActivity = BaseActivity.mInstance ?: return
                            val wm = baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                            var height = 0
                            // If reading the display height throws, the resources' displayMetrics
                            // supply it. The popup is capped at 80%, so a height of 2400 px gives
                            // a maximum of 1920.
                            try {
                                height = wm.defaultDisplay.height
                            } catch (e: Exception) {
                                height = baseActivity.resources.displayMetrics.heightPixels
                            }
                            val popHeight: Float = height * 0.8f
                            CommonApiLoader.queryMultiLanguage()
                                .subscribe(

                                    { response ->
                                        if (BaseActivity.mInstance == null) {
                                            BaseActivity.init(baseActivity)
                                        }

                                        val context = baseActivity

                                        // The language popup lists BaseApplication.moreLanguage.
                                        response.data?.takeIf { it.size > 0 }?.let { BaseApplication.moreLanguage = it }
                                        val view = LangSelectBottomPopView(context)

                                        XPopup.Builder(context)
                                            .maxHeight(popHeight.toInt())
                                            .enableDrag(true)
                                            .moveUpToKeyboard(false)
                                            .dismissOnTouchOutside(true)
                                            .asCustom(
                                                view
                                            )
                                            .show()
                                    },

                                    { error ->
                                        if (error is MicroApiException) {
                                            ToastUtil.showToast("${error.code} ${error.msg}")
                                            BaseActivity.checkException(error.orignalException)
                                        }
                                    }
                                )
                        }

                        /**
                         *   homeAddress?businessType=1
                         */
                        "/homeAddress" -> {
                            // The value read from "businessType" is passed under the key
                            // "BusinessType" with a capital B.
                            val businessType = bundle.getString("businessType", "")

                            RouterUtil.navigateTo(
                                router.build("/home/address")
                                    .withString("BusinessType", businessType)
                            )
                        }

                        "/scanQRCode" -> {
                            // The explicit activity is used first and the top activity only when
                            // no activity was passed. A non-null activity that is not a
                            // FragmentActivity is not replaced by the top activity, so the check
                            // below fails and nothing starts.
                            if (activity != null && activity is FragmentActivity || ActivityUtils.getTopActivity() != null) {
                                var requestActivity: Activity? = activity
                                if (requestActivity == null) {
                                    requestActivity = ActivityUtils.getTopActivity()
                                }
                                // The permission explanation layout is shown before the CAMERA
                                // request and hidden for each result. The scanner starts only on a
                                // grant.
                                if (requestActivity != null && requestActivity is FragmentActivity) {
                                    PermissionUtils.showPermissionLayout(
                                        true,
                                        requestActivity.getString(R.string.permissions_title_photo),
                                        null,
                                        requestActivity.getString(R.string.permissions_title_content_repalce_scan)
                                    )
                                    val fragmentActivity = requestActivity as FragmentActivity

                                    RxPermissions(fragmentActivity)
                                        .requestEach(Manifest.permission.CAMERA)
                                        .subscribe { permission: Permission ->
                                            PermissionUtils.showPermissionLayout(false)
                                            if (permission.granted) {
                                                val scan_bundle = Bundle()
                                                scan_bundle.putString(
                                                    LKCodeScanActivity.SCAN_TITLE,
                                                    requestActivity.getString(R.string.common_scan_title)
                                                )
                                                LKCodeScanActivity.startScan(requestActivity, scan_bundle, object : LKCodeScanActivity.IScanReturn {
                                                    override fun onSuccess(json: String?) {
                                                        // The scanner result is read as JSON with a "bars"
                                                        // array, a "status" and, on success, "lkPayCode",
                                                        // which holds its own JSON string. A status of 200
                                                        // with at least one bar leads to payment, and
                                                        // anything else shows the result's msg as a toast.
                                                        val barsStr = json!!
                                                        val barsJson = JSONObject(barsStr)
                                                        val data = barsJson.get("bars")
                                                        val arr = JSONArray(data.toString())
                                                        val status = barsJson.getInt("status")

                                                        if (status == 200 && arr.length() > 0) {
                                                            val barsResult = barsJson.getString("lkPayCode")
                                                            val expireSecond = barsJson.getInt("expireSecond") //设备超时时间
                                                            val jsonData = JSONObject(barsResult)
                                                            val uuid = jsonData.getString("uuid").trim()
                                                            // While cc_cashier_counter reads "on", a trimmed
                                                            // uuid of exactly 16 characters opens the pay
                                                            // confirm page with tokenType, merchantName, uuid
                                                            // and expireSecond. Any other uuid, and every scan
                                                            // while the switch is off, hands the raw result to
                                                            // the pay page as barsStr.
                                                            if (FirebaseHelper.getInstance().getValue("cc_cashier_counter")
                                                                    .asString() == "on"
                                                            ) { // 判断UUID长度
                                                                if (uuid.length == 16) {
                                                                    RouterUtil.navigateTo(
                                                                        ARouter.getInstance().build(Constans.Router.CC.F_PAY_CONFIRM)
                                                                            .withString("payConfirmType", "0")
                                                                            .withInt("tokenType", jsonData.getInt("tokenType"))
                                                                            .withString(
                                                                                "merchantName",
                                                                                jsonData.getString("merchantName") ?: ""
                                                                            )
                                                                            .withString("uuid", uuid)
                                                                            .withInt("expireSecond", expireSecond)
                                                                    )
                                                                } else {
                                                                    RouterUtil.navigateTo(
                                                                        ARouter.getInstance().build(Constans.Router.SuperApp.F_PAY)
                                                                            .withBoolean("isFromYumNowScan", true)
                                                                            .withString("barsStr", barsStr)
                                                                    )
                                                                }
                                                            } else {
                                                                RouterUtil.navigateTo(
                                                                    ARouter.getInstance().build(Constans.Router.SuperApp.F_PAY)
                                                                        .withBoolean("isFromYumNowScan", true)
                                                                        .withString("barsStr", barsStr)
                                                                )
                                                            }
                                                        } else {
                                                            val message = barsJson.getString("msg")
                                                            ToastUtil.showToast(message)
                                                        }
                                                    }

                                                    override fun onError(code: String?, s: String?) {}
                                                })
                                            }
                                        }
                                    return
                                }
                            }
                        }

                        "/commonOrderDetails" -> {
                            // The order detail needs orderNo, and an empty value ends the route.
                            val orderNo: String = bundle.getString("orderNo", "")
                            if (orderNo.isNullOrEmpty()) return

                            RouterUtil.navigateTo(
                                router.build("/sp/wn_bill_common_detail")
                                    .withString("orderNo", orderNo)
                            )
                        }

                        "/appSuggestion" -> { //反馈和投诉
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo("/sp/appSuggestion")
                        }

                        "/exchangeRate" -> {
                            val now = System.currentTimeMillis()
                            if ((now - mLastClickTime) / 1000 < 2) { // 避免连续快速点击重复打开页面
                                return
                            }
                            mLastClickTime = now


                            val baseActivity = BaseActivity.mInstance ?: return
                            val wm = baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                            var height = 0
                            try {
                                height = wm.defaultDisplay.height
                            } catch (e: Exception) {
                                height = baseActivity.resources.displayMetrics.heightPixels
                            }
                            val popHeight: Float = height * 0.8f
                            CommonApiLoader.queryExchangeRateForUser().subscribe(

                                { response ->
                                    if (BaseActivity.mInstance == null) {
                                        BaseActivity.init(baseActivity)
                                    }

                                    val context = baseActivity

                                    val view = CurrencySelectBottomPopView(context, response.data ?: arrayListOf())

                                    XPopup.Builder(context)
                                        .maxHeight(popHeight.toInt())
                                        .enableDrag(true)
                                        .moveUpToKeyboard(false)
                                        .dismissOnTouchOutside(true)
                                        .asCustom(
                                            view
                                        )
                                        .show()

                                },

                                { error ->
                                    if (error is MicroApiException) {
                                        ToastUtil.showToast("${error.code} ${error.msg}")
                                        BaseActivity.checkException(error.orignalException)
                                    }
                                }
                            )
                        }

                        "/cmsContentPage" -> {
                            // The CMS page receives the link's pageLabel under the key
                            // "pageLable". The four tracking values default to "" here, unlike the
                            // web branch, which takes them from BaseFragment.params.
                            val pageLabel = bundle.getString("pageLabel")
                            val taskId = bundle.getString("taskId", "")
                            val stayTime = bundle.getString("stayTime", "")
                            val redirection = bundle.getString("redirection", "")
                            val businessType = bundle.getString("browseType", "")
                            RouterUtil.navigateTo(
                                router.build("/home/cmsContentPage")
                                    .withString("pageLable", pageLabel)
                                    .withString("taskNo", taskId)
                                    .withString("stayTime", stayTime)
                                    .withString("redirection", redirection)
                                    .withString("browseType", businessType)
                                ,0
                            )
                        }

                        "/TinhNow" -> { // 购物主页
                            // The shop main page opens and a tab change event follows with the
                            // values 211 and 0.
                            RouterUtil.navigateTo("/shop/mainFragment")
                            EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
                        }

                        "/searchCity" -> { //搜索城市画面
                            val currentCity = bundle.getString("cityName", "")
                            RouterUtil.navigateTo(
                                router.build("/home/search/city")
                                    .withString("currentCity", currentCity)
                            )
                        }

                        "/callTest" -> {
                            RouterUtil.navigateTo(router.build("/home/phonecall"))
                        }

                        "/storeFavorite" -> {
                            RouterUtil.navigateTo("/home/fav_stores")
                        }

                        "/quaneraHomePage" ->{
                            // Without pageLabel in the link, the home page gets
                            // "QUANERA_HOME3.0_O2O", under the key "pageLable".
                            val pageLabel = bundle.getString("pageLabel", "QUANERA_HOME3.0_O2O")
                            RouterUtil.navigateTo(
                                router.build("/sp/home_new")
                                    .withString("pageLable", pageLabel)
                                ,0
                            )
                        }

                        "/phoneTouUpOrderDetails" -> {
                            RouterUtil.navigateTo(
                                router.build("/sp/Phone_detail")
                                    .withString("orderNo", bundle.getString("orderNo"))
                            )
                        }

                        "/awl/awl_wallet" -> {
                            RouterUtil.navigateTo(router.build("/awl/awl_wallet"))
                        }

                        "/awl/awl_set_wallet_psw" -> { //AWL 设置密码界面(reset=1为重置)
                            val reset = bundle.getString("reset", "")
                            RouterUtil.navigateTo(
                                router
                                    .build("/awl/awl_set_wallet_psw")
                                    .withBoolean("reset", reset == "1")
                            )
                        }

                        "/cancellationApplication" -> {
                            RouterUtil.navigateTo("/sp/cancellation_apply")
                        }

                        "/YumNow" -> { // 进首页
                            RouterUtil.navigateTo("/home/home")
                        }

                        "/login" -> {
                            // A logged-in user is left where they are.
                            if (LoginLoader.getInstance().isLogin) return

                            // While checkLoginHas reads "on", the route does nothing if the top
                            // activity's simple class name is LoginActivity.
                            if (FirebaseHelper.getInstance().getValue("checkLoginHas")
                                    .asString() == "on"
                            ) {
                                val topActivity: Activity? = ActivityUtils.getTopActivity()
                                if (topActivity?.javaClass?.simpleName == "LoginActivity") {
                                    //已在登录页时不再重复打开
                                    return
                                }
                            }

                            // With a tgUUID the login page opens one second later, on the main
                            // looper, and only if BaseMvvmFragment.checkUUIDing is false by then.
                            // Without a tgUUID it opens at once with an empty login_tg_uuid.
                            val tgUUID = bundle.getString("tgUUID", "")
                            if (tgUUID.isNotEmpty()) {

                                Looper.getMainLooper()?.let { it ->
                                    Handler(it).postDelayed({
                                        if (!BaseMvvmFragment.checkUUIDing) {
                                            router.build("/home/login_activity").withString("login_tg_uuid", tgUUID)
                                                .navigation()
                                        }
                                    }, 1000)
                                }
                            } else {
                                router.build("/home/login_activity").withString("login_tg_uuid", tgUUID)
                                    .navigation()
                            }
                        }

                        "/bindTg" -> {
                            // A logged-out user goes to login with the whole original link as
                            // login_skip_path. The route returns here.
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity")
                                    .withString("login_skip_path", urlInput)
                                    .navigation()
                                return
                            }
                            // Both tgid and username must be non-empty before anything is shown or
                            // requested.
                            val tgId = bundle.getString("tgid", "")
                            val tgName = bundle.getString("username", "")
                            if (tgId.isNullOrEmpty() || tgName.isNullOrEmpty()) {
                                return
                            }

                            // The loading view works as in /im: directly on a BaseActivity, or by
                            // reflection on an activity whose simple class name is
                            // ShopWebActivity.
                            val topActi = ActivityUtils.getTopActivity()
                            if (topActi is BaseActivity) {
                                topActi.showLoadingView("")
                            } else if (topActi.javaClass.simpleName == "ShopWebActivity") {
                                try {
                                    topActi.javaClass.getMethod("showLoadingView", String::class.java).invoke(topActi, "")
                                } catch (e: Exception) {
                                }
                            }
                            // Both outcomes dismiss the loading dialog. Success shows the bind
                            // tip, and failure shows the message only for a MicroApiException.
                            CommonApiLoader.bindBot(tgId, tgName)
                                .subscribe({ response ->
                                    BaseActivity.dismissLoadingDialog()
                                    ToastUtil.showToast(BaseApplication.mInstance.getString(R.string.route_bind_succ_tip))
                                }, { error ->
                                    BaseActivity.dismissLoadingDialog()
                                    if (error is MicroApiException) ToastUtil.showToast(error.msg)
                                })
                        }

                        "/cmsWaterfallContentPage" -> {
                            // This route reads and passes "pageLabel" with that spelling, to
                            // /sp/discover, while /cmsContentPage passes "pageLable".
                            val pageLabel = bundle.getString("pageLabel")
                            val taskId = bundle.getString("taskId", "")
                            val stayTime = bundle.getString("stayTime", "")
                            val redirection = bundle.getString("redirection", "")
                            val businessType = bundle.getString("browseType", "")
                            RouterUtil.navigateTo(
                                router.build("/sp/discover")
                                    .withString("pageLabel", pageLabel)
                                    .withString("taskNo", taskId)
                                    .withString("stayTime", stayTime)
                                    .withString("redirection", redirection)
                                    .withString("browseType", businessType)
                            )
                        }

                        "/CMSTest" -> {
                            // The label is read from the link key "pageLable". Any non-empty
                            // needChooseCity becomes "select", and a missing one becomes "".
                            val pageLabel = bundle.getString("pageLable")
                            val needChooseCity = bundle.getString("needChooseCity")
                            RouterUtil.navigateTo(
                                router.build("/home/cmsContentPage")
                                    .withString("pageLable", pageLabel)
                                    .withString(
                                        "needChooseCity",
                                        if (needChooseCity.isNullOrEmpty()) "" else "select"
                                    ),
                                0
                            )
                        }

                        else -> {
                            if (BaseActivity.mInstance != null) {
                            }
                        }
                    }
                }

                "YumNow" -> { //********** YumNow **********
                    // Paths under this host that are not listed here do nothing.
                    when (uri.path) {
                        "/GroupOn" -> {
                            RouterUtil.navigateTo("/group/mainafragment")
                        }

                        "/store_list" -> {

                            // standardcollection_source overrides source when present, and "other"
                            // is used when neither is given.
                            var source = bundle.getString("source") ?: "other"
                            val collection_source = bundle.getString("standardcollection_source")

                            if (collection_source != null) {
                                source = collection_source
                            }

                            val collection_associatedId = bundle.getString("associatedId") ?: ""

                            // A tag of "ALL" in any case opens the category page. Otherwise the
                            // merchant list opens with the link's category as menu_type1.
                            // withReferrerTrackNode receives the caller's view together with the
                            // postcard.
                            if (bundle.containsKey("tag") && bundle.getString("tag")?.uppercase() == "ALL") {
                                RouterUtil.navigateTo("/home/category")
                            } else {
                                val menuBundle = Bundle()
                                menuBundle.putString("menu_type1", bundle.getString("category"))
                                RouterUtil.navigateTo(
                                    SkipWithTrack.withReferrerTrackNode(
                                        router.build("/home/merchant_list")
                                            .with(menuBundle)
                                            .withString("standardcollection_source", source)
                                            .withString("standardcollection_associatedid", collection_associatedId)
                                            .withString("content", bundle.getString("content")),
                                        view
                                    )
                                )
                            }
                        }

                        "/storeProductDetail" -> {
                            // Here source is not overridden by standardcollection_source. The
                            // content extra is built by CommonTraceUtils.setTraceData from goodsId
                            // with "product_detail".
                            var source = bundle.getString("source") ?: "other"
                            var collection_associatedId = bundle.getString("associatedId") ?: ""

                            RouterUtil.navigateTo(
                                router.build("/home/product_detail")
                                    .withString("product_id", bundle.getString("goodsId"))
                                    .withString("cart_map", "")
                                    .withString("standardcollection_source", source)
                                    .withString("standardcollection_associatedid", collection_associatedId)
                                    .withString(
                                        "content",
                                        CommonTraceUtils.setTraceData(
                                            bundle.getString("goodsId"),
                                            null,
                                            null,
                                            null,
                                            null,
                                            "product_detail",
                                            null
                                        )
                                    )
                            )
                        }

                        "/storeDetail" -> {
                            var source = bundle.getString("source") ?: "other"
                            var collection_source = bundle.getString("standardcollection_source")

                            if (collection_source != null) {
                                source = collection_source
                            }

                            var collection_associatedId = bundle.getString("associatedId") ?: ""

                            // An empty or missing productId becomes "" and fills both product_id
                            // and product_code. eventParams gets its '&' characters back from the
                            // placeholder first.
                            var product_id = bundle.getString("productId")
                            var eventName = bundle.getString(eventNameStr)
                            var eventLabel = bundle.getString(eventLabelStr)
                            var eventParams = bundle.getString(eventParamsStr)
                            if (!eventParams.isNullOrEmpty()) {
                                eventParams = eventParams.replace(imReplaceKey, "&")
                            }
                            var content = bundle.getString("content")

                            RouterUtil.navigateTo(
                                SkipWithTrack.withReferrerTrackNode(
                                    WMConvert.merchantBuild(router)
                                        .withString("store_no", bundle.getString("storeNo"))
                                        .withString("product_id", if (product_id.isNullOrEmpty()) "" else product_id)
                                        .withString("store_share_code", bundle.getString("shareCode"))
                                        .withString("product_code", if (product_id.isNullOrEmpty()) "" else product_id)
                                        .withString("event_name", if (eventName.isNullOrEmpty()) "" else eventName)
                                        .withString("event_label", if (eventLabel.isNullOrEmpty()) "" else eventLabel)
                                        .withString("event_params", if (eventParams.isNullOrEmpty()) "" else eventParams)
                                        .withString("standardcollection_source", source)
                                        .withString("standardcollection_associatedid", collection_associatedId)
                                        .withString("content", content),
                                    view
                                )
                            )
                        }

                        "/home" -> {
                            // useCMS defaults to "false" and is passed under the key "userCMS".
                            val useCMS = bundle.getString("useCMS", "false")
                            RouterUtil.navigateTo(router.build("/home/home").withString("userCMS", useCMS))
                        }

                        "/scanQRCode" -> {
                            // Unlike the SuperApp scan route, this one needs the activity argument
                            // to be a FragmentActivity and has no top-activity fallback. The raw
                            // scan result goes to the pay page unparsed.
                            if (activity != null && activity is FragmentActivity) {

                                PermissionUtils.showPermissionLayout(
                                    true,
                                    activity.getString(R.string.permissions_title_photo),
                                    null,
                                    activity.getString(R.string.permissions_title_content_repalce_scan)
                                )

                                RxPermissions(activity)
                                    .requestEach(Manifest.permission.CAMERA)
                                    .subscribe { permission: Permission ->
                                        PermissionUtils.showPermissionLayout(false)

                                        if (permission.granted) {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                LKCodeScanActivity.SCAN_TITLE,
                                                activity.getString(R.string.common_scan_title)
                                            )
                                            LKCodeScanActivity.startScan(activity, bundle, object : LKCodeScanActivity.IScanReturn {
                                                override fun onSuccess(json: String?) {
                                                    RouterUtil.navigateTo(
                                                        ARouter.getInstance().build(Constans.Router.SuperApp.F_PAY)
                                                            .withBoolean("isFromYumNowScan", true)
                                                            .withString("barsStr", json)
                                                    )
                                                }

                                                override fun onError(code: String?, s: String?) {}
                                            })
                                        }
                                    }
                                return
                            }
                        }

                        "/navigaveToOrderListViewController" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo(
                                router.build("/discover/main")
                                    .withBoolean("extInfo", true)
                            )
                        }

                        "store/search" -> {
                        }

                        "/specialActivity" -> {
                            // The tracking values get the placeholder turned back into '&'.
                            // Missing values become "", except standardcollection_source and
                            // content, which pass through as read, null included.
                            val eventName = bundle.getString(eventNameStr)
                            val eventLabel = bundle.getString(eventLabelStr)
                            var eventParams = bundle.getString(eventParamsStr)
                            val content = bundle.getString("content")
                            if (!eventParams.isNullOrEmpty()) {
                                eventParams = eventParams.replace(imReplaceKey, "&")
                            }
                            val sourceValue = bundle.getString("standardcollection_source")
                            RouterUtil.navigateTo(
                                SkipWithTrack.withReferrerTrackNode(
                                    router.build("/home/activity")
                                        .withString("activityNo", bundle.getString("activityNo"))
                                        .withString("event_name", if (eventName.isNullOrEmpty()) "" else eventName)
                                        .withString("event_label", if (eventLabel.isNullOrEmpty()) "" else eventLabel)
                                        .withString("event_params", if (eventParams.isNullOrEmpty()) "" else eventParams)
                                        .withString("standardcollection_source", sourceValue)
                                        .withString("content", content),
                                    view
                                )
                                ,0
                            )
                        }
                    }
                }

                "appSuggestion",
                "language",
                "selectAddress",
                "userInfo",
                "cart",
                "help",
                "message",
                "appVersion",
                "coupon_list",
                "setting" -> {
                }

                "quanera" -> {
                    if (uri.path == "/route") {
                        uri.getQueryParameter("url")?.let {
                            if (it.isNotEmpty()) {
                                getValidRoute(it)
                            }
                        }
                    }
                }

                "GoNow" -> {
                    when (uri.getPath()) {
                        "/OrderDetail" -> {
                            val orderNo = bundle.getString("orderNo", "")
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/taxi/ride/detail")
                                    .withString("order_no", orderNo)
                            )
                        }
                        "/BookOrder" -> {
                            // carType becomes an Int, and a missing or non-numeric value gives -1.
                            // For example, "2" gives 2 and "" gives -1.
                            val carType = bundle.getString("carType", "")
                            val placeId = bundle.getString("placeId", "")
                            val postcard =
                                ARouter.getInstance().build("/taxi/order")
                                    .withInt("car_type", carType.toIntOrNull() ?: -1)
                                    .withString("taxi_place", placeId)
                            RouterUtil.navigateTo(postcard)
                        }
                    }
                }

                "order" -> {
                    when (uri.getPath()) {
                        "/detail" -> {
                            // The link's "id" parameter is passed on as orderNo.
                            RouterUtil.navigateTo(
                                router.build("/discover/order_detail")
                                    .withString("orderNo", bundle.getString("id"))
                            )
                        }
                    }
                }

                "TinhNow" -> { //********** TinhNow **********
                    when (uri.path) {
                        "/myBargainRecord" -> {
                            if (!LoginLoader.getInstance().isLogin) { //未登录
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo(router.build("/shop/help/record"))
                        }

                        "/ShoppingCar" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            var buy_type = "single"
                            // A tab parameter replaces the default buy_type "single".
                            buy_type = if (bundle.getString("tab") != null) bundle.getString("tab")!! else buy_type
                            RouterUtil.navigateTo(
                                router.build("/shop/home_cart")
                                    .withString("cart_type", "11")
                                    .withString("buy_type", buy_type)
                            )
                        }

                        "/helpFriend" -> {
                            RouterUtil.navigateTo(
                                router.build("/shop/help/help_friend")
                                    .withString("id", bundle.getString("taskId"))
                            )
                        }

                        "/bargainProductDetail" -> {
                            RouterUtil.navigateTo(
                                router.build("/shop/help/goods_detail")
                                    .withString("id", bundle.getString("activityId"))
                                    .withString("help_id", bundle.getString("taskId"))
                                    .withString("market_price", bundle.getString("price"))
                            )
                        }

                        "/SearchPage" -> {
                            RouterUtil.navigateTo(
                                router.build("/shop/search")
                                    .withString("category_id", bundle.getString("categoryId"))
                                    .withString("sort_type", bundle.getString("sortType"))
                                    .withString("keywords", bundle.getString("keyWord"))
                            )
                        }

                        "/sellerIncome" -> { //卖家收益
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }

                            RouterUtil.navigateTo(router.build("/shop/my_commission"), 1)
                        }

                        "/orderDetail" -> {
                            // A missing link becomes "", while orderNo passes through as read.
                            val link = if (bundle.getString("link") != null) bundle.getString("link") else ""
                            RouterUtil.navigateTo(
                                router.build("/shop/order_detail")
                                    .withString("orderNo", bundle.getString("orderNo"))
                                    .withString("link", link)

                            )
                        }

                        "/myCoupon" -> { //优惠券列表
                            if (!LoginLoader.getInstance().isLogin) {
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            RouterUtil.navigateTo(router.build("/shop/coupon"))
                        }

                        "/StoreInfo" -> {
                            // The link's "link" parameter goes out as "link" and the caller's
                            // actionTag as "action_tag". source fills both goods_source and
                            // standardcollection_source.
                            val action_tag = bundle.getString("link") ?: ""
                            var source = bundle.getString("source") ?: "other"
                            val collection_associatedId = bundle.getString("associatedId") ?: ""
                            RouterUtil.navigateTo(
                                router.build("/shop/store_detail")
                                    .withString("store_no", bundle.getString("storeNo"))
                                    .withString("link", action_tag)
                                    .withString("action_tag", actionTag)
                                    .withString("goods_source", source)
                                    .withString("standardcollection_source", source)
                                    .withString("standardcollection_associatedid", collection_associatedId)
                            )
                        }

                        "/myMicroShop" -> {
                            // refcode is the link's source. It is sent to supplier income and also
                            // used as goods_source on the login redirect.
                            val refcode = bundle.getString("source")
                            try {
                                val data = GsonUtils
                                    .fromJson<WhiteListBean>(BusinessGlobal.jssdkWhiteListCommon,
                                        object : TypeToken<WhiteListBean?>() {}.type
                                    )
                                // needN keeps its initial "" when the list or its apollo object is
                                // missing, which leads to the wallet check below. A present apollo
                                // with a null TNSupplierIncomePageGoBack gives null, which goes
                                // straight to the supplier check.
                                var needN: String? = ""
                                if (data != null && data.apollo != null) {
                                    needN = data.apollo?.TNSupplierIncomePageGoBack
                                }
                                // A logged-out user goes to login with /shop/store_detail as
                                // login_skip_path and the refcode as goods_source.
                                if (!LoginLoader.getInstance().isLogin) { //未登录
                                    router.build("/home/login_activity")
                                        .withString("login_skip_path", "/shop/store_detail")
                                        .withString("goods_source", refcode)
                                        .navigation()
                                    return
                                }
                                // Any needN other than "1" or null first checks that a wallet
                                // exists. Without one, the open-wallet tip is shown. With one, the
                                // supplier flag decides between supplier income, opened in mode 1,
                                // and the apply page.
                                if (needN != "1" && needN != null) {
                                    // 先查询钱包开通状态
                                    CommonApiLoader.checkUserWalletOpened()
                                        .subscribe({
                                            it?.let { userWalletOpen_status ->
                                                if (userWalletOpen_status.data?.walletCreated == true) {
                                                    // isSupplier can return null, and then nothing
                                                    // happens after the wallet check.
                                                    CommonApiLoader.isSupplier()?.subscribe({ item ->
                                                        if (item?.data?.supplierFlag == true) {
                                                            RouterUtil.navigateTo(
                                                                ARouter.getInstance().build(Constans.Router.Shop.F_SUPPLIER_INCOME)
                                                                    .withString("refcode", refcode)
                                                                    .withString("goods_source", refcode),
                                                                1
                                                            )
                                                        } else {
                                                            RouterUtil.navigateTo(Constans.Router.Shop.F_APPLY_SUPPLIER)
                                                        }
                                                    },
                                                        {
                                                            if (it is MicroApiException) ToastUtil.showToast(it.msg)
                                                        })
                                                } else {
                                                    showOpenWalletTips()
                                                }
                                            }
                                        },
                                            {
                                                if (it is MicroApiException) ToastUtil.showToast(it.msg)
                                            })
                                    return
                                }
                                // Reached with needN "1" or null: the supplier check runs without
                                // the wallet step. Any exception anywhere in this route ends it
                                // silently.
                                val supplier = CommonApiLoader.isSupplier()
                                supplier?.let {
                                    supplier.subscribe({ item ->
                                        if (item?.data?.supplierFlag == true) {
                                            RouterUtil.navigateTo(
                                                ARouter.getInstance().build(Constans.Router.Shop.F_SUPPLIER_INCOME)
                                                    .withString("refcode", refcode)  //来源标识，打开卖家中心埋点使用
                                                    .withString("goods_source", refcode),
                                                1
                                            )
                                        } else {
                                            RouterUtil.navigateTo(Constans.Router.Shop.F_APPLY_SUPPLIER)
                                        }
                                    },
                                        {
                                            if (it is MicroApiException) ToastUtil.showToast(it.msg)
                                        })
                                }
                                return
                            } catch (e: Exception) {
                                return
                            }
                        }

                        "/orderList" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                RouterUtil.navigateTo(
                                    router.build(Constans.Router.Home.F_LOGIN)
                                        .withString("login_skip_path", "/shop/order")
                                        .withString("businessLine", "TinhNow")
                                )
                                return
                            }
                            RouterUtil.navigateTo(router.build("/shop/order"))
                        }

                        "/PreIncomeRecord" -> {
                            if (!LoginLoader.getInstance().isLogin) { //未登录
                                router.build("/home/login_activity").navigation()
                                return
                            }
                            try {
                                var needN: String? = ""
                                val data = GsonUtils
                                    .fromJson<WhiteListBean>(BusinessGlobal.jssdkWhiteListCommon,
                                        object : TypeToken<WhiteListBean?>() {}.type
                                    )
                                if (data != null && data.apollo != null) {
                                    needN = data.apollo?.TNSupplierIncomePageGoBack
                                }
                                // Here a value of "1" selects the estimate page, whereas in
                                // /myMicroShop "1" skips the wallet check. Anything else opens
                                // seller_profit with go_seller_estimated_earnings set to 2.
                                if (needN == "1") {
                                    RouterUtil.navigateTo(
                                        router.build("/shop/estimate_income"),
                                        1
                                    )  // 预估收益页面
                                } else {
                                    RouterUtil.navigateTo(
                                        router.build("/shop/seller_profit")
                                            .withInt("go_seller_estimated_earnings", 2),
                                        1
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }

                        "/productDetails" -> {
                            val action_tag = bundle.getString("link") ?: ""
                            val buy_type = bundle.getString("sp")
                            // A non-empty "sp" is the supplier id and selects the buyer variant
                            // with mode 0. Without it, the link's "link" parameter is passed
                            // instead. The "tab" parameter is sent as buy_type in both variants.
                            val buy_type_key =
                                if (!bundle.getString("sp").isNullOrEmpty()) bundle.getString("sp") else null
                            val goods_sn = uri.getQueryParameter("sn")
                            val goods_channel = uri.getQueryParameter("channel")
                            var source = bundle.getString("source") ?: "other"
                            var collection_associatedId = bundle.getString("associatedId") ?: ""

                            val tab = bundle.getString("tab") ?: ""
                            var sku_code = bundle.getString("productId")

                            // The shop main page is opened first with the product id, so the goods
                            // detail pushed next sits above it.
                            RouterUtil.navigateTo(
                                router.build("/shop/mainFragment")
                                    .withString("productId", sku_code)
                                    .withString("goods_source", source)
                            )


                            if (!buy_type_key.isNullOrEmpty()) {
                                RouterUtil.navigateTo(
                                    router.build("/shop/goods_detail")
                                        .withString("productId", sku_code)
                                        .withString("goods_sn", goods_sn)
                                        .withString("goods_source", source)
                                        .withString("goods_channel", goods_channel)
                                        .withString("supplier_id", buy_type)
                                        .withString("role_type", "buyers")
                                        .withString("standardcollection_source", source)
                                        .withString("standardcollection_associatedid", collection_associatedId)
                                        .withString("buy_type", tab)
                                    , 0
                                )
                            } else {
                                RouterUtil.navigateTo(
                                    router.build("/shop/goods_detail")
                                        .withString("productId", bundle.getString("productId"))
                                        .withString("goods_sn", goods_sn)
                                        .withString("goods_source", source)
                                        .withString("goods_channel", goods_channel)
                                        .withString("link", action_tag)
                                        .withString("standardcollection_source", source)
                                        .withString("standardcollection_associatedid", collection_associatedId)
                                        .withString("buy_type", tab)
                                )
                            }
                        }

                        "/redZoneSpecialActivity" -> {
                            val source = bundle.getString("source")
                            RouterUtil.navigateTo(
                                router.build("/shop/goods_special_topic")
                                    .withBoolean("red_sector", true)
                                    .withString("goods_source", source)
                                    .withString("action_tag", actionTag)
                                , 0
                            )
                        }

                        "/home" -> {
                            // The useCMS value, defaulting to "false", is passed as "userCMS" to
                            // the shop home fragment.
                            val categoryId = bundle.getString("useCMS", "false")
                            RouterUtil.navigateTo(
                                router.build("/shop/homeFrgmnt").withString("userCMS", categoryId)
                            )
                        }

                        "/helpSpecialActivity" -> {
                            val eventName = bundle.getString(eventNameStr)
                            val eventLabel = bundle.getString(eventLabelStr)
                            var eventParams = bundle.getString(eventParamsStr)
                            if (!eventParams.isNullOrEmpty()) {
                                eventParams = eventParams.replace(imReplaceKey, "&")
                            }
                            RouterUtil.navigateTo(
                                router.build("/shop/help")
                                    .withString("activityNo", bundle.getString("activityNo"))
                                    .withString("event_name", if (eventName.isNullOrEmpty()) "" else eventName)
                                    .withString("event_label", if (eventLabel.isNullOrEmpty()) "" else eventLabel)
                                    .withString("event_params", if (eventParams.isNullOrEmpty()) "" else eventParams)
                            )
                        }

                        "/helpActivity" -> {
                            RouterUtil.navigateTo(router.build("/shop/help"))
                        }

                        "/contactCustomerService" -> {

                            if (!LoginLoader.getInstance().isLogin) {
                                RouterUtil.navigateTo(
                                    router.build(Constans.Router.Home.F_LOGIN)
                                        .withString("login_skip_path", "/shop/join_telegram_group")
                                        .withString("businessLine", "TinhNow")
                                )
                                return
                            }
                            RouterUtil.navigateTo(
                                router.build("/shop/join_telegram_group")
                                , 1
                            )
                        }

                        "/bargainDetail" -> {
                            if (!LoginLoader.getInstance().isLogin) {
                                // A logged-out user goes to login with the help detail path and a
                                // login_bundle whose "id" is the link's taskId.
                                val taskId = Bundle()
                                taskId.putString("id", bundle.getString("taskId"))
                                RouterUtil.navigateTo(
                                    router.build(Constans.Router.Home.F_LOGIN)
                                        .withString("login_skip_path", "/shop/help/detail")
                                        .withBundle("login_bundle", taskId)
                                )
                                return
                            }
                            RouterUtil.navigateTo(
                                router.build("/shop/help/detail")
                                    .withString("id", bundle.getString("taskId"))
                            )
                        }

                        "/message" -> {
                            // The link's clientType becomes the message page's businessLine.
                            RouterUtil.navigateTo(
                                router.build("/supper/message_new")
                                    .withString("businessLine", bundle.getString("clientType"))
                            )
                        }

                        "/specialActivity" -> {
                            var source = bundle.getString("source")
                            RouterUtil.navigateTo(
                                router.build("/shop/goods_special_topic")
                                    .withString("activityNo", bundle.getString("activityNo"))
                                    .withString("goods_source", source)
                                    .withString("action_tag", actionTag)

                                , 0
                            )
                        }

                        else -> {
                            // An unknown path under this host still opens the shop main page. It
                            // then shows the route-not-valid error on BaseActivity.mInstance, if
                            // there is one, and posts the same tab event as /TinhNow.
                            RouterUtil.navigateTo("/shop/mainFragment")
                            BaseActivity.mInstance?.let {
                                val routeNotvalidate = it.resources.getString(R.string.route_notvalidate)
                                BaseActivity.showErrorDialog(it, routeNotvalidate)
                            }
                            // 通知购物主页切换tab
                            EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
                        }
                    }
                }

                "myCouponList" -> {
                    // Unlike SuperApp's /myCouponList, this host opens the coupon page without a
                    // login check.
                    RouterUtil.navigateTo("/sp/coupon")
                }

                "GroupOn" -> {
                    when (uri.path) {
                        "/store_list" -> {
                            // The list page gets only category and title, copied into a fresh
                            // bundle.
                            val recommendBundle = Bundle()
                            recommendBundle.putString("category", bundle.getString("category"))
                            recommendBundle.putString("title", bundle.getString("title"))
                            RouterUtil.navigateTo(
                                router.build("/group/secondary_recommend")
                                    .with(recommendBundle)
                            )
                        }

                        "/order_detail" -> {
                            val orderBundle = Bundle()
                            orderBundle.putString("orderNo", bundle.getString("orderNo"))
                            RouterUtil.navigateTo(
                                router.build("/group/order_detail")
                                    .with(orderBundle)
                            )
                        }

                        "/store_detail" -> {
                            // The merchant page receives a new RecommendDataBean that carries only
                            // the link's ID as storeNo.
                            RouterUtil.navigateTo(
                                router.build("/group/merchant_detail")
                                    .withSerializable("data",
                                        RecommendDataBean().apply {
                                            storeNo = bundle.getString("ID")
                                        }), 0
                            )
                        }

                        "/review_list" -> {
                            // storeName comes from a newly constructed GroupMerchantDetail, so it
                            // is that class's default value. The link's ID goes out as "id".
                            RouterUtil.navigateTo(
                                router.build("/group/review_list")
                                    .withSerializable("storeName", GroupMerchantDetail().storeName)
                                    .withString("id", bundle.getString("ID")),
                                0
                            )
                        }

                        "/product_detail" -> {
                            // The product page receives a GroupProductBean whose only set field is
                            // code, taken from ID, plus a newly constructed GroupMerchantDetail.
                            RouterUtil.navigateTo(
                                router.build("/group/product_detail")
                                    .withSerializable("productInfo",
                                        GroupProductBean().apply {
                                            code = bundle.getString("ID")
                                        })
                                    .withSerializable("merchantInfo", GroupMerchantDetail()),
                                0
                            )
                        }

                        "/specialActivity" -> {
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/group/topic_page")
                                    .withString("activityNo", bundle.getString("activityNo"))

                            )
                        }
                    }
                }

                else -> {
                    // Hosts not listed land here. While NotFindRouteToastSwitch reads "on", no
                    // page opens.
                    if (FirebaseHelper.getInstance().getValue("NotFindRouteToastSwitch").asString() == "on") {
                        if (BaseActivity.mInstance != null) {
                        }
                    } else {
                        RouterUtil.navigateTo(
                            router.build("/" + uri.host + uri.path).with(bundle)
                        )
                    }
                }
            }

        }

        /**
         * 路由命中配置项且需要绑定手机号时，先引导设置手机号，设置完成后再继续跳转
         */
        fun checkRouteSetPhone(
            urlInput: String,
            activity: Activity? = null,
            actionTag: String = "",
            view: View? = null
        ): Boolean {
            // Returns true only when the phone prompt was actually started, which tells
            // getValidRoute to stop. An empty config, a parse error or no match gives false.
            var isChangRoute = false

            val checkStr = FirebaseHelper.getInstance().getValue("routeNeedSetPhoneCheck").asString()
            if (checkStr.isEmpty()) return isChangRoute
            try {
                if (checkStr.isNotEmpty()) {
                    val jsonArray = JSONArray(checkStr)
                    for (item in 0 until jsonArray.length()) {
                        val check = jsonArray[item].toString()
                        if (check.isNotEmpty()) {
                            if (urlInput.trim().lowercase().contains(check.trim().lowercase())) {
                                isChangRoute = true
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }

            if (isChangRoute) {
                // A match only counts if BaseFragment.checkIsNeedSetPhone also says so. Otherwise
                // the route continues normally.
                isChangRoute = BaseFragment.checkIsNeedSetPhone()
                if (isChangRoute) {
                    var phoneTip = BaseApplication.mInstance.getString(R.string.login_v_two_phone_guide_tips_pay)
                    // Links containing the case-sensitive "/wallet" get the wallet wording, and
                    // every other match gets the payment wording.
                    if (urlInput.contains("/wallet")) {
                        phoneTip = BaseApplication.mInstance.getString(R.string.login_v_two_phone_guide_tips_wallect)
                    }
                    BaseFragment.checkAndStartSetPhone(phoneTip, null, null, null, null, object : BaseFragment.SetPhoneDoneListener {
                        override fun onSetPhoneDone() {
                            getValidRoute(urlInput, activity, actionTag, view)
                        }
                    })
                }
            }

            return isChangRoute
        }

        /**
         * Overload without a view. It forwards a null view, and because paramsKey and paramsValue
         * stay null no extra parameter is appended to web links.
         */
        fun getValidRoute(urlInput: String, activity: Activity? = null, actionTag: String = "") {
            getValidRoute(urlInput, activity, actionTag, null)
        }

        /**
         * 弹出开通钱包提示
         */
        fun showOpenWalletTips() {
            // Clicking the tip opens the wallet opening page.
            val onClick = object : WalletTipsPopView.OnClick {
                override fun onClick() {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/open_wallet"))
                }
            }
            // The popup and its view are both built on ActivityUtils.getTopActivity(), which is
            // read once for each.
            XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    WalletTipsPopView(ActivityUtils.getTopActivity(),
                        null, onClick
                    )
                )
                .show()
        }

        fun generateRouter(path: String, argKey: String, argValue: String): String {
            return SCHEME_NAME + ":/" + path + "?" + argKey + "=" + argValue
        }

        /**
         * 处理未处理的推送通知路由
         */
        fun unHandleNotificationClear(activity: Activity) {

            // Nothing happens until a pending notification route has been stored.
            if (!ValidateUtils.isValidate(com.chaos.lib_common.utils.GlobalVarUtils.unHandleNotification)) return

            // The stored route is consumed only by the activity whose simple class name matches
            // the top activity's, so an activity further down the stack leaves it for later.
            if (activity::class.java.simpleName != (ActivityUtils.getTopActivity() as SupportActivity).javaClass.simpleName) return

            var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(
                com.chaos.lib_common.utils.GlobalVarUtils.unHandleNotification,
                RootContainerRouterEvent::class.java
            )

            // An unparsable stored route is dropped.
            if (ValidateUtils.isValidate(bean?.fullRouterUrl)) {
                // A stored full URL goes through the normal routing. A bean without one is posted
                // on EventBus for its subscribers.
                val urlParams = bean?.fullRouterUrl!!
                RouteUtil.getValidRoute(urlParams, null, "")
            } else if (bean != null) {
                EventBus.getDefault().post(bean)
            }
            // The pending value is cleared in every case that got this far, including when the
            // stored JSON parsed to nothing.
            com.chaos.lib_common.utils.GlobalVarUtils.unHandleNotification = ""
        }

        /**
         * 处理未处理的 superapp scheme 链接路由
         */
        fun unHandleAppLinkClear(activity: Activity) {

            // The same flow as unHandleNotificationClear, applied to the pending link route held
            // in GlobalVarUtils.unHandleLinkRoute.
            if (!ValidateUtils.isValidate(com.chaos.lib_common.utils.GlobalVarUtils.unHandleLinkRoute)) return

            if (activity::class.java.simpleName != (ActivityUtils.getTopActivity() as SupportActivity).javaClass.simpleName) return

            var bean = com.chaos.lib_common.utils.GsonUtils.fromJson(
                com.chaos.lib_common.utils.GlobalVarUtils.unHandleLinkRoute,
                RootContainerRouterEvent::class.java
            )

            // An unparsable stored route is dropped.
            if (ValidateUtils.isValidate(bean?.fullRouterUrl)) {
                val urlParams = bean?.fullRouterUrl!!
                RouteUtil.getValidRoute(urlParams, null, "")
            } else if (bean != null) {
                EventBus.getDefault().post(bean)
            }
            com.chaos.lib_common.utils.GlobalVarUtils.unHandleLinkRoute = ""
        }

        fun jungleValidateRouter(url: String): Boolean {
            val uri = Uri.parse(url)
            var sch = uri.scheme?.lowercase()
            var isMatchValue = false
            if (sch == SCHEME_NAME_HTTP || sch == SCHEME_NAME_HTTPS) {
                isMatchValue = true
            }
            val appsflyerSetted = arrayOf(
                "GroupOn/store_list", "GroupOn/specialActivity", "GroupOn/store_detail", "GroupOn/product_detail",
                "YumNow/specialActivity", "YumNow/store_list", "YumNow/scanQRCode",
                "YumNow/storeDetail", "YumNow/storeProductDetail",  "YumNow/home",
                "order/detail",   "SuperApp/YumNow", "SuperApp/TinhNow","SuperApp/wallet", "SuperApp/im", "SuperApp/address",
                "SuperApp/changeLanguage", "SuperApp/appSuggestion", "SuperApp/checkAppVersion", "SuperApp/myCouponList",
                "SuperApp/Login", "SuperApp/CashierResult", "SuperApp/callTest", "SuperApp/CMSTest", "SuperApp/cmsContentPage", "SuperApp/quaneraHomePage",
                "SuperApp/cmsWaterfallContentPage",
                "TinhNow/StoreInfo", "TinhNow/ShoppingCar", "TinhNow/home", "TinhNow/SearchPage",
                "TinhNow/productDetails", "TinhNow/orderDetail", "TinhNow/specialActivity",
                "TinhNow/helpActivity", "TinhNow/helpSpecialActivity",
                "TinhNow/myCoupon","TinhNow/redZoneSpecialActivity"
            )

            // The loop does not stop at a match. Later matches only set the same flag again.
            for (i in appsflyerSetted.indices) {
                if (url.contains(appsflyerSetted[i])) isMatchValue = true
            }
            return isMatchValue
        }

        /**
         * 打开指定业务页面前，若对应首页未打开则先打开首页
         */
        fun checkIsHomePageHadAndOpen(url: String) {
            //当配置项有相关链接 点击时不要默认打开首页
            if (checkNotOpenHomeFragmentList(url, "notOpenHomeFragmentList")) return

            if (url.contains("SuperApp://TinhNow/SearchPage")
                || url.contains("SuperApp://TinhNow/StoreInfo")
                || url.contains("SuperApp://TinhNow/productDetails")
                || url.contains("SuperApp://TinhNow/specialActivity")
            ) {
                if (!checkIsHomePageHad(true)) {
                    RouterUtil.navigateTo("/shop/mainFragment")
                }
            } else if (url.contains("SuperApp://YumNow/store_list")
                || url.contains("SuperApp://YumNow/storeDetail")
                || url.contains("SuperApp://YumNow/storeProductDetail")
                || url.contains("SuperApp://YumNow/specialActivity")
            ) {
                if (!checkIsHomePageHad(false)) {
                    RouterUtil.navigateTo("/home/home")
                }
            }
        }

        /**
         * 判断购物/外卖首页是否已打开
         */
        fun checkIsHomePageHad(isShop: Boolean): Boolean {
            // Only the exact value "0" means not open. Any other value, "" included, counts as
            // already open.
            return if (isShop)
                BusinessGlobal.isOpenHomeFragmentShop != "0"
            else
                BusinessGlobal.isOpenHomeFragmentDevivery != "0"
        }

        /**
         * 将 IM 路由中 card 参数内的 & 替换为占位符，避免 card 内容被拆成多个查询参数
         */
        fun checkIMUrl(url: String): String {
            // The path test ignores case, but "card=" must appear in that exact spelling. Only the
            // text from the first "card=" to the last '}' in the whole URL is rewritten.
            if (url.lowercase().contains("superapp://superapp/im") && url.contains("card=")) {
                try {
                    val cardIndexStart = url.split("card=")[0].length + 5
                    val size = url.split("}").size
                    // With no '}' anywhere, the last split part is the whole URL, so the end index
                    // becomes 0. It is then smaller than the start, substring throws, and the
                    // catch returns the URL unchanged.
                    val cardIndexEnd = url.length - url.split("}")[size - 1].length
                    val catchPathUrl = url.substring(cardIndexStart, cardIndexEnd)
                    val startUrl = url.substring(0, cardIndexStart)
                    val replacedCard = catchPathUrl.replace("&", imReplaceKey)
                    val endUrl = url.substring(cardIndexEnd, url.length)
                    val changeUrl = startUrl + replacedCard + endUrl
                    Log.d(
                        "checkIMUrl",
                        "cardIndeStart:" + cardIndexStart + "---cardIndeEnd:" + cardIndexEnd + "---catchPathUrl: " + catchPathUrl + "---changeUrl:" + changeUrl
                    )
                    return changeUrl
                } catch (e: Exception) {
                    return url
                }
            }
            return url
        }

        /**
         * 将 eventParams 参数内的 & 替换为占位符
         */
        fun checkEventUrl(url: String): String {
            val paramsKey = eventParamsStr + "="
            if (url.contains(paramsKey)) {
                try {
                    // Same boundaries as checkIMUrl, starting after the first "eventParams=". The
                    // end is still the last '}' in the whole URL, so a later '}' belonging to
                    // another parameter extends the rewritten span.
                    val paramsIndexStart = url.split(paramsKey)[0].length + paramsKey.length
                    val size = url.split("}").size
                    val paramsIndexEnd = url.length - url.split("}")[size - 1].length
                    val catchPathUrl = url.substring(paramsIndexStart, paramsIndexEnd)
                    val startUrl = url.substring(0, paramsIndexStart)
                    val replacedParams = catchPathUrl.replace("&", imReplaceKey)
                    val endUrl = url.substring(paramsIndexEnd, url.length)
                    val changeUrl = startUrl + replacedParams + endUrl
                    Log.d(
                        "checkEventUrl",
                        "paramsIndeStart:" + paramsIndexStart + "---paramsIndeEnd:" + paramsIndexEnd + "---catchPathUrl: " + catchPathUrl + "---changeUrl:" + changeUrl
                    )
                    return changeUrl
                } catch (e: Exception) {
                    return url
                }
            }
            return url
        }

        /**
         * Builds the three tracking parameters without encoding. ("click", "banner", "{"id":"1"}")
         * gives "eventName=click&eventLabel=banner&eventParams={"id":"1"}".
         */
        fun getEventUrl(eventName: String, eventLabel: String, eventParams: String): String {
            return eventNameStr + "=" + eventName + "&" + eventLabelStr + "=" + eventLabel + "&" + eventParamsStr + "=" + eventParams
        }

        /**
         * For a route registered as a fragment, ARouter's navigation() returns a new instance.
         * businessLine is overwritten with "" after the tab parameters are applied.
         */
        fun tabJsonToFragment(bean: NavigatorBean): Fragment? {
            val postcard = tabJsonToPostcard(bean)
            postcard?.withString("businessLine", "")
            return postcard?.navigation() as Fragment?
        }

        fun postcardToFragment(postcard: Postcard): Fragment? {
            return postcard.navigation() as Fragment?
        }

        fun tabJsonToPostcard(bean: NavigatorBean): Postcard? {
            val androidParam = bean.androidParam
            // pageLabel is parsed only when the raw text contains "pageLabel". A missing key gives
            // "".
            val pageLabel = if (androidParam != null && androidParam.isNotEmpty() && androidParam.contains("pageLabel")) {
                JSONObject(androidParam).optString("pageLabel", "")
            } else {
                ""
            }
            val postcard = ARouter.getInstance().build(bean.androidPage)
            postcard.withString("pageLabel", pageLabel)
            try {
                val params = bean.androidParam
                if (params != null && params.isNotEmpty()) {
                    // Gson supplies the Java type of each value, and JSONObject supplies the
                    // lookups. Together they decide which kind of extra each key becomes.
                    val map: Map<*, *>? = com.chaos.lib_common.utils.GsonUtils.fromJson(params, Map::class.java as Type)
                    val jsonObject = JSONObject(params)
                    if (map != null) {
                        for (entry in map.entries) {
                            val key = entry.key as String
                            Log.d("initNavigator", "参数配置-----key:" + key)
                            var intValue: Int
                            try {
                                // optInt returns -6553 when a value is missing or cannot be read
                                // as a number, so -6553 marks "not an int". Numbers and numeric
                                // strings are converted: 3.7 gives 3 and "5" gives 5. withInt is
                                // called either way, so a later put under the same key replaces
                                // it.
                                intValue = jsonObject.optInt(entry.key as String, -6553)
                                try {
                                    postcard.withInt(key, intValue)
                                    Log.d("initNavigator", "参数配置---Int--value:" + intValue)
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                                intValue = -6553
                            }
                            // A string value replaces the int extra with a String, and a boolean
                            // with a Boolean. Objects, arrays and the number -6553 itself keep the
                            // Int -6553. A numeric string such as "pageLabel":"123" passes optInt,
                            // so the pageLabel set above is replaced by Int 123.
                            if (intValue == -6553) {
                                val value = entry.value
                                if (value is String) {
                                    val stringValue = jsonObject.optString(entry.key as String, "")
                                    postcard.withString(key, stringValue)
                                    Log.d("initNavigator", "参数配置---String--value:" + stringValue)
                                    continue
                                }
                                if (value is Boolean) {
                                    val booleanValue = jsonObject.optBoolean(entry.key as String, false)
                                    postcard.withBoolean(key, booleanValue)
                                    Log.d("initNavigator", "参数配置---Boolean--value:" + booleanValue)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return postcard
        }

        /**
         * Lowercased scheme, host and path are passed along with the first value of each query
         * parameter, and a missing value becomes "".
         */
        private fun statisticsRoute(urlInput: String) {
            val uri = Uri.parse(urlInput.trimStart().trimEnd())
            val scheme = uri.scheme?.trim()?.lowercase()
            val host = uri.host?.trim()?.lowercase()
            val path = uri.path?.trim()?.lowercase()
            val iterator = uri.queryParameterNames.iterator()
            val ext = HashMap<String, String>()
            while (iterator.hasNext()) {
                val name = iterator.next()
                val value = uri.getQueryParameter(name)
                ext[name] = value ?: ""
            }
            statisticsRouteBusinessLine(urlInput, scheme ?: "", host ?: "", path ?: "", ext)
        }

        private fun statisticsRouteBusinessLine(
            urlInput: String,
            scheme: String,
            host: String,
            path: String,
            ext: HashMap<String, String>
        ) {
            // Links missing any of the four parts are not reported.
            if (urlInput.isEmpty() || scheme.isEmpty() || host.isEmpty() || path.isEmpty()) {
                return
            }
            var bizName = ""
            when (scheme) {
                "http", "https" -> {
                    // For web links, the remote config holds a JSON list of mappings. Each item is
                    // destructured in the order (domain, businessLine, keyword). An item counts
                    // when its domain equals the host and the link contains its keyword, ignoring
                    // case, and the last matching item wins.
                    val list: List<UrlMappingBean>? = try {
                        Gson().fromJson(
                            FirebaseHelper.getInstance().getValue("bizLine_Url_Mapping").asString(),
                            object : TypeToken<List<UrlMappingBean>>() {}.type
                        )
                    } catch (e: Exception) {
                        return
                    }
                    if (list.isNullOrEmpty()) {
                        return
                    }
                    // No break: later items in the list override earlier matches.
                    for ((domain, businessLine, keyword) in list) {
                        if (domain.trim().lowercase() == host) {
                            if (urlInput.trim().lowercase().contains(keyword.trim().lowercase())) {
                                bizName = businessLine
                            }
                        }
                    }
                }

                "superapp" -> {
                    // Superapp hosts map to fixed business names. Any other host leaves bizName
                    // empty, and nothing is reported.
                    when (host) {
                        "superapp" -> bizName = "SuperApp"
                        "tinhnow" -> bizName = "TinhNow"
                        "yumnow" -> bizName = "YumNow"
                        "groupbuy" -> bizName = "GroupBuy"
                        "billpayment" -> bizName = "BillPayment"
                    }
                }
            }
            if (bizName.isEmpty()) {
                return
            }
            // 同一业务线一天内只上报一次
            val postedWithRouteBizName = BusinessGlobal.postedWithRouteBizName
            // The log has the form ",Name-millis,Name-millis". If the stored log has no comma or
            // lacks this name, the else branch appends the entry and reports. Otherwise the stored
            // time of the entry with the same name decides. Within 86400000 ms nothing is sent,
            // and after that the time is replaced and the event is reported.
            val currentTimeMillis = System.currentTimeMillis()
            if (postedWithRouteBizName.contains(",") && postedWithRouteBizName.contains(bizName)) {
                var hasPosted = false
                // Worked case: the log ",SuperApp-1000" checked at 50000 has the items "" and
                // "SuperApp-1000". The second one matches and 49000 ≤ 86400000, so hasPosted is
                // true and the call returns.
                for (item in postedWithRouteBizName.split(",")) {
                    if (item.contains("-")) {
                        val name = item.split("-")[0]
                        val postTime = item.split("-")[1].toLong()
                        if (name == bizName) {
                            if (postTime != 0L && currentTimeMillis - postTime <= 86400000) {
                                hasPosted = true
                            } else {
                                BusinessGlobal.postedWithRouteBizName = postedWithRouteBizName.replace(
                                    name + "-" + postTime,
                                    name + "-" + currentTimeMillis
                                )
                                hasPosted = false
                            }
                        }
                    }
                }
                if (hasPosted) {
                    return
                }
            } else {
                BusinessGlobal.postedWithRouteBizName = postedWithRouteBizName + "," + bizName + "-" + currentTimeMillis
            }
            val eventAction = scheme + "://" + host + path
            var map: ArrayMap<String, Any>? = null
            // The first parameter creates the map through LKDataManager.getStaticParams, and later
            // ones are added to it. A link without parameters reports a null map.
            for ((key, value) in ext) {
                if (map == null) {
                    map = LKDataManager.getStaticParams(key, value)
                    continue
                }
                map[key] = value
            }
            LKDataManager.traceEvent("other", "business_active_user_daily", eventAction, "", "", "", map, bizName)
        }

        /**
         * The expiry check runs before the value is returned, so a stale id comes back as "".
         */
        fun getShortID(): String {
            clearShortID(true)
            return com.chaos.lib_common.utils.GlobalVarUtils.shortID
        }

        /**
         * Saved at time T, the id is cleared by any read after T+86400000 ms. A saved time of 0 is
         * never treated as expired.
         */
        private fun clearShortID(checkLastSaveTime: Boolean = true) {
            // 超过一天的shortID失效
            if (checkLastSaveTime && com.chaos.lib_common.utils.GlobalVarUtils.shortIDSaveTime != 0L
                && System.currentTimeMillis() - com.chaos.lib_common.utils.GlobalVarUtils.shortIDSaveTime > 86400000L
            ) {
                com.chaos.lib_common.utils.GlobalVarUtils.shortID = ""
                com.chaos.lib_common.utils.GlobalVarUtils.shortIDSaveTime = 0L
            }
        }

        fun handleShortID(url: String? = null, intent: Intent? = null) {
            var shortID: String?
            if (!url.isNullOrEmpty()) {
                // A parse error or an empty parameter gives null, so only a real value can replace
                // the one already stored.
                shortID = try {
                    val queryParameter = Uri.parse(url).getQueryParameter("shortID")
                    if (queryParameter.isNullOrEmpty()) null else queryParameter
                } catch (e: Exception) {
                    null
                }
            } else {
                shortID = null
            }
            // Intent values are checked after the URL, so a non-empty intent string extra
            // overrides the URL value, and the extras bundle is read last.
            if (intent != null) {
                val stringExtra = intent.getStringExtra("shortID")
                if (!stringExtra.isNullOrEmpty()) {
                    shortID = stringExtra
                }
                if (intent.extras != null) {
                    val extrasShortID = intent.extras?.getString("shortID")
                    if (!extrasShortID.isNullOrEmpty()) {
                        shortID = extrasShortID
                    }
                }
            }
            // Without a new id the stored id and its timestamp stay untouched. A new id resets the
            // one-day clock.
            if (shortID != null && shortID.isNotEmpty()) {
                com.chaos.lib_common.utils.GlobalVarUtils.shortID = shortID
                com.chaos.lib_common.utils.GlobalVarUtils.shortIDSaveTime = System.currentTimeMillis()
                // BaseLoader.commonMap is replaced by a map built from "shortId", which is not
                // merged with its previous contents.
                BaseLoader.commonMap = LKDataManager.getStaticParams("shortId", shortID)
            }
        }

    }
}

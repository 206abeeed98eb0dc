/*
 * Handles the server's reply to an order submission by starting the payment flow that matches
 * payWay. Depending on the way, it refreshes after an AWL wallet payment, submits a wallet payment
 * with the returned voucher, posts prepay data for an observer, launches a partner app through an
 * SDK or deep link, or opens the "/sp/web_container" page through ARouter with a payment URL. It
 * shares state with CashViewModel through companion fields such as thirdPayType, awlPayOrderNo,
 * closeCashier, showPayWay and mIsNeedCallH5UserCancel. In the app and H5 branches it records the
 * kind of external flow, starts the app or page, then calls model.checkPayResult and posts
 * closeCashier when that returns false.
 */
package com.chaos.module_common_business.cash

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA3
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA_KHQRPAY
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AC
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AWL_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_HUIONEPAY2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_HUIONEPAY_SCHEME
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_LANTON
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_PRINCE
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_SMART
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WECHAT
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING_V2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_XIAOYI
import com.chaos.module_common_business.cash.CashViewModel.Companion.awlPayOrderNo
import com.chaos.module_common_business.cash.CashViewModel.Companion.closeCashier
import com.chaos.module_common_business.cash.CashViewModel.Companion.showPayWay
import com.chaos.module_common_business.cash.CashViewModel.Companion.thirdPayType
import com.chaos.module_common_business.cash.CashViewModel.Companion.walletPaySubmit
import com.chaos.module_common_business.cash.CashViewModel.Companion.wechatPayInfo
import com.chaos.module_common_business.util.PayResultBean
import com.chaos.module_common_business.util.WXPreBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.GlobalVarUtils.loginName
import com.norraren.sdk.NorrarenPaySDK
import com.rrtx.mobile.paymerchant.PbSdkManager
import com.rrtx.mobile.paymerchant.RequestBean
import org.json.JSONObject

/**
 * Works as a function object, so an instance can be passed wherever a
 * (BaseResponse<PayResultBean>) -> Unit callback is expected. aggregateOrderNo and payOrderNo only
 * feed checkPayResult, and orderNo only feeds submitWalletPay. activity may be null, in which case
 * every startActivity call is skipped but the LiveData posts and result checks still run.
 */
internal class SubmitOrderCallback(
    private val payWay: String,
    private val activity: Activity?,
    private val model: CashViewModel,
    private val aggregateOrderNo: String,
    private val payOrderNo: String,
    private val orderNo: String
) : (BaseResponse<PayResultBean>) -> Unit {
    /**
     * Does nothing when result.data is null. The branch is picked by comparing payWay with each
     * constant's toString(), so payWay must equal that text exactly. Any way not matched here,
     * including CASHWAY_CREDITCARD and CASHWAY_SMART, falls to the final else.
     */
    override fun invoke(result: BaseResponse<PayResultBean>) {
        result.data?.let {
            // Resets thirdPayType before branching. The AWL, wallet and WECHAT branches never set
            // it, so it stays 0 for them, while every other branch overwrites it.
            thirdPayType = 0
            // Stored for every pay way, not only AWL, with an empty string when the response has
            // no payOrderNo.
            awlPayOrderNo = it.payOrderNo ?: ""
            if (payWay.equals(CASHWAY_AWL_WALLET.toString())) {
                if (activity is CashActivity) {
                    // The refresh needs the concrete CashActivity. The cashier is closed below
                    // whether or not the refresh ran.
                    model.awlPaySuccessRefresh(activity)
                }
                closeCashier?.postValue("")
            } else if (payWay.equals(CASHWAY_WALLET.toString())) {
                // The wallet payment is submitted only when the response carries a voucherNo.
                // Without one, nothing further happens for this way.
                it.voucherNo?.let { voucherNo ->
                    model.submitWalletPay(orderNo, walletPaySubmit?.getValue().toString(), voucherNo)
                }
            } else if (payWay.equals(CASHWAY_WECHAT.toString())) {
                // For this way payUrl carries a JSON body rather than a URL, and it is parsed into
                // WXPreBean.
                val wx = GsonUtils.fromJson<WXPreBean>(it.payUrl, WXPreBean::class.java)
                // No payment starts here. An observer of wechatPayInfo acts on the posted bean.
                wechatPayInfo?.postValue(wx)
            } else if (payWay.equals(CASHWAY_PRINCE.toString())) {
                // The "on" value of the remote config key turns on the install check. With any
                // other value the SDK is called even when the package is absent.
                thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                if (FirebaseHelper.getInstance().getValue("cash_princessbank_check_pgname")
                        .asString() == "on"
                    && !PackageAvailableUtil.checkApkExist(
                        activity,
                        "com.princessbank.bank"
                    )
                ) { //没有安装
                    // Sends the user to the store listing for the missing package, then closes the
                    // cashier and returns before any result check.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("market://details?id=com.princessbank.bank")
                    activity?.startActivity(intent)
                    closeCashier?.postValue("")
                    return
                }
                // The lambda parameter named orderNo shadows the constructor field. The order
                // number given to the SDK is the response's tokenStr, not the submitted orderNo.
                val tokenStr = it.tokenStr
                tokenStr?.let { orderNo ->
                    val builder = RequestBean.Builder().setToken("").setOrderNo(orderNo)
                        .setPushStr("xdbank://rrsdk/AppPayOut?type=appPayOut&orderNo=")
                        .setAppPkg("com.kh_super.android.superapp").setScheme("wownowpay")
                        .builder()
                    // Runs only when tokenStr is non-null. With a null token neither the SDK nor
                    // showPayWay is triggered, and this branch makes no result check.
                    PbSdkManager.getInstance().OpenPrinceMerPayOutSdk(activity, builder)
                    showPayWay?.postValue(true)
                }
            } else if (payWay.equals(CASHWAY_HUIONEPAY2.toString())) {
                thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                // Here deeplink holds nested JSON rather than a URI.
                val norrarenUrl = it.deeplink
                var outTradeNo = ""
                // Unwraps three levels: the "Android" string, then its "data" string, then
                // "outTradeNo". For example,
                // {"Android":"{\"data\":\"{\\\"outTradeNo\\\":\\\"T1\\\"}\"}"} yields "T1". A null
                // deeplink or any parse error is swallowed and leaves the value empty.
                try {
                    outTradeNo =
                        JSONObject(JSONObject(JSONObject(norrarenUrl).getString("Android")).getString("data")).getString(
                            "outTradeNo"
                        )
                } catch (e: Exception) {
                }
                // An empty trade number closes the cashier without calling the SDK or checking the
                // result.
                if (outTradeNo.isEmpty()) {
                    closeCashier?.postValue("")
                    return
                }
                var appId = activity?.getString(R.string.norraren_appid_debug)
                when (GlobalVarUtils.enviroment) {
                    "FAT" -> {}
                    "UAT" -> {}
                    "UAT1" -> {}
                    "SIT" -> {}
                }
                appId = activity?.getString(R.string.norraren_appid_release)
                // The SDK is started only with an activity and an app id. Its completion lambda is
                // empty, so the outcome is learned only through checkPayResult below.
                if (activity != null && appId != null) {
                    NorrarenPaySDK.init(activity, appId!!)
                        .pay(outTradeNo, CASHWAY_HUIONEPAY_SCHEME, { })
                }
                // Runs even when the SDK was not started. A false result closes the cashier.
                val checkResult = model.checkPayResult(
                    aggregateOrderNo,
                    payOrderNo,
                    activity,
                    CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                )
                if (!checkResult) {
                    closeCashier?.postValue("")
                }
            } else if (payWay.equals(CASHWAY_ABA_KHQRPAY.toString())) {
                thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                // The fields are tried in order: deeplink, then payUrl, then checkoutQrUrl. When
                // deeplink and checkoutQrUrl are both set, the first branch opens the H5 page and
                // also fires the deep link.
                if (!it.deeplink.isNullOrEmpty()) {
                    if (!it.checkoutQrUrl.isNullOrEmpty()) { //h5
                        model?.clearStatusViewEvent?.postValue("")
                        // This check uses the H5 type. The deep-link check further down uses the
                        // app type, so with both links present checkPayResult runs twice. If both
                        // checks return false, closeCashier is posted twice and thirdPayType ends
                        // as the app type.
                        val checkResult = model.checkPayResult(
                            aggregateOrderNo,
                            payOrderNo,
                            activity,
                            CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                        )
                        if (!checkResult) {
                            thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                            closeCashier?.postValue("")
                        }
                        CashViewModel.mIsNeedCallH5UserCancel = false
                        var url = it.checkoutQrUrl
                        if(activity is CashActivity){
                            // Only a "paySdk" business line forwards cashBusinessBean to the web
                            // container as the "CashBusiness" extra.
                            if(activity.cashBusinessBean?.businessLine == "paySdk"){
                                ARouter.getInstance()
                                    .build("/sp/web_container")
                                    .withString("webUrl",url)
                                    .withObject("CashBusiness",activity.cashBusinessBean)
                                    .navigation()
                            }else{
                                ARouter.getInstance()
                                    .build("/sp/web_container")
                                    .withString("webUrl",url)
                                    .navigation()
                            }
                        }else{
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl",url)
                                .navigation()
                        }
                    }
                    // Any error from starting the deep link, for example when no app handles the
                    // URI, is ignored. Unlike the other app branches, there is no store fallback,
                    // and the result check still runs.
                    try {
                        val intent =
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(it.deeplink)
                            )
                        activity?.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    // A false result resets thirdPayType to the app type before closing. This
                    // matters when the H5 branch above had switched it to the H5 type.
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                } else if (!it.payUrl.isNullOrEmpty()) { //h5
                    model?.clearStatusViewEvent?.postValue("")
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                    var url = it.payUrl
                    // URLs containing "aba" get the login name appended as an extra path segment.
                    // For example, "pay/aba" with loginName "u1" becomes "pay/aba/u1". Other URLs
                    // pass through unchanged.
                    if (it.payUrl?.contains("aba") == true) {
                        url = it.payUrl + "/" + loginName
                    }
                    if (activity is CashActivity) {
                        // This test looks only at businessLine. The ABA group below also accepts
                        // fromPage == "paySdk".
                        if(activity.cashBusinessBean?.businessLine == "paySdk"){
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl", url)
                                .withObject("CashBusiness", activity.cashBusinessBean)
                                .navigation()
                        }else{
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl", url)
                                .navigation()
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/sp/web_container")
                            .withString("webUrl", url)
                            .navigation()
                    }
                } else if (!it.checkoutQrUrl.isNullOrEmpty()) { //h5
                    model?.clearStatusViewEvent?.postValue("")
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                    var url = it.checkoutQrUrl
                    if(activity is CashActivity){
                        if(activity.cashBusinessBean?.businessLine == "paySdk"){
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl",url)
                                .withObject("CashBusiness",activity.cashBusinessBean)
                                .navigation()
                        }else{
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl",url)
                                .navigation()
                        }
                    }else{
                        ARouter.getInstance()
                            .build("/sp/web_container")
                            .withString("webUrl",url)
                            .navigation()
                    }
                }
            } else if (payWay.equals(CASHWAY_WING_V2.toString())) {
                thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE

                var pkgName = "com.wingmoney.wingpay"

                // A contains test, so any environment name with "UAT" in it, such as "UAT1", uses
                // the alternate package name.
                if (GlobalVarUtils.enviroment.contains("UAT")) {

                    pkgName = "com.wingmoney.wingpay.uat"

                }

                // The installed check depends on a remote config flag. When the flag is not "on",
                // the deep link is fired directly and the exception fallback below handles a
                // missing app.
                if (FirebaseHelper.getInstance().getValue("cash_wingv2_check_pgname")
                        .asString() == "on"
                    && !PackageAvailableUtil.checkApkExist(
                        activity,
                        pkgName
                    )
                ) { //没有安装
                    val intent =
                        Intent("android.intent.action.VIEW")
                    intent.data =
                        Uri.parse("market://details?id=$pkgName")
                    activity?.startActivity(intent)
                    closeCashier?.postValue("")
                    return
                }

                // This way has no H5 fallback. An empty deeplink leaves only the thirdPayType
                // change.
                if (!it.deeplink.isNullOrEmpty()) {
                    try {
                        val intent =
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(it.deeplink)
                            )
                        activity?.startActivity(intent)
                    } catch (e: Exception) { //没有安装
                        val intent =
                            Intent("android.intent.action.VIEW")
                        intent.data =
                            Uri.parse("market://details?id=$pkgName")
                        activity?.startActivity(intent)
                        (activity as BaseMvvmActivity<*>?)?.clearStatus()
                        return
                    }
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                }
            } else if (payWay.equals(CASHWAY_ABA.toString()) || payWay.equals(CASHWAY_ABA2.toString()) || payWay.equals(
                    CASHWAY_ABA3.toString()
                ) || payWay.equals(CASHWAY_AC.toString()) || payWay.equals(CASHWAY_LANTON.toString())
            ) {
                thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE

                // LANTON and AC get their own packages. ABA, ABA2 and ABA3 share the remaining
                // default.
                var packageName =
                    if (payWay.equals(CASHWAY_LANTON.toString())) "com.lantoncloud.lantonpay" else "com.paygo24.ibank"
                if (payWay.equals(CASHWAY_AC.toString())) {
                    packageName = "com.domain.acledabankqr"
                }
                if (GlobalVarUtils.enviroment != "PROD") {
                    if (payWay.equals(CASHWAY_ABA.toString())) {
                    } else if (payWay.equals(CASHWAY_ABA2.toString())) {
                    } else if (payWay.equals(CASHWAY_ABA3.toString())) {
                    }
                }
                if (!it.deeplink.isNullOrEmpty()) {
                    // Unlike PRINCE and WING_V2, this install check always runs and is not gated
                    // by remote config. A missing app leads to the store page and a cleared status
                    // view, not to a closed cashier.
                    if (!PackageAvailableUtil.checkApkExist(
                            activity,
                            packageName
                        )
                    ) { //没有安装
                        val intent =
                            Intent("android.intent.action.VIEW")
                        intent.data =
                            Uri.parse("market://details?id=$packageName")
                        activity?.startActivity(intent)
                        (activity as BaseMvvmActivity<*>?)?.clearStatus()
                        return
                    }
                    // Covers an app that is installed but cannot handle the URI, using the same
                    // store fallback as the check above.
                    try {
                        val intent =
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(it.deeplink)
                            )
                        activity?.startActivity(intent)
                    } catch (e: Exception) { //没有安装
                        val intent =
                            Intent("android.intent.action.VIEW")
                        intent.data =
                            Uri.parse("market://details?id=$packageName")
                        activity?.startActivity(intent)
                        (activity as BaseMvvmActivity<*>?)?.clearStatus()
                        return
                    }
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                } else if (!it.payUrl.isNullOrEmpty()) { //h5
                    model?.clearStatusViewEvent?.postValue("")
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                    var url = it.payUrl
                    if (it.payUrl?.contains("aba") == true) {
                        url = it.payUrl + "/" + loginName
                    }
                    if (activity is CashActivity) {
                        // Either businessLine or fromPage equal to "paySdk" makes the web
                        // container receive cashBusinessBean.
                        if(activity.cashBusinessBean?.businessLine == "paySdk" || activity.cashBusinessBean?.fromPage == "paySdk"){
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl", url)
                                .withObject("CashBusiness", activity.cashBusinessBean)
                                .navigation()
                        }else{
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl", url)
                                .navigation()
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/sp/web_container")
                            .withString("webUrl", url)
                            .navigation()
                    }
                }
            } else if (payWay.equals(CASHWAY_XIAOYI.toString())) {
                val packageName = "com.chaos.coolcash.customer"
                thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE

                // There is no upfront install check. A failure to start the deep link is the only
                // signal that the app is missing, and an empty deeplink does nothing more.
                if (!it.deeplink.isNullOrEmpty()) {
                    try {
                        val intent =
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(it.deeplink)
                            )
                        // Starts the target in its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity?.startActivity(intent)
                    } catch (e: Exception) { //没有安装
                        val intent =
                            Intent("android.intent.action.VIEW")
                        intent.data =
                            Uri.parse("market://details?id=$packageName")
                        activity?.startActivity(intent)
                        (activity as BaseMvvmActivity<*>?)?.clearStatus()
                        return
                    }
                    // This branch does not reset mIsNeedCallH5UserCancel after the check, unlike
                    // the other deep-link branches.
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE
                        closeCashier?.postValue("")
                    }
                }
            } else {
                var url: String?
                if (payWay == CASHWAY_CREDITCARD.toString() || payWay == CASHWAY_SMART.toString()) {
                    val checkResult = model.checkPayResult(
                        aggregateOrderNo,
                        payOrderNo,
                        activity,
                        CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                    )
                    if (!checkResult) {
                        thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                        model?.clearStatusViewEvent?.postValue("")
                        closeCashier?.postValue("")
                    }
                    CashViewModel.mIsNeedCallH5UserCancel = false
                } else {
                    thirdPayType = CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY
                    model?.clearStatusViewEvent?.postValue("")
                    closeCashier?.postValue("")
                }
                // Every way reaching this else opens the web container with payUrl, whatever the
                // outcome above, with the same "aba" login-name suffix rule.
                url = it.payUrl
                if (it.payUrl?.contains("aba") == true) {
                    url = it.payUrl + "/" + loginName
                }
                if(activity is CashActivity){
                    if(activity.cashBusinessBean?.businessLine == "paySdk" || activity.cashBusinessBean?.fromPage == "paySdk"){
                        // The "paySdk" path here also passes a "businessLine" extra with "paySdk",
                        // which the other H5 branches do not send.
                        ARouter.getInstance()
                            .build("/sp/web_container")
                            .withString("webUrl", url)
                            .withString("businessLine", "paySdk")
                            .withObject("CashBusiness", activity.cashBusinessBean)
                            .navigation()
                    }else{
                        ARouter.getInstance()
                            .build("/sp/web_container")
                            .withString("webUrl", url)
                            .navigation()
                    }
                }else{
                    ARouter.getInstance()
                        .build("/sp/web_container")
                        .withString("webUrl", url)
                        .navigation()
                }

            }
        }
    }
}

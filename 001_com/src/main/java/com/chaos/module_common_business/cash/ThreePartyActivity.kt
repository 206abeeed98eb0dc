/*
 * Takes a payment request handed over by another app, makes sure the user is logged in, works out
 * which order it refers to, and opens the cashier route "/lin/payActivity" with a
 * CashBusinessBean. handlerIntent copies the appId, packageName and content extras into fields,
 * and handlerPay then reads them, so the extras must be handled first. handlerPay runs a chain of
 * calls: sdkAppDetail(mAppId) supplies a secretKey, QUANERASignUtil.unSign turns mContent into
 * JSON text, and that JSON selects an order-status lookup by orderNo or by aggregateOrderNo,
 * followed by an optional merchant-name lookup. The mIsLogin flag links onCreate, onResume and the
 * LoginOutEvent handler, so handlerPay runs again once login returns. Results go back to the
 * calling app through goBack, which the close button, the back button and two EventBus events all
 * use before the activity finishes.
 */
package com.chaos.module_common_business.cash

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.animated.AnimatedDrawable
import com.chaos.lib_common.utils.animated.AnimatedLoader
import com.chaos.lib_common.utils.animated.sequence.SequenceImage
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CloseThirdEvent
import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.lk.push.util.QUANERASignUtil
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.ConfirmPopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The request can arrive again through onNewIntent, and any extras it carries replace the stored
 * values.
 */
class ThreePartyActivity : BaseMvvmActivity<CashViewModel>() {
    companion object {
        /**
         * Set in onCreate and cleared in onDestroy. If a second instance is created, it replaces
         * this reference, and the older instance's onDestroy then sets it to null.
         */
        var mInstance: ThreePartyActivity? = null
    }

    /**
     * Holds the confirm dialog built for a system logout, so it can be shown right after it is
     * created.
     */
    private var mLoginOutConfirmDialog: ConfirmPopupView? = null
    /**
     * Becomes false when onCreate finds no login or a LoginOutEvent arrives. onResume acts only on
     * the change from false back to true, so handlerPay runs once after each login.
     */
    var mIsLogin = true
    /**
     * Stops repeated system-logout events from stacking dialogs. Either dialog button resets it.
     */
    var loginDialogShow = false
    /**
     * Signed payload from the calling app. It is decoded in handlerPay and sent back unchanged by
     * goBack.
     */
    var mContent = "";
    /**
     * Package of the calling app. It names the component goBack starts and is also stored in the
     * CashBusinessBean.
     */
    var mPkgName = ""
    /**
     * Used to look up the secretKey through sdkAppDetail and echoed back to the caller in goBack.
     */
    var mAppId = ""
    override fun onBindLayout(): Int {
        return R.layout.activity_threeparty_pay
    }

    /**
     * Connects the close button and the back button and starts the looping loading animation. No
     * network work happens here.
     */
    override fun initView() {
        val close = findViewById<View>(R.id.close_tv)
        // Each click on close_tv runs onCloseClick. No error consumer is given for this stream.
        close.clicks().subscribe {
            onCloseClick()
        }
        // Twenty-three frames, numbered 00 to 22, which SequenceImage plays in array order.
        val imageIds = intArrayOf(
            R.drawable.pay_sdk_animation_00,
            R.drawable.pay_sdk_animation_01,
            R.drawable.pay_sdk_animation_02,
            R.drawable.pay_sdk_animation_03,
            R.drawable.pay_sdk_animation_04,
            R.drawable.pay_sdk_animation_05,
            R.drawable.pay_sdk_animation_06,
            R.drawable.pay_sdk_animation_07,
            R.drawable.pay_sdk_animation_08,
            R.drawable.pay_sdk_animation_09,
            R.drawable.pay_sdk_animation_10,
            R.drawable.pay_sdk_animation_11,
            R.drawable.pay_sdk_animation_12,
            R.drawable.pay_sdk_animation_13,
            R.drawable.pay_sdk_animation_14,
            R.drawable.pay_sdk_animation_15,
            R.drawable.pay_sdk_animation_16,
            R.drawable.pay_sdk_animation_17,
            R.drawable.pay_sdk_animation_18,
            R.drawable.pay_sdk_animation_19,
            R.drawable.pay_sdk_animation_20,
            R.drawable.pay_sdk_animation_21,
            R.drawable.pay_sdk_animation_22
        )
        // Frame timings come from AnimatedLoader at 24 fps. The image is wrapped in
        // AnimatedDrawable so that the ImageView can play it.
        val durations = AnimatedLoader.fpsToDurations(24.0F, 24)
        val image = SequenceImage(this, imageIds, durations, null)
        findViewById<ImageView>(R.id.igv_loading).setImageDrawable(AnimatedDrawable(image))

        (findViewById<View>(R.id.txt_go_back)).clicks().subscribe({
            goBack()
        }, {

        })
    }

    /**
     * Starts "<mPkgName>.WNPayActivity" inside the calling app through an explicit MAIN intent.
     * For example, mPkgName "com.example.shop" gives the class "com.example.shop.WNPayActivity".
     * The codes used in this file are "0" for paid, "-3" for paying or failed, and "-2" otherwise.
     * If the target does not exist, startActivity throws. The two event handlers wrap this call in
     * try/catch, so they still finish.
     */
    fun goBack(errorCode: String = "-2") {
        val intent = Intent("android.intent.action.MAIN")
        intent.component = ComponentName(mPkgName, "$mPkgName.WNPayActivity")
        // Returns the original content and appId so the caller can match the reply to its request.
        intent.putExtra("content", mContent)
        intent.putExtra("appId", mAppId)
        intent.putExtra("errorCode", errorCode)
        startActivity(intent)
    }

    override fun initData() {

    }

    override fun initViewObservable() {
    }

    /**
     * handlerIntent runs before the login check, so the request fields are filled even when
     * payment has to wait for login.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInstance = this;
        // The entry slides in with bottom_in. Passing 0 applies no exit animation to the previous
        // screen.
        overridePendingTransition(R.anim.bottom_in, 0);
        handlerIntent(intent)
        if (!LoginLoader.instance.isLogin()) {
            mIsLogin = false
            // Without a login, payment waits. onResume sees mIsLogin false together with a valid
            // login and then calls handlerPay.
            ARouter.getInstance().build("/home/login_activity").navigation()
            return
        } else {
            // 已登录
            handlerPay()
        }
    }

    /**
     * On the first resume after a logged-in onCreate, mIsLogin is already true, so handlerPay is
     * not called a second time.
     */
    override fun onResume() {
        super.onResume()
        if (LoginLoader.instance.isLogin() && !mIsLogin) {
            mIsLogin = true
            handlerPay()
        }
    }

    /**
     * Every successful branch ends by routing to "/lin/payActivity". Failures at any level go to
     * showError. If the order-status response has no data, nothing further happens and the loading
     * screen stays up.
     */
    private fun handlerPay() {
        val content = findViewById<TextView>(R.id.txt_content)
        val good = findViewById<TextView>(R.id.txt_good)
        val merchant = findViewById<TextView>(R.id.txt_merchant)

        // The response data carries the secretKey needed to decode mContent for this appId.
        val secret = CommonApiLoader.sdkAppDetail(mAppId)
        secret.subscribe({
            clearStatus()
            // The decoded text must be a JSON object. Otherwise the JSONObject constructor throws
            // inside this success callback.
            val decodedContent = QUANERASignUtil.unSign(mContent, it.data?.secretKey)
            val jsonObject = JSONObject(decodedContent)
            // orderNo takes priority. For example, {"orderNo":"A1","aggregateOrderNo":"B2"}
            // queries sdkOrderStatus("A1"), and aggregateOrderNo is read only when orderNo is
            // missing or empty.
            val outPayOrderNo = jsonObject.optString("orderNo", "")
            if (outPayOrderNo.isNotEmpty()) {
                CommonApiLoader.sdkOrderStatus(outPayOrderNo)
                    .subscribe({
                        // With null data, no UI is updated and no route is opened.
                        it.data?.apply {
                            // In this branch the remark is shown as plain text, with null shown as
                            // empty.
                            good.text = this.remark ?: ""
                            // A merchantNo leads to a merchant-name lookup before routing. A null
                            // merchantNo goes straight to the run block below.
                            this.merchantNo?.let { merchantNo ->
                                CommonApiLoader.firstMerchantDetail(merchantNo)
                                    .subscribe({
                                        // Shows the merchant name in the current app language. If
                                        // the response or the name is missing, it shows an empty
                                        // string.
                                        merchant.text = getLanguageName(
                                            this@ThreePartyActivity,
                                            it.data?.firstMerchantName
                                        )
                                        // The bean stays null unless both outPayOrderNo and
                                        // actualPayAmount are present. A null bean is still passed
                                        // to the route.
                                        var cashBusinessBean: CashBusinessBean? = null
                                        if (this.outPayOrderNo != null && this.actualPayAmount != null) {
                                            // The fifth argument is aggregateOrderNo or "", and
                                            // the second-to-last is payOrderNo or "". The fourth
                                            // argument is fixed at 0 and the boolean at false.
                                            cashBusinessBean = CashBusinessBean(
                                                this.outPayOrderNo,
                                                this.actualPayAmount,
                                                businessLine,
                                                0,
                                                this.aggregateOrderNo ?: "",
                                                mPkgName,
                                                mAppId,
                                                null,
                                                this.merchantNo,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                false,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                this.payOrderNo ?: "",
                                                null
                                            )
                                        }
                                        // When the remote value of "fix_pay_from_sdk" is exactly
                                        // "on", the bean is tagged with fromPage "paySdk". The
                                        // safe call skips this when the bean is null.
                                        if (FirebaseHelper.getInstance()
                                                .getValue("fix_pay_from_sdk")
                                                .asString() == "on"
                                        ) {
                                            cashBusinessBean?.fromPage = "paySdk"
                                        }
                                        // Opens the cashier with the bean under the key
                                        // "CashBusiness". This activity is not finished here.
                                        ARouter.getInstance().build("/lin/payActivity")
                                            .withObject(
                                                "CashBusiness",
                                                cashBusinessBean
                                            )
                                            .navigation()
                                    }, {
                                        // merchant lookup failed: open the cashier without the merchant name
                                        val cashBusinessBean =
                                            if (this.outPayOrderNo != null && this.actualPayAmount != null && this.payOrderNo != null) {
                                                // When the merchant lookup fails, the cashier still
                                                // opens without a merchant name. This bean also
                                                // needs payOrderNo, which goes in the fifth
                                                // argument, and it leaves the second-to-last
                                                // argument null.
                                                CashBusinessBean(
                                                    this.outPayOrderNo,
                                                    this.actualPayAmount,
                                                    businessLine,
                                                    0,
                                                    this.payOrderNo,
                                                    mPkgName,
                                                    mAppId,
                                                    null,
                                                    this.merchantNo,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                                )
                                            } else null
                                        if (FirebaseHelper.getInstance()
                                                .getValue("fix_pay_from_sdk")
                                                .asString() == "on"
                                        ) {
                                            cashBusinessBean?.fromPage = "paySdk"
                                        }
                                        ARouter.getInstance().build("/lin/payActivity")
                                            .withObject(
                                                "CashBusiness",
                                                cashBusinessBean
                                            ).navigation()
                                    })
                            } ?: run {
                                // Handles an order with no merchantNo: no merchant lookup is made,
                                // and the bean is built as in the failure path, again needing
                                // outPayOrderNo, actualPayAmount and payOrderNo.
                                val cashBusinessBean =
                                    if (this.outPayOrderNo != null && this.actualPayAmount != null && this.payOrderNo != null) {
                                        CashBusinessBean(
                                            this.outPayOrderNo,
                                            this.actualPayAmount,
                                            businessLine,
                                            0,
                                            this.payOrderNo,
                                            mPkgName,
                                            mAppId,
                                            null,
                                            this.merchantNo,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    } else null
                                // Same remote-config tag as the other branches, applied only when
                                // a bean exists.
                                if (FirebaseHelper.getInstance()
                                        .getValue("fix_pay_from_sdk")
                                        .asString() == "on"
                                ) {
                                    cashBusinessBean?.fromPage = "paySdk"
                                }
                                ARouter.getInstance().build("/lin/payActivity")
                                    .withObject(
                                        "CashBusiness",
                                        cashBusinessBean
                                    ).navigation()
                            }
                        }
                    }, {
                        // A failed order-status request shows its message through showError.
                        showError(it.message)
                    })
            } else {
                // Used only when orderNo is empty. If aggregateOrderNo is also empty, no request
                // is made and no route is opened.
                val aggregateOrderNo = jsonObject.optString("aggregateOrderNo", "")
                if (aggregateOrderNo.isNotEmpty()) {
                    // Looks up the status of the aggregate order instead of a single order.
                    CommonApiLoader.sdkOrderStatusV2(aggregateOrderNo)
                        .subscribe({
                            it.data?.apply {
                                // In this branch the remark is a localized value, resolved through
                                // getLanguageName.
                                good.text = getLanguageName(this@ThreePartyActivity, this.remark)
                                ?: ""
                                // The same split as the orderNo branch: look up the merchant name
                                // when merchantNo is present, otherwise route at once.
                                this.merchantNo?.let { merchantNo ->
                                    CommonApiLoader.firstMerchantDetail(merchantNo)
                                        .subscribe({
                                            merchant.text = getLanguageName(
                                                this@ThreePartyActivity,
                                                it.data?.firstMerchantName
                                            )
                                            // Here only actualPayAmount is required. outPayOrderNo
                                            // is passed as "", and the aggregateOrderNo from the
                                            // JSON goes in the fifth argument.
                                            var cashBusinessBean: CashBusinessBean? = null
                                            if (this.actualPayAmount != null) {
                                                cashBusinessBean = CashBusinessBean(
                                                    "",
                                                    this.actualPayAmount,
                                                    businessLine,
                                                    0,
                                                    aggregateOrderNo,
                                                    mPkgName,
                                                    mAppId,
                                                    null,
                                                    this.merchantNo,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                                )
                                            }
                                            // Tags the bean for the SDK entry point only when the
                                            // remote flag is "on".
                                            if (FirebaseHelper.getInstance()
                                                    .getValue("fix_pay_from_sdk")
                                                    .asString() == "on"
                                            ) {
                                                cashBusinessBean?.fromPage = "paySdk"
                                            }
                                            ARouter.getInstance().build("/lin/payActivity")
                                                .withObject(
                                                    "CashBusiness",
                                                    cashBusinessBean
                                                )
                                                .navigation()
                                        }, {
                                            // When the merchant lookup fails, the bean is built
                                            // the same way and the cashier opens without a
                                            // merchant name.
                                            val cashBusinessBean =
                                                if (this.actualPayAmount != null) {
                                                    CashBusinessBean(
                                                        "",
                                                        this.actualPayAmount,
                                                        businessLine,
                                                        0,
                                                        aggregateOrderNo,
                                                        mPkgName,
                                                        mAppId,
                                                        null,
                                                        this.merchantNo,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null,
                                                        null
                                                    )
                                                } else null
                                            if (FirebaseHelper.getInstance()
                                                    .getValue("fix_pay_from_sdk")
                                                    .asString() == "on"
                                            ) {
                                                cashBusinessBean?.fromPage = "paySdk"
                                            }
                                            ARouter.getInstance().build("/lin/payActivity")
                                                .withObject(
                                                    "CashBusiness",
                                                    cashBusinessBean
                                                ).navigation()
                                        })
                                } ?: run {
                                // No merchantNo: the bean is built directly from actualPayAmount
                                // and aggregateOrderNo.
                                var cashBusinessBean: CashBusinessBean? = null
                                if (this.actualPayAmount != null) {
                                    cashBusinessBean = CashBusinessBean(
                                        "",
                                        this.actualPayAmount,
                                        businessLine,
                                        0,
                                        aggregateOrderNo,
                                        mPkgName,
                                        mAppId,
                                        null,
                                        this.merchantNo,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                }
                                // Same remote-config tag, skipped when the bean is null.
                                if (FirebaseHelper.getInstance()
                                        .getValue("fix_pay_from_sdk").asString() == "on"
                                ) {
                                    cashBusinessBean?.fromPage = "paySdk"
                                }
                                    ARouter.getInstance().build("/lin/payActivity").withObject(
                                        "CashBusiness",
                                        cashBusinessBean
                                    ).navigation()
                            }

                        }
                }, {
                        // A failed aggregate status request is reported through showError.
                        showError(it.message)
                        })
                }
            }
        },{
            // Reached when sdkAppDetail fails, or when decoding or JSON parsing throws inside its
            // success callback.
            showError(it.message)
        })
    }

    /**
     * Only the stored request fields are updated here. handlerPay is not called, so the new values
     * are used the next time handlerPay runs, such as in onResume after a login.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handlerIntent(intent);
    }

    /**
     * Each extra replaces its field only when present and non-null, so a missing extra keeps the
     * earlier value. appId and packageName are read before content, so the label shows the values
     * of the current intent.
     */
    private fun handlerIntent(intent: Intent?) {
        intent?.apply {
            if (this.hasExtra("appId")) {
                this.getStringExtra("appId")?.let {
                    mAppId = it
                }
            }
            if (this.hasExtra("packageName")) {
                this.getStringExtra("packageName")?.let {
                    mPkgName = it
                }
            }
            if (this.hasExtra("content")) {
                this.getStringExtra("content")?.let {
                    mContent = it
                }
                // The label is refreshed only when the content extra exists.
                findViewById<TextView>(R.id.txt_content).text = "订单信息：${mContent}," + mAppId + ", " + mPkgName
            }
        }
    }

    /**
     * Every logout event clears the stored status and marks the user as logged out, so onResume
     * starts handlerPay again after the next login. A system logout asks for confirmation first,
     * and any other logout type clears the session at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: LoginOutEvent) {
        clearStatus()
        mIsLogin = false;
        synchronized(this@ThreePartyActivity) {
            if (bean.type == TYPE.SYSTEM_LOGINOUT) {
                // A dialog is already showing, so this event adds nothing more.
                if (loginDialogShow) return;
                loginDialogShow = true
                // The dialog is attached to the top activity from ActivityUtils, which may be
                // another screen, rather than to this one.
                mLoginOutConfirmDialog = getCommonConfirmDialog(
                    this@ThreePartyActivity,
                    ActivityUtils.getTopActivity(),
                    bean.msg,
                    "",
                    "",
                    getString(R.string.confirm),
                    {
                        // On confirm, the stored login, the Firebase id and the default address
                        // are cleared before going to the login screen.
                        LoginLoader.instance.clearLoginBean()
                        GlobalVarUtils.firebaseId = ""
                        GlobalVarUtils.defaultAddress = ""
                        mRouter.build("/home/login_activity").navigation()
                        loginDialogShow = false
                    },
                    {
                        // On dismiss, only the flag resets. mIsLogin stays false, so a later
                        // resume with a valid login calls handlerPay again.
                        loginDialogShow = false
                    },
                    true
                )
                mLoginOutConfirmDialog?.show()
            } else {
                // Non-system logouts skip the dialog and clear the session straight away.
                LoginLoader.instance.clearLoginBean()
                GlobalVarUtils.firebaseId = ""
                GlobalVarUtils.defaultAddress = ""
                mRouter.build("/home/login_activity").navigation()
            }
        }
    }

    /**
     * Only the path "goback" reports back to the caller, with code "-2". Every path then posts the
     * main-fragment route and closes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeTabByRouterEvent) {
        if (event.RouterPath == "goback") {
            try {
                // Any failure to start the caller's activity is ignored, so the cleanup below
                // still runs.
                goBack()
            } catch (e: Exception) {
            }
        }
        EventBus.getDefault().post(RootContainerRouterEvent("/sp/mainfragment"))
        finish()
    }

    /**
     * Converts the cashier result into a code for the caller. PAYSTATE_PAYED gives "0",
     * PAYSTATE_PAYING or PAYSTATE_PAY_FAIL gives "-3", and any other state gives "-2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseThirdEvent) {
        try {
            var result = "-2"
            if (event.resultCode == OrderStatusBean.PAYSTATE_PAYED) {
                result = "0"
            } else if (event.resultCode == OrderStatusBean.PAYSTATE_PAYING || event.resultCode == OrderStatusBean.PAYSTATE_PAY_FAIL) {
                result = "-3"
            }
            goBack(result)
        } catch (e: Exception) {

        }
        // Runs even if goBack threw, so the activity always closes.
        EventBus.getDefault().post(RootContainerRouterEvent("/sp/mainfragment"))
        finish()
    }

    /**
     * Opens "/sp/main", sends the caller code "-2", then finishes. Unlike the event handlers, a
     * goBack failure here is not caught.
     */
    fun onCloseClick() {
        ARouter.getInstance().build("/sp/main").navigation()
        goBack()
        finish()
    }

    /**
     * A message containing the net_exception text shows as a top snackbar. Any other non-empty
     * message opens an error dialog, and a null or empty message goes to the snackbar as is.
     * Exceptions inside are discarded.
     */
    internal fun showError(errMsg: String?) {
        val content = findViewById<TextView>(R.id.txt_content)
        clearStatus()
        try {
            // If the resource lookup yields nothing, the network check is skipped and the message
            // goes straight to the dialog-or-snackbar choice.
            val netException = resources?.getString(com.chaos.lib_common.R.string.net_exception)
            if (!errMsg.isNullOrEmpty() && !netException.isNullOrEmpty()) {
                if (errMsg.contains(netException)) {
                    TopSnackUtil.showTopSnack(content, errMsg)
                    return
                }
            }
            if (!errMsg.isNullOrEmpty()) {
                showErrorDialog(this, errMsg)
            } else {
                TopSnackUtil.showTopSnack(content, errMsg)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Clears the shared reference once this instance is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInstance = null
    }

    /**
     * Chooses the field by comparing GlobalVarUtils.lang with the language resource strings. For
     * example, a lang equal to language_khmer returns km_KH_2, with null becoming "". An unmatched
     * language falls back to en_US_2, and a null item returns "".
     */
    fun getLanguageName(context: Context, item: LanguageBean?): String {
        item?.apply {
            val lang = GlobalVarUtils.lang
            return if (lang == context.getString(R.string.language_en)) {
                this.en_US_2 ?: ""
            } else if (lang == context.getString(R.string.language_khmer)) {
                this.km_KH_2 ?: ""
            } else if (lang == context.getString(R.string.language_zh)) {
                this.zh_CN_2 ?: ""
            } else {
                this.en_US_2 ?: ""
            }
        }
        return ""
    }
}

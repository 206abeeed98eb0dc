/*
 * Runs the payment cashier. It reads a CashBusinessBean and payment extras from the intent, and
 * stacks the order, scan and wallet-confirm fragments in fragment_container. It then either waits
 * for the user to pick a pay way or, when a pay-tools code was preset, creates the pay order and
 * submits it straight away. Most results come back through static LiveData on CashViewModel
 * (orderArg, walletPaySubmit, closeCashier, errorInfo, weChantPayEvent) observed in
 * initViewObservable, and through EventBus events handled on the main thread.
 * CommonApiLoader.createPayOrder fills outPayOrderNo, which the submit paths need. closeCashier
 * stores a status on the bean and routes to a result screen for each business line, while finish
 * and onDetachedFromWindow send CashierCloseEvent at most once, guarded by
 * isRunedOnDetachedFromWindow.
 */
package com.chaos.module_common_business.cash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.event.ActivityEvent
import com.chaos.lib_common.event.EventCode
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.mvvm.view.SupportFragment
import com.chaos.lib_common.utils.CashQueryBalanceEvent
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.PopBusinessEvent
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.awl.AWLCloseLoadingEvent
import com.chaos.module_common_business.awl.AWLWalletPswSuccessEvent
import com.chaos.module_common_business.awl.showResetPswDialog
import com.chaos.module_common_business.event.CashCloseEvent
import com.chaos.module_common_business.event.CashClosePaySdkEvent
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CashierPaySuccessEvent
import com.chaos.module_common_business.event.CloseThirdEvent
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.event.CreditCloseEvent
import com.chaos.module_common_business.event.H5CloseEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.event.WalletEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.payresult.PayResultFragment
import com.chaos.module_common_business.payresult.PaySdkResultFragment
import com.chaos.module_common_business.util.AppCommonUtils
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WeChatPayUtil
import com.chaos.module_common_business.view.PopupPayBulletin
import com.chaos.module_common_business.view.PopupPayCheck
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class CashActivity : BaseMvvmActivity<CashViewModel>() {
    lateinit var cashPayWayFrgmnt: CashPayWayFragment
    /**
     * Built from the /cc/wallet_pay_confirm route in initCashWalletFragment. It stays null on the
     * scan path or when the route yields no postcard, and every use checks for null.
     */
    var cashWalletFrgmnt: Fragment? = null
    /**
     * Created only when mPayOnScan is true. It is then the only fragment added, and it is shown at
     * once.
     */
    var cashPayScanFragment: CashPayScanFragment? = null
    /**
     * Created only on the non-scan path. Its mSelectPayProRule callback copies the chosen
     * promotion into the fields that later createPayOrder calls send.
     */
    var cashPayOrderFragment: CashPayOrderFragment? = null
    /**
     * Routed from /cc/home in the walletInvalidBusi observer and uninitialized before that. For
     * this reason onBackPressed and that observer wrap isVisible in try/catch.
     */
    private lateinit var setPswFragment: SupportFragment
    @JvmField
    var cashBusinessBean: CashBusinessBean? = CashBusinessBean()//必传
    /**
     * Copied from cashBusinessBean.payAmount in initView. initData publishes it as both amount and
     * actualPayAmount. A zero value makes the orderArg observer finish with status 0 instead of
     * paying.
     */
    var orderAmount: Price? = null//必传
    /**
     * Filled from the bean, then overwritten by each successful createPayOrder. Every submit path
     * does nothing while it is null.
     */
    var outPayOrderNo: String? = null//下单传此字段时，无需下单请求
    @JvmField
    var orderInfoBeans: String? = null//订单列表
    @JvmField
    var totalPayableAmount: Price? = null//下单传参，实付金额，选择优惠时改变
    @JvmField
    var discountAmount: Price? = null//下单传参，优惠金额，选择优惠时改变
    @JvmField
    var mPayPromotionRuleId: String? = null//下单传参，优惠id,没有填空，选择优惠时改变
    @JvmField
    var mCashPayToolsCode: String? = null//已下单支付方式
    @JvmField
    var mPayOnScan: Boolean? = null//外部已扫码
    @JvmField
    var mCashPayTransparent: Boolean? = null//底部收银台是否透明
    /**
     * Set by CashCloseEvent. It makes finish return before arming the close feedback, so no
     * CashierCloseEvent is sent.
     */
    var mOnlyCloseActivity = false//仅仅关闭页面

    /**
     * Defaults to YUMNOW_DELIVERY_ORDER and reaches the order fragment as
     * CASH_YUMNOW_SERVICE_TYPE.
     */
    private var yumNowServiceType: String? = null
    /**
     * Passed to the order fragment as CASH_ENABLE_OFFLINE, and defaults to true when the bean has
     * no value.
     */
    private var enableOffLine = true//是否支持离线支付
    /**
     * Passed to the order fragment as CASH_OFFLINE_MESSAGE.
     */
    private var offLineMessage = ""//离线提示
    /**
     * Becomes true the first time payCreateOrder creates an order. With payCreateEveryTimeV2 on,
     * every later payCreateOrder then creates a fresh pay order instead of reusing outPayOrderNo.
     */
    var payCreateOrderAgain = false//重新下单

    /**
     * While empty, wallet payments go through submitOrderArg. A non-empty voucher number switches
     * them to submitWalletPay.
     */
    var mWallectVoucherNo: String = ""//钱包券

    /**
     * A transparent cashier simply closes. Otherwise the view model rechecks the pending order
     * after a delay, using its mReadyForCheck fields, and its callback shows the still-paying
     * popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: H5CloseEvent) {
        if (mCashPayTransparent == true) {
            CashViewModel.closeCashier?.postValue("")
            return
        }
        //延迟校验支付结果
        mViewModel.checkPayResultDelay(
            this, mViewModel.mReadyForCheckOrderOn, mViewModel.mReadyForCheckOrderOnPay,
            mViewModel.mReadyForCheckType
        ) {
            popupPayingCheck()
        }
    }

    /**
     * Shows a PopupPayCheck on the top activity that cannot be dragged or dismissed by an outside
     * tap. Confirming clears loading, closes the AWL loading when isAwl is true, and closes the
     * cashier. Nothing is shown once finish has cleared mCashInstance.
     */
    private fun popupPayingCheck(isAwl: Boolean = false) {
        if (mCashInstance == null) return
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PopupPayCheck(
                ActivityUtils.getTopActivity(),
                object : PopupPayCheck.OnClickCallBack() {
                    override fun onConfirmPay() {
                        clearStatus()
                        if (isAwl) {
                            EventBus.getDefault().post(AWLCloseLoadingEvent(""))
                        }
                        CashViewModel.closeCashier?.postValue("")
                    }
                }
            ))
            .show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashClosePaySdkEvent) {
        // Status -1 goes through the business-line routing in closeCashier.
        closeCashier(-1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashCloseEvent) {//这里只关闭页面
        // Asks order lists to refresh first. Because mOnlyCloseActivity is set, finish then skips
        // the close feedback. If the set-password page is visible, onBackPressed only hides that
        // page.
        EventBus.getDefault().post(RefreshOrderListEvent(""))
        mOnlyCloseActivity = true
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WalletEvent) {
        // setPswFragment must already have been created by the walletInvalidBusi observer.
        showOrHideFragment(
            setPswFragment,
            R.anim.right_in,
            R.anim.right_out,
            false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLWalletPswSuccessEvent) {
        // Records on the shared bean that the AWL payment password is now set.
        cashBusinessBean?.awlSetPsw = true
    }

    /**
     * True when the cashier was opened with a preset pay-tools code. It forces createPayOrder to
     * run again in payCreateOrder, and makes errors and a declined wallet password close the
     * cashier.
     */
    var payBefore = false //收银台唤起已下单
    override fun initView() {
        // Must run first, because it may replace cashBusinessBean, which everything below reads.
        checkIntentData()
        mCashInstance = this
        // For positive USD amounts the cent string is the amount times 100. For example, amount
        // "12.5" becomes cent "1250". Other currencies and empty or zero amounts keep their cent
        // value.
        cashBusinessBean?.let { business ->
            business.payAmount?.let {
                if (it.amount.isNotEmpty() && it.amount.toDouble() > 0 && it.currency == "USD") {
                    it.cent = NumCalculateUtils.mul(it.amount, "100").toInt().toString()
                }
            }
        }

        clearStatus()

        val topViewId = R.id.fragment_container
        val topView = findViewById<View>(topViewId)

        // Pushes the container below the status bar.
        adapterTopView(topView)

        outPayOrderNo = cashBusinessBean?.outPayOrderNo
        orderAmount = cashBusinessBean?.payAmount
        if (intent.hasExtra("CASH_PAY_ON_SCAN")) {
            mPayOnScan = intent.getBooleanExtra("CASH_PAY_ON_SCAN", false)
        }//外部已扫码标识

        // payType "15" forces the scan path whatever the extra says.
        if (cashBusinessBean?.payType != null && cashBusinessBean?.payType == "15") {
            mPayOnScan = true
        }
        yumNowServiceType = cashBusinessBean?.yumNowServiceType ?: YUMNOW_DELIVERY_ORDER
        enableOffLine = cashBusinessBean?.enableOffLine ?: true
        offLineMessage = cashBusinessBean?.offLineMessage ?: ""

        // Scan path: only the scan fragment is added, and it is shown at once.
        // cashPayOrderFragment stays null, so the promotion callback below is never attached.
        if (mPayOnScan == true) {
            val bundle = Bundle()

            bundle.putString("aggregateOrderNo", cashBusinessBean?.aggregateOrderNo)
            bundle.putString("price", cashBusinessBean?.payAmount.formatPrice())

            val tag = CashPayScanFragment::class.java.name
            cashPayScanFragment = CashPayScanFragment.newInstance(bundle)

            initFragment(cashPayScanFragment, topViewId, 0, 0, tag, true)
        } else {
            // The order and wallet fragments are both added hidden. initData later shows the order
            // fragment.
            initPayOrderFragment()
            initCashWalletFragment()
        }

        // Keeps the promotion choice on the activity so that createPayOrder sends the discounted
        // total, the discount and the rule id.
        cashPayOrderFragment?.mSelectPayProRule =
            object : CashPayOrderFragment.SelectPayProRule {
                override fun onSelect(
                    totalPayableAmount: Price?,
                    discountAmount: Price?,
                    payPromotionRuleId: String?
                ) {
                    this@CashActivity.mPayPromotionRuleId = payPromotionRuleId
                    this@CashActivity.discountAmount = discountAmount
                    this@CashActivity.totalPayableAmount = totalPayableAmount
                }

            }
    }

    private fun checkIntentData() {
        // The intent bean is read only when the current one has no aggregate order number. Each
        // read sits in try/catch, so a malformed or wrongly typed extra leaves the field
        // unchanged.
        if (cashBusinessBean?.aggregateOrderNo.isNullOrEmpty()) {
            //收银台参数
            if (intent.hasExtra("CashBusiness")) {
                try {
                    // The serializable extra is stringified and parsed as JSON into a
                    // CashBusinessBean. A parse failure leaves the default bean in place.
                    intent.getSerializableExtra("CashBusiness").toString().let {
                        if (it.isNotEmpty()) {
                            cashBusinessBean = Gson().fromJson(
                                it,
                                CashBusinessBean::class.java
                            )
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }

        //支付收银参数
        if (mCashPayToolsCode == null && intent.hasExtra("CashPayToolsCode")) {//支付方式
            mCashPayToolsCode = intent.getStringExtra("CashPayToolsCode")
        }

        if (orderInfoBeans == null && intent.hasExtra("Cashier_Order_Info")) {//订单信息
            try {
                intent.getStringExtra("Cashier_Order_Info")?.let {
                    orderInfoBeans = it
                }
            } catch (e: Exception) {
            }
        }

        if (totalPayableAmount == null && intent.hasExtra("PRO_TOTAL_AMT")) {//实付金额
            try {
                // A non-Price extra throws a ClassCastException, which is caught, so the field
                // stays null.
                totalPayableAmount = intent.getSerializableExtra("PRO_TOTAL_AMT") as Price
            } catch (e: Exception) {
            }
        }

        if (discountAmount == null && intent.hasExtra("PRO_DISCOUNT_AMT")) {//优惠金额
            try {
                discountAmount = intent.getSerializableExtra("PRO_DISCOUNT_AMT") as Price
            } catch (e: Exception) {
            }
        }

        if (mPayPromotionRuleId == null && intent.hasExtra("PAY_PRO_RULE_ID")) {//优惠id
            mPayPromotionRuleId = intent.getStringExtra("PAY_PRO_RULE_ID")
        }

        if (mPayOnScan == null && intent.hasExtra("CASH_PAY_ON_SCAN")) {//外部已扫码标识
            mPayOnScan = intent.getBooleanExtra("CASH_PAY_ON_SCAN", false)
        }
        if (mCashPayTransparent == null && intent.hasExtra("CashPayTransparent")) {
            mCashPayTransparent = intent.getBooleanExtra("CashPayTransparent", false)
        }
    }


    override fun initData() {
        // Both amounts start equal; promotions change actualPayAmount elsewhere.
        CashViewModel.amount?.postValue(orderAmount)
        CashViewModel.actualPayAmount?.postValue(orderAmount)
        // When parsing gives no list, no order lines are posted.
        val list: List<OrderKeyValueBean>? = GsonUtils.fromJson(orderInfoBeans, CashActivityOrderInfoListType().type)
        if (list != null) {
            CashViewModel.orderInfoItems?.postValue(list.toMutableList())
        }
        mViewModel.queryBalance()
        //获取支付方式列表
        if (cashBusinessBean?.businessLine == "Lotto" && cashBusinessBean?.merchantNo.isNullOrEmpty()) {
            if (debug) Log.d(tag, "payWay----initData-----获取支付方式列表--请求")
            mViewModel.getPayWayByAwl()
        } else {
            cashBusinessBean?.merchantNo?.let {
                if (debug) Log.d(tag, "payWay----initData-----获取支付方式列表--请求")
                mViewModel.getPayWayByMerchantNo(it)
            }
        }
        // Promotions need both a business line and a pay amount.
        cashBusinessBean?.businessLine?.let { businessLine ->
            cashBusinessBean?.payAmount?.let { payAmount ->
                mViewModel.promotionList(
                    payAmount,
                    businessLine,
                    cashBusinessBean?.aggregateOrderNo,
                    cashBusinessBean?.merchantNo
                )
            }
        }

        if (mPayOnScan != true) {
            cashPayOrderFragment?.let {
                showOrHideFragment(
                    it,
                    R.anim.right_in,
                    R.anim.right_out,
                    true
                )
            }
        }
        // Any code other than null or "0" means the caller already chose how to pay.
        payBefore = mCashPayToolsCode != null && mCashPayToolsCode != "0"
        if (payBefore) {
            if (cashBusinessBean?.outPayOrderNo.isNullOrEmpty()) {
                ((cashBusinessBean?.businessLine?.ifEmpty { "YumNow" })
                    ?: "YumNow").toString().let {
                    showLoadingView("")
                    cashBusinessBean?.aggregateOrderNo?.let { aggregateOrderNo ->
                        val disposable = CommonApiLoader
                            .createPayOrder(
                                getReturnUrl(it),
                                aggregateOrderNo,
                                totalPayableAmount, discountAmount,
                                mPayPromotionRuleId, cashBusinessBean?.payType, mCashPayToolsCode
                            ).subscribe({
                                clearStatus()
                                // Both the bean and the field take the new number, because the
                                // submit paths read outPayOrderNo and the close logic reads the
                                // bean.
                                cashBusinessBean?.outPayOrderNo = it.data?.outPayOrderNo ?: ""
                                outPayOrderNo = it.data?.outPayOrderNo ?: ""
                                try {
                                    // The wallet code opens the password page instead of
                                    // submitting. Any other code goes to payWayOrder. A
                                    // non-numeric code throws in toInt, and the exception is
                                    // swallowed.
                                    if (CASHWAY_WALLET.toString() == mCashPayToolsCode) {
                                        CashViewModel.showWalletPswFrg?.postValue(true)
                                    } else {
                                        payWayOrder(mCashPayToolsCode!!.toInt())
                                    }
                                } catch (e: Exception) {
                                }
                            }, {
                                // On failure the cashier closes and the error text is requested as
                                // a dialog through ActivityEvent DIALOG_SHOW.
                                clearStatus()
                                CashViewModel.closeCashier?.postValue("")
                                EventBus.getDefault().post(
                                    ActivityEvent(
                                        EventCode.Main.DIALOG_SHOW,
                                        it.message.toString()
                                    )
                                )
                            })
                        accept(disposable)
                    }
                }
            } else {
                // The order already exists, so the preset code is used directly with no create
                // call.
                try {
                    mCashPayToolsCode?.let {
                        if (CASHWAY_WALLET.toString() == it) {
                            CashViewModel.showWalletPswFrg?.postValue(true)
                        } else {
                            payWayOrder(it.toInt())
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Every resume refreshes the balance. This covers a return from top-up or password
        // screens.
        mViewModel.queryBalance()
        var runnable: Runnable? = null
        // When payedCloseCashier is "on", the result check also gets a runnable that would close
        // with status 0.
        if (FirebaseHelper.getInstance().getValue("payedCloseCashier").asString() == "on") {
            runnable = Runnable {
                closeCashier(0)
            }
        }

        val isAwl = cashBusinessBean?.businessLine == "Lotto"
        // The first callback shows the still-paying popup, flagged for AWL when the business line
        // is Lotto.
        mViewModel.checkPayResult(this, {
            popupPayingCheck(isAwl)
        }, runnable, isAwl)
        // For Lotto, any AWL loading overlay is closed on every resume.
        if (isAwl) {
            EventBus.getDefault().post(AWLCloseLoadingEvent(""))
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * A launch by a URI containing "quanera/pay" finishes this activity. If AppCommonUtils reports
     * the app as not started, /sp/main is opened so the user does not land on nothing.
     */
    private fun checkPayBackToAppButIsKilled() {
        val flag = "quanera/pay"
        if (intent?.data.toString().contains(flag)) {
            finish()
            if (!AppCommonUtils.getMAppStart())
                ARouter.getInstance().build("/sp/main").navigation()
        }
    }

    /**
     * Same handling for any URI containing urlMatchStr. onCreate passes the huione route start
     * here.
     */
    private fun checkPayBackToAppButIsKilled(urlMatchStr: String) {
        if (intent?.data.toString().contains(urlMatchStr)) {
            finish()
            if (!AppCommonUtils.getMAppStart()) ARouter.getInstance().build("/sp/main").navigation()
        }
    }

    /**
     * Set in initView and cleared in finish. The popups check it so that nothing is shown after
     * the cashier has closed.
     */
    var mCashInstance: CashActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        val data = intent?.data
        // Deep links with a superapp scheme are sent to /sp/main and are not handled here. With
        // oldVersionSchema "on" the scheme must be exactly "superapp". Otherwise any scheme
        // starting with it matches, for example "superapp2".
        if (FirebaseHelper.getInstance().getValue("oldVersionSchema").asString() == "on") {
            if (data != null && data.scheme == "superapp") {
                finish()
                ARouter.getInstance().build("/sp/main").navigation()
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
        } else {
            if (data != null && data.scheme?.startsWith("superapp") == true) {
                ARouter.getInstance().build("/sp/main").navigation()
                finish()
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
        }
        checkPayBackToAppButIsKilled()
        checkPayBackToAppButIsKilled(CASHWAY_HUIONEPAY_ROUTE_START)

        // If the account still needs a phone number, this cashier closes at once. After the phone
        // is set, /lin/payActivity is opened with the current field values under the same keys
        // that checkIntentData reads.
        if (BaseFragment.checkIsNeedSetPhone()) {
            BaseFragment.checkAndStartSetPhone(
                getString(R.string.login_v_two_phone_guide_tips_pay),
                listener = object : BaseFragment.SetPhoneDoneListener {
                    override fun onSetPhoneDone() {
                        //跳转去支付页面
                        ARouter.getInstance().build("/lin/payActivity")
                            .withObject("CashBusiness", cashBusinessBean)
                            .withString("CashPayToolsCode", mCashPayToolsCode)
                            .withString("Cashier_Order_Info", orderInfoBeans)
                            .withSerializable("PRO_TOTAL_AMT", totalPayableAmount)
                            .withSerializable("PRO_DISCOUNT_AMT", discountAmount)
                            .withString("PAY_PRO_RULE_ID", mPayPromotionRuleId)
                            .withBoolean("CASH_PAY_ON_SCAN", mPayOnScan ?: false)
                            .withBoolean("CashPayTransparent", mCashPayTransparent ?: false)
                            .navigation()
                    }
                }
            )
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        // The flag is raised on the shared view model only for cashiers that pass the checks
        // above.
        CashViewModel.mIsNeedCallH5UserCancel = true

        // The slide-in plays only when the user will pick a pay way. A preset code opens without
        // it.
        if (mCashPayToolsCode == null || mCashPayToolsCode == "0") {
            overridePendingTransition(R.anim.right_in, 0)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The layout follows the static useAwlLayout, which onDestroy resets.
     */
    override fun onBindLayout(): Int {
        return if (useAwlLayout) R.layout.activity_cash_lotto else R.layout.activity_cash
    }

    fun adapterTopView(topView: View){
        //沉浸式状态栏
        var resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            topView.setPadding(0, getResources().getDimensionPixelSize(resourceId), 0, 0);
        }else{
            topView.setPadding(0, DensityUtil.dip2px(topView.context, 25f), 0, 0);
        }
    }

    override fun onBackPressed() {
        try {
            // A visible set-password page is hidden instead of the cashier closing. The catch
            // covers setPswFragment before its first assignment.
            if (setPswFragment.isVisible) {
                showOrHideFragment(
                    setPswFragment,
                    R.anim.right_in,
                    R.anim.right_out,
                    false
                )
                return
            }
        } catch (e: Exception) {
        }
        finish()
        // BillPayment returns to its home screen after finishing.
        if (cashBusinessBean?.businessLine == "BillPayment") {
            RouterUtil.navigateTo(mRouter.build("/bill_payment/home"))
        }
    }

    override fun finish() {
        super.finish()
        // Clears the shared balance state so the next cashier does not see this one's values.
        CashViewModel.queryBalanceData?.postValue(null)
        CashViewModel.balanceNotAvailable?.postValue(false)
        // For H5 callers, status -99 becomes -3 before the close event reads it.
        if (cashBusinessBean?.fromPage.equals(CashBusinessBean.FROMPAGE_H5)) {
            if (cashBusinessBean?.status == -99) {
                cashBusinessBean?.status = -3
            }
        }
        // Close-only exits stop here, so no CashierCloseEvent follows.
        if (mOnlyCloseActivity) {
            return
        }
        //用户关闭反馈
        mSendCashierCloseEventonDetachedFromWindow = true
        // With cash_result_fix "on", a background thread sleeps for h5_pay_amount_timeout_fix
        // milliseconds. If the window has not detached by then, it posts eventOrderFinish to the
        // main thread through the container view. For example, 3000 sends the event about 3 s
        // after finish when onDetachedFromWindow has not run yet.
        if (FirebaseHelper.getInstance().getValue("cash_result_fix").asString() == "on") {
            val asLong = FirebaseHelper.getInstance()
                .getValue("h5_pay_amount_timeout_fix").asLong()
            if (debug) Log.d("cashFinish", "finish------------maxTime:$asLong")
            Thread {
                //计时器到时间发送回调
                Thread.sleep(asLong)
                if (!isRunedOnDetachedFromWindow && ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity().javaClass.name != "javaClass") {
                    var topView = findViewById<FrameLayout>(R.id.fragment_container)
                    topView?.let {
                        topView?.post {
                            // Checked again on the main thread, because onDetachedFromWindow may
                            // have run while the post was queued. Setting the flag here stops that
                            // callback from sending a second time.
                            if (isRunedOnDetachedFromWindow) return@post
                            if (debug) Log.d("cashFinish", "fragment_container?.post:${this}")
                            isRunedOnDetachedFromWindow = true
                            eventOrderFinish()
                        }
                    }
                }
                Log.d("cashFinish", "topActivity:${ActivityUtils.getTopActivity()}")
            }.start()
        }
        mCashInstance = null
    }

    /**
     * Set only by finish, after the close-only check. eventOrderFinish sends nothing unless this
     * is true.
     */
    var mSendCashierCloseEventonDetachedFromWindow = false
    /**
     * Normal trigger for the close feedback. The shared flag lets it and the timer in finish send
     * at most once between them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (debug) Log.d("cashFinish", "onDetachedFromWindow------------${isRunedOnDetachedFromWindow}")
        if (isRunedOnDetachedFromWindow) {
            return
        }
        //在页面销毁之后发送
        isRunedOnDetachedFromWindow = true
        eventOrderFinish()
    }

    /**
     * Volatile because the timer thread in finish reads it while the main thread writes it.
     */
    @Volatile
    var isRunedOnDetachedFromWindow = false

    /**
     * Reports the close with the group-buy order number when one is set, and otherwise the
     * aggregate number, together with the bean's status and CashViewModel.thirdPayType. When the
     * number or the bean is null, null is posted and any exception is swallowed.
     */
    private fun eventOrderFinish() {
        if (mSendCashierCloseEventonDetachedFromWindow) {
            //用户关闭反馈
            val orderNo =
                if (cashBusinessBean?.groupBuyOrderNo.isNullOrEmpty()) cashBusinessBean?.aggregateOrderNo
                else cashBusinessBean?.groupBuyOrderNo
            try {
                EventBus.getDefault().post(
                    orderNo?.let {
                        cashBusinessBean?.let { bean ->
                            CashierCloseEvent(
                                orderNo,
                                bean.status,
                                CashViewModel.thirdPayType
                            )
                        }
                    }
                )
            } catch (e: Exception) {
            }

            // The slide-out exit matches the slide-in that onCreate uses for cashiers without a
            // preset code.
            if (mCashPayToolsCode == null || mCashPayToolsCode == "0") {
                overridePendingTransition(0, R.anim.right_out);
            }
        }
    }

    /**
     * Stores statusCode (default 241) on the bean, then picks the exit by caller. H5 callers and
     * GoNow finish. paySdk shows PaySdkResultFragment. Lotto posts "Lotto", which the closeCashier
     * observer finishes like any value other than BillPayment. GroupBuy and BillPayment load their
     * routed result fragments, and everything else shows PayResultFragment. The findFragment
     * checks keep repeated calls from stacking a second result page.
     */
    fun closeCashier(statusCode: Int = 241) {
        clearStatus()
        cashBusinessBean?.status = statusCode
        if (cashBusinessBean?.fromPage.equals(CashBusinessBean.FROMPAGE_H5)) {
            finish()
            return
        }
        if (cashBusinessBean?.businessLine == "paySdk"
            || cashBusinessBean?.fromPage == "paySdk"
        ) {
            if (findFragment(PaySdkResultFragment::class.java) == null) {
                cashBusinessBean?.let {
                    loadRootFragment(
                        android.R.id.content, PaySdkResultFragment.getInstance(it)
                    )
                }
            }
            return
        }
        if (cashBusinessBean?.businessLine == "GoNow") {
            finish()
            return
        }
        if (cashBusinessBean?.businessLine == "Lotto") {
            CashViewModel.closeCashier?.postValue("Lotto")
            return
        }
        if (cashBusinessBean?.businessLine == "GroupBuy") {//拼团订单处理
            // The cast requires the route to return a SupportFragment. The group-buy number,
            // status and online flag go to the result page.
            val data = cashBusinessBean?.let {
                mRouter.build("/group/order_result")
                    .withString("orderNo", cashBusinessBean?.groupBuyOrderNo)
                    .withInt("status", it.status)
                    .withBoolean("isOnlinePayment", true)
                    .navigation()
            } as SupportFragment

            if (findFragment(data.javaClass) == null) {
                loadRootFragment(android.R.id.content, data)
            }
            return
        }
        if (cashBusinessBean?.businessLine == "BillPayment") {
            // The bill payment result is keyed by the aggregate order number, not the group-buy
            // one.
            val fragment = cashBusinessBean?.let {
                mRouter.build("/bill_payment/payment_result")
                    .withString("orderNo", cashBusinessBean?.aggregateOrderNo)
                    .withInt("status", it.status)
                    .navigation()
            } as SupportFragment

            if (findFragment(fragment.javaClass) == null) {
                loadRootFragment(android.R.id.content, fragment)
            }
            return
        }
        if (findFragment(PayResultFragment::class.java) == null) {
            cashBusinessBean?.let {
                loadRootFragment(android.R.id.content, PayResultFragment.getInstance(it))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreditCloseEvent) {
        // Uses the bean carried by the event, not this activity's bean, and adds the page at most
        // once.
        if (findFragment(PayResultFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, PayResultFragment.getInstance(event.bean))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseWebEvent) {
        // paySdk callers get their result page. Every other caller just finishes.
        if (cashBusinessBean?.businessLine == "paySdk"
            || cashBusinessBean?.fromPage == "paySdk"
        ) {
            if (findFragment(PaySdkResultFragment::class.java) == null) {
                cashBusinessBean?.let {
                    loadRootFragment(
                        android.R.id.content, PaySdkResultFragment.getInstance(
                            it
                        )
                    )
                }
            }
            return
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PopBusinessEvent) {
        // Refreshes the balance when the set-pay-password business pops.
        if (event.popTag == FragmentsManagerUtil.business_setPayPsw) {
            mViewModel.queryBalance()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashQueryBalanceEvent) {
        // Same refresh, triggered by a balance-query event with the same tag.
        if (event.popTag == FragmentsManagerUtil.business_setPayPsw) {
            mViewModel.queryBalance()
        }
    }

    /**
     * Adds the order fragment hidden, with the service type and the offline settings. initData
     * shows it later.
     */
    private fun initPayOrderFragment() {
        val tag = CashPayOrderFragment::class.java.name
        val bundle = Bundle()
        bundle.putString("CASH_YUMNOW_SERVICE_TYPE", yumNowServiceType)
        bundle.putBoolean("CASH_ENABLE_OFFLINE", enableOffLine)
        bundle.putString("CASH_OFFLINE_MESSAGE", offLineMessage)
        cashPayOrderFragment = CashPayOrderFragment.newInstance(
            bundle,
            mCashPayTransparent
        )

        initFragment(
            cashPayOrderFragment,
            R.id.fragment_container,
            0,
            0,
            tag,
            false
        )
    }


    /**
     * Builds the wallet confirm fragment from a route flagged cashier=true and adds it hidden
     * under the tag WalletPayConfirmFragment. If the route yields no postcard, cashWalletFrgmnt
     * stays null.
     */
    private fun initCashWalletFragment() {
        val postcard =
            RouteUtil.tabJsonToPostcard(NavigatorBean(androidPage = "/cc/wallet_pay_confirm"))
        postcard?.let {
            it.withBoolean("cashier", true)
            cashWalletFrgmnt = RouteUtil.postcardToFragment(it)
            val tag = "WalletPayConfirmFragment"
            initFragment(
                cashWalletFrgmnt,
                R.id.fragment_container,
                0,
                0,
                tag,
                false
            )
        }
    }

    private fun initPayWayFragment() {
    }

    fun initFragment(
        fragment: Fragment?,
        @IdRes containerViewId: Int,
        frgAnimEnter: Int,
        frgAnimExit: Int,
        tag: String?,
        isShow: Boolean
    ) {
        val fragmentManager = supportFragmentManager
        // The fragment must not be null. It is added hidden unless isShow is true, and state loss
        // is allowed so the commit works after state is saved.
        if (isShow) {//是否显示
            fragmentManager.beginTransaction().setCustomAnimations(frgAnimEnter, frgAnimExit).add(
                containerViewId,
                fragment!!, tag
            ).commitAllowingStateLoss()
        } else {
            fragmentManager.beginTransaction().setCustomAnimations(frgAnimEnter, frgAnimExit).add(
                containerViewId,
                fragment!!, tag
            ).hide(fragment).commitAllowingStateLoss()
        }
        fragment.let {
            try {
                // Runs the add at once so the fragment is attached before any later
                // showOrHideFragment call. An IllegalStateException here is ignored, which leaves
                // the commit to run later.
                fragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
            }
        }
    }

    fun showOrHideFragment(
        fragment: Fragment,
        frgAnimEnter: Int,
        frgAnimExit: Int,
        isShow: Boolean
    ) {
        val fragmentManager = supportFragmentManager
        // Fragments not yet added are ignored. When isShow is true, only a hidden fragment is
        // shown. When isShow is false, the fragment is hidden even if it is already hidden.
        if (fragment.isAdded) {
            if (fragment.isHidden && isShow) {
                fragmentManager.beginTransaction().setCustomAnimations(frgAnimEnter, frgAnimExit)
                    .show(fragment).commitAllowingStateLoss()
            } else if (!isShow) {
                fragmentManager.beginTransaction().setCustomAnimations(frgAnimEnter, frgAnimExit)
                    .hide(fragment).commitAllowingStateLoss()
            }
            fragment.let {
                try {
                    fragmentManager.executePendingTransactions()
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    /**
     * 已下单后按支付方式发起支付
     */
    private fun payWayOrder(code: Int) {
        // Loading is shown up front, and each branch that rejects the code clears it.
        showLoadingView("")
        // Wallet without a voucher submits only when walletPaySubmit already holds a value other
        // than "psw". With a voucher, submitWalletPay uses that value.
        if (code == CASHWAY_WALLET) {
            outPayOrderNo?.let {
                if (mWallectVoucherNo.isEmpty()) {
                    if (!CashViewModel.walletPaySubmit?.value.isNullOrEmpty() && CashViewModel.walletPaySubmit?.value != "psw") {
                        mViewModel.submitOrderArg(
                            CASHWAY_WALLET.toString(),
                            it,
                            null,
                            null,
                            cashBusinessBean?.aggregateOrderNo,
                            cashBusinessBean?.payOrderOn,
                            CashViewModel.walletPaySubmit?.value
                        )
                    }
                } else {
                    mViewModel.submitWalletPay(
                        it,
                        CashViewModel.walletPaySubmit?.value.toString(),
                        mWallectVoucherNo
                    )
                }
            }
        } else if (code == CASHWAY_WECHAT || code == CASHWAY_CREDITCARD ||
            code == CASHWAY_ABA || code == CASHWAY_ABA3 || code == CASHWAY_LANTON || code == CASHWAY_WING
            || code == CASHWAY_WING_V2 || code == CASHWAY_PRINCE || code == CASHWAY_HUIONEPAY2
            || code == CASHWAY_AC || code == CASHWAY_SMART || code == CASHWAY_XIAOYI
        ) {
            // The listed third-party codes submit with this activity and the aggregate order
            // number. CASHWAY_WECHAT first needs its client package installed, or a warning snack
            // ends the attempt.
            if (code == CASHWAY_WECHAT && !PackageAvailableUtil.checkApkExist(
                    this@CashActivity,
                    "com.tencent.mm"
                )
            ) {
                TopSnackUtil.showWarningTopSnack(
                    findViewById(R.id.fragment_container),
                    getString(R.string.hint_no_wechat_client),
                    33
                )
                clearStatus()
                return
            }
            outPayOrderNo?.let {
                mViewModel.submitOrderArg(
                    code.toString(),
                    it,
                    null,
                    this@CashActivity,
                    cashBusinessBean?.aggregateOrderNo,
                    cashBusinessBean?.payOrderOn, null
                )
            }
        } else if (code == CASHWAY_ABA_KHQRPAY) {
            // KHQR submits without the aggregate order number.
            outPayOrderNo?.let {
                mViewModel.submitOrderArg(
                    code.toString(),
                    it,
                    null,
                    this@CashActivity,
                    null,
                    cashBusinessBean?.payOrderOn, null
                )
            }
        } else {
            // Every other code, for example CASHWAY_ABA2 (38) or CASHWAY_AWL_WALLET (110), is
            // rejected with a prompt to select a pay way.
            clearStatus()
            TopSnackUtil.showTopSnack(
                findViewById(R.id.fragment_container),
                getString(R.string.cash_select_pay_way)
            )
        }
    }

    private fun payCreateOrder(code: Int, psw: String) {//支付订单，没有下单进行下单
        // A create is needed when no pay order exists or the cashier opened with a preset code.
        // For example, outPayOrderNo "P1" with payBefore false and payCreateEveryTimeV2 off goes
        // straight to payCreateOrderAfterSub.
        var checkOrderNull =
            (cashBusinessBean?.outPayOrderNo.isNullOrEmpty() || payBefore)
        if ((FirebaseHelper.getInstance().getValue("payCreateEveryTimeV2").asBoolean()
                    && payCreateOrderAgain)
            || checkOrderNull
        ) {
            // From here on, payCreateEveryTimeV2 creates a fresh order on every call.
            payCreateOrderAgain = true
            ((cashBusinessBean?.businessLine?.ifEmpty { "YumNow" })
                ?: "YumNow").toString().let {
                showLoadingView("")
                cashBusinessBean?.aggregateOrderNo?.let { aggregateOrderNo ->
                    val disposable = CommonApiLoader
                        .createPayOrder(
                            getReturnUrl(it),
                            aggregateOrderNo,
                            totalPayableAmount, discountAmount,
                            mPayPromotionRuleId, cashBusinessBean?.payType, code.toString()
                        ).subscribe({
                            clearStatus()
                            cashBusinessBean?.outPayOrderNo = it.data?.outPayOrderNo ?: ""
                            outPayOrderNo = it.data?.outPayOrderNo ?: ""
                            // The submit runs only after the new number is stored, because it
                            // reads outPayOrderNo.
                            payCreateOrderAfterSub(code, psw)
                        }, {
                            clearStatus()
                            CashViewModel.closeCashier?.postValue("")
                            EventBus.getDefault().post(
                                ActivityEvent(
                                    EventCode.Main.DIALOG_SHOW,
                                    it.message.toString()
                                )
                            )
                        })
                    accept(disposable)
                }
            }
        } else {
            payCreateOrderAfterSub(code, psw)
        }
    }

    private fun payCreateOrderAfterSub(payCode: Int, psw: String?) {
        // Wallet opens the password page instead of submitting. KHQR and AC submit without the
        // aggregate number or a password. This list, unlike payWayOrder's, also accepts ABA2,
        // CREDITCARD2 and AWL_WALLET and passes psw as the last argument.
        if (payCode == CASHWAY_WALLET) {
            clearStatus()
            CashViewModel.showWalletPswFrg?.postValue(true)
            return
        } else if (payCode == CASHWAY_ABA_KHQRPAY || payCode == CASHWAY_AC) {
            showLoadingView("")
            outPayOrderNo?.let {
                mViewModel.submitOrderArg(
                    payCode.toString(),
                    it,
                    null,
                    this@CashActivity,
                    null,
                    cashBusinessBean?.payOrderOn,
                    null
                )
            }
            return
        } else if (payCode == CASHWAY_WECHAT || payCode == CASHWAY_CREDITCARD ||
            payCode == CASHWAY_ABA || payCode == CASHWAY_WING || payCode == CASHWAY_WING_V2 || payCode == CASHWAY_ABA2
            || payCode == CASHWAY_LANTON || payCode == CASHWAY_ABA3 || payCode == CASHWAY_PRINCE
            || payCode == CASHWAY_HUIONEPAY2 || payCode == CASHWAY_CREDITCARD2 || payCode == CASHWAY_SMART || payCode == CASHWAY_AWL_WALLET || payCode == CASHWAY_XIAOYI
        ) {
            if (payCode == CASHWAY_WECHAT && !PackageAvailableUtil.checkApkExist(
                    this@CashActivity, "com.tencent.mm"
                )
            ) {
                TopSnackUtil.showWarningTopSnack(
                    findViewById(R.id.fragment_container),
                    getString(R.string.hint_no_wechat_client),
                    33
                )
                clearStatus()
                return
            }

            showLoadingView("")
            outPayOrderNo?.let {
                mViewModel.submitOrderArg(
                    payCode.toString(),
                    it,
                    null,
                    this@CashActivity,
                    cashBusinessBean?.aggregateOrderNo,
                    cashBusinessBean?.payOrderOn,
                    psw
                )
            }
        } else {
            clearStatus()
            TopSnackUtil.showTopSnack(
                findViewById(R.id.fragment_container),
                getString(R.string.cash_select_pay_way)
            )
        }
    }

    override fun initViewObservable() {
        // reset runs before the observers attach. Because LiveData delivers its current value on
        // observe, values left there would otherwise reach these observers.
        if (FirebaseHelper.getInstance().getValue("h5_pay_empty_fix").asString() == "on"){
            CashViewModel.reset()
        }
        CashViewModel.showPayWayFrg?.observe(this, Observer {
            showOrHideFragment(
                cashPayWayFrgmnt,
                R.anim.right_in,
                R.anim.right_out,
                it
            )
        })

        CashViewModel.showPayWay?.observe(this, Observer {
            // Reaching the pay-way list ends loading. A transparent cashier has no list on show,
            // so it closes instead.
            if (it) {
                clearStatus()
                if (mCashPayTransparent == true) {
                    CashViewModel.closeCashier?.postValue("")
                }
            }
        })

        CashViewModel.showWalletPswFrg?.observe(this) {
            clearStatus()
            // A false value on a preset-code cashier closes a transparent cashier. The wallet
            // fragment is shown or hidden to match the value in every case.
            if (!it && payBefore) {
                if (mCashPayTransparent == true) {
                    CashViewModel.closeCashier?.postValue("")
                }
            }
            cashWalletFrgmnt?.let { wallet ->
                showOrHideFragment(
                    wallet,
                    R.anim.right_in,
                    R.anim.right_out,
                    it
                )
            }
        }

        CashViewModel.closeCashier?.observe(this) {
            // "BillPayment" loads its result fragment and keeps the activity open. Any other
            // value, including "" and "Lotto", finishes, after paySdk callers receive
            // CloseThirdEvent with the view model's pay result.
            if (it == "BillPayment") {
                val fragment = cashBusinessBean?.let { bean ->
                    mRouter.build("/bill_payment/payment_result")
                        .withString("orderNo", cashBusinessBean?.aggregateOrderNo)
                        .withInt("status", bean.status)
                        .navigation()
                } as SupportFragment

                if (findFragment(fragment.javaClass) == null) {
                    loadRootFragment(android.R.id.content, fragment)
                }
            } else {
                if (cashBusinessBean?.businessLine == "paySdk" ||
                    cashBusinessBean?.fromPage == "paySdk"
                ) {
                    EventBus.getDefault().post(CloseThirdEvent(mViewModel.getPayResult()))
                }
                finish()
            }
        }
        CashViewModel.walletInvalidBusi?.observe(this) {
            try {
                // Ignored while the password page is visible. The catch covers setPswFragment
                // before its first assignment.
                if (setPswFragment.isVisible) return@observe
            } catch (e: Exception) {
            }

            // Continues only when the balance is unavailable or the wallet is not activated.
            if (CashViewModel.balanceNotAvailable?.value != true && CashViewModel.walletNotActivate?.value != true) return@observe
            setPswFragment =
                mRouter.build("/cc/home").withString(
                    "fragment_param", "CASHIER_SET_PAY_PSW"
                ).withString("callBack", "cashActivity")
                    .navigation() as SupportFragment
            loadRootFragment(android.R.id.content, setPswFragment)
        }

        CashViewModel.walletPayResult?.observe(this) {
            // Announces success before closing with the code that was emitted.
            EventBus.getDefault().post(CashierPaySuccessEvent(0))
            clearStatus()
            closeCashier(it)
        }

        CashViewModel.walletPaySubmit?.observe(this) { psw ->
            showLoadingView("")
            // Without a pay order number nothing is submitted, although the loading view is
            // already showing.
            outPayOrderNo?.let {
                if (mWallectVoucherNo.isEmpty()) {
                    // the wallet pays with the password just entered
                    mViewModel.submitOrderArg(
                        CASHWAY_WALLET.toString(),
                        it,
                        null,
                        null,
                        cashBusinessBean?.aggregateOrderNo,
                        cashBusinessBean?.payOrderOn,
                        psw
                    )
                } else {
                    // The voucher path reads the password back from the LiveData value, which
                    // equals psw here.
                    mViewModel.submitWalletPay(it, CashViewModel.walletPaySubmit?.value.toString(), mWallectVoucherNo)
                }
            }
        }

        CashViewModel.orderArg?.observe(this) {
            clearStatus()
            // An amount such as "0.00" finishes at once with status 0. A null amount is not
            // treated as zero. With no cashWay value nothing happens.
            if (orderAmount?.amount?.toFloat() == 0.00f) {
                //0元订单直接写status=0
                cashBusinessBean?.status = 0
                finish()
            } else {
                CashViewModel.cashWay?.value?.let { way ->
                    payCreateOrder(way, it)
                }
            }
        }

        CashViewModel.wechatPayInfo?.observe(this, Observer {
            clearStatus()
            // Hands the returned payment data to WeChatPayUtil with this activity as context.
            WeChatPayUtil.requestPayOrder(this, it)
        })

        CashViewModel.errorInfo?.observe(
            this,
            Observer {
                clearStatus()
                // PAYHANDLING shows a bulletin whose confirm closes the cashier. It is skipped
                // once finish has cleared mCashInstance.
                if (it.codeStr == PAYHANDLING) {
                    if (mCashInstance == null) return@Observer
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(
                            PopupPayBulletin(
                                ActivityUtils.getTopActivity(),
                                object : PopupPayBulletin.OnClickCallBack() {
                                    override fun onConfirmPay() {
                                        clearStatus()
                                        CashViewModel.closeCashier?.postValue("")
                                    }
                                }
                            ),
                        )
                        .show()
                    return@Observer
                }
                // A wrong AWL password opens the reset dialog on the order fragment, whose second
                // action closes the cashier. Nothing is shown on the scan path, where that
                // fragment is null.
                if (it.codeStr == AWL_WALLET_PSW_ERROR) {
                    cashPayOrderFragment?.let { f ->
                        f.showResetPswDialog(it.errorInfo ?: "", {}, {
                            clearStatus()
                            CashViewModel.closeCashier?.postValue("")
                        }, true)
                    }
                    return@Observer
                }
                var okBtn = getString(R.string.ok);
                // Insufficient AWL balance relabels the OK button as top-up.
                if (it.codeStr == AWL_INFUFFICIENT_BALANCE) {
                    okBtn = getString(R.string.top_up_balance)
                }
                getCommonConfirmDialog(
                    this,
                    this,
                    "", it.errorInfo ?: "", "",
                    okBtn,
                    {
                        // On OK, codes "" and "V1007" keep the cashier open. Insufficient balance
                        // closes it and opens the AWL top-up page. Any other code closes it only
                        // on a preset-code cashier.
                        when (it.codeStr) {
                            "", "V1007" -> {
                            }

                            AWL_INFUFFICIENT_BALANCE -> {
                                clearStatus()
                                CashViewModel.closeCashier?.postValue("")
                                ARouter.getInstance().build("/sp/route_activity")
                                    .withString(
                                        "webUrl",
                                        "/awl/awl_wallet_top_up"
                                    )
                                    .navigation()
                            }
                            else -> {
                                if (payBefore) {
                                    clearStatus()
                                    CashViewModel.closeCashier?.postValue("")
                                }
                            }
                        }
                    },
                    { },
                    true
                ).show()
            }
        )

        CashViewModel.weChantPayEvent?.observe(this, Observer { item ->
            cashBusinessBean?.status = item.resultCode
            // Result 0 appends outPayOrderNo to the JSON list kept in
            // BusinessGlobal.successPayList. For example, ["A1"] becomes ["A1","B2"] when B2 was
            // paid. Every code is then passed to closeCashier.
            if (item.resultCode == 0) {
                val list: List<String?>? =
                    GsonUtils.fromJson(
                        BusinessGlobal.successPayList,
                        object : TypeToken<List<String?>?>() {}.type
                    )
                val successOrderList: MutableList<String?> = ArrayList()
                if (ValidateUtils.isValidate(list)) {
                    successOrderList.addAll(list!!.toMutableList())
                }

                outPayOrderNo?.let {
                    successOrderList.add(it)
                }
                BusinessGlobal.successPayList = GsonUtils.toJson(successOrderList)

            }
            closeCashier(item.resultCode)
        })
    }

    fun showWalletPayConfirmFragment(show: Boolean) {
        // Does nothing when the wallet fragment was never created.
        cashWalletFrgmnt?.let {
            showOrHideFragment(
                it,
                R.anim.right_in,
                R.anim.right_out,
                show
            )
            CashViewModel.showWalletPswFrg?.postValue(false)
        }
    }

    fun walletPaySuccess() {
        // The same success path as the walletPayResult observer, fixed to status 0.
        EventBus.getDefault().post(CashierPaySuccessEvent(0))
        clearStatus()
        closeCashier(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val data = it.data
            data?.let {
                // Return links from wallet apps. For wownowpay, status=1 posts walletPayResult 0,
                // whose observer ends in closeCashier(0). A status of 0 or a missing status closes
                // the cashier.
                when (data.scheme) {
                    "wownowpay" -> {
                        //钱包支付跳转状态,0-失败 1-成功
                        val payStatus = data.getQueryParameter("status")?.toInt() ?: 0
                        when (payStatus) {
                            0 -> {
                                CashViewModel.closeCashier?.postValue("")
                            }
                            1 -> {
                                CashViewModel.walletPayResult?.postValue(0)
                            }
                            else -> {
                            }
                        }
                    }
                    CASHWAY_HUIONEPAY_SCHEME -> {

                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the static layout choice so a later cashier uses the normal layout unless it is
        // set again.
        useAwlLayout = false
    }

    fun cancelPayCash() {

    }

    companion object {
        /**
         * Controls the Log.d calls that are guarded by debug.
         */
        val debug = false

        var useAwlLayout = false

        /** Opens the next cashier in the wallet (AWL) layout; reset when it closes. */
        @JvmName("setUseAwlLayoutOf")
        fun setUseAwlLayout(use: Boolean) {
            useAwlLayout = use
        }

        const val testNorraRenPaySuccess = false
        const val testNorraRenPay2Success = false
        const val testAbaPaySuccess = false

        val tag = "CashActivity"

        /**
         * Compared with errorInfo.codeStr in initViewObservable.
         */
        const val AWL_INFUFFICIENT_BALANCE = "W1504"//钱包余额不足
        const val PAY_INIT_FAIL = "ME1036"
        const val AWL_WALLET_PSW_ERROR = "U4004"//支付密码错误-awl

        /**
         * Pay-tools codes, compared with CashViewModel.cashWay and, as strings, with
         * mCashPayToolsCode.
         */
        val CASHWAY_WALLET = 10
        val CASHWAY_WECHAT = 12
        val CASHWAY_CREDITCARD = 14
        val CASHWAY_ABA = 15
        val CASHWAY_WING = 17
        val CASHWAY_WING_V2 = 112
        val CASHWAY_ABA2 = 38
        val CASHWAY_LANTON = 113
        val CASHWAY_PRINCE = 37
        val CASHWAY_CREDITCARD2 = 39
        val CASHWAY_ABA_KHQRPAY = 44
        val CASHWAY_AC = 43
        val CASHWAY_HUIONEPAY2 = 46// huione新的支付方式
        val CASHWAY_SMART = 102
        val CASHWAY_OFFLINE = 1111
        val CASHWAY_ABA3 = 106
        val CASHWAY_AWL_WALLET = 110
        val CASHWAY_XIAOYI = 111

        val CASHWAY_HUIONEPAY_SCHEME = "huionetowownow"
        /**
         * onCreate matches this prefix against the launch URI.
         */
        val CASHWAY_HUIONEPAY_ROUTE_START = "${CASHWAY_HUIONEPAY_SCHEME}://"
        /**
         * This error code shows the PopupPayBulletin instead of the generic dialog.
         */
        val PAYHANDLING = "C0104"

        /**
         * The delivery type is the default when the bean has no service type.
         */
        val YUMNOW_DELIVERY_ORDER = "10"
        val YUMNOW_PICKUP_ORDER = "20"

        fun getReturnUrl(businessLine: String = "YumNow"): String {
            // The string ends with an empty orderNo parameter.
            return "SuperApp://SuperApp/CashierResult?businessLine=$businessLine&orderNo="
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The input and lifecycle overrides below call NBS instrumentation hooks around their
        // super calls.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

/*
 * Drives the cashier screen's payment flow: it loads bulletins, pay ways, promotions and the
 * wallet balance, submits the chosen pay way, and then polls the order status until the payment
 * ends or a remote-configured time runs out. Almost all results are published through LiveData
 * held in the companion object, so every cashier screen and fragment shares them. Checking a
 * result takes two steps. checkPayResult(String, …) first arms the order numbers and type. Later,
 * checkPayResult(Activity, …) or checkPayResultDelay uses them up and starts
 * checkPayResultRightNow, which runs a CountDownTimer that reads mPayResult, while
 * checkPayResultApi updates mPayResult in the background.
 */
package com.chaos.module_common_business.cash

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import android.os.Handler

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.awl.AWLPaySuccessEvent
import com.chaos.module_common_business.event.CashierPayEvent
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.PayBulletinBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.util.WXPreBean
import com.chaos.net_utils.net.BaseResponse

import org.greenrobot.eventbus.EventBus

class CashViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to the submitted pay way on both the success and the failure path of submitOrderArg.
     */
    var mPayHandlingWay = ""

    /**
     * Written only on the failure path of submitOrderArg, from returnUrl, with null stored as "".
     */
    var mPayHandlongReturnUrl = ""
    /**
     * The polling timer of checkPayResultRightNow; a new polling run cancels it before replacing
     * it, and onCleared cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while an orderStatus query is in flight, so onTick never starts a second query before
     * the first one answers.
     */
    internal var mCheckPayResult = false
    /**
     * -1 means no pay state has been read yet; otherwise it holds the payState of the latest
     * orderStatus response.
     */
    private var mPayResult = -1

    /**
     * Aggregate order number armed by checkPayResult(String, …) and used up and cleared by the
     * Activity overload or by checkPayResultDelay; empty means none is armed.
     */
    var mReadyForCheckOrderOn = ""

    var mReadyForCheckOrderOnPay = ""

    /**
     * -1 means no check is armed; any other value is passed to checkPayResultRightNow and copied
     * into thirdPayType.
     */
    var mReadyForCheckType = -1

    /**
     * 获取等待支付信息
     */
    fun getPayBulletin() {
        // Only non-null data is posted; errors are swallowed, so payBulletin keeps its last value.
        CommonApiLoader.payBulletin()
            .subscribe({ listBaseResponse: BaseResponse<PayBulletinBean> ->
                listBaseResponse.data?.let { payBulletin.postValue(it) }
            }) { }
            .accept()
    }

    /**
     * 获取支付方式
     */
    fun getPayWayByMerchantNo(merchantNo: String) {
        CommonApiLoader.getOrderPayWay(merchantNo)
            .subscribe({ listBaseResponse: BaseResponse<MutableList<PayWayOrderBean>> ->
                listBaseResponse.data?.let { payWaysByMerchantNo.postValue(it) }
            }, { })
            .accept()
    }

    /**
     * 获取支付方式 for awallet
     */
    fun getPayWayByAwl() {
        // Posts into the same payWaysByMerchantNo as getPayWayByMerchantNo, so whichever answer
        // arrives last is what observers see.
        CommonApiLoader.queryAwlPayTool()
                .subscribe({ listBaseResponse: BaseResponse<MutableList<PayWayOrderBean>> ->
                    listBaseResponse.data?.let { payWaysByMerchantNo.postValue(it) }
                }, { })
                .accept()
    }

    /**
     * 提交支付信息
     * @param payWay 支付方式
     * @param orderNo 订单号
     * @param returnUrl 回调地址(H5使用)
     * @param activity 用于检查支付结果
     * @param aggregateOrderNo 聚合订单号
     * @param payOrderNo 凭证号
     * @param password 支付密码
     */
    fun submitOrderArg(payWay: String, orderNo: String, returnUrl: String? = "", activity: Activity? = null,
                       aggregateOrderNo: String? = null, payOrderNo: String? = null, password: String? = null) {
        // The flag lives in the companion object and is turned on again by every submit, whatever
        // the pay way.
        mIsNeedCallH5UserCancel = true
        GlobalVarUtils.setPayWayNearly(payWay)
        // Biometric checking is requested only when payWay equals the string form of
        // CashActivity.CASHWAY_AC.
        val checkBiometlic = payWay == CashActivity.CASHWAY_AC.toString()
        CommonApiLoader.submitOrderArg(payWay, orderNo, returnUrl ?: "", checkBiometlic = checkBiometlic, password = password)
            .subscribe({
                mPayHandlingWay = payWay
                // the pay way's answer goes to SubmitOrderCallback (nothing handed it on), which opens its channel and checks the result
                SubmitOrderCallback(payWay, activity, this, aggregateOrderNo ?: "", payOrderNo ?: "", orderNo)(it)
            }, {
                // Without an activity the failure only records the pay way and the return URL; no
                // error handling runs.
                mPayHandlingWay = payWay
                mPayHandlongReturnUrl = returnUrl ?: ""
                if (activity != null) {
                    (activity as BaseMvvmActivity<*>).clearStatus()
                    // the refusal goes to the cashier's error dialog (errorInfo), with the pay order's follow-ups
                    SubmitOrderArgError(payWay, activity, this, returnUrl ?: "")(it)
                }
            })
            .accept()
    }
        /**
         * Any successful response posts PAYSTATE_PAYED without looking at its body, and any error
         * posts PAYSTATE_PAY_FAIL; walletPayResult starts at -99 until then.
         */
        fun submitWalletPay(tradeNo: String, pwd: String, voucherNo: String) {
            CommonApiLoader.submitWalletPay(tradeNo, pwd, voucherNo)
                .subscribe({ walletPayResult.postValue(OrderStatusBean.PAYSTATE_PAYED) },
                    { walletPayResult.postValue(OrderStatusBean.PAYSTATE_PAY_FAIL) })
                .accept()
        }

        /**
         * Errors are ignored, so queryBalanceData keeps its previous response.
         */
        fun queryBalance() {
            CommonApiLoader.queryBalance()
                .subscribe({ queryBalanceData.postValue(it) }, { })
                .accept()
        }

    /**
     * 获取优惠列表
     */
    fun getLiveDataPromotionList(): SingleLiveEvent<BaseResponse<MutableList<PayPromotionBean>>>? {
        // payPromotionList is shared and reset() sets it to null, so this must run before
        // promotionList or that method's results are dropped by its safe call.
        payPromotionList = createLiveData(payPromotionList)
        return payPromotionList
    }

    /**
     * Posts the whole response, not just its data, so observers can read its status fields too.
     */
    fun promotionList(amt: Price, businessLine: String, aggregateOrderNo: String? = "", merchantNo: String? = "") {
        CommonApiLoader.getPayPromotionList(amt, businessLine, aggregateOrderNo, merchantNo)
            .subscribe({ listBaseResponse: BaseResponse<MutableList<PayPromotionBean>> ->
                payPromotionList?.postValue(listBaseResponse)
            }, { })
            .accept()
    }

    /**
     * 设置支付方式后检查支付结果
     */
    fun checkPayResult(activity: Activity, payingRunnable: Runnable? = null, payedRunnable: Runnable? = null,
                       isAwl: Boolean = false) {
        // Does nothing unless checkPayResult(String, …) armed at least one order number and a
        // type.
        if (mReadyForCheckOrderOn.isNotEmpty() || mReadyForCheckOrderOnPay.isNotEmpty()) {
            if (mReadyForCheckType != -1) {
                //AWL支付时只按awl的支付单号查询
                if (isAwl) {
                    // For AWL payments the aggregate number is dropped, and the companion's
                    // awlPayOrderNo becomes the only number queried.
                    mReadyForCheckOrderOn = ""
                    mReadyForCheckOrderOnPay = awlPayOrderNo
                }
                checkPayResultRightNow(mReadyForCheckOrderOn, mReadyForCheckOrderOnPay, activity, mReadyForCheckType,
                        payingRunnable, payedRunnable, isAwl)
                // Clearing after starting means a second call does nothing until the numbers are
                // armed again.
                mReadyForCheckOrderOn = ""
                mReadyForCheckOrderOnPay = ""
                mReadyForCheckType = -1
            }
        }
    }

    /**
     * 延迟800毫秒后检查支付结果
     */
    fun checkPayResultDelay(activity: Activity,
                            readyForCheckOrderOn: String,
                            readyForCheckOrderOnPay: String,
                            readyForCheckType: Int, payingRunnable: Runnable? = null) {
        // The guard reads the armed member fields, while the delayed query uses the values passed
        // in as parameters.
        if (mReadyForCheckOrderOn.isEmpty()
            && mReadyForCheckOrderOnPay.isEmpty()
            || mReadyForCheckType == -1
        ) {
            return
        }
        // The check runs 800 ms later on the activity's main looper; the armed fields are cleared
        // at once, before it runs.
        val handler = Handler(activity.mainLooper)
        handler.postDelayed({
            activity.runOnUiThread {
                checkPayResultRightNow(readyForCheckOrderOn,
                    readyForCheckOrderOnPay, activity, readyForCheckType, payingRunnable, null,
                    false)
            }
        }, 800)
        mReadyForCheckOrderOn = ""
        mReadyForCheckOrderOnPay = ""
        mReadyForCheckType = -1
    }

    /**
     * 轮询检查支付结果，mPayResult 为已支付、支付中、支付失败或关闭
     *
     * @return 能否检查，false为没有传入有效订单号或未取到等待时间
     */
    private fun checkPayResultRightNow(aggregateOrderNo: String?,
                                       payOrderNo: String?,
                                       activity: Activity? = null,
                                       type: Int, payingRunnable: Runnable? = null,
                                       payedRunnable: Runnable? = null,
                                       isAwl: Boolean = false): Boolean {
        // With neither number there is nothing to query, so false is returned and no loading view
        // is shown.
        if (aggregateOrderNo.isNullOrEmpty() && payOrderNo.isNullOrEmpty()) {
            return false
        }
        // The value is in seconds, since it is multiplied by 1000 for the timer's milliseconds; 0
        // turns polling off entirely.
        val payFinisTime = FirebaseHelper.getInstance().getValue("aba_pay_loadingTime").asLong()
        if (payFinisTime == 0L) {
            //没有取到时间数据，默认不展示旋转动画
            return false
        }
        // thirdPayType is shared through the companion, so it records this check's type for every
        // screen until a failure resets it to 0.
        thirdPayType = type
        // Only one polling run can exist per ViewModel; the order of cancel, then reset, then
        // start keeps an old run's answer from being read as this one's.
        countDownTimer?.cancel()
        mPayResult = -1
        if (activity != null) {
            (activity as BaseMvvmActivity<*>).showLoadingViewTip(activity.getString(R.string.common_order_detail_waiting_pay))
        }
        // The first query goes out at once, so the first tick may already find a result.
        checkPayResultApi(aggregateOrderNo, payOrderNo)
        // Example: with the remote value set to 30, the timer lasts 30000 ms and ticks every 2000
        // ms; each tick either acts on the latest state or, if no query is pending, sends another
        // query.
        countDownTimer = object : CountDownTimer(payFinisTime * 1000, 2000) {
            override fun onTick(l: Long) {
                // mPayResult is reset before polling starts, so only results of this order's
                // queries are read here.
                when(mPayResult) {
                    // Paid: polling stops and the loading view clears; after that, either
                    // payedRunnable runs or closeCashier is posted, never both.
                    OrderStatusBean.PAYSTATE_PAYED -> {
                        countDownTimer?.cancel()
                        if (activity != null) {
                            (activity as BaseMvvmActivity<*>).clearStatus()
                        }
                        //AWL支付成功后通知刷新页面
                        if (isAwl && activity is CashActivity) {
                            awlPaySuccessRefresh(activity)
                        }
                        if (null == payedRunnable) {
                            closeCashier?.postValue("")
                        }
                        payedRunnable?.run()
                    }
                    // cancel() keeps onFinish from running, so a failure seen during a tick clears
                    // the loading view without the failure toast.
                    OrderStatusBean.PAYSTATE_PAY_FAIL, OrderStatusBean.PAYSTATE_PAY_CLOSE -> {
                        countDownTimer?.cancel()
                        if (activity != null) {
                            (activity as BaseMvvmActivity<*>).clearStatus()
                        }
                        thirdPayType = 0
                    }
                    else -> {
                        // 上一次查询未返回时不重复请求
                        if (!mCheckPayResult) {
                            checkPayResultApi(aggregateOrderNo, payOrderNo)
                        }
                    }
                }
            }

            // Reached only when time runs out without a tick having seen a paid, failed or closed
            // state.
            override fun onFinish() {
                if (activity != null) {
                    (activity as BaseMvvmActivity<*>).clearStatus()
                }
                when(mPayResult) {
                    // A payment still in progress at timeout is handled like a paid one; the elvis
                    // branch runs only when payingRunnable is null, because run() returns Unit.
                    OrderStatusBean.PAYSTATE_PAYED, OrderStatusBean.PAYSTATE_PAYING -> {
                        payingRunnable?.run() ?: run {
                            //AWL支付成功后通知刷新页面
                            if (isAwl && activity is CashActivity) {
                                awlPaySuccessRefresh(activity)
                            }
                            closeCashier?.postValue("")
                        }
                    }
                    OrderStatusBean.PAYSTATE_PAY_FAIL, OrderStatusBean.PAYSTATE_PAY_CLOSE -> {
                        activity?.getString(R.string.common_order_result_failed)
                            ?.let { ToastUtil.showToast(it) }
                        thirdPayType = 0
                    }
                    else -> {
                        activity?.getString(R.string.common_order_result_failed)
                            ?.let { ToastUtil.showToast(it) }
                        thirdPayType = 0
                    }
                }
            }
        }.apply {
            start()
        }
        return true
    }

    /**
     * Stopping the timer keeps its ticks from touching an activity after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }

    /**
     * 设置支付方式后检查支付结果
     */
    fun checkPayResult(aggregateOrderNo: String?, payOrderNo: String?, activity: Activity? = null, type: Int): Boolean {
        // When the remote switch is "on" and the cashier was opened from an H5 page, no check is
        // armed.
        if (FirebaseHelper.getInstance().getValue("payorder_h5_not_check_payresult").asString() == "on" && activity is CashActivity) {
            val bussineBean = activity.cashBusinessBean
            if (bussineBean?.fromPage == CashBusinessBean.FROMPAGE_H5) {
                return false
            }
        }
        if (aggregateOrderNo.isNullOrEmpty() && payOrderNo.isNullOrEmpty()) {
            return false
        }
        val payFinisTime = FirebaseHelper.getInstance().getValue("aba_pay_loadingTime").asLong()
        if (payFinisTime == 0L) {
            //没有取到时间数据
            return false
        }
        // Only clears the loading status; polling starts later, when the Activity overload or
        // checkPayResultDelay uses up these values.
        if (activity != null) {
            (activity as BaseMvvmActivity<*>).clearStatus()
        }
        // Only non-empty numbers overwrite the fields, so an empty argument leaves a number armed
        // earlier in place.
        if (!aggregateOrderNo.isNullOrEmpty()) {
            mReadyForCheckOrderOn = aggregateOrderNo!!
        }
        if (!payOrderNo.isNullOrEmpty()) {
            mReadyForCheckOrderOnPay = payOrderNo!!
        }
        // Returning true means a later checkPayResult(Activity, …) or checkPayResultDelay will
        // poll these numbers.
        mReadyForCheckType = type
        return true
    }

    /**
     * 查询订单支付状态
     */
    private fun checkPayResultApi(aggregateOrderNo: String?, payOrderNo: String?) {
        mCheckPayResult = true
        CommonApiLoader.orderStatus(aggregateOrderNo, payOrderNo).subscribe({ values: BaseResponse<OrderStatusBean>? ->
            mCheckPayResult = false
            // A response without data or payState leaves mPayResult unchanged, so the next tick
            // queries again.
            values?.data?.payState?.let { mPayResult = it.toInt() }
        }, {
            // The flag is cleared on error too; otherwise no later tick would ever send a query
            // again.
            mCheckPayResult = false
        }
        ).accept()
    }

    /**
     * Returns -1 until some query has reported a pay state.
     */
    fun getPayResult(): Int {
        return mPayResult
    }

    /**
     * Companion state is shared by every instance; reset() replaces the LiveData objects, so
     * observers attached to the old ones stop getting updates and must observe again.
     */
    companion object {
        var payPromotionList: SingleLiveEvent<BaseResponse<MutableList<PayPromotionBean>>>? = null

        /**
         * 0 means no third-party pay is being tracked; polling sets it to the check type and
         * clears it to 0 on failure or timeout.
         */
        var thirdPayType = 0

        var mIsNeedCallH5UserCancel = true
        val THIRDPAYTYPE_OPEN_H5_PAY: Int = 1 //H5支付方式
        val THIRDPAYTYPE_OPEN_APP_PAY_WAITE_RECEIVE: Int = 2 //三方APP支付方式
        val THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE: Int = 3 //三方APP支付方式

        var restTime: SingleLiveEvent<Int> = LiveDataUtil.getLiveData(0)

        var cashWay: SingleLiveEvent<Int> = LiveDataUtil.getLiveData(-1)

        var cashWayName = LiveDataUtil.getLiveData("")

        var cashWayResId = LiveDataUtil.getLiveData(-1)

        var showPayWayFrg = LiveDataUtil.getLiveData(false)

        var showWalletPswFrg = LiveDataUtil.getLiveData(false)

        var showPayWay = LiveDataUtil.getLiveData(false)

        var closeCashier = LiveDataUtil.getLiveData("")

        var orderArg = LiveDataUtil.getLiveData("")

        var payWaysByMerchantNo = LiveDataUtil.getLiveData(emptyList<PayWayOrderBean>())

        var payBulletin = LiveDataUtil.getLiveData(PayBulletinBean(""))

        var actualPayAmount = LiveDataUtil.getLiveData(Price())

        var orderInfoItems = LiveDataUtil.getLiveData<List<OrderKeyValueBean>>(ArrayList<OrderKeyValueBean>())

        var wechatPayInfo = LiveDataUtil.getLiveData(WXPreBean())

        var amount = LiveDataUtil.getLiveData(Price())

        var errorInfo = LiveDataUtil.getLiveData(GeneralErrorBean())

        var weChantPayEvent = LiveDataUtil.getLiveData(CashierPayEvent())

        var walletPayResult = LiveDataUtil.getLiveData(-99)

        var walletPaySubmit = LiveDataUtil.getLiveData("psw")

        var walletInvalidBusi = LiveDataUtil.getLiveData(false)

        var queryBalanceData = LiveDataUtil.getLiveDataNull(BaseResponse<BalanceBean>("", "", null))

        var balanceNotAvailable = LiveDataUtil.getLiveData(false)

        var walletNotActivate = LiveDataUtil.getLiveData(false)

        val WALLET_NOT_AVAILABLE = "U1022"

        /**
         * Read by checkPayResult(Activity, …) for AWL payments; reset() leaves it unchanged.
         */
        var awlPayOrderNo = ""

        /**
         * Resets thirdPayType to 0, replaces most LiveData with fresh defaults and nulls
         * payPromotionList; walletNotActivate, awlPayOrderNo and mIsNeedCallH5UserCancel keep
         * their values.
         */
        fun reset() {
            thirdPayType = 0
            restTime = LiveDataUtil.getLiveData(0)
            cashWay = LiveDataUtil.getLiveData(-1)
            cashWayName = LiveDataUtil.getLiveData("")
            cashWayResId = LiveDataUtil.getLiveData(-1)
            showPayWayFrg = LiveDataUtil.getLiveData(false)
            showWalletPswFrg = LiveDataUtil.getLiveData(false)
            showPayWay = LiveDataUtil.getLiveData(false)
            closeCashier = LiveDataUtil.getLiveData("")
            orderArg = LiveDataUtil.getLiveData("")
            payWaysByMerchantNo = LiveDataUtil.getLiveData(emptyList())
            payBulletin = LiveDataUtil.getLiveData(PayBulletinBean(""))
            actualPayAmount = LiveDataUtil.getLiveData(Price())
            orderInfoItems = LiveDataUtil.getLiveData(ArrayList<OrderKeyValueBean>())
            wechatPayInfo = LiveDataUtil.getLiveData(WXPreBean())
            amount = LiveDataUtil.getLiveData(Price())
            errorInfo = LiveDataUtil.getLiveData(GeneralErrorBean())
            weChantPayEvent = LiveDataUtil.getLiveData(CashierPayEvent())
            walletPayResult = LiveDataUtil.getLiveData(-99)
            walletPaySubmit = LiveDataUtil.getLiveData("psw")
            walletInvalidBusi = LiveDataUtil.getLiveData(false)
            queryBalanceData = LiveDataUtil.getLiveData(BaseResponse<BalanceBean>("", "",null))
            balanceNotAvailable = LiveDataUtil.getLiveData(false)
            payPromotionList = null
        }
    }

    /**
     * Needs the activity's cashBusinessBean with awlPayType set, because the !! throws when either
     * is null.
     */
    fun awlPaySuccessRefresh(activity: CashActivity) {
        val cashBusinessBean = activity.cashBusinessBean
        EventBus.getDefault().post(AWLPaySuccessEvent(cashBusinessBean?.awlPayType!!, cashBusinessBean.awlPayOrderNo))
    }
}

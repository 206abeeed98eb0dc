/*
 * Shows a wallet payment confirmation screen. It loads balance info for a trade number, lets the
 * user switch between paying in USD, KHR or both, then requests a voucher and collects a payment
 * password to submit the payment. Balance data arrives through TransferViewModel's LiveData, whose
 * observer fills the views, stores the chosen method code and currency, and lets
 * updatePaymentMethod decide whether confirm is enabled. Tapping confirm calls one of three
 * voucher requests, chosen by transferType and isFromCashier. A returned voucher number opens
 * PasswordInputPopView, a full password submits through the view model, and a successful submit
 * routes to the payment result screen.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Intent
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.Price
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.databinding.FragmentPayConfirmBinding
import com.chaos.module_coolcash.transfer.model.BalanceInfoResponse
import com.chaos.module_coolcash.transfer.model.ClosePayResultEvent
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class PayConfirmFragment: BaseMvvmFragment<FragmentPayConfirmBinding, TransferViewModel>() {

    /**
     * Trade number injected from the route arguments. Balance queries are skipped while it is
     * null, and confirm also skips an empty one. In cashier mode it is overwritten from the host
     * activity each time the fragment becomes visible.
     */
    @JvmField @Autowired(name = "trade_no")
    var tradeNo: String? = null

    @JvmField @Autowired(name = "transfer_type")
    var transferType: String? = null

    /**
     * Cashier mode flag. When true, the fragment expects to sit inside CashActivity, pays with the
     * wallet pay way, shows password errors without a reset option and closes by asking the
     * activity to hide it instead of popping.
     */
    @JvmField @Autowired(name = "cashier")
    var isFromCashier: Boolean? = false

    /**
     * Pay way sent with balance queries, voucher requests and password submits. It stays empty
     * unless cashier mode sets it to the wallet way on visibility.
     */
    var payWay: String = ""

    @JvmField @Autowired(name = "qr_code")
    var qrData: String? = ""

    @Autowired(name = "coolcash_international_channel_type")
    @JvmField
    var channelType: String? = ""

    @Autowired(name = "order_num")
    @JvmField
    var orderNum: String? = ""

    @JvmField
    @Autowired(name = "chao_home")
    var chaoHome = false

    /**
     * Currency taken from the last balance response and sent with the voucher request and the
     * password submit.
     */
    var paymentCurrency:String = ""

    /**
     * Holds the open password popup, so the observers can clear its digits after a wrong password
     * or dismiss it after a successful submit.
     */
    private var pwdInputPopView: BasePopupView? = null//后期update的话保存对话框实例
    /**
     * Payment method code from the last balance response. Judging by the branches in
     * updatePaymentMethod, "11" pays USD only, "12" pays KHR only and "13" pays both. The checkbox
     * listeners read it to work out the next code.
     */
    private var mPaymentMethod:String = ""
    /**
     * Trade amount from the last balance response, passed into the password popup when it is
     * built.
     */
    var tradeAmount: Price? =null
    override fun onBindLayout(): Int = R.layout.fragment_pay_confirm
    override fun initView() {
        // Only cashier mode sets the top gap to 8dp; otherwise the layout's own height is kept.
        if(isFromCashier == true) {
            context?.let {
                mBinding?.gapTop?.layoutParams?.height = ScreenUtils.dp2px(it, 8f)
            }
        }
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        // In cashier mode the loading state is cleared and the order number is re-read from
        // CashActivity on every visibility, so the balance query targets the activity's current
        // order.
        if(isFromCashier == true) {
            clearStatus()
            payWay = CashActivity.CASHWAY_WALLET.toString()
            tradeNo = (mActivity as CashActivity).outPayOrderNo
        }
        // The first query passes mPaymentMethod, which is still empty before any balance response
        // has arrived.
        tradeNo?.run {
            mViewModel.getBalanceInfo(this, mPaymentMethod,payWay)
        }
    }
    override fun initViewObservable() {
        // Only a submit response that carries data closes the popup and opens the result screen.
        // The route reuses the arguments this fragment received and adds the trade type from the
        // response.
        mViewModel.paySubmitLiveData?.observe(this,{ res ->
            res.data?.run {
                clearStatus()
                pwdInputPopView?.dismiss()
                RouterUtil.navigateTo(ARouter.getInstance()
                    .build("/cc/wallet_pay_result")
                    .withString("trade_no",tradeNo)
                    .withString("trade_type",tradeType)
                    .withBoolean("cashier", isFromCashier ?: false)
                    .withString("transfer_type", transferType)
                    .withString("coolcash_international_channel_type", channelType)
                    .withString("order_num", orderNum)
                    .withBoolean("chao_home", chaoHome)
                )
            }
        })

        // Each balance response refills every field. Through mPaymentMethod it also becomes the
        // state that the next checkbox tap toggles from.
        mViewModel.balanceInfoLiveData?.observe(this, {
            clearStatus()
            it.data?.run response@{
                mBinding?.run{
                    businessTypeValue.text = this@response.transactionTypeEnum?.message
                    this@PayConfirmFragment.tradeAmount = this@response.tradeAmount
                    MoneyUtils.setText(false,tradeAmountValue,this@response.tradeAmount?.currency, this@response.tradeAmount?.cent)
                    walletAccountValue.text = this@response.walletAccount
                    phoneValue.text = this@response.loginName
                    MoneyUtils.setText(false,usdBalanceValue, this@response.usdBalance?.currency, this@response.usdBalance?.cent)
                    MoneyUtils.setText(false,khrBalanceValue, this@response.khrBalance?.currency, this@response.khrBalance?.cent)
                    // Calling toString on a null code gives the text "null", which both checkbox
                    // listeners handle in their else branch.
                    mPaymentMethod = this@response.balanceTypeEnum?.code.toString()
                    updatePaymentMethod(this@response)
                    this@PayConfirmFragment.paymentCurrency = this@response.paymentCurrency.toString()
                }
            }
        })

        // A wrong password keeps the popup open. In both modes the retry action clears the entered
        // digits. Outside cashier mode the other action dismisses the popup and opens the password
        // reset route, passing the transfer amount input path as skip_path.
        mViewModel.errorPassword?.observe(this, {
            clearStatus()
            if(isFromCashier == true) {
                getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{
                    pwdInputPopView?.run {
                        (this as PasswordInputPopView).clearPassword()
                    }
                },{},true).show()
            } else {
                // Back and outside taps are disabled here, so the user has to choose either retry
                // or reset.
                XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asConfirm("",it, getString(R.string.forget_psw_cc), getString(R.string.input_respeat),
                        {
                            pwdInputPopView?.run {
                                (this as PasswordInputPopView).clearPassword()
                            }
                        },
                        {
                            pwdInputPopView?.dismiss()
                            RouterUtil.navigateTo(
                                mRouter.build("/sp/psw_remember")
                                    .withString("fragment_param", "payPswType")
                                    .withBoolean("forget_password", true)
                                    .withString("skip_path", "/cc/transfer_money_input")
                            )
                        },false
                    )
                    .bindLayout(R.layout.pop_password_incorrect)
                    .show()
            }
        })

        // Any other request error ends loading and shows a one-button dialog with no follow-up
        // action.
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{
            },{

            },true).show()
        })
    }

    /**
     * Confirm is disabled only when balanceEnough is exactly false. A null value counts as enough,
     * so the account block shows and confirm stays enabled.
     */
    private fun updatePaymentMethod(res: BalanceInfoResponse) {
        mBinding?.run {
            context?.let {
                if(res.balanceEnough == false) {
                    layoutPaymentAccount.visibility = View.GONE
                    paymentInfoTips.visibility = View.VISIBLE
                    tvConfirm.isEnabled = false
                }else {
                    layoutPaymentAccount.visibility = View.VISIBLE
                    paymentInfoTips.visibility = View.GONE
                    tvConfirm.isEnabled = true
                }
                // The checkbox icons and pay rows follow the method code. An unknown or null code
                // matches no branch, so icons and rows keep their previous state.
                when(res.balanceTypeEnum?.code) {
                    "11" ->{//付美金
                        cbUsd.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_checkbox_checked_bg))
                        cbKhr.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_checkbox_uncheck_bg))

                        payUsdTitle.visibility = View.VISIBLE
                        payUsdValue.visibility = View.VISIBLE
                        res.accountUsd?.run {
                            MoneyUtils.setText(false, payUsdValue, currency, cent)
                        }
                        payKhrTitle.visibility = View.GONE
                        payKhrValue.visibility = View.GONE
                        payKhrValue.text = ""
                        // When an exchange amount exists, the plain USD text set just above is
                        // replaced with the USD amount followed by the converted KHR amount in
                        // parentheses.
                        res.exchangeAmount?.run {
                            val valueUsd = MoneyUtils.dollerShow(NumberUtils.divide100(res.accountUsd?.cent),MoneyUtils.SYMBOL)
                            val valueKhr = MoneyUtils.khrShow(NumberUtils.divide100(this.cent),MoneyUtils.SYMBOL)
                            payUsdValue.text = Html.fromHtml("$valueUsd($valueKhr)")
                        }
                    }
                    "12" ->{//付瑞尔
                        cbUsd.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_checkbox_uncheck_bg))
                        cbKhr.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_checkbox_checked_bg))

                        payUsdTitle.visibility = View.GONE
                        payUsdValue.visibility = View.GONE
                        payUsdValue.text = ""
                        payKhrTitle.visibility =  View.VISIBLE
                        payKhrValue.visibility = View.VISIBLE
                        res.accountKhr?.run {
                            MoneyUtils.setText(false, payKhrValue, currency, cent)
                        }
                        // Same as the USD case: the KHR amount is shown with the USD equivalent in
                        // parentheses.
                        res.exchangeAmount?.run {
                            val valueKhr = MoneyUtils.khrShow(NumberUtils.divide100(res.accountKhr?.cent),MoneyUtils.SYMBOL)
                            val valueUsd = MoneyUtils.dollerShow(NumberUtils.divide100(this.cent),MoneyUtils.SYMBOL)
                            payKhrValue.text = Html.fromHtml("$valueKhr($valueUsd)")
                        }
                    }
                    "13" ->{//付瑞尔/美金
                        cbUsd.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_checkbox_checked_bg))
                        cbKhr.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_checkbox_checked_bg))

                        // Each row is hidden first and shown only if its account amount exists. A
                        // response for both currencies that lacks one side therefore shows a
                        // single row.
                        payUsdTitle.visibility = View.GONE
                        payUsdValue.visibility = View.GONE
                        res.accountUsd?.run {
                            payUsdTitle.visibility = View.VISIBLE
                            payUsdValue.visibility = View.VISIBLE
                            MoneyUtils.setText(false, payUsdValue, currency, cent)
                            // The converted figure is added to the USD row only when the exchange
                            // amount is in KHR. The KHR row below needs it to be in USD.
                            res.exchangeAmount?.run {
                                //美金币/瑞尔
                                if(res.exchangeAmount?.currency == "KHR"){
                                    val valueUsd = MoneyUtils.dollerShow(NumberUtils.divide100(res.accountUsd?.cent),MoneyUtils.SYMBOL)
                                    val valueKhr = MoneyUtils.khrShow(NumberUtils.divide100(this.cent),MoneyUtils.SYMBOL)
                                    payUsdValue.text = Html.fromHtml("$valueUsd($valueKhr)")
                                }
                            }
                        }

                        payKhrTitle.visibility =  View.GONE
                        payKhrValue.visibility = View.GONE
                        res.accountKhr?.run {
                            payKhrTitle.visibility =  View.VISIBLE
                            payKhrValue.visibility = View.VISIBLE
                            MoneyUtils.setText(false, payKhrValue, currency, cent)
                            res.exchangeAmount?.run {
                                //瑞尔/美金
                                if(res.exchangeAmount?.currency == "USD"){
                                    val valueKhr = MoneyUtils.khrShow(NumberUtils.divide100(res.accountKhr?.cent),MoneyUtils.SYMBOL)
                                    val valueUsd = MoneyUtils.dollerShow(NumberUtils.divide100(this.cent),MoneyUtils.SYMBOL)
                                    payKhrValue.text = Html.fromHtml("$valueKhr($valueUsd)")
                                }
                            }
                        }
                    }
                }
                // The rate row is hidden and cleared on every update and shown again only when the
                // response carries a rate. A rate from an earlier response therefore does not
                // linger.
                rateTitle.visibility = View.GONE
                rateValue.visibility = View.GONE
                rateValue.text = ""
                res.rate?.run {
                    // The row reads as one US dollar equals the rate formatted as riel.
                    val valueKHR1 = MoneyUtils.dollerShow("1", MoneyUtils.SYMBOL)
                    val valueUSD1 = MoneyUtils.khrShow(this, MoneyUtils.SYMBOL)
                    rateTitle.visibility = View.VISIBLE
                    rateValue.visibility = View.VISIBLE
                    rateValue.text = Html.fromHtml("$valueKHR1 = ($valueUSD1)")
                }
            }
        }
    }


    override fun initListener() {
        super.initListener()
        mBinding?.run {
            // Back asks a hosting CashActivity to hide this fragment in cashier mode, and pops the
            // fragment stack otherwise.
            backIv.setOnClickListener {
                if(isFromCashier == true) {
                    if(mActivity is CashActivity) {
                        (mActivity as CashActivity).showWalletPayConfirmFragment(false)
                    }
                }else {
                    pop()
                }
            }
            // Tapping USD toggles USD in or out of the method: "12" becomes "13", and "13" becomes
            // "12". A tap on "11" does nothing, because USD would be left with no method. Any
            // other value, such as an empty string or "null", selects "11". The new code is not
            // stored here; it takes effect when the balance observer sets mPaymentMethod from the
            // response.
            cbUsd.setOnClickListener {
                var toPaymentMethod = ""
                when (mPaymentMethod) {
                    "12" -> {
                        toPaymentMethod = "13"
                    }
                    "11" -> {
                        return@setOnClickListener
                    }
                    "13" -> {
                        toPaymentMethod = "12"
                    }
                    else -> {
                        toPaymentMethod = "11"
                    }
                }
                tradeNo?.run {
                    showLoadingView("",false)
                    mViewModel.getBalanceInfo(this, toPaymentMethod,payWay)
                }
            }
            // This mirrors the USD toggle for KHR: "11" becomes "13", "13" becomes "11", a tap on
            // "12" is ignored and any other value selects "12".
            cbKhr.setOnClickListener {
                var toPaymentMethod = ""
                when (mPaymentMethod) {
                    "12" -> {
                        return@setOnClickListener
                    }
                    "11" -> {
                        toPaymentMethod = "13"
                    }
                    "13" -> {
                        toPaymentMethod = "11"
                    }
                    else -> {
                        toPaymentMethod = "12"
                    }
                }
                tradeNo?.run {
                    showLoadingView("",false)
                    mViewModel.getBalanceInfo(this, toPaymentMethod,payWay)
                }
            }
            // Loading is shown only when a trade number exists, matching paymentConfirm, which
            // does nothing without one.
            tvConfirm.setOnClickListener {//确认支付
                if(!tradeNo.isNullOrEmpty()) {
                    showLoadingView("",false)
                }
                paymentConfirm()
            }
        }
    }

    /**
     * Requests a voucher for the trade. The CoolCashScan transfer type uses acceptCashOut, cashier
     * mode uses the common order submit, and every other case uses requestPayConfirm. Each success
     * ends loading and opens the password popup only if a voucher number came back. Each failure
     * shows the error's message, or empty text, in an OK dialog.
     */
    fun paymentConfirm() {
        if(!tradeNo.isNullOrEmpty()) {
            if(transferType=="CoolCashScan"){
                tradeNo?.let {
                    // The scan path opens the popup without an outBizNo, so that argument defaults
                    // to empty.
                    CoolCashDataLoader.getInstance().acceptCashOut(it).subscribe({
                        clearStatus()
                        it.data?.let {
                            it["voucherNo"]?.let { it1 ->
                                showPasswordInputPop(it1)
                            }
                        }
                    },{
                        clearStatus()
                        getCommonConfirmDialog(
                            mActivity,
                            "",
                            it.message ?: "",
                            "",
                            getString(R.string.ok),
                            {},
                            {},
                            true
                        ).show()
                    }).also(::accept)
                }
            }else{
                if(isFromCashier == true){
                    tradeNo?.let {
                        // Only the pay way, trade number and payment currency are filled in; the
                        // other arguments are passed as null.
                        CommonApiLoader.submitOrderArg(payWay,
                            it,null,paymentCurrency,null,
                            null
                        )
                            .subscribe({
                                clearStatus()
                                val res = it.data
                                if (res != null) {
                                    res.voucherNo?.let {voucherNo->
                                        showPasswordInputPop(voucherNo,res.outBizNo?:"")
                                    }
                                }
                            }, {
                                clearStatus()
                                getCommonConfirmDialog(
                                    mActivity,
                                    "",
                                    it.message ?: "",
                                    "",
                                    getString(R.string.ok),
                                    {},
                                    {},
                                    true
                                ).show()
                            }).also(::accept)
                    }
                } else {
                    tradeNo?.let {
                        CoolCashDataLoader.getInstance()
                            .requestPayConfirm(it, paymentCurrency, payWay)
                            .subscribe({
                                clearStatus()
                                it.data?.let {
                                    // The voucher number and outBizNo are read from the response
                                    // map; a missing outBizNo becomes an empty string.
                                    it["voucherNo"]?.let { voucherNo->
                                        showPasswordInputPop(voucherNo,it["outBizNo"]?:"")
                                    }
                                }
                            }, {
                                clearStatus()
                                getCommonConfirmDialog(
                                    mActivity,
                                    "",
                                    it.message ?: "",
                                    "",
                                    getString(R.string.ok),
                                    {},
                                    {},
                                    true
                                ).show()
                            }).also(::accept)
                    }
                }
            }
        }
    }

    /**
     * Lets other code read or replace the popup that the observers clear and dismiss.
     */
    fun getPwdInputPopView(): BasePopupView? {
        return pwdInputPopView
    }

    fun setPwdInputPopView(pwdInputPopView: BasePopupView?) {
        this.pwdInputPopView = pwdInputPopView
    }

    /**
     * Hides the keyboard and opens a password sheet that slides up from the bottom and cannot be
     * closed by an outside tap or a drag. Nothing opens if the fragment has no context.
     */
    private fun showPasswordInputPop(voucherNo: String,outBizNo:String = "") {
        hideSoftInput()
        context?.run {
            pwdInputPopView = XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(PasswordInputPopView(this,
                    object : PasswordInputPopView.OnClickListener {
                        // Once every digit is entered, the scan type submits only the voucher and
                        // password. Other types also send the QR data (empty if null), currency,
                        // pay way and outBizNo. The result returns through paySubmitLiveData or
                        // the error observers.
                        override fun onKeyFull(pwd: String?) {
                            pwd?.run {
                                showLoadingView("",false)
                                if(transferType == "CoolCashScan"){
                                    mViewModel.submitPaymentForCoolCash(voucherNo,this)
                                }else {
                                    mViewModel.requestPaySubmit(voucherNo, this, qrData ?: "", paymentCurrency, payWay,outBizNo)
                                }
                            }
                        }

                        // Closing the pay order from the popup takes no action here.
                        override fun closePayOrder() {

                        }
                    }, tradeAmount)
                )
                .apply { show() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
    /**
     * On the main thread, a ClosePayResultEvent tells a hosting CashActivity that the wallet
     * payment succeeded. Under any other host it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClosePayResultEvent) {
        if(mActivity is CashActivity) {
            (mActivity as CashActivity).walletPaySuccess()
        }
    }
    override fun initData() {

    }

    /**
     * Swipe-back and the simple bar are both turned off for this screen.
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

}

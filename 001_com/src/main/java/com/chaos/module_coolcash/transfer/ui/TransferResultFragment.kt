/*
 * Shows the outcome of a transfer and keeps it current until the backend reports a final state.
 * initData asks the TransferViewModel for the bill detail of tradeNo and tradeType. The
 * billsLiveDetail observer renders that detail through updateView, and while the status is "11"
 * startDisposable re-requests it on a timer until another status arrives. A status "12" bill of
 * trade type "28", outside the CoolCashWeb and CoolCashScan transfer types, also requests a
 * withdraw code, which startWithdrawDisposable polls until the view model returns data. The two
 * Disposable fields record whether each poll has started, and both are disposed when the view is
 * destroyed.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentTransferResultBinding
import com.chaos.module_coolcash.transfer.adapter.ResultInfoAdapter
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.ResultInfoBean
import com.chaos.module_coolcash.transfer.model.WithdrawCodeResponse
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class TransferResultFragment : BaseMvvmFragment<FragmentTransferResultBinding, TransferViewModel>() {

    @JvmField
    var chaoHome: Boolean = false

    /**
     * Sent with every bill-detail and withdraw-code request. The injector assigns the result of
     * Bundle.getString, so at runtime this can be null despite its declared type, which is why
     * each request first checks it with isNullOrEmpty.
     */
    @JvmField
    var tradeNo: String = ""

    /**
     * Trade type code. "10" and "28" change the success text and the receiver row, and only "28"
     * triggers the withdraw-code lookup.
     */
    @JvmField
    var tradeType: String = ""

    /**
     * Transfer channel string, for example CoolCash, Bank, Phone, Bakong, BakongScan,
     * CoolCashScan, CoolCashWeb or PayToCoolCashMerchant. It picks the labels and rows shown.
     */
    @JvmField
    var transferType: String = ""

    var mAdapter: ResultInfoAdapter? = null

    /**
     * Handle for the bill-detail poll, where null means no poll has started. It is disposed but
     * never reset to null, so once a poll has started the billsLiveDetail observer stays on its
     * polling branches.
     */
    private var disposable: Disposable? = null

    /**
     * Handle for the withdraw-code poll. As with disposable, a non-null value means a poll was
     * started, and this stops a second empty response from starting another one.
     */
    private var withdrawDisposable: Disposable? = null

    companion object {
        /**
         * The poll makes COUNT ticks PERIOD ms apart with no initial delay: 40 requests at 0 s, 3
         * s, and so on up to 117 s. Polling then stops, even if the status never changes.
         */
        const val COUNT = 40L
        const val PERIOD = 3000L
    }

    override fun onBindLayout()= R.layout.fragment_transfer_result

    override fun initView() {
        clearStatus()

        // The adapter starts empty, and updateView later fills it through setNewData.
        mAdapter = ResultInfoAdapter()
        mBinding?.rvResultInfo?.run {
            adapter = mAdapter
            LinearLayoutManager(context).let {
                layoutManager = it
            }
        }
    }

    /**
     * Shows the loading view and requests the bill detail once. The response arrives in the
     * billsLiveDetail observer.
     */
    override fun initData() {
        showLoadingView(null)
        // Without a trade number and trade type no request is made, so none of the observers run
        // their clearStatus call and the loading view stays on screen.
        if (tradeNo.isNullOrEmpty() || tradeType.isNullOrEmpty()) {
            return
        }
        mViewModel.getBillsDetail(tradeNo!!, tradeType!!)
    }

    /**
     * Sets the result logo and tip text from the status, then the amount headline, then the detail
     * rows. A null status, or any status other than "11", "12" or "13", leaves the logo and tip
     * untouched.
     */
    private fun updateView(res: BillsDetailBean) {
        res.status?.let {
            when(it) {
                "11" -> {
                    context?.also { ctx ->
                        mBinding?.ivResultLogo?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_transfer_ing_logo))
                    }
                    mBinding?.tvTips?.setText(getString(R.string.in_progress_cc))
                }
                "12" -> {
                    context?.also { ctx ->
                        mBinding?.ivResultLogo?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_transfer_success_logo))
                    }
                    // CoolCashWeb and CoolCashScan always show the business-success text. The
                    // other types choose their text by trade type, and only "28" also asks for a
                    // withdraw code, whose answer arrives in withdrawCodeLiveDetail.
                    if (transferType != "CoolCashWeb" && transferType != "CoolCashScan") {
                        if (tradeType == "28") {
                            mBinding?.tvTips?.text = getString(R.string.transfer_success)
                            mViewModel.getWithdrawCode(tradeNo)
                        } else if (tradeType == "10") {
                            mBinding?.tvTips?.text = getString(R.string.status_business_success)
                        } else {
                            mBinding?.tvTips?.text = getString(R.string.transfer_success)
                        }
                    } else {
                        mBinding?.tvTips?.text = getString(R.string.status_business_success)
                    }
                }
                "13" -> {
                    context?.also { ctx ->
                        mBinding?.ivResultLogo?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_transfer_fail_logo))
                    }
                    mBinding?.tvTips?.setText(getString(R.string.transfer_fail))
                }
            }
        }

        mBinding?.tvMoney?.text = Html.fromHtml(if (res.currency == "USD") "-$" + Utils.getTwoDecimal(NumberUtils.divide100("" + res.realAmt)) else "-<big>\u17db</big>" + Utils.getIntergeDecimal(NumberUtils.divide100("" + res.realAmt)))

        // A bill that carries fundInfoDTO gets the fund-info layout from setupListNew. Otherwise
        // setupList builds the rows from the transfer type.
        if (res.fundInfoDTO == null) {
            mAdapter?.setNewData(setupList(res))
        } else {
            mAdapter?.setNewData(setupListNew(res))
        }
    }

    /**
     * Builds rows in this order: an amount row labelled by transfer type, then that type's fee
     * rows, then its account, time and order rows. Each amount is formatted like the headline but
     * without the minus sign or the HTML tag.
     */
    private fun setupList(res: BillsDetailBean): MutableList<ResultInfoBean> {
        val infoList = mutableListOf<ResultInfoBean>()

        val orderAmt = if (res.currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.orderAmt)) else "\u17db" + Utils.getIntergeDecimal(NumberUtils.divide100(res.orderAmt))
        val serviceAmt = if (res.currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.serviceAmt)) else "\u17db" + Utils.getIntergeDecimal(NumberUtils.divide100(res.serviceAmt))
        val payAmt = if (res.currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.orderFeeAmt?.cent)) else "\u17db" + Utils.getIntergeDecimal(NumberUtils.divide100(res.orderFeeAmt?.cent))
        val feeFreeAmt = if (res.currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.discountFeeAmt?.cent)) else "\u17db" + Utils.getIntergeDecimal(NumberUtils.divide100(res.discountFeeAmt?.cent))

        if (transferType == "CoolCashScan") {
            infoList.add(ResultInfoBean(getString(R.string.amount_cash_out), orderAmt))
        } else if (transferType == "Phone") {
            infoList.add(ResultInfoBean(getString(R.string.transfer_amount), orderAmt))
        } else {
            infoList.add(ResultInfoBean(getString(R.string.tag_payment_order_amount), orderAmt))
        }

        when (transferType) {
            "CoolCash" -> {
                // The double negation reduces to this: serviceAmt passes isValidate and
                // PositiveNumber puts it above "0". Only then is a separate service-charge row
                // added before the orderFeeAmt row, and both rows use the service_charge label.
                if (!(!ValidateUtils.isValidate(res.serviceAmt) || NumberUtils.PositiveNumber("0", res.serviceAmt) <= 0)) {
                    infoList.add(ResultInfoBean(getString(R.string.service_charge), serviceAmt, "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.service_charge), payAmt, "Html"))
                // The discount row appears only for a valid discountFeeAmt whose cent value is
                // above zero. It gets a minus prefix, so a formatted "$0.50" is shown as "-$0.50".
                if ((ValidateUtils.isValidate(res.discountFeeAmt)) && NumberUtils.PositiveNumber("0", res.discountFeeAmt?.cent) > 0) {
                    infoList.add(ResultInfoBean(getString(R.string.fee_free), "-$feeFreeAmt", "Html"))
                }
            }
            "Bank" -> {
                // Bank uses the same fee rules as CoolCash and adds the receiving bank name at the
                // end.
                if (!(!ValidateUtils.isValidate(res.serviceAmt) || NumberUtils.PositiveNumber("0", res.serviceAmt) <= 0)) {
                    infoList.add(ResultInfoBean(getString(R.string.service_charge), serviceAmt, "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.service_charge), payAmt, "Html"))

                if ((ValidateUtils.isValidate(res.discountFeeAmt)) && NumberUtils.PositiveNumber("0", res.discountFeeAmt?.cent) > 0) {
                    infoList.add(ResultInfoBean(getString(R.string.fee_free), "-$feeFreeAmt", "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.bakong_bank_rece_bank), res.receiveBankName))
            }
            "Phone" -> {
                // Phone never shows the serviceAmt row, only the orderFeeAmt fee and any discount.
                infoList.add(ResultInfoBean(getString(R.string.service_charge), payAmt, "Html"))
                if ((ValidateUtils.isValidate(res.discountFeeAmt)) && NumberUtils.PositiveNumber("0", res.discountFeeAmt?.cent) > 0) {
                    infoList.add(ResultInfoBean(getString(R.string.fee_free), "-$feeFreeAmt", "Html"))
                }
            }
            "CoolCashScan" -> {
                if (!(!ValidateUtils.isValidate(res.serviceAmt) || NumberUtils.PositiveNumber("0", res.serviceAmt) <= 0)) {
                    infoList.add(ResultInfoBean(getString(R.string.service_charge), serviceAmt, "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.service_charge), payAmt, "Html"))
                if ((ValidateUtils.isValidate(res.discountFeeAmt)) && NumberUtils.PositiveNumber("0", res.discountFeeAmt?.cent) > 0) {
                    infoList.add(ResultInfoBean(getString(R.string.fee_free), "-$feeFreeAmt", "Html"))
                }
            }
            "BakongScan" -> {
                // BakongScan also skips the serviceAmt row but adds the receiving bank.
                infoList.add(ResultInfoBean(getString(R.string.service_charge), payAmt, "Html"))
                if ((ValidateUtils.isValidate(res.discountFeeAmt)) && NumberUtils.PositiveNumber("0", res.discountFeeAmt?.cent) > 0) {
                    infoList.add(ResultInfoBean(getString(R.string.fee_free), "-$feeFreeAmt", "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.bakong_bank_rece_bank), res.receiveBankName))
            }
            "Bakong" -> {
                if (!(!ValidateUtils.isValidate(res.serviceAmt) || NumberUtils.PositiveNumber("0", res.serviceAmt) <= 0)) {
                    infoList.add(ResultInfoBean(getString(R.string.service_charge), serviceAmt, "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.service_charge), payAmt, "Html"))
                if ((ValidateUtils.isValidate(res.discountFeeAmt)) && NumberUtils.PositiveNumber("0", res.discountFeeAmt?.cent) > 0) {
                    infoList.add(ResultInfoBean(getString(R.string.fee_free), "-$feeFreeAmt", "Html"))
                }
                infoList.add(ResultInfoBean(getString(R.string.bakong_bank_rece_bank), res.receiveBankName))
            }
            else -> {
            }
        }

        // CoolCashScan lists the cash-out account by currency, left blank for currencies other
        // than USD and KHR. It then lists the bill type, channel, outlet, time, order number and
        // remarks.
        if (transferType == "CoolCashScan") {
            infoList.add(ResultInfoBean(getString(R.string.cash_out_account), when(res.currency) {
                "USD" -> getString(R.string.usd_account_cc)
                "KHR" -> getString(R.string.khr_account_cc)
                else -> ""
            }))
            infoList.add(ResultInfoBean(getString(R.string.tag_payment_bills_type), getString(R.string.bill_cash_out)))
            infoList.add(ResultInfoBean(getString(R.string.cash_out_channel), res.channelCode))
            infoList.add(ResultInfoBean(getString(R.string.cash_out_outlet), res.address))
            res.createTime?.let {
                infoList.add(ResultInfoBean(getString(R.string.tag_payment_create_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))))
            }
            res.tradeNo?.let { infoList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), it)) }
            // ifEmpty returns "" for an empty purpose, so any non-null purpose adds a remarks row,
            // even when that row is blank.
            res.purpose?.let { infoList.add(ResultInfoBean(getString(R.string.remarks), it.ifEmpty { "" })) }
        } else if (transferType == "Phone") {
            res.payeeUsrMp?.let { infoList.add(ResultInfoBean(getString(R.string.receive_phone), it)) }
            res.createTime?.let {
                infoList.add(ResultInfoBean(getString(R.string.tag_payment_create_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))))
            }
            res.tradeNo?.let { infoList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), it)) }
        } else {

            // Merchant payments skip the receiving-account row.
            if (transferType != "PayToCoolCashMerchant") {
                res.payeeUsrMp?.let {
                    // Masks the payee number to its first three and last four characters, so
                    // "012345678" becomes "012****5678". A value shorter than four characters
                    // makes substring throw.
                    infoList.add(ResultInfoBean(getString(R.string.receive_account), it.substring(0, 3) + "****" + it.substring(it.length - 4, it.length)))
                }
            }

            if (transferType == "CoolCash") {
                val end = res.realNameEnd ?: ""
                val first = res.realNameFirst ?: ""
                // For trade type "10" the receiver is realNameEnd alone. Otherwise both name parts
                // are joined by a space, and a missing part becomes an empty string.
                if (tradeType == "10") {
                    infoList.add(ResultInfoBean(getString(R.string.tag_payment_receive), end))
                } else {
                    infoList.add(ResultInfoBean(getString(R.string.tag_payment_receive), "$first $end"))
                }

            } else {
                // A non-empty sceneId switches to merchant rows: the payee name as merchant name,
                // then merchant number, store and clerk, each shown only when non-empty. Otherwise
                // the payee name is shown as the receiver.
                if (!res.sceneId.isNullOrEmpty()) {
                    res.payeeUsrName?.let { infoList.add(ResultInfoBean(getString(R.string.merchant_name), it)) }
                    if (!res.sceneMerNo.isNullOrEmpty()) {
                        infoList.add(ResultInfoBean(getString(R.string.merchant_num), res.sceneMerNo))
                    }
                    if (!res.sceneStoreName.isNullOrEmpty()) {
                        infoList.add(ResultInfoBean(getString(R.string.merchant_store_name), res.sceneStoreName))
                    }
                    if (!res.sceneOperaName.isNullOrEmpty()) {
                        infoList.add(ResultInfoBean(getString(R.string.store_clerk), res.sceneOperaName))
                    }
                } else {
                    res.payeeUsrName?.let {
                        infoList.add(ResultInfoBean(getString(R.string.tag_payment_receive), it))
                    }
                }
            }

            res.purpose?.let { infoList.add(ResultInfoBean(getString(R.string.remarks), it.ifEmpty { "" })) }

            res.createTime?.let {
                infoList.add(ResultInfoBean(getString(R.string.tag_payment_create_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))))
            }

            res.tradeNo?.let {
                infoList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), it))
            }

            if (transferType == "Bakong" || transferType == "BakongScan") { //显示hash code
                res.transactionHash?.also {
                    // A transactionHash longer than eight characters is cut to its first eight,
                    // and a shorter one is shown whole.
                    if (it.isNotEmpty() && it.length > 8) {
                        infoList.add(ResultInfoBean(getString(R.string.tag_payment_hash_code), it.substring(0, 8)))
                    } else {
                        infoList.add(ResultInfoBean(getString(R.string.tag_payment_hash_code), it))
                    }
                }
            }
        }

        return infoList
    }

    /**
     * Builds the fund-info layout: payer account, name and bank, then receiver account, name and
     * bank, then amount, fee, tradeJrnNo under the hash-code label, time and order number. Unlike
     * setupList, a row is added even when its value is null.
     */
    private fun setupListNew(res: BillsDetailBean): MutableList<ResultInfoBean> {
        val infoList = mutableListOf<ResultInfoBean>()
        val fundInfo = res.fundInfoDTO

        infoList.add(ResultInfoBean(getString(R.string.tag_transfer_pay_account_type), fundInfo?.payAcNo))
        infoList.add(ResultInfoBean(getString(R.string.payer_name), fundInfo?.payAcName))
        infoList.add(ResultInfoBean(getString(R.string.pay_bank), fundInfo?.payBankName))
        infoList.add(ResultInfoBean(getString(R.string.receive_account), fundInfo?.receiveAcNo))
        infoList.add(ResultInfoBean(getString(R.string.receiving_payee_name), fundInfo?.receiveAcName))
        infoList.add(ResultInfoBean(getString(R.string.bakong_bank_rece_bank), fundInfo?.receiveBankName))

        val orderAmt = if (res.currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.orderAmt)) else "\u17db" + Utils.getIntergeDecimal(NumberUtils.divide100(res.orderAmt))
        infoList.add(ResultInfoBean(getString(R.string.trade_amount), orderAmt,"Html"))

        val serviceAmt = if (res.currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.serviceAmt)) else "\u17db" + Utils.getIntergeDecimal(NumberUtils.divide100(res.serviceAmt))
        infoList.add(ResultInfoBean(getString(R.string.transaction_fees), serviceAmt,"Html"))

        infoList.add(ResultInfoBean(getString(R.string.tag_payment_hash_code), fundInfo?.tradeJrnNo,"Html"))

        res.createTime?.let {
            infoList.add(ResultInfoBean(getString(R.string.transaction_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))))
        }

        infoList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), res.tradeNo))

        return infoList
    }

    /**
     * Re-requests the bill detail on each tick and ignores the tick value. The first tick fires at
     * once, so a second request follows the initial one immediately. Ticks skipped by the guard
     * still count toward COUNT.
     */
    private fun startDisposable() {
        disposable = Observable.intervalRange(0, COUNT, 0, PERIOD,  TimeUnit.MILLISECONDS)
            .map { along -> along + 1 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete{
                disposable?.dispose()
            }.subscribe {
                if (tradeNo.isNullOrEmpty() || tradeType.isNullOrEmpty()) {
                    return@subscribe
                }
                mViewModel.getBillsDetail(tradeNo!!, tradeType!!)
            }
    }

    /**
     * Uses the same timer for the withdraw code. The withdrawCodeLiveDetail observer starts it on
     * the first empty response and disposes it when a code arrives.
     */
    private fun startWithdrawDisposable() {
        withdrawDisposable = Observable.intervalRange(0, COUNT, 0, PERIOD,  TimeUnit.MILLISECONDS)
            .map { along -> along + 1 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete{
                withdrawDisposable?.dispose()
            }.subscribe {
                if (tradeNo.isNullOrEmpty()) {
                    return@subscribe
                }
                mViewModel.getWithdrawCode(tradeNo)
            }
    }

    /**
     * Registers three observers with the fragment as lifecycle owner, and each one calls
     * clearStatus first.
     */
    override fun initViewObservable() {
        mViewModel.withdrawCodeLiveDetail?.observe(this, Observer { res ->
            clearStatus()
            val resDetail = res.data as WithdrawCodeResponse?
            if (resDetail == null) {
                // Only an empty response with no earlier poll starts the withdraw poll. Later
                // empty responses just wait for the next tick.
                if (withdrawDisposable == null) {
                    startWithdrawDisposable()
                }
            } else {
                // With data, shows the code and, when expiredTime is present, the expiry time in
                // dd/MM/yyyy HH:mm inside parentheses. It then reveals the code layout, the expiry
                // and the tips, and stops the poll.
                resDetail.apply {
                    mBinding?.let { binding ->
                        binding.withdrawCodeValue.text = code
                        expiredTime?.also {
                            binding.withdrawExpiredTime.text = "(" + getString(R.string.expire_time_tips_done, DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))) + ")"
                        }
                        binding.layoutWithdrawCode.visibility = View.VISIBLE
                        binding.withdrawExpiredTime.visibility = View.VISIBLE
                        binding.withdrawTips.visibility = View.VISIBLE
                    }
                }
                if (withdrawDisposable != null) {
                    withdrawDisposable?.dispose()
                }
            }
        })

        mViewModel?.billsLiveDetail?.observe(this, Observer { res ->
            clearStatus()

            val resDetail = res.data as BillsDetailBean?
            resDetail?.also {
                // Handles the first response before any poll. It renders the bill and starts
                // polling if the status is still "11".
                if (disposable == null) {
                    updateView(it)

                    if (it.status == "11") {
                        startDisposable()
                    }
                } else if (it.status == "11") {
                } else {
                    // While polling, "11" responses are dropped without re-rendering. For example,
                    // "11" then "11" then "12" shows the in-progress screen until the "12"
                    // arrives, which is rendered and ends the poll.
                    updateView(it)
                    if (disposable != null) {
                        disposable?.dispose()
                    }
                }
            }
        })

        // An error shows a single-button dialog with the message. It does not stop a running poll,
        // so later ticks keep sending requests.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()

        mBinding?.tvDone?.setOnClickListener {
            if (chaoHome) {
                RouterUtil.navigateTo("/sp/mainfragment")
            } else {
                RouterUtil.navigateTo(mRouter.build("/cc/home"))
            }
        }

        mBinding?.apply {
            copyIv.setOnClickListener {
                // Posts to the main looper and copies the trimmed withdraw code to the clipboard
                // as plain text labelled "code".
                Handler(Looper.getMainLooper()).post {
                    val code = withdrawCodeValue.text
                    val codeStr = code.trim().toString()
                    val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("code", codeStr)
                    cm.setPrimaryClip(mClipData)
                    ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.copy_successfully)
                }
            }
        }
    }

    /**
     * Returning true reports the back press as handled, so the user leaves this screen through the
     * Done button.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops both polls so that no tick reaches the view model after the view is gone.
        // Disposing a poll that never started, or one already disposed, does nothing.
        disposable?.dispose()
        withdrawDisposable?.dispose()
    }
}

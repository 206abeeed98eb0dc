/*
 * Shows the result of one payment identified by the trade number passed in the fragment arguments.
 * initData reads the arguments and asks TransferViewModel for the result. When the result LiveData
 * emits, the observer sets the status icon, the tip text, the signed total and a list of detail
 * rows. The rows come from fundInfoDTO when the response has one, and from the response's own
 * fields otherwise. The confirm button finishes the host activity and then, depending on the
 * arguments, posts a close event or opens a follow-up route.
 */
package com.chaos.module_coolcash.transfer.ui

import android.text.Html

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentWalletPayResultBinding
import com.chaos.module_coolcash.transfer.adapter.ResultInfoAdapter
import com.chaos.module_coolcash.transfer.model.ClosePayResultEvent
import com.chaos.module_coolcash.transfer.model.PaymentResultResponse
import com.chaos.module_coolcash.transfer.model.ResultInfoBean
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel

import org.greenrobot.eventbus.EventBus

class PayResultFragment : BaseMvvmFragment<FragmentWalletPayResultBinding, TransferViewModel>() {

    /**
     * Created in initView and filled only through setNewData in the result observer, which
     * replaces all rows on each emission.
     */
    var mAdapter: ResultInfoAdapter? = null

    /**
     * Nullable because the safe call on arguments yields null when the fragment has no arguments;
     * only an explicit true posts the close event on confirm.
     */
    var isFromCashier: Boolean? = false
    /**
     * Only tradeNo triggers the fetch; the other argument fields are used only to build the route
     * taken by the confirm button.
     */
    var tradeNo: String? = ""
    var tradeType: String? = ""
    var transferType: String? = ""
    var channelType: String? = ""
    var orderNum: String? = ""

    /**
     * Kept non-null by comparing with true, so missing arguments or a missing key both give false.
     */
    var chaoHome: Boolean = false

    override fun onBindLayout(): Int {
        return R.layout.fragment_wallet_pay_result
    }

    override fun initView() {
        mAdapter = ResultInfoAdapter()
        mBinding?.rvResultInfo?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * With no "trade_no" argument no request is made, so neither observer fires and the screen
     * keeps its layout defaults.
     */
    override fun initData() {
        isFromCashier = arguments?.getBoolean("cashier")
        tradeNo = arguments?.getString("trade_no")
        tradeType = arguments?.getString("trade_type")
        transferType = arguments?.getString("transfer_type")
        channelType = arguments?.getString("coolcash_international_channel_type")
        orderNum = arguments?.getString("order_num")
        chaoHome = arguments?.getBoolean("chao_home", false) == true
        tradeNo?.let {
            mViewModel.getPayResult(it)
        }
    }

    override fun initViewObservable() {
        // The cast to PaymentResultResponse skips emissions whose data is of another type, leaving
        // the previous content in place.
        mViewModel.payResultLiveData?.observe(this, Observer {
            clearStatus()
            (it.data as? PaymentResultResponse)?.let { vm ->
                when (vm.status) {
                    "11" -> {
                        // The status picks the icon: "11" the in-progress logo, "12" the success
                        // logo, "13" the failure logo; any other status leaves the icon unchanged.
                        context?.let { ctx ->
                            mBinding?.ivResultLogo?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_transfer_ing_logo))
                        }
                        mBinding?.tvTips?.text = getString(R.string.in_progress_cc)
                    }
                    "12" -> {
                        context?.let { ctx ->
                            mBinding?.ivResultLogo?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_transfer_success_logo))
                        }
                    }
                    "13" -> {
                        context?.let { ctx ->
                            mBinding?.ivResultLogo?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_transfer_fail_logo))
                        }
                        mBinding?.tvTips?.text = getString(R.string.transfer_fail)
                    }
                }
                // The tip prefers subBizEntityString and falls back to bizEntityString, then to an
                // empty string, e.g. sub null and biz "Done" gives "Done"; it is written after the
                // status branch, so it replaces any tip set there.
                val tip = if (vm.subBizEntityString.isNullOrEmpty()) {
                    vm.bizEntityString ?: ""
                } else {
                    vm.subBizEntityString
                }
                mBinding?.tvTips?.text = tip
                mBinding?.statusTv?.text = vm.statusStr
                // The amount shows a leading minus with the cents divided by 100: currency "USD"
                // and cent 12345 render "-$123.45"; any other currency uses the riel sign inside a
                // big tag, formatted by getIntergeDecimal. Html.fromHtml is what turns the big tag
                // into an enlarged symbol.
                val currency = vm.total?.currency
                mBinding?.tvMoney?.text = Html.fromHtml("-${
                    if (currency == "USD") "$" + Utils.getTwoDecimal(NumberUtils.divide100("${vm.total?.cent}")) else "<big>៛</big>" + Utils.getIntergeDecimal(NumberUtils.divide100("${vm.total?.cent}"))}")
                // A present fundInfoDTO selects the account-to-account layout; otherwise the
                // wallet layout with balances is used.
                if (vm.fundInfoDTO == null) {
                    mAdapter?.setNewData(setupList(vm))
                } else {
                    mAdapter?.setNewData(setupListNew(vm))
                }
            }
        })

        // Errors clear the status the same way as results, then show the message text in a confirm
        // dialog with one OK button.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        // The activity is finished before navigating, so the next screen replaces this one rather
        // than stacking on it.
        mBinding?.tvConfirm?.setOnClickListener {
            mActivity.finish()
            // The cashier case only posts ClosePayResultEvent and leaves any further closing to
            // the event's subscribers.
            if (isFromCashier == true) {
                EventBus.getDefault().post(ClosePayResultEvent())
            } else if (transferType == "Internation") {
                RouterUtil.navigateTo("/cc/international_transfer")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/open_international_submit_results")
                        .withString("trade_no", orderNum)
                        .withString("coolcash_international_channel_type", channelType)
                )
            } else {
                // Every other case forwards the received transfer type, trade number, trade type
                // and chao_home flag to the transfer result route.
                RouterUtil.navigateTo(
                    ARouter.getInstance().build(
                        "/cc/transfer_result")
                        .withString("transfer_type", transferType)
                        .withString("trade_no", tradeNo)
                        .withString("trade_type", tradeType)
                        .withBoolean("chao_home", chaoHome)
                )
            }
        }
    }

    /**
     * Builds the rows for results carrying fundInfoDTO: payer account, name and bank, then
     * receiver account, name and bank, then amount, fees, hash code, time and order number. A null
     * fundInfoDTO still yields the same rows, with null values.
     */
    private fun setupListNew(res: PaymentResultResponse): List<ResultInfoBean> {
        val list = mutableListOf<ResultInfoBean>()
        val fundInfoDTO = res.fundInfoDTO

        ResultInfoBean(
            getString(R.string.tag_transfer_pay_account_type),
            fundInfoDTO?.payAcNo
        ).also {
            list.add(it)
        }
        ResultInfoBean(
            getString(R.string.payer_name),
            fundInfoDTO?.payAcName
        ).also {
            list.add(it)
        }
        ResultInfoBean(
            getString(R.string.pay_bank),
            fundInfoDTO?.payBankName
        ).also {
            list.add(it)
        }

        ResultInfoBean(
            getString(R.string.receive_account),
            fundInfoDTO?.receiveAcNo
        ).also {
            list.add(it)
        }
        ResultInfoBean(
            getString(R.string.receiving_payee_name),
            fundInfoDTO?.receiveAcName
        ).also {
            list.add(it)
        }
        ResultInfoBean(
            getString(R.string.bakong_bank_rece_bank),
            fundInfoDTO?.receiveBankName
        ).also {
            list.add(it)
        }
        val currency = res.total?.currency
        // total.amount is formatted as given, not divided by 100, unlike the fee below; a null
        // amount becomes "0" only in the non-USD branch.
        val amount = if (currency == "USD") {
            "$" + Utils.getTwoDecimal(res.total?.amount)
        } else {
            "៛" + Utils.getIntergeDecimal(res.total?.amount ?: "0")
        }
        // Money rows pass the extra "Html" argument to ResultInfoBean; plain text rows use the
        // two-argument constructor.
        ResultInfoBean(
            getString(R.string.trade_amount), amount,
            "Html"
        ).also {
            list.add(it)
        }
        // The fee is stored in cents, so a cent value of 150 in USD shows as "$1.50".
        val fees = if (currency == "USD") {
            "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.serviceAmt?.cent))
        } else {
            "៛" + Utils.getIntergeDecimal(NumberUtils.divide100(res.serviceAmt?.cent))
        }
        ResultInfoBean(
            getString(R.string.transaction_fees), fees,
            "Html"
        ).also {
            list.add(it)
        }
        ResultInfoBean(
            getString(R.string.tag_payment_hash_code),
            fundInfoDTO?.tradeJrnNo,
            "Html"
        ).also {
            list.add(it)
        }
        // The time row is added only when createTime is non-null, formatted as day/month/year with
        // 24-hour time.
        res.createTime?.let {
            ResultInfoBean(
                getString(R.string.transaction_time),
                DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
            ).also { rest ->
                list.add(rest)
            }
        }
        ResultInfoBean(getString(R.string.tag_payment_order_no), res.tradeNo).also {
            list.add(it)
        }
        return list
    }

    /**
     * Builds the wallet-transfer rows used when fundInfoDTO is null. They cover payer, debited
     * account, service charge, promotion, an optional exchange rate, payee details, creation time,
     * order number and both wallet balances.
     */
    private fun setupList(res: PaymentResultResponse): List<ResultInfoBean> {
        val list = mutableListOf<ResultInfoBean>()

        ResultInfoBean(
            getString(R.string.tag_transfer_pay_account_type),
            res.customerNo
        ).also {
            list.add(it)
        }
        ResultInfoBean(
            getString(R.string.moblie),
            res.usrMp
        ).also {
            list.add(it)
        }
        val currency = res.total?.currency
        // The debited account label depends on currency: "USD" and "KHR" map to their account
        // strings, and any other value leaves the row blank.
        ResultInfoBean(
            getString(R.string.account_for_pay),
            if (currency == "USD") {
                getString(R.string.usd_account_cc)
            } else if (currency == "KHR") {
                getString(R.string.khr_account_cc)
            } else {
                ""
            }
        ).also {
            list.add(it)
        }

        val fees = if (currency == "USD") {
            "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.serviceAmt?.cent))
        } else {
            "៛" + Utils.getIntergeDecimal(NumberUtils.divide100(res.serviceAmt?.cent))
        }

        ResultInfoBean(
            getString(R.string.service_charge), fees,
            "Html"
        ).also {
            list.add(it)
        }

        // The promotion is formatted exactly like the fee, in cents divided by 100 with the
        // transaction currency's symbol.
        val promotion = if (currency == "USD") {
            "$" + Utils.getTwoDecimal(NumberUtils.divide100(res.promotion?.cent))
        } else {
            "៛" + Utils.getIntergeDecimal(NumberUtils.divide100(res.promotion?.cent))
        }

        ResultInfoBean(
            getString(R.string.promotion), promotion,
            "Html"
        ).also {
            list.add(it)
        }

        val one = MoneyUtils.dollerShow("1", MoneyUtils.SYMBOL)
        // The rate row is added only when exchangeRate is present and reads as one dollar equal to
        // the riel amount in parentheses.
        if (res.exchangeRate != null) {
            val rate = MoneyUtils.khrShow(res.exchangeRate, MoneyUtils.SYMBOL)
            ResultInfoBean(
                getString(R.string.apartment_payment_rate),
                "$one = ($rate)",
                "Html"
            ).also {
                list.add(it)
            }
        }
        ResultInfoBean(
            getString(R.string.receive_account),
            res.payeeCustomerNo
        ).also {
            list.add(it)
        }

        ResultInfoBean(
            getString(R.string.receiving_user_name),
            res.payeeUserName
        ).also {
            list.add(it)
        }

        ResultInfoBean(
            getString(R.string.bakong_bank_rece_bank),
            res.payeeBank
        ).also {
            list.add(it)
        }

        res.createTime?.let {
            ResultInfoBean(
                getString(R.string.tag_payment_create_time),
                DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
            ).also { rest ->
                list.add(rest)
            }
        }
        ResultInfoBean(getString(R.string.tag_payment_order_no), res.tradeNo).also {
            list.add(it)
        }
        // The balance is split into two rows, KHR then USD; the USD row has an empty label so it
        // sits under the same heading.
        ResultInfoBean(
            getString(R.string.user_wallet_balance),
            "KHR: ${"៛" + Utils.getIntergeDecimal(NumberUtils.divide100(res.khrBalance?.cent))}",
            "Html"
        ).also {
            list.add(it)
        }

        ResultInfoBean("", "USD: ${"$" + Utils.getTwoDecimal(NumberUtils.divide100(res.usdBalance?.cent))}", "Html").also {
            list.add(it)
        }

        return list
    }

    /**
     * Returns false to turn off the base fragment's simple bar for this screen.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Returning true reports the back press as handled, so leaving this screen goes through the
     * confirm button.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

}

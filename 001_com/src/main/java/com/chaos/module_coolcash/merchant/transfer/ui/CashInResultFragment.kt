/*
 * Shows the outcome of a merchant cash-in for one trade number. Once `payResult` and `tradeNo`
 * have been injected from the arguments, `initData` asks `CashInViewModel` for the bill detail.
 * The `merchantBillDetailLiveData` observer then fills in the status icon, the tip, the signed
 * headline amount and a list of label/value rows in `ResultInfoAdapter`. Failures go to
 * `errorLiveData` and are shown in a confirm dialog. The finish button routes to the merchant
 * home.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.text.Html
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentMerchantCashInResultBinding
import com.chaos.module_coolcash.merchant.transfer.viewmodel.CashInViewModel
import com.chaos.module_coolcash.transfer.adapter.ResultInfoAdapter
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.ResultInfoBean

class CashInResultFragment : BaseMvvmFragment<FragmentMerchantCashInResultBinding, CashInViewModel>() {

    /**
     * Only an exact `true` counts, since null and false both take the plain branch. When true, the
     * request is sent with its extra flag, and the list gains wallet and mobile rows at the top
     * and balance rows at the bottom.
     */
    @JvmField var payResult: Boolean? = false
    /**
     * If this is null, `initData` sends no request, so the observers never get data and the screen
     * stays empty.
     */
    @JvmField var tradeNo: String? = ""
    /**
     * Created in `initView` before any data can arrive. Each bill-detail emission replaces its
     * whole list through `setNewData`.
     */
    var mAdapter: ResultInfoAdapter? = null

    override fun onBindLayout() = R.layout.fragment_merchant_cash_in_result

    override fun initView() {

        mAdapter = ResultInfoAdapter()
        mBinding?.rvResultInfo?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mBinding?.rvResultInfo?.context)
        }
    }

    override fun initData() {
        // Runs only when a trade number is present. An empty string is still sent.
        tradeNo?.let {
            if (payResult == true) {
                mViewModel.getMerchantBillDetail(it, true)
            } else {
                mViewModel.getMerchantBillDetail(it)
            }
        }


    }

    override fun initViewObservable() {
        mViewModel.merchantBillDetailLiveData?.observe(this, Observer {
            // Runs on every emission before any check, so the status is cleared even when the bill
            // data turns out to be null.
            clearStatus()
            // A null bean skips all of the rendering below, so the views keep whatever an earlier
            // emission left in them.
            var billsDetailBean = it?.data as BillsDetailBean?
            if (billsDetailBean != null) {
                // "11" in progress, "12" succeeded, "13" failed
                when (billsDetailBean.status) {
                    "11" -> {
                        // The icon is set only while a context is available. A status outside the
                        // three listed cases leaves both the icon and the tip unchanged.
                        context?.let {
                            mBinding?.ivResultLogo?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it,
                                    R.mipmap.mer_cash_in_ing
                                )
                            )
                        }
                        mBinding?.tvTips?.text = getString(R.string.in_progress_cc)
                    }
                    "12" -> {
                        context?.let {
                            mBinding?.ivResultLogo?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it,
                                    R.mipmap.mer_cash_in_success
                                )
                            )
                        }
                        mBinding?.tvTips?.text = getString(R.string.withdraw_success)
                    }
                    "13" -> {
                        context?.let {
                            mBinding?.ivResultLogo?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it,
                                    R.mipmap.mer_cash_in_fail
                                )
                            )
                        }
                        mBinding?.tvTips?.text = getString(R.string.cash_in_fail)
                    }

                }
                // `incomeFlag` chooses the amount colour. Any value other than "+" or "-" keeps
                // the current colour.
                mBinding?.tvMoney?.apply {
                    if (billsDetailBean.incomeFlag == "+") {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_FD7127
                            )
                        )
                    } else if (billsDetailBean.incomeFlag == "-") {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_343B4D
                            )
                        )
                    }
                    // The headline joins the sign text to the formatted amount and parses the
                    // result as HTML. A currency other than USD or KHR leaves the previous text in
                    // place.
                    if (billsDetailBean.currency == "USD") {
                        text = Html.fromHtml(
                            billsDetailBean.incomeFlag + MoneyUtils.dollerShow(
                                "${NumberUtils.divide100(billsDetailBean.realAmt)}",
                                MoneyUtils.SYMBOL
                            )
                        )
                    } else if (billsDetailBean.currency == "KHR") {
                        text =
                            Html.fromHtml(
                                billsDetailBean.incomeFlag + MoneyUtils.khrShow(
                                    "${NumberUtils.divide100(billsDetailBean.realAmt)}",
                                    MoneyUtils.SYMBOL
                                )
                            )
                    }

                }

                // Row count depends on the flags. With `payResult` true and sub code "23` there
                // are ten rows: wallet, mobile, amount, bank, receiver, account, time, order
                // number and two balances. With `payResult` false and any other code there are
                // five: amount, account, name, time and order number.
                var infoList = ArrayList<ResultInfoBean>()

                 // The customer number and login name rows lead the list only on the pay-result
                 // path.
                 if (payResult == true) {
                     infoList.add(
                         ResultInfoBean(
                         getString(R.string.user_wallet_title),
                         billsDetailBean.customerNo
                     )
                     )
                     infoList.add(
                         ResultInfoBean(
                         getString(R.string.moblie),
                         billsDetailBean.loginName
                     )
                     )

                }
                // "Html" makes the adapter render the value as HTML
                infoList.add(
                    ResultInfoBean(
                    getString(R.string.withdraw_amount),
                    when (billsDetailBean.currency) {
                        "USD" -> {
                            // Uses the same formatting as the headline, but without the sign. Any
                            // other currency gives an empty value in this row.
                            MoneyUtils.dollerShow(
                                NumberUtils.divide100(billsDetailBean.realAmt),
                                MoneyUtils.SYMBOL
                            )
                        }
                        "KHR" -> {
                            MoneyUtils.khrShow(
                                NumberUtils.divide100(billsDetailBean.realAmt),
                                MoneyUtils.SYMBOL
                            )
                        }

                        else -> {
                            ""
                        }
                    },
                    "Html"
                )
            )

                // sub business code "23": transfer to a Bakong bank account
                if (billsDetailBean.subBizEntity?.code == "23") {
                    // The bank name, account holder and account number replace the payee mobile
                    // and name rows; the two sets are never shown together.
                    infoList.add(
                        ResultInfoBean(
                        context?.getString(R.string.bakong_bank_rece_bank),
                        billsDetailBean.bankName
                    )
                    )
                    infoList.add(
                        ResultInfoBean(
                        context?.getString(R.string.receiver_name),
                        billsDetailBean.accountName
                    )
                    )
                    infoList.add(
                        ResultInfoBean(
                        context?.getString(R.string.receive_bank_account),
                        billsDetailBean.accountNumber
                    )
                    )
                } else {
                    // Every sub code other than "23", including a missing sub business entity,
                    // shows the payee's mobile and name.
                    infoList.add(
                        ResultInfoBean(
                        context?.getString(R.string.withdraw_account),
                        billsDetailBean.payeeUsrMp
                    )
                    )
                    infoList.add(
                        ResultInfoBean(
                        context?.getString(R.string.user_name),
                        billsDetailBean.payeeUsrName
                    )
                    )
                }
                // A null `createTime` gives a null value. Otherwise the time is formatted
                // day-first with a 24-hour clock and no seconds.
                infoList.add(
                    ResultInfoBean(
                    getString(R.string.withdraw_time),
                    billsDetailBean.createTime?.let { time ->
                        DateFormatUtils.getSdfTime(time, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
                    }
                )
            )
                infoList.add(
                    ResultInfoBean(
                    getString(R.string.tag_payment_order_no),
                    billsDetailBean.tradeNo
                )
                )

                // Two balance rows follow. The second has an empty label, so the USD line sits
                // under the single balance title. KHR is formatted by `getIntergeDecimal` and USD
                // by `getTwoDecimal`.
                if (payResult == true) {
                    infoList.add(
                        ResultInfoBean(
                        getString(R.string.user_wallet_balance),
                        "KHR: \u17db${Utils.getIntergeDecimal(
                            NumberUtils.divide100(
                                billsDetailBean.khrBalance?.cent
                            )
                        )}", "Html"
                    )
                    )
                    infoList.add(
                        ResultInfoBean(
                        "",
                        "USD: \$${Utils.getTwoDecimal(
                            NumberUtils.divide100(
                                billsDetailBean.usdBalance?.cent
                            )
                        )}", "Html"
                    )
                    )
                }
                // Replaces the adapter data rather than appending, so repeated emissions never
                // duplicate rows.
                mAdapter?.setNewData(infoList)
            }

        })


        // Errors also clear the status first. The dialog shows the message with a single OK button
        // and empty callbacks, so closing it leaves the user on this screen.
        mViewModel.errorLiveData?.observe(this, Observer { errorInfo ->
            clearStatus()

            getCommonConfirmDialog(mActivity,
                "",
                errorInfo,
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
        mBinding?.finishTv?.setOnClickListener {
                // Only routes to the merchant home path; this fragment does not close itself here.
                RouterUtil.navigateTo(mRouter.build("/cc/mer/home"))
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Returns true for every back press. The finish button is the exit this screen provides.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

}

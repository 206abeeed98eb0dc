/*
 * Shows the details of one bill. It asks the view model for the bill by tradeNo and tradeType.
 * When the bill arrives it sets a status label, a type label and a signed, coloured total. It then
 * fills a RecyclerView with label/value rows whose set and order depend on the bill's tradeType.
 * Inline branches and three helper methods all append ResultInfoBean rows to one fresh list, which
 * goes to the adapter in a single call at the end. For tradeType "28" a second request fetches a
 * withdraw code, whose own observer shows the code box and its status tip; a copy icon puts that
 * code on the clipboard.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils.getSdfTime
import com.chaos.lib_common.utils.DateFormatUtils.getSimpleFormat
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.bills.viewmodel.BillsViewModel
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentTrasferDetailBinding
import com.chaos.module_coolcash.transfer.adapter.ResultInfoAdapter
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.ResultInfoBean
import com.chaos.module_coolcash.transfer.model.WithdrawCodeResponse
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.noober.background.drawable.DrawableCreator

/**
 * Binds FragmentTrasferDetailBinding to BillsViewModel through the base fragment. Every screen
 * update happens inside the observers registered in initViewObservable, driven by the view model's
 * withdrawCodeLiveDetail, errorLiveData and billsLiveDetail.
 */
@NBSInstrumented
class TransferDetailFragment :
    BaseMvvmFragment<FragmentTrasferDetailBinding, BillsViewModel>() {
    /**
     * Created in initView. Until then it is null, and every use goes through ?., so any call made
     * before initView is silently skipped rather than failing.
     */
    var mAdapter: ResultInfoAdapter? = null
    /**
     * Must be set by whoever opens this fragment before initData runs, because initData sends it
     * unchanged to getBillsDetail. The "28" branch also uses this field, not the tradeNo in the
     * response, as the key for getWithdrawCode.
     */
    @JvmField
    var tradeNo: String = ""
    /**
     * Sent to the view model as "$tradeType". The default 0 becomes "0" and a null becomes the
     * text "null", so callers control the exact string the request carries.
     */
    @JvmField
    var tradeType: Int? = 0
    /**
     * The generated binding for this layout is FragmentTrasferDetailBinding, the type argument of
     * the base class, so the two must stay in step if the layout is renamed.
     */
    override fun onBindLayout(): Int {
        return R.layout.fragment_trasfer_detail
    }

    /**
     * Loaded in initView and passed to the adapter for its amount cells. It stays null if initView
     * has not run, in which case the adapter is never given a typeface.
     */
    private var dinMediumTypeface: Typeface? = null
    /**
     * Loaded in initView and applied to the large total in amountTv each time a bill arrives.
     */
    private var dinBlackTypeface: Typeface? = null
    override fun initView() {
        // Clears the base fragment's status views before the title is set and the fonts are
        // loaded.
        clearStatus()
        setTitle(R.string.transaction_detail)
        // Both fonts are read from the app's assets folder under "fonts/" each time initView runs.
        // Renaming or removing either file breaks this step.
        dinBlackTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Black.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")

        // A new adapter is built on every initView and bound to the recycler below, so rows from
        // an earlier view instance are not carried over.
        mAdapter = ResultInfoAdapter()
        // The medium weight reaches the adapter only if it loaded; otherwise the adapter keeps
        // whatever typeface it uses by default.
        dinMediumTypeface?.let { mAdapter?.setTypeFaceToAmount(it) }
        // A LinearLayoutManager without an orientation argument gives a vertical list, one
        // ResultInfoBean per row in the order rows were added.
        mBinding?.detailInfoRecycle?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

    }

    /**
     * Starts the only bill request. The loading view shown here is dismissed by clearStatus in
     * either the bill observer or the error observer, whichever fires.
     */
    override fun initData() {
        showLoadingView("")
        // The response arrives through billsLiveDetail, or through errorLiveData on failure;
        // nothing is drawn from this call directly.
        mViewModel?.getBillsDetail(tradeNo, "$tradeType")
    }

    /**
     * Greys out the withdraw code box for codes that can no longer be used. It is called for
     * status "2" and for "3" or "9". It changes colours, hides the copy icon and replaces both
     * backgrounds; nothing in this file restores the original look.
     */
    fun setInvalidStyle() {
        mBinding?.let { binding ->
            binding.withdrawTips.setTextColor(Color.parseColor("#9599A2"))
            binding.withdrawCodeValue.setTextColor(Color.parseColor("#9599A2"))
            // With the icon gone, the copy click listener from initListener can no longer be
            // reached for an invalid code.
            binding.copyIv.visibility = View.GONE
            // Without a context the dp conversion cannot run, so both backgrounds keep their
            // layout values while the colour changes above still apply.
            context?.let { context ->
                val cornerRadius = ScreenUtils.dp2px(context, 4f).toFloat()
                // Outlined box with a 1dp stroke and rounded corners, replacing the layout's own
                // background of layoutWithdrawCode.
                val background = DrawableCreator.Builder()
                    .setCornersRadius(cornerRadius)
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#C6C8CC"))
                    .setStrokeWidth(ScreenUtils.dp2px(context, 1f))
                    .build()
                binding.layoutWithdrawCode.background = background
                // Only the first and third of the four corner arguments get the radius; the other
                // two are square, so the label's rounding lines up with the box's edge. Which
                // corners those are follows DrawableCreator's argument order.
                val labelBackground = DrawableCreator.Builder()
                    .setCornersRadius(cornerRadius, 0f, cornerRadius, 0f)
                    .setSolidColor(Color.parseColor("#C6C8CC"))
                    .build()
                binding.withdrawCodeTitle.background = labelBackground
            }

        }

    }

    override fun initViewObservable() {
        // Fires for each withdraw code response requested from the "28" branch. If data is not a
        // WithdrawCodeResponse, the as? yields null and the observer returns without touching any
        // view.
        mViewModel?.withdrawCodeLiveDetail?.observe(this) { response ->
            val withdrawCodeResponse = response.data as? WithdrawCodeResponse ?: return@observe
            mBinding?.let { binding ->
                binding.withdrawCodeValue.text = withdrawCodeResponse.code
                // Statuses other than "0", "2", "3" and "9" leave the tip text as it was, but the
                // box and tip are still made visible below.
                when (withdrawCodeResponse.status) {
                    "0" -> {
                        // A null expiredTime skips the tip text entirely, so the tip keeps its
                        // layout text even though it is made visible.
                        withdrawCodeResponse.expiredTime?.let { expiredTime ->
                            val expireText = getString(
                                R.string.expire_time_tips,
                                getSdfTime(expiredTime, getSimpleFormat("dd/MM/yyyy HH:mm"))
                            )
                            // The formatted expiry string is wrapped in parentheses, matching the
                            // other two status cases.
                            binding.withdrawTips.text = "($expireText)"
                        }
                    }

                    "2" -> {
                        binding.withdrawTips.text = "(${getString(R.string.cashed_out)})"
                        // Called after the text is set; setInvalidStyle only changes colours and
                        // backgrounds, so the order between these two lines does not affect the
                        // result.
                        setInvalidStyle()
                    }

                    "3", "9" -> {
                        binding.withdrawTips.text = "(${getString(R.string.expired)})"
                        setInvalidStyle()
                    }
                }

                // The box and tip are shown only once a valid response arrives, and nothing in
                // this file hides them again. Bills other than tradeType "28" therefore never show
                // the box unless the layout makes it visible.
                binding.layoutWithdrawCode.visibility = View.VISIBLE
                binding.withdrawTips.visibility = View.VISIBLE
            }
        }
        // Any error message from the view model clears the loading state first, so a failed
        // request does not leave the loading view on screen behind the dialog.
        mViewModel?.errorLiveData?.observe(this) {
            clearStatus()
            // Shows the message with an empty title, an empty extra button text and "OK". Both
            // callbacks are empty, so dismissing the dialog leaves the fragment as it is with no
            // retry.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {

            }, {

            }, true).show()
        }
        // Rebuilds the whole screen for each bill detail emission. It clears the loading state,
        // sets the status and type labels, builds the row list by tradeType, styles the total, and
        // finally replaces the adapter data.
        mViewModel?.billsLiveDetail?.observe(this) { it ->
            clearStatus()
            // A fresh list on each emission means rows never pile up across repeated responses;
            // setNewData below swaps in exactly this list.
            val list = ArrayList<ResultInfoBean>()
            // A null response or null data skips everything below. The loading state is still
            // cleared, but the labels, total and rows keep their previous values.
            val result = it?.data as BillsDetailBean?

            result?.let {
                // Maps status codes to the statusTv text. A status not listed here, or "16" on any
                // tradeType other than "27", leaves statusTv with whatever text it had before.
                when (result.status) {
                    "11" -> {
                        mBinding?.statusTv?.text = this.getString(R.string.tag_business_continue)

                    }

                    "13" -> {
                        // Only this status text is wrapped in parentheses, built with
                        // String.format and "(%s)".
                        mBinding?.statusTv?.text =
                            String.format("(%s)", this.getString(R.string.order_status_close_desc))

                    }
                    "12" -> {
                        // Here `it` is the bill from the enclosing let, so this checks the bill's
                        // own tradeType. Type "15" gets the refund-success text; every other type
                        // gets the generic success text.
                        if (it.tradeType == "15") {
                            mBinding?.statusTv?.text =
                                this.getString(R.string.state_refund_success)
                        } else {
                            mBinding?.statusTv?.text =
                                this.getString(R.string.tag_business_success)
                        }
                    }

                    "14" -> {
                        mBinding?.statusTv?.text =
                            this.getString(R.string.state_refunded)

                    }
                    "16" -> {
                        // Status "16" sets text only for tradeType "27". Any other trade type with
                        // this status keeps the earlier text.
                        if (it.tradeType == "27"){
                            mBinding?.statusTv?.text =
                                this.getString(R.string.deducted)
                        }
                    }
                }
                // Chooses the row set and the type label by tradeType. A type not listed here, or
                // "17", adds no rows, so the adapter receives an empty list and typeNameTv keeps
                // its old text.
                when (result.tradeType) {
                    "10" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_consume)
                        list.clear()
                        // Bills without fundInfoDTO use the per-type builder; bills that carry it
                        // use the shared builder, which reads account and bank fields from that
                        // object.
                        if (result.fundInfoDTO == null) {
                            setupConsumeData(result, list)
                        } else {
                            setupTransferNewData(result, list)
                        }
                    }
                    "11" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_transfer)
                        list.clear()
                        // Same switch as for type "10": without fundInfoDTO, setupTransferData
                        // lays out fee, discount, payee and hash rows; with it,
                        // setupTransferNewData is used.
                        if (result.fundInfoDTO == null) {
                            setupTransferData(result, list)
                        } else {
                            setupTransferNewData(result, list)
                        }
                    }
                    "12" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_receive)
                        list.clear()
                        // The payer's mobile is masked to its first 3 and last 4 characters. For
                        // example "012345678" becomes "012" + "****" + "5678" = "012****5678".
                        // Values that fail ValidateUtils or have 4 or fewer characters add no row
                        // at all.
                        val payUserMobile = result.payerUsrMp
                        payUserMobile?.let {
                            if (ValidateUtils.isValidate(payUserMobile) && payUserMobile.length > 4) {
                                val title = this.getString(R.string.tag_transfer_pay_account_type)


                                val subStr =
                                    payUserMobile.substring(0, 3) + "****" + payUserMobile.substring(
                                        payUserMobile.length - 4
                                    )
                                list.add(ResultInfoBean(title, subStr))
                            }
                        }




                        // The payer's real name is used only when both parts are non-empty;
                        // otherwise the row falls back to payerUsrName.
                        val payerFirstName = result.payerRealNameFirst
                        val payerEndName = result.payerRealNameEnd
                        if (payerFirstName.isNullOrEmpty() || payerEndName.isNullOrEmpty()) {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_money_resource),
                                    result.payerUsrName
                                )
                            )
                        } else {
                            // The two name parts are joined with one space, for example first
                            // "Sok" and last "Dara" give "Sok Dara".
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_money_resource),
                                    "$payerFirstName $payerEndName"
                                )
                            )
                        }
                        // The account label depends on currency. Any currency other than "USD" or
                        // "KHR" leaves an empty value, but the row is still added.
                        var express = ""
                        when (result.currency) {
                            "USD" -> {
                                express = this.getString(R.string.usd_account_cc)
                            }

                            "KHR" -> {
                                express = this.getString(R.string.khr_account_cc)
                            }
                        }
                        list.add(ResultInfoBean(this.getString(R.string.account_for_pay), express))


                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_bills_type),
                                this.getString(R.string.bill_receive)
                            )
                        )

                        // The creation time row is skipped entirely when createTime is null. Times
                        // are shown as day/month/year hours:minutes.
                        result.createTime?.let {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_create_time),
                                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                )
                            )
                        }
                        // The order number row is always added, even when tradeNo is null.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_no),
                                result.tradeNo
                            )
                        )
                        // 非必填字段
                        if (!result.purpose.isNullOrEmpty()) {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.remarks),
                                    result.purpose
                                )
                            )
                        }
                    }
                    "13" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_exchange)
                        list.clear()
                    }
                    "14" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_cash_in)
                        list.clear()
                        // The cash-in amount is taken from realAmt, passed through
                        // NumberUtils.divide100 and formatted for the currency. An unknown
                        // currency yields an empty value.
                        val orderAmt = when (result.currency) {
                            "USD" -> {
                                MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.realAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            "KHR" -> {
                                MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.realAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                        // Amount rows carry "Html" as the third ResultInfoBean argument, which is
                        // how the adapter receives them apart from plain text rows.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_amount),
                                orderAmt,
                                "Html"
                            )
                        )
                        var express = ""
                        when (result.currency) {
                            "USD" -> {
                                express = this.getString(R.string.usd_account_cc)
                            }

                            "KHR" -> {
                                express = this.getString(R.string.khr_account_cc)
                            }
                        }
                        // Uses context?.getString, so the label becomes null when the fragment has
                        // no context. The Fragment.getString used on the other rows throws when
                        // the fragment is detached.
                        list.add(
                            ResultInfoBean(
                                this.context?.getString(R.string.order_detail_cashin_account),
                                express
                            )
                        )


                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_bills_type),
                                this.getString(R.string.bill_cash_in)
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.order_detail_cashin_channel),
                                result.channelCode
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_charge_point),
                                result.address
                            )
                        )
                        // Unlike the creation time rows elsewhere, this row is always added; with
                        // a null createTime its value is null instead of the row being left out.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.order_detail_cashin_time),
                                result.createTime?.let {
                                    getSdfTime(
                                        it,
                                        getSimpleFormat("dd/MM/yyyy HH:mm")
                                    )
                                }
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_no),
                                result.tradeNo
                            )
                        )
                        // A non-null hash always adds a row. Longer than 8 characters, it is cut
                        // to its first 8, so a 16-character value "abcdef0123456789" shows as
                        // "abcdef01". Eight or fewer characters, an empty string included, are
                        // shown whole.
                        if (result.transactionHash != null) {
                            if (result.transactionHash.length > 0 && result.transactionHash.length > 8) {
                                list.add(
                                    ResultInfoBean(
                                        this.getString(R.string.tag_payment_hash_code),
                                        result.transactionHash.substring(0, 8)
                                    )
                                )
                            } else {
                                list.add(
                                    ResultInfoBean(
                                        this.getString(R.string.tag_payment_hash_code),
                                        result.transactionHash
                                    )
                                )
                            }
                        }
                        // Remarks appear last and only when purpose has text.
                        if (!result.purpose.isNullOrEmpty()) {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.remarks),
                                    result.purpose
                                )
                            )
                        }

                    }
                    "15" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_refund)
                        list.clear()
                        // Refunds with bizEntity code "1050" show payer, merchant and account
                        // rows. Every other code, or a null bizEntity, shows the refund amount and
                        // payee rows instead.
                        if (result.bizEntity?.code == "1050") {
                            val payUserMobile = result.payerUsrMp
                            payUserMobile?.let {
                                if (ValidateUtils.isValidate(payUserMobile) && payUserMobile.length > 4) {
                                    val title = this.getString(R.string.tag_transfer_pay_account_type)
                                    // Same masking as the receive branch, keeping the first 3 and
                                    // last 4 characters around "****".
                                    val subStr = payUserMobile.substring(0, 3) + "****" + payUserMobile.substring(payUserMobile.length - 4)
                                    list.add(ResultInfoBean(title, subStr))
                                }
                            }

                            // The source row shows merName here, not a payer name as in the
                            // receive branch.
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_money_resource),
                                    result.merName
                                )
                            )

                            var express = ""
                            when (result.currency) {
                                "USD" -> {
                                    express = this.getString(R.string.usd_account_cc)
                                }

                                "KHR" -> {
                                    express = this.getString(R.string.khr_account_cc)
                                }
                            }
                            // Labelled as the receiving account; the value is the currency account
                            // label, empty for currencies other than USD and KHR.
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_receive_account),
                                    express
                                )
                            )


                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_bills_type),
                                    this.getString(R.string.bill_refund)
                                )
                            )

                            result.createTime?.let {
                                list.add(
                                    ResultInfoBean(
                                        this.getString(R.string.tag_payment_create_time),
                                        getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                    )
                                )
                            }
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_order_no),
                                    result.tradeNo
                                )
                            )
                        } else {
                            // The refund amount comes from realAmt, the same field the header
                            // total uses.
                            val orderAmt = when (result.currency) {
                                "USD" -> {
                                    MoneyUtils.dollerShow(
                                        NumberUtils.divide100(result.realAmt),
                                        MoneyUtils.SYMBOL
                                    )
                                }

                                "KHR" -> {
                                    MoneyUtils.khrShow(
                                        NumberUtils.divide100(result.realAmt),
                                        MoneyUtils.SYMBOL
                                    )
                                }

                                else -> {
                                    ""
                                }
                            }
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.refund_amount),
                                    orderAmt,
                                    "Html"
                                )
                            )
                            // This path masks payeeUsrMp, the receiving side, whereas the "1050"
                            // path masks payerUsrMp.
                            val payUserMobile = result.payeeUsrMp

                            payUserMobile?.let {
                                if (ValidateUtils.isValidate(payUserMobile) && payUserMobile.length > 4) {
                                    list.add(
                                        ResultInfoBean(
                                            this.getString(R.string.receive_account),
                                            payUserMobile.substring(0, 3) + "****" + payUserMobile.substring(
                                                payUserMobile.length - 4
                                            )
                                        )
                                    )
                                }
                            }
                            // The payee name row is always added, even when payeeUsrName is null.
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_receive),
                                    result.payeeUsrName
                                )
                            )
                            // 银行名称
                            if (!result.receiveBankName.isNullOrEmpty()) {
                                list.add(
                                    ResultInfoBean(
                                        this.getString(R.string.bakong_bank_rece_bank),
                                        result.receiveBankName
                                    )
                                )
                            }

                            result.createTime?.let {
                                list.add(
                                    ResultInfoBean(
                                        this.getString(R.string.tag_payment_create_time),
                                        getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                    )
                                )
                            }
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_order_no),
                                    result.tradeNo
                                )
                            )
                            // Unlike the cash-in branch, an empty hash adds no row here; the
                            // 8-character cut is otherwise the same.
                            if (!result.transactionHash.isNullOrEmpty()) {
                                if (result.transactionHash.length > 8) {
                                    list.add(
                                        ResultInfoBean(
                                            this.getString(R.string.tag_payment_hash_code),
                                            result.transactionHash.substring(0, 8)
                                        )
                                    )
                                } else {
                                    list.add(
                                        ResultInfoBean(
                                            this.getString(R.string.tag_payment_hash_code),
                                            result.transactionHash
                                        )
                                    )
                                }
                            }
                        }
                    }
                    "16" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_cash_out)
                        list.clear()

                        // The cash-out amount comes from orderAmt and the fee from serviceAmt.
                        // Both stay empty for currencies other than USD and KHR, because this when
                        // has no else branch.
                        var cashoutAmt = ""
                        var serviceAmt = ""
                        when (result.currency) {
                            "USD" -> {
                                cashoutAmt = MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.orderAmt),
                                    MoneyUtils.SYMBOL
                                )
                                serviceAmt = MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.serviceAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            "KHR" -> {
                                cashoutAmt = MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.orderAmt),
                                    MoneyUtils.SYMBOL
                                )
                                serviceAmt = MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.serviceAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                        }
                        // Amount and fee rows are always added, each with the "Html" marker, even
                        // when they are empty.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.amount_cash_out),
                                cashoutAmt,
                                "Html"
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.service_charge),
                                serviceAmt,
                                "Html"
                            )
                        )
                        var express = ""
                        when (result.currency) {
                            "USD" -> {
                                express = this.getString(R.string.usd_account_cc)
                            }

                            "KHR" -> {
                                express = this.getString(R.string.khr_account_cc)
                            }
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.cash_out_account),
                                express
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_bills_type),
                                this.getString(R.string.bill_cash_out)
                            )
                        )
                        // Channel and outlet values come straight from channelCode and address
                        // without formatting.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.cash_out_channel),
                                result.channelCode
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.cash_out_outlet),
                                result.address
                            )
                        )
                        // Always added; the value is null when createTime is null.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.cash_out_time),
                                result.createTime?.let {
                                    getSdfTime(
                                        it,
                                        getSimpleFormat("dd/MM/yyyy HH:mm")
                                    )
                                }
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_no),
                                result.tradeNo
                            )
                        )
                        if (!result.purpose.isNullOrEmpty()) {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.remarks),
                                    result.purpose
                                )
                            )
                        }
                    }
                    "17" -> {
                    }
                    "18" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_reward)
                        list.clear()

                        // The masked payer mobile falls back to "" rather than skipping the row,
                        // so the payer row always appears for rewards.
                        val payUserMobile = result.payerUsrMp
                        val subStr = if (payUserMobile != null && ValidateUtils.isValidate(
                                payUserMobile
                            ) && payUserMobile.length > 4
                        ) {
                            payUserMobile.substring(0, 3) + "****" + payUserMobile.substring(
                                payUserMobile.length - 4
                            )
                        } else {
                            ""
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_transfer_pay_account_type),
                                subStr
                            )
                        )





                        // The source row uses payerUsrName directly, with no real-name fallback.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_money_resource),
                                result.payerUsrName
                            )
                        )
                        var express = ""
                        when (result.currency) {
                            "USD" -> {
                                express = this.getString(R.string.usd_account_cc)
                            }

                            "KHR" -> {
                                express = this.getString(R.string.khr_account_cc)
                            }
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_receive_account),
                                express
                            )
                        )


                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_bills_type),
                                this.getString(R.string.bill_reward)
                            )
                        )

                        result.createTime?.let {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_create_time),
                                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                )
                            )
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_no),
                                result.tradeNo
                            )
                        )
                        if (!result.purpose.isNullOrEmpty()) {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.remarks),
                                    result.purpose
                                )
                            )
                        }
                    }
                    "25" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.payment)
                        list.clear()
                        // The order amount here comes from orderAmt, while the header total below
                        // always uses realAmt, so the two can show different numbers.
                        val orderAmt = when (result.currency) {
                            "USD" -> {
                                MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.orderAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            "KHR" -> {
                                MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.orderAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_amount),
                                orderAmt,
                                "Html"
                            )
                        )


                        val payUserMobile = result.payerUsrMp
                        // Same 3-and-4 masking as the other branches, with "" when the value is
                        // invalid or 4 characters or fewer.
                        val subStr = if (payUserMobile != null && ValidateUtils.isValidate(
                                payUserMobile
                            ) && payUserMobile.length > 4
                        ) {
                            payUserMobile.substring(0, 3) + "****" + payUserMobile.substring(
                                payUserMobile.length - 4
                            )
                        } else {
                            ""
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_transfer_pay_account_type),
                                subStr
                            )
                        )
                        // The receiving account shows payeeUsrNo as it is, without masking.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.receive_account),
                                result.payeeUsrNo
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_bills_type),
                                this.getString(R.string.payment)
                            )
                        )

                        result.createTime?.let {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_create_time),
                                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                )
                            )
                        }

                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_no),
                                result.tradeNo
                            )
                        )
                        // The finish time row appears only when tmFinished is non-null, formatted
                        // like the creation time.
                        result.tmFinished?.let {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.finish_time),
                                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                )
                            )
                        }

                        // Remarks are always added for payments, even when purpose is null or
                        // empty, unlike the conditional remarks in other branches.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.remarks),
                                result.purpose
                            )
                        )

                    }
                    "26" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.adjust)
                        list.clear()
                        // The adjusted amount comes from realAmt; an unknown currency gives an
                        // empty value.
                        val orderAmt = when (result.currency) {
                            "USD" -> {
                                MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.realAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            "KHR" -> {
                                MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.realAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.adjusted_amount),
                                orderAmt,
                                "Html"
                            )
                        )
                        var express = ""
                        when (result.currency) {
                            "USD" -> {
                                express = this.getString(R.string.usd_account_cc)
                            }

                            "KHR" -> {
                                express = this.getString(R.string.khr_account_cc)
                            }
                        }
                        // Uses context?.getString, so the label is null if the fragment is
                        // detached.
                        list.add(
                            ResultInfoBean(
                                this.context?.getString(R.string.adjusted_account),
                                express
                            )
                        )
                        // The trade number is shown under the serial number label here and in type
                        // "27", not the order number label used elsewhere.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.serial_number),
                                result.tradeNo
                            )
                        )
                        // Always added; the value is null when createTime is null.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.adjusted_time),
                                result.createTime?.let {
                                    getSdfTime(
                                        it,
                                        getSimpleFormat("dd/MM/yyyy HH:mm")
                                    )
                                }
                            )
                        )
                        // The reason row always appears, showing purpose as it is, null included.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.adjusted_reason),
                                result.purpose
                            )
                        )
                    }
                    "27" -> {
                        mBinding?.typeNameTv?.text = this.getString(R.string.blocked_amount_deduction)
                        list.clear()
                        // The deducted amount comes from realAmt, the same as the header total.
                        val orderAmt = when (result.currency) {
                            "USD" -> {
                                MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.realAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            "KHR" -> {
                                MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.realAmt),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.deduct_amount),
                                orderAmt,
                                "Html"
                            )
                        )
                        var express = ""
                        when (result.currency) {
                            "USD" -> {
                                express = this.getString(R.string.usd_account_cc)
                            }

                            "KHR" -> {
                                express = this.getString(R.string.khr_account_cc)
                            }
                        }
                        // Uses context?.getString, so the label is null if the fragment is
                        // detached.
                        list.add(
                            ResultInfoBean(
                                this.context?.getString(R.string.deduct_account),
                                express
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.serial_number),
                                result.tradeNo
                            )
                        )
                        // Always added; the value is null when createTime is null.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.deduct_time),
                                result.createTime?.let {
                                    getSdfTime(
                                        it,
                                        getSimpleFormat("dd/MM/yyyy HH:mm")
                                    )
                                }
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.deduct_reason),
                                result.purpose
                            )
                        )
                    }
                    "28" -> {
                        // Starts the withdraw code request before the rows are built. Its result
                        // is handled separately by the withdrawCodeLiveDetail observer, so the
                        // code box can fill in after the rows appear. The key is the fragment's
                        // tradeNo field.
                        mViewModel?.getWithdrawCode(tradeNo)
                        //电子钱包取现码转账
                        mBinding?.typeNameTv?.text = this.getString(R.string.bill_transfer)
                        list.clear()

                        // Each of these three vals is assigned exactly once in every when branch;
                        // the else branch is required for Kotlin to accept them as definitely
                        // assigned.
                        val transferAmount: String
                        val serviceCharge: String
                        val serviceFree: String
                        when (result.currency) {
                            "USD" -> {
                                transferAmount = MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.orderAmt),
                                    MoneyUtils.SYMBOL
                                )
                                // The fee and discount values come from the cent field of
                                // orderFeeAmt and discountFeeAmt, which are nested objects rather
                                // than plain amounts like orderAmt.
                                serviceCharge = MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.orderFeeAmt?.cent),
                                    MoneyUtils.SYMBOL
                                )
                                serviceFree = MoneyUtils.dollerShow(
                                    NumberUtils.divide100(result.discountFeeAmt?.cent),
                                    MoneyUtils.SYMBOL
                                )
                            }

                            "KHR" -> {
                                transferAmount = MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.orderAmt),
                                    MoneyUtils.SYMBOL
                                )
                                serviceCharge = MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.orderFeeAmt?.cent),
                                    MoneyUtils.SYMBOL
                                )
                                serviceFree = MoneyUtils.khrShow(
                                    NumberUtils.divide100(result.discountFeeAmt?.cent),
                                    MoneyUtils.SYMBOL
                                )
                            }
                            else -> {
                                transferAmount = ""
                                serviceCharge = ""
                                serviceFree = ""
                            }
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.transfer_amount),
                                transferAmount,
                                "Html"
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.service_charge),
                                serviceCharge,
                                "Html"
                            )
                        )
                        // The fee-free row is added only when discountFeeAmt passes ValidateUtils
                        // and NumberUtils.PositiveNumber("0", cent) returns a value above zero.
                        // Its value is the formatted discount with a leading "-".
                        if (ValidateUtils.isValidate(result.discountFeeAmt)
                            && NumberUtils.PositiveNumber("0", result.discountFeeAmt?.cent) > 0
                        ) {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.fee_free),
                                    "-$serviceFree",
                                    "Html"
                                )
                            )
                        }
                        // The receiving phone is shown as payeeUsrMp, unmasked, unlike the masked
                        // numbers in the other branches.
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.receive_phone),
                                result.payeeUsrMp
                            )
                        )
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_bills_type),
                                this.getString(R.string.bill_transfer)
                            )
                        )

                        result.createTime?.let {
                            list.add(
                                ResultInfoBean(
                                    this.getString(R.string.tag_payment_create_time),
                                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                                )
                            )
                        }
                        list.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_order_no),
                                result.tradeNo
                            )
                        )
                    }
                }

                // Styles the large total for every bill type, after the rows are built. The font
                // is dinBlackTypeface, which is null if initView has not run.
                mBinding?.amountTv?.let {
                    it.typeface = dinBlackTypeface
                    // Income "+" and expense "-" get different colours. Any other incomeFlag
                    // leaves the text colour from the layout or from the previous bill.
                    if (result.incomeFlag == "+") {
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.color_FD7127))
                    } else if (result.incomeFlag == "-") {
                        it.setTextColor(ContextCompat.getColor(it.context, R.color.color_343B4D))
                    }
                    // The total is incomeFlag followed by the formatted realAmt, parsed by
                    // Html.fromHtml so markup in the formatted string is rendered. For example
                    // flag "+" and a formatted amount "$1.00" give "+$1.00". Currencies other than
                    // USD and KHR leave the previous text.
                    if (result.currency == "USD") {
                        it.text =
                            Html.fromHtml(
                                "${result.incomeFlag}${
                                    MoneyUtils.dollerShow(
                                        "${
                                            NumberUtils.divide100(
                                                result.realAmt
                                            )
                                        }", MoneyUtils.SYMBOL
                                    )
                                }"
                            )
                    } else if (result.currency == "KHR") {
                        it.text =
                            Html.fromHtml(
                                "${result.incomeFlag}${
                                    MoneyUtils.khrShow(
                                        "${
                                            NumberUtils.divide100(
                                                result.realAmt
                                            )
                                        }", MoneyUtils.SYMBOL
                                    )
                                }"
                            )
                    }
                }
                // Hands over the finished list; the order of the add calls above is the display
                // order of the rows.
                mAdapter?.setNewData(list)
            }
        }
    }

    override fun initListener() {
        // Calls the base listener setup first, then attaches the copy action.
        super.initListener()
        mBinding?.let { binding ->
            binding.copyIv.setOnClickListener {
                // The copy runs in a later main-loop pass rather than directly in the click, and
                // reads the code text at that moment.
                Handler(Looper.getMainLooper()).post {
                    // Trims surrounding whitespace from the displayed code before copying, so the
                    // pasted value holds only the code.
                    val codeText = binding.withdrawCodeValue.text.trim().toString()
                    val clipboard =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label "code" is metadata only; what gets pasted is codeText.
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", codeText))
                    // Confirms the copy with a short toast at ToastUtil.LEVEL_S.
                    ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.copy_successfully)
                }
            }
        }
    }

    /**
     * 转账新模型map数据
     */
    private fun setupTransferNewData(
        billDetail: BillsDetailBean,
        infoList: MutableList<ResultInfoBean>
    ) {
        // The observer calls this only when fundInfoDTO is non-null, but every read still uses ?.,
        // so a null object yields rows with null values rather than a crash.
        val fundInfoDTO = billDetail.fundInfoDTO
        // The payer and receiver rows come first, each shown as-is from fundInfoDTO without the
        // masking used elsewhere.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_transfer_pay_account_type),
                fundInfoDTO?.payAcNo
            )
        )

        infoList.add(
            ResultInfoBean(
                this.getString(R.string.payer_name),
                fundInfoDTO?.payAcName
            )
        )

        infoList.add(
            ResultInfoBean(
                this.getString(R.string.pay_bank),
                fundInfoDTO?.payBankName
            )
        )

        infoList.add(
            ResultInfoBean(
                this.getString(R.string.receive_account),
                fundInfoDTO?.receiveAcNo
            )
        )
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.receiving_payee_name),
                fundInfoDTO?.receiveAcName
            )
        )
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.bakong_bank_rece_bank),
                fundInfoDTO?.receiveBankName
            )
        )

        // 交易金额
        val transferAmount: String
        // This path formats amounts itself rather than through MoneyUtils. USD gets "$" plus two
        // decimals; every other currency, not only KHR, takes the else branch with the escaped
        // symbol and Utils.getIntergeDecimal.
        val orderAmt = billDetail.orderAmt
        if (billDetail.currency == "USD") {
            val divide100 = NumberUtils.divide100(orderAmt)
            transferAmount = "$" + Utils.getTwoDecimal(divide100)
        } else {
            val divide100 = NumberUtils.divide100(orderAmt)
            transferAmount = "\u17DB" + Utils.getIntergeDecimal(divide100)
        }
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.trade_amount),
                transferAmount,
                "Html"
            )
        )

        // 交易手续费
        val transactionFees: String
        // The fee uses serviceAmt with the same currency rule: "$" with two decimals for USD, the
        // escaped symbol with getIntergeDecimal for anything else.
        if (billDetail.currency == "USD") {
            val divide100 = NumberUtils.divide100(billDetail.serviceAmt)
            transactionFees = "$" + Utils.getTwoDecimal(divide100)
        } else {
            val divide100 = NumberUtils.divide100(billDetail.serviceAmt)
            transactionFees = "\u17DB" + Utils.getIntergeDecimal(divide100)
        }
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.transaction_fees),
                transactionFees,
                "Html"
            )
        )

        // The hash row here shows fundInfoDTO.tradeJrnNo in full, with no 8-character cut. It also
        // carries the "Html" marker even though it is not an amount.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_hash_code),
                fundInfoDTO?.tradeJrnNo,
                "Html"
            )
        )

        // This path labels the creation time as the transaction time; the row is skipped when
        // createTime is null.
        billDetail.createTime?.let {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.transaction_time),
                    getSdfTime(
                        it,
                        getSimpleFormat(
                            "dd/MM/yyyy HH:mm"
                        )
                    )
                )
            )
        }

        // The order number closes the list for this path.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_order_no),
                billDetail.tradeNo
            )
        )
    }

    /**
     * Builds rows for a purchase bill without fundInfoDTO: amount, account or merchant details,
     * bill type, remarks, time, order number and optional store details. Whether sceneId is set
     * decides between the merchant rows and the plain payee row.
     */
    private fun setupConsumeData(
        billDetail: BillsDetailBean,
        infoList: MutableList<ResultInfoBean>
    ) {
        val orderAmount: String
        val serviceAmount: String
        // The order amount is formatted from realAmt. Both amounts stay empty for currencies other
        // than USD and KHR.
        when (billDetail.currency) {
            "USD" -> {
                orderAmount = MoneyUtils.dollerShow(
                    NumberUtils.divide100(billDetail.realAmt),
                    MoneyUtils.SYMBOL
                )
                serviceAmount = MoneyUtils.dollerShow(
                    NumberUtils.divide100(billDetail.serviceAmt),
                    MoneyUtils.SYMBOL
                )
            }

            "KHR" -> {
                orderAmount = MoneyUtils.khrShow(
                    NumberUtils.divide100(billDetail.realAmt),
                    MoneyUtils.SYMBOL
                )
                serviceAmount = MoneyUtils.khrShow(
                    NumberUtils.divide100(billDetail.serviceAmt),
                    MoneyUtils.SYMBOL
                )
            }

            else -> {
                orderAmount = ""
                serviceAmount = ""
            }
        }
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_order_amount),
                orderAmount,
                "Html"
            )
        )
        var express = ""
        when (billDetail.currency) {
            "USD" -> {
                express = this.getString(R.string.usd_account_cc)
            }

            "KHR" -> {
                express = this.getString(R.string.khr_account_cc)
            }
        }
        // The paying-account row appears only for bills without sceneId. Bills with sceneId show
        // merchant rows in its place.
        if (billDetail.sceneId.isNullOrEmpty()) {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.account_for_pay),
                    express
                )
            )
        }
        // A non-empty sceneId shows the merchant name from payeeUsrName, then merchant number,
        // store and clerk rows, each only when its field has text.
        if (!billDetail.sceneId.isNullOrEmpty()) { //线下扫码交易
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.merchant_name_2),
                    billDetail.payeeUsrName
                )
            )
            if (!billDetail.sceneMerNo.isNullOrEmpty()) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.merchant_num),
                        billDetail.sceneMerNo
                    )
                )
            }
            if (!billDetail.sceneStoreName.isNullOrEmpty()) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.merchant_store_name),
                        billDetail.sceneStoreName
                    )
                )
            }
            if (!billDetail.sceneOperaName.isNullOrEmpty()) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.store_clerk),
                        billDetail.sceneOperaName
                    )
                )
            }
        } else {
            // Without sceneId, the payee name row shows payeeUsrName under the receiver label
            // instead.
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.tag_payment_receive),
                    billDetail.payeeUsrName
                )
            )
        }

        // The bill type row always shows the purchase label, whichever scene applies.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_bills_type),
                this.getString(R.string.bill_consume)
            )
        )


        // 非必填字段
        billDetail?.let {
            // Remarks come before time and order number in this layout, while the receive branch
            // places them after.
            if (!it.purpose.isNullOrEmpty()) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.remarks),
                        billDetail.purpose
                    )
                )
            }
        }

        // 必填字段(所有账单收支类型都是一致的)
        billDetail.createTime?.let {
            // Skipped when createTime is null.
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.tag_payment_create_time),
                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                )
            )
        }

        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_order_no),
                billDetail.tradeNo
            )
        )

        // 门店信息(不一定有)
        billDetail?.let {
            // Store name and location come after the order number, each added only when non-empty,
            // so either can appear without the other.
            if (!it.payeeStoreName.isNullOrEmpty()) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.bakong_transfer_store),
                        billDetail.payeeStoreName
                    )
                )
            }
        }
        billDetail?.let {
            if (!it.payeeStoreLocation.isNullOrEmpty()) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.bakong_transfer_location),
                        billDetail.payeeStoreLocation
                    )
                )
            }
        }
    }

    /**
     * Builds rows for a transfer bill without fundInfoDTO: amounts and fees, account, bank, payee,
     * type, remarks, time and order number. Hash and store rows follow, depending on bizEntity
     * code.
     */
    private fun setupTransferData(
        billDetail: BillsDetailBean,
        infoList: MutableList<ResultInfoBean>
    ) {
        val orderAmount: String
        val serviceAmount: String
        val expense: String
        val discountFeeAmount: String
        // Four formatted amounts share one currency switch: orderAmt, serviceAmt, the cent of
        // orderFeeAmt and the cent of discountFeeAmt. All four are empty for any other currency.
        when (billDetail.currency) {
            "USD" -> {
                orderAmount = MoneyUtils.dollerShow(
                    NumberUtils.divide100(billDetail.orderAmt),
                    MoneyUtils.SYMBOL
                )
                serviceAmount = MoneyUtils.dollerShow(
                    NumberUtils.divide100(billDetail.serviceAmt),
                    MoneyUtils.SYMBOL
                )
                expense = MoneyUtils.dollerShow(
                    NumberUtils.divide100(billDetail.orderFeeAmt?.cent),
                    MoneyUtils.SYMBOL
                )
                discountFeeAmount = MoneyUtils.dollerShow(
                    NumberUtils.divide100(billDetail.discountFeeAmt?.cent),
                    MoneyUtils.SYMBOL
                )
            }

            "KHR" -> {
                orderAmount = MoneyUtils.khrShow(
                    NumberUtils.divide100(billDetail.orderAmt),
                    MoneyUtils.SYMBOL
                )
                serviceAmount = MoneyUtils.khrShow(
                    NumberUtils.divide100(billDetail.serviceAmt),
                    MoneyUtils.SYMBOL
                )
                expense = MoneyUtils.khrShow(
                    NumberUtils.divide100(billDetail.orderFeeAmt?.cent),
                    MoneyUtils.SYMBOL
                )
                discountFeeAmount = MoneyUtils.khrShow(
                    NumberUtils.divide100(billDetail.discountFeeAmt?.cent),
                    MoneyUtils.SYMBOL
                )
            }

            else -> {
                orderAmount = ""
                serviceAmount = ""
                expense = ""
                discountFeeAmount = ""
            }
        }
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_order_amount),
                orderAmount,
                "Html"
            )
        )
        // A serviceAmt row appears only when serviceAmt passes ValidateUtils and
        // PositiveNumber("0", serviceAmt) is above zero.
        if (ValidateUtils.isValidate(billDetail.serviceAmt)
            && NumberUtils.PositiveNumber("0", billDetail.serviceAmt) > 0
        ) {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.service_charge),
                    serviceAmount,
                    "Html"
                )
            )
        }
        // This row shares the service_charge label but carries orderFeeAmt and is always added.
        // When serviceAmt is positive the list therefore shows two rows under that label.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.service_charge),
                expense,
                "Html"
            )
        )
        // The fee-free row needs a valid discountFeeAmt with a positive cent value, and shows the
        // formatted discount after a "-".
        if (ValidateUtils.isValidate(billDetail.discountFeeAmt)
            && NumberUtils.PositiveNumber(
                "0",
                billDetail.discountFeeAmt?.cent
            ) > 0
        ) {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.fee_free),
                    "-$discountFeeAmount",
                    "Html"
                )
            )
        }

        var express = ""
        when (billDetail.currency) {
            "USD" -> {
                express = this.getString(R.string.usd_account_cc)
            }

            "KHR" -> {
                express = this.getString(R.string.khr_account_cc)
            }
        }
        // The paying account row is always added, empty for currencies other than USD and KHR.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.account_for_pay),
                express
            )
        )



        // 银行名称
        if (!billDetail.receiveBankName.isNullOrEmpty()) {
            // The receiving bank row appears only when receiveBankName has text.
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.bakong_bank_rece_bank),
                    billDetail.receiveBankName
                )
            )
        }


        // The payee mobile is masked to the first 3 and last 4 characters, for example "098765432"
        // becomes "098****5432". Invalid values, or those of 4 or fewer characters, add no row.
        val payUserMobile = billDetail.payeeUsrMp

        payUserMobile?.let {
            if (ValidateUtils.isValidate(payUserMobile) && payUserMobile.length > 4) {
                infoList.add(
                    ResultInfoBean(
                        this.getString(R.string.receive_account),
                        payUserMobile.substring(0, 3) + "****" + payUserMobile.substring(
                            payUserMobile.length - 4
                        )
                    )
                )
            }
        }

        // 对方收款人
        val payeeFirstName = billDetail.realNameFirst
        // The payee's real name is used only when both parts have text; otherwise payeeUsrName is
        // shown.
        val payeeEndName = billDetail.realNameEnd
        if (payeeFirstName.isNullOrEmpty() || payeeEndName.isNullOrEmpty()) {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.tag_payment_receive),
                    billDetail.payeeUsrName
                )
            )
        } else {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.tag_payment_receive),
                    "$payeeFirstName $payeeEndName"
                )
            )
        }

        // The bill type value here uses the transfer string resource, not bill_transfer, which is
        // the one set on typeNameTv.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_bills_type),
                this.getString(R.string.transfer)
            )
        )

        // 备注
        if (!billDetail.purpose.isNullOrEmpty()) {
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.remarks),
                    billDetail.purpose
                )
            )
        }

        // 必填字段(所有账单收支类型都是一致的)
        billDetail.createTime?.let {
            // Skipped when createTime is null.
            infoList.add(
                ResultInfoBean(
                    this.getString(R.string.tag_payment_create_time),
                    getSdfTime(it, getSimpleFormat("dd/MM/yyyy HH:mm"))
                )
            )
        }

        // The order number row is always added, before any code-specific rows.
        infoList.add(
            ResultInfoBean(
                this.getString(R.string.tag_payment_order_no),
                billDetail.tradeNo
            )
        )
        // Only bizEntity codes "1003", "1002" and "1004" add more rows. "1003" adds only the hash;
        // "1002" and "1004" add the hash plus store name and location. Any other code, or a null
        // bizEntity, ends the list at the order number.
        when (billDetail.bizEntity?.code) {
            "1003" -> {
                if (billDetail.transactionHash != null) {
                    // A hash over 8 characters is cut to its first 8; one of 8 or fewer, empty
                    // included, is shown whole.
                    if (billDetail.transactionHash.length > 0 && billDetail.transactionHash.length > 8) {
                        infoList.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_hash_code),
                                billDetail.transactionHash.substring(0, 8)
                            )
                        )
                    } else {
                        infoList.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_hash_code),
                                billDetail.transactionHash
                            )
                        )
                    }
                }
            }
            "1002", "1004" -> {
                if (billDetail.transactionHash != null) {
                    if (billDetail.transactionHash.length > 0 && billDetail.transactionHash.length > 8) {
                        infoList.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_hash_code),
                                billDetail.transactionHash.substring(0, 8)
                            )
                        )
                    } else {
                        infoList.add(
                            ResultInfoBean(
                                this.getString(R.string.tag_payment_hash_code),
                                billDetail.transactionHash
                            )
                        )
                    }
                }
                // Store name and location are added only when each has text, after the hash row.
                if (!billDetail.payeeStoreName.isNullOrEmpty()) {
                    infoList.add(
                        ResultInfoBean(
                            this.getString(R.string.bakong_transfer_store),
                            billDetail.payeeStoreName
                        )
                    )
                }

                if (!billDetail.payeeStoreLocation.isNullOrEmpty()) {
                    infoList.add(
                        ResultInfoBean(
                            this.getString(R.string.bakong_transfer_location),
                            billDetail.payeeStoreLocation
                        )
                    )
                }
            }
        }
    }

}

/*
 * Shows the detail screen for one wallet transaction. initData shows a loading view and asks the
 * view model for the bill by mTrxNo, with null sent as an empty string. The observer registered in
 * initViewObservable clears that status whenever walletBillDetailEvent emits, and fills the bound
 * layout for a non-null bean. initBillDetail chooses the icon, heading and type and state labels
 * from the transaction type, then fills the shared rows and the signed amount.
 */
package com.chaos.module_common_business.awl.fragments

import android.view.View
import androidx.core.content.ContextCompat
import com.chaos.module_common_business.R
import com.chaos.module_common_business.awl.AwlWalletTradeDetailBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.databinding.AwlBillDetailFragmentBinding

/**
 * The only state kept here is the injected trade number; every displayed value comes from the
 * AwlViewModel's walletBillDetailEvent.
 */
class AwlBillDetailFragment : BaseMvvmFragment<AwlBillDetailFragmentBinding, AwlViewModel>() {

    // Filled from the "tradeNo" argument by the ARouter injector
    @JvmField
    var mTrxNo: String? = ""

    /**
     * A null emission still clears the loading status but leaves every row as it was.
     */
    override fun initViewObservable() {
        mViewModel.walletBillDetailEvent.observe(this) {
            clearStatus()
            it?.run {
                initBillDetail(this)
            }
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.awl_bill_detail_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.bill_details))
    }

    override fun initData() {
        showLoadingView()
        mViewModel.queryBillDetail(mTrxNo ?: "")
    }

    /**
     * Does nothing if the binding is null. Rows 1 to 4 are always filled. Rows 5 and 6 are written
     * only when businessNo or channelJrnNo is non-empty; otherwise they keep what the layout
     * already holds.
     */
    private fun initBillDetail(bean: AwlWalletTradeDetailBean) {
        mBinding?.let {
            // Each listed trxType sets the icon, the visibility of the operation title, the type
            // text and the state text. A type other than "10", "11", "12", "13", "14" or "19"
            // changes none of these, so they keep their earlier or layout values.
            when (bean.trxType) {
                "13" -> {
                    it.ivIcon.setImageResource(R.mipmap.ic_awl_detail_wallet)
                    it.tvWalletOpTitle.apply {
                        text = getString(R.string.wallet_cash_out)
                        visibility = View.VISIBLE
                    }
                    it.tvValue1.text = getString(R.string.cash_out)
                    // Only type "13" shows a state that depends on the status. For example,
                    // withdrawalStatus "11" shows the waiting-for-transfer text, and any unlisted
                    // status leaves the state blank.
                    it.tvValue3.text = when(bean.withdrawalStatus){
                        "10" -> getString(R.string.pending)
                        "11" -> getString(R.string.waiting_for_transfer)
                        "12" -> getString(R.string.completed)
                        "13" -> getString(R.string.delivery_reject)
                        "14" -> getString(R.string.transfer_failed)
                        else -> ""
                    }
                }
                "10" -> {
                    it.ivIcon.setImageResource(R.mipmap.ic_awl_detail_wallet)
                    it.tvWalletOpTitle.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.wallet_top_up)
                    }
                    it.tvValue1.text = getString(R.string.top_up)
                    it.tvValue3.text = getString(R.string.completed)
                }
                "11" -> {
                    it.ivIcon.setImageResource(R.mipmap.ic_awl_detail_payout)
                    it.tvWalletOpTitle.visibility = View.GONE
                    it.tvValue1.text = getString(R.string.wn_bills_expenditure)
                    it.tvValue3.text = getString(R.string.completed)
                }
                "12" -> {
                    it.ivIcon.setImageResource(R.mipmap.ic_awl_detail_income)
                    it.tvWalletOpTitle.visibility = View.GONE
                    it.tvValue1.text = getString(R.string.wn_bills_income)
                    it.tvValue3.text = getString(R.string.completed)
                }
                "14" -> {
                    it.ivIcon.setImageResource(R.mipmap.ic_awl_detail_income)
                    it.tvWalletOpTitle.visibility = View.GONE
                    it.tvValue1.text = getString(R.string.withdrawal_rejected)
                    it.tvValue3.text = getString(R.string.completed)
                }
                "19" -> {
                    it.ivIcon.setImageResource(R.mipmap.ic_awl_detail_income)
                    it.tvWalletOpTitle.visibility = View.GONE
                    it.tvValue1.text = getString(R.string.refund)
                    it.tvValue3.text = getString(R.string.completed)
                }
            }
            it.tvTitle1.text = getString(R.string.type)
            it.tvTitle2.text = getString(R.string.creation_time)
            it.tvValue2.text = bean.trxTime
            it.tvTitle3.text = getString(R.string.state)
            it.tvTitle4.text = getString(R.string.transaction_number)
            it.tvValue4.text = bean.userWalletTrxNo
            bean.businessNo?.let { no ->
                if (no.isNotEmpty()) {
                    it.apply {
                        tvTitle5.text = getString(R.string.associated_order_number)
                        tvValue5.text = bean.businessNo
                    }
                }
            }
            bean.channelJrnNo?.let { no ->
                if (no.isNotEmpty()) {
                    it.apply {
                        tvTitle6.text = getString(R.string.associated_order_number_sub)
                        tvValue6.text = bean.channelJrnNo
                    }
                }
            }
            // Only fundDirection "10" gets a leading plus and color_FC2040. Any other value,
            // including null, gets a minus and color_00B95E, and the formatPrice output of amount
            // follows the sign.
            if (bean.fundDirection == "10") {
                it.tvAmount.text = "+${bean.amount?.formatPrice()}"
                it.tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FC2040))
            } else {
                it.tvAmount.text = "-${bean.amount?.formatPrice()}"
                it.tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00B95E))
            }
        }
    }
}

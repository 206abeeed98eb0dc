/*
 * Shows the details of one wallet bill. initData shows a loading view and asks WalletViewModel to
 * query the bill by orderNo. The observer registered in initViewObservable clears that status,
 * then hands a BillsDetailBean response to updateView. updateView fills the header and a five-row
 * key/value list.
 */
package com.chaos.module_supper.mine.ui

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.BillDetailFragmentBinding
import com.chaos.module_supper.mine.adapter.BillDetailAdapter
import com.chaos.module_supper.mine.adapter.BillsDetailKeyValueBean
import com.chaos.module_supper.mine.model.BillsDetailBean
import com.chaos.module_supper.mine.viewmodel.WalletViewModel

class BillsDetailFragment : BaseMvvmFragment<BillDetailFragmentBinding, WalletViewModel>() {
    // Filled from the "orderNo" argument by BillsDetailFragment$$ARouter$$Autowired
    @JvmField
    var orderNo: String = ""

    /**
     * Created again on every updateView call, so it is not initialised until the first response
     * arrives.
     */
    lateinit var detailAdapter: BillDetailAdapter
    override fun initViewObservable() {
        // queryBillDetail is nullable; when it is null no observer is attached and no detail is
        // ever rendered.
        mViewModel.queryBillDetail?.observe(this, Observer {
            clearStatus()
            // A null data returns early, leaving an empty page. Data of another type makes this
            // cast throw.
            val detailInfo = it.data as BillsDetailBean? ?: return@Observer

            updateView(detailInfo)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(detail: BillsDetailBean) {
        mBinding?.detailInfoRecycle?.layoutManager = LinearLayoutManager(context)
        detailAdapter =  BillDetailAdapter().apply {
            bindToRecyclerView(mBinding?.detailInfoRecycle)
        }
        // A missing finishTime leaves time null, and it is shown as an empty value below.
        val time = detail.finishTime?.let {
            DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
        }
        // Trade type codes: 10 consume, 14 charge, 15 refund, 16 withdraw
        val type = when (detail.tradeType) {
            "10" -> getString(R.string.bills_type_consume)
            "14" -> getString(R.string.bills_type_charge)
            "15" -> getString(R.string.bills_type_refund)
            "16" -> getString(R.string.bills_type_withdraw)
            else -> ""
        }

        // Pay way codes: 10 wallet, 11 alipay, 12 wechat, 14 credit, 15 aba, 20 cash
        val payWay = when (detail.payWay) {
            // payWay is matched as an Int, while tradeType is matched as a String. Unknown codes
            // in either give an empty label.
            10 -> getString(R.string.bills_pay_way_type_wallet)
            12 -> getString(R.string.bills_pay_way_type_wechar)
            11 -> getString(R.string.bills_pay_way_type_alipay)
            14 -> getString(R.string.bills_pay_way_type_credit)
            15 -> getString(R.string.bills_pay_way_type_aba)
            20 -> getString(R.string.bills_pay_way_type_cash)
            else -> ""
        }

        mBinding?.typeNameTv?.text = type
        // The income flag is prefixed to the formatted amount, e.g. "+" followed by the
        // formatPrice text.
        mBinding?.amountTv?.text = detail.incomeFlag + detail.orderAmt.formatPrice()

        val keys = arrayOf(
            getString(R.string.bills_detail_info_amount),
            getString(R.string.bills_detail_info_type),
            getString(R.string.bills_detail_info_way),
            getString(R.string.bills_detail_info_time),
            getString(R.string.bills_detail_info_no))

        // Must stay in the same order as keys, because mapIndexed pairs them by index. For
        // example, index 2 pairs the way label with payWay.
        val values = arrayOf(detail.orderAmt.formatPrice(), type, payWay, time ?: "", detail.tradeNo ?: "")

        val keyValueList = keys.mapIndexed { index, key -> BillsDetailKeyValueBean(key, values[index]) }
        detailAdapter.setNewData(keyValueList)
    }


    override fun onBindLayout() = R.layout.bill_detail_fragment

    override fun initView() {
        // Clears any status view at setup; the loading view is shown later by initData.
        clearStatus()
        setTitle(getString(R.string.bills_detail_title))
    }

    override fun initData() {
        showLoadingView("")
        // orderNo is empty unless the injector set it beforehand.
        mViewModel.queryWalletListDetail(orderNo)
    }
}

/*
 * Shows one order's refund details in a single list rendered by RefundCommonAdapter, using the
 * orderNo and partialRefundBean that the ARouter injector sets from the arguments. Refund records
 * loaded through CommonApiLoader appear as item type 0. The partial-refund entry, when present, is
 * appended last as item type 1. One payment method skips the request and shows only that entry.
 */
package com.chaos.module_common_business.refund

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.RefundCommonAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.OrderRefundCommonDetailBinding
import com.chaos.module_common_business.model.PartialRefundBean
import com.chaos.module_common_business.model.RefundCommonBean
import com.chaos.module_common_business.viewmodel.RefundCommonViewModel

class RefundCommonDetailFragment: BaseMvvmFragment<OrderRefundCommonDetailBinding, RefundCommonViewModel>() {
    var mRefundCommonAdapter: RefundCommonAdapter? = null
    @JvmField
    var partialRefundBean: PartialRefundBean? = null
    @JvmField
    var orderNo: String = ""

    override fun onBindLayout(): Int {
        return R.layout.order_refund_common_detail
    }

    override fun initView() {
        setTitle(R.string.refund_detail)
        mBinding?.refreshLayout?.setEnableLoadMore(false)
        mBinding?.listCv?.layoutManager = LinearLayoutManager(mBinding?.listCv?.context)
        mRefundCommonAdapter = RefundCommonAdapter().also { it.bindToRecyclerView(mBinding?.listCv) }
    }

    override fun initData() {

        // For payment method "10" the refresh listener is never registered, so no request is made
        // and the list holds at most the single partial-refund entry.
        if (partialRefundBean?.paymentMethod == "10") {
            clearStatus()
            val list = arrayListOf<RefundCommonBean>()
            partialRefundBean?.let {
                list.add(RefundCommonBean(partialRefundBean = it).also { it.itemType = 1 })
            }
            mRefundCommonAdapter?.setNewData(list)
            return
        }

        mBinding?.refreshLayout?.setOnRefreshListener {
            CommonApiLoader.getRefundCommonDetail(aggregateOrderNo = orderNo).subscribe({
                clearStatus()
                mBinding?.refreshLayout?.finishRefresh()

                val list = arrayListOf<RefundCommonBean>()
                // Null entries in the response are dropped. For example, a response of three
                // records with one null, plus a partialRefundBean, gives a list of three: two type
                // 0 records, then the type 1 entry.
                it.data.forEach {
                    it?.itemType = 0
                    it?.let { list.add(it) }
                }
                partialRefundBean?.let {
                    list.add(RefundCommonBean(partialRefundBean = it).also { it.itemType = 1  })
                }

                mRefundCommonAdapter?.setNewData(list)
            }, {
                // On failure the adapter is not touched, so the list keeps its previous contents;
                // only the status is cleared and refreshing stops.
                clearStatus()
                mBinding?.refreshLayout?.finishRefresh()
            })
        }
        // Starts the first load through the listener set above, so this call must come after the
        // listener is registered.
        mBinding?.refreshLayout?.autoRefresh()
    }

    override fun initViewObservable() {
    }

}

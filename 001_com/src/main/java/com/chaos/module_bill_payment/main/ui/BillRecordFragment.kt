/*
 * Shows a paged list of bill payment records with pull-to-refresh and load-more, and opens an
 * order detail page when a record is tapped. initData starts an auto refresh, whose onRefresh
 * resets pageNum to 1 and requests a page. onLoadMore raises pageNum first and then requests.
 * Every result arrives through billingInfoPageLiveData, where pageNum decides whether the list is
 * replaced or appended, and failures arrive through errorLiveData. pageNum is the only paging
 * state shared by the listener and both observers, so it is raised before a load-more and rolled
 * back when that load brings nothing.
 */
package com.chaos.module_bill_payment.main.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.databinding.FragmentBillRecodeBinding
import com.chaos.module_bill_payment.main.adapter.PaymentRecordAdapter
import com.chaos.module_bill_payment.main.model.PaymentRecordBeanItem
import com.chaos.module_bill_payment.main.viewmodel.EntertainmentViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class BillRecordFragment :
    BaseMvvmFragment<FragmentBillRecodeBinding, EntertainmentViewModel>() {

    var mRecodeAdapter: PaymentRecordAdapter? = null
    /**
     * Page most recently requested, starting at 1. The observers read it to tell a refresh result
     * from a load-more result.
     */
    var pageNum = 1
    var pageSize = 20

    override fun onBindLayout(): Int = R.layout.fragment_bill_recode

    override fun initViewObservable() {
        mViewModel?.billingInfoPageLiveData?.observe(this, Observer {
            clearStatus()
            // A null data or null list skips both branches, so neither finishRefresh nor
            // finishLoadMore is called for that result.
            it.data?.list?.let { itemList ->
                if (pageNum == 1) {
                    // The third argument is SmartRefreshLayout's no-more-data flag. It is set when
                    // ValidateUtils.isValidate rejects the list, which stops further load-more.
                    mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(itemList))
                    mRecodeAdapter?.setNewData(itemList)
                } else {
                    // Rows from a later page are appended one by one after the rows already shown.
                    for (i in itemList.indices) {
                        mRecodeAdapter?.addData(itemList[i])
                    }
                    mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(itemList))
                    // An empty page means there was nothing more to load, so step back
                    if (!ValidateUtils.isValidate(itemList)) {
                        // Example: page 3 comes back empty, so pageNum drops back to 2 and the
                        // next load-more asks for page 3 again.
                        pageNum--
                    }
                }
            }

        })

        mViewModel?.errorLiveData?.observe(this, Observer {
            clearStatus()
            // Only a failed load-more rolls back. A failed refresh keeps pageNum at 1. Example: if
            // loading page 4 fails, pageNum returns to 3.
            if (pageNum > 1) {
                pageNum--
                mBinding?.refreshLayout?.finishLoadMore(false)
            }
            getCommonConfirmDialog(
                this, mActivity,
                "", it, "", getString(R.string.ok),
                cancelListener = { },
                confirmListen = { }, bHideCancel = false
            ).show()
        })


    }

    override fun initView() {
        setTitle(getString(R.string.transactions_record))

        mBinding?.rvPaymentRecode?.let {
            it.layoutManager = LinearLayoutManager(it.context)
        }
        //初始化adapter
        mRecodeAdapter = PaymentRecordAdapter().apply {
            bindToRecyclerView(mBinding?.rvPaymentRecode)
            setOnItemClickListener { adapter, view, position ->
                val bean: PaymentRecordBeanItem = data[position]
                // A record without an external payment order number opens the detail page by
                // orderNo. Any other record passes outPayOrderNo under the tradeNo key to the same
                // route.
                if (bean.outPayOrderNo.isNullOrEmpty()) {
                    RouterUtil.navigateTo(
                        mRouter.build("/bill_payment/order_detail")
                            .withString(
                                "orderNo",
                                bean.orderNo
                            )
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/bill_payment/order_detail")
                            .withString(
                                "tradeNo",
                                bean.outPayOrderNo
                            )
                    )
                }

            }
        }
    }

    override fun initListener() {
         //刷新
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.billingInfoPage(
                    20, pageNum
                )
            }

            // pageNum is raised before the request, so the observer already sees the number of the
            // page being loaded.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                mViewModel.billingInfoPage(
                    20, pageNum
                )
            }
        })
    }

    override fun initData() {
        // Starting a refresh here runs onRefresh, which makes the first page request.
        mBinding?.refreshLayout?.autoRefresh()
    }

}

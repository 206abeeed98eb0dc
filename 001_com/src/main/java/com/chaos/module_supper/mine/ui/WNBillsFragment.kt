/*
 * Loads the bills ten rows a page through the view model and, for each month seen in a loaded
 * page, asks once for that month's statistics, keeping them in monthTotals for the adapter's
 * header callback. The list observer replaces or appends rows and then attaches or removes the
 * sticky header decoration. The statistics observer drops the cached header views so the month
 * totals redraw. pageNum is shared by the refresh listener and both list observers, which roll it
 * back when a load-more returns nothing or fails.
 */
package com.chaos.module_supper.mine.ui

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.WalletBillsFragmentBinding
import com.chaos.module_supper.mine.adapter.WNBillsListAdapter
import com.chaos.module_supper.mine.model.WNDetail
import com.chaos.module_supper.mine.viewmodel.WNBillsViewModel
import com.chaos.module_supper.view.WNStickyRecyclerHeadersAdapter
import com.chaos.module_supper.view.WNStickyRecyclerHeadersDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar

/**
 * The bill list of the account (route "/sp/wn_bill_list"): every payment and refund, newest
 * first, grouped by month under a header with the month's money in and out. A row opens its
 * detail; refunds open the refund layout of the detail.
 */
class WNBillsFragment : BaseMvvmFragment<WalletBillsFragmentBinding, WNBillsViewModel>() {

    /**
     * Both are assigned in initView; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billsAdapter: WNBillsListAdapter
    private lateinit var headersDecor: WNStickyRecyclerHeadersDecoration

    /**
     * Page last asked for, counting from 1; onLoadMore raises it before the request and the
     * observers lower it again when that page comes back empty or fails.
     */
    private var pageNum = 1
    private val pageSize = 10

    /** Month totals by "yyyy-MM", filled from the statistics request of each month shown. */
    private val monthTotals = HashMap<String, WNDetail>()

    /** Months whose totals were already asked for since the last refresh. */
    private val monthsRequested = HashSet<String>()

    override fun onBindLayout(): Int = R.layout.wallet_bills_fragment

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.hint_bills))
        billsAdapter = WNBillsListAdapter(context = requireContext())
        billsAdapter.mGetMonthAmtCallBack = object : WNBillsListAdapter.GetMonthAmtCallBack {
            // Returns null until the statistics for that month have arrived; the header is then
            // rebound once the statistics observer clears the header cache.
            override fun getAmt(startTime: String): WNDetail? = monthTotals[monthKey(startTime)]
        }
        mBinding?.billsRecycle?.layoutManager = LinearLayoutManager(context)
        // The cast is not checked against the type argument; an adapter not implementing the
        // interface throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        headersDecor = WNStickyRecyclerHeadersDecoration(
            billsAdapter as WNStickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>
        )
        // The header decoration is not added yet; updateHeaders adds it once there are rows.
        billsAdapter.bindToRecyclerView(mBinding?.billsRecycle)
        billsAdapter.emptyView = context?.let {
            RecycleEmptyView(it).apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImageViewWH(200f, 150f)
                setShowType(RecycleEmptyView.NO_DATA)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.billsRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                // Clearing the set lets every month's totals be asked for again; monthTotals is
                // kept, so old totals show until new ones replace them.
                monthsRequested.clear()
                mViewModel.queryBillList(pageNum.toString(), pageSize.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                mViewModel.queryBillList(pageNum.toString(), pageSize.toString())
            }
        })
        billsAdapter.setOnItemClickListener { _, _, position ->
            val item = billsAdapter.getItem(position) ?: return@setOnItemClickListener
            // A null action code counts as a payment, so only a present code other than the
            // consume code opens the refund layout.
            val isRefund = item.billingAction?.code != null && item.billingAction.code != WNDetail.ACTION_CONSUME
            RouterUtil.navigateTo(
                mRouter.build("/sp/wn_list_detail")
                    .withString("businessLine", item.businessLine)
                    .withString("billPayNo", item.payTransactionNo)
                    .withString("refundNo", if (isRefund) item.refundTransactionNo else "")
                    .withString("bill_is_refund", if (isRefund) "1" else "")
            )
        }
    }

    override fun initData() {
        showLoadingView("")
        // autoRefresh runs onRefresh, which loads page 1.
        mBinding?.billsRefresh?.autoRefresh()
    }

    override fun initViewObservable() {
        mViewModel.queryBillListHitstory?.observe(this, Observer {
            clearStatus()
            val list = it.data?.list
            if (pageNum == 1) {
                // An empty or invalid list marks the footer as having no more data.
                mBinding?.billsRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(list))
                billsAdapter.setNewData(list)
            } else {
                list?.let { rows -> billsAdapter.addData(rows) }
                mBinding?.billsRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(list))
                // Example: a load-more for page 3 that returns no rows sets pageNum back to 2, so
                // the next load-more asks for page 3 again.
                if (!ValidateUtils.isValidate(list)) pageNum--
            }
            // Rows without createTime ask for no totals.
            list?.forEach { row -> row.createTime?.let { requestMonthTotals(it) } }
            updateHeaders()
        })
        mViewModel.queryBillStatistics?.observe(this, Observer {
            val detail = it.data ?: return@Observer
            val start = detail.createStartTime
            if (!start.isNullOrEmpty()) {
                // A second reply for the same month replaces the first.
                monthTotals[monthKey(start)] = detail
                // Cached header views hold the old totals, so they are cleared and the decorations
                // redrawn to rebind them.
                headersDecor.invalidateHeaders()
                mBinding?.billsRecycle?.invalidateItemDecorations()
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            // A failed refresh leaves pageNum at 1; a failed load-more rolls it back so the same
            // page is asked for next time.
            if (pageNum == 1) {
                mBinding?.billsRefresh?.finishRefresh(0, true, false)
            } else {
                mBinding?.billsRefresh?.finishLoadMore(0, true, false)
                pageNum--
            }
        })
    }

    /** Month headers only show while there are rows. */
    private fun updateHeaders() {
        val recycle = mBinding?.billsRecycle ?: return
        if (ValidateUtils.isValidate(billsAdapter.data)) {
            // Added only while the list has no decoration at all, so repeated loads do not stack
            // it.
            if (recycle.itemDecorationCount <= 0) recycle.addItemDecoration(headersDecor)
            headersDecor.invalidateHeaders()
            recycle.invalidateItemDecorations()
        } else {
            // With no rows the decoration is removed, so no header space is left above the empty
            // view.
            recycle.removeItemDecoration(headersDecor)
        }
    }

    private fun monthKey(time: String): String =
        DateFormatUtils.getSdfTime(time, DateFormatUtils.getSimpleFormat("yyyy-MM"))

    /** Asks once per refresh for the totals of the month of time (a millisecond timestamp). */
    private fun requestMonthTotals(time: String) {
        // A value that is not a number is skipped without a request.
        val millis = time.toLongOrNull() ?: return
        val key = monthKey(time)
        // HashSet.add returns false for a month already requested since the last refresh, which
        // ends the call.
        if (!monthsRequested.add(key)) return
        // Example: a time on 15 March gives start 1 March 00:00:00.000 and end 1 April
        // 00:00:00.000 minus 1 ms, i.e. 31 March 23:59:59.999, in the device time zone;
        // Calendar.add carries December into January of the next year.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        val end = calendar.timeInMillis - 1
        mViewModel.queryWNBillsStatistics(start.toString(), end.toString())
    }
}

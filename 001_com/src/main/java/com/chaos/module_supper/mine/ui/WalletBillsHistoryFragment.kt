/*
 * Shows the wallet bill history as a paged list with pull-to-refresh and load-more. initData
 * starts a refresh, the refresh listener asks the view model for a page, and the
 * queryBillListHitstory observer puts the result into the adapter. The fields pageNum and pageSize
 * are shared by the listener and both observers. pageNum is raised before each load-more request
 * and lowered again when that page comes back empty or fails with code 241. The sticky-header
 * decoration is attached only while the adapter holds data.
 */
package com.chaos.module_supper.mine.ui

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.WalletBillsFragmentBinding
import com.chaos.module_supper.mine.adapter.BillsListAdapter
import com.chaos.module_supper.mine.viewmodel.WalletViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class WalletBillsHistoryFragment : BaseMvvmFragment<WalletBillsFragmentBinding, WalletViewModel>() {
    private var pageNum = 1
    private var pageSize = 10
    private lateinit var billsAdapter: BillsListAdapter
    private lateinit var headersDecor: StickyRecyclerHeadersDecoration

    override fun initViewObservable() {
        mViewModel.queryBillListHitstory?.observe(this, Observer {
            clearStatus()
            // Page 1 replaces all adapter data, while any later page is appended after the rows
            // already shown.
            if (pageNum == 1) {
                // The third argument of finishRefresh is the "no more data" flag, so a first page
                // that fails isValidate also turns off load-more.
                mBinding?.billsRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                billsAdapter.setNewData(it.data?.list)
            } else {
                it.data?.list?.forEach { item ->
                    billsAdapter.addData(item)
                }
                mBinding?.billsRefresh?.finishLoadMore(
                    0,
                    true,
                    !ValidateUtils.isValidate(it.data?.list)
                )
                // pageNum was raised before the request, so an empty page steps it back; for
                // example, if page 3 comes back empty, pageNum returns to 2.
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum--
                }
            }
            // Runs after every result so the decoration follows the adapter's current contents.
            noDataRemove()
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            when (it.code) {
                241 -> {
                    if (pageNum == 1) {
                        mBinding?.billsRefresh?.finishRefresh(0, true, false)
                    } else {
                        // For code 241 the spinner stops as a success without marking "no more
                        // data", leaving load-more available, and the page number goes back so the
                        // next load-more asks for the failed page again.
                        mBinding?.billsRefresh?.finishLoadMore(0, true, false)
                        pageNum--
                    }
                }
            }
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.wallet_bills_fragment
    }

    private fun noDataRemove() {
        if (ValidateUtils.isValidate(billsAdapter.data)) {
            // This checks the count of all decorations, not just this one, so it stops
            // headersDecor being added twice; any other decoration would also stop it being added.
            // The !! throws if the binding or RecyclerView is null.
            if (mBinding?.billsRecycle?.itemDecorationCount!! <= 0) {
                mBinding?.billsRecycle?.addItemDecoration(headersDecor)
                headersDecor.invalidateHeaders()
            }
        } else {
            mBinding?.billsRecycle?.removeItemDecoration(headersDecor)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.billsRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.queryWalletListHistory(pageNum.toString(), pageSize.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, and the observers undo this on an empty
                // page or on error code 241.
                pageNum++
                mViewModel.queryWalletListHistory(pageNum.toString(), pageSize.toString())
            }
        })
        billsAdapter?.setOnItemClickListener { adapter, view, position ->

        }
    }

    override fun initView() {
        clearStatus()
        context?.let {
            // billsAdapter is lateinit and set only when a context exists; without one, the next
            // uses of billsAdapter throw.
            billsAdapter = BillsListAdapter(context = it)
        }
        setTitle(getString(R.string.bill_history_title))
        mBinding?.billsRecycle?.layoutManager = LinearLayoutManager(context)
        // The decoration takes its headers from billsAdapter, so it has to be built after the
        // adapter.
        headersDecor = StickyRecyclerHeadersDecoration(billsAdapter)
        mBinding?.billsRecycle?.isNestedScrollingEnabled = false
        billsAdapter.bindToRecyclerView(mBinding?.billsRecycle)
        billsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
            }
        })
        billsAdapter.setEmptyView(context?.let {
            RecycleEmptyView(it).apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageViewWH(200f, 150f)
                showType = RecycleEmptyView.NO_DATA
            }
        })
    }

    override fun initData() {
        showLoadingView("")
        // autoRefresh fires the onRefresh callback, which resets pageNum to 1 and requests the
        // first page.
        mBinding?.billsRefresh?.autoRefresh()
    }
}

/*
 * Shows a paged list of coupons requested through CouponViewModel with state value 14. It keeps
 * the same pull-to-refresh, load-more and pageNum bookkeeping as CouponFragment, but has no header
 * row and no toolbar button. The refresh listener sets pageNum and requests a page. The couponList
 * observer reads pageNum to replace or append rows and steps it back after an empty page. The
 * errorInfo observer is registered in initListener, next to the listener that issues the requests.
 */
package com.chaos.module_shop.more.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.ShopCouponPastFragmentBinding
import com.chaos.module_shop.more.viewmodel.CouponViewModel
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CouponPastFragment : BaseMvvmFragment<ShopCouponPastFragmentBinding, CouponViewModel>() {
    var mAdapter: CouponListAdapter? = null
    var pageNum: Int = 1
    var pageSize: Int = 10
    /**
     * State filter sent with each request from this screen.
     */
    private val couponState: Int = 14

    override fun onBindLayout(): Int = R.layout.shop_coupon_past_fragment

    override fun initViewObservable() {
        mViewModel.couponList?.observe(this, Observer {
            clearStatus()
            // A reply while pageNum is 1 replaces the rows; any later page is appended.
            if (pageNum == 1) {
                if (it.data?.list.isNullOrEmpty()) {
                    // On an empty first page the refresh is finished and the adapter is cleared.
                    mBinding?.smartRefresh?.finishRefresh(0, true, true)
                    mAdapter?.setNewData(it.data?.list)
                    showEmptyView(getString(R.string.no_coupon))
                } else {
                    // finishRefresh's third argument flags no more data when
                    // ValidateUtils.isValidate rejects the list.
                    mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                    mAdapter?.setNewData(it.data?.list)
                }
            } else {
                // Items of a later page are added one at a time to the end of the list.
                it.data?.list?.indices?.forEach {index ->
                    mAdapter?.addData(it.data?.list!![index])
                }
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                // An empty page was not loaded, so step back to the last loaded page
                if (!ValidateUtils.isValidate(it.data?.list)) pageNum--
            }
        })
    }

    override fun initView() {
        // Clears any status view before the list is set up.
        clearStatus()
        setTitle(R.string.coupon_past_title)
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
        }
        mAdapter = CouponListAdapter(bL = "TinhNow", currentFragment = this).also {
            it.fragment = this
            it.bindToRecyclerView(mBinding?.recyclerView)
        }
    }

    override fun initData() {
        mViewModel.getCouponList(pageNum, pageSize, couponState)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so the reply is treated as an appended page. If that
                // page is empty or fails, the observers lower pageNum again, for example from 3
                // back to 2.
                pageNum++
                mViewModel.getCouponList(pageNum, pageSize, couponState)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getCouponList(pageNum, pageSize, couponState)
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            mBinding?.smartRefresh?.finishRefresh(false)
            mBinding?.smartRefresh?.finishLoadMore(false)
            // Rolls back a failed load-more page, never below 1, so the next load-more repeats the
            // same page number.
            if (pageNum > 1) pageNum--
            getCommonConfirmDialog(this, mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true).show()
        })
    }

    override fun getEmptyStatus(): Callback = CustomEmptyStatus()
}

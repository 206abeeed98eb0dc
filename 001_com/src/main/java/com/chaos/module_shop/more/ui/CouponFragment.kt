/*
 * Shows a paged list of coupons requested through CouponViewModel with state value 11, using a
 * SmartRefreshLayout for pull-to-refresh and load-more. The refresh listener sets pageNum and asks
 * the view model for a page. The couponList observer then reads pageNum to decide whether to
 * replace the adapter rows or append to them. Both observers step pageNum back when a page comes
 * back empty or fails, so pageNum is state shared between the listener and the observers. A text
 * button on the right of the toolbar opens the past-coupons screen.
 */
package com.chaos.module_shop.more.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.ShopCouponFragmentBinding
import com.chaos.module_shop.more.viewmodel.CouponViewModel
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CouponFragment : BaseMvvmFragment<ShopCouponFragmentBinding, CouponViewModel>() {
    var mAdapter: CouponListAdapter? = null
    /**
     * Page last requested, starting at 1; onLoadMore raises it before the request and the
     * observers lower it again when that page yields nothing or fails.
     */
    var pageNum: Int = 1
    var pageSize: Int = 10
    /**
     * State filter sent with every coupon request from this screen.
     */
    private val couponState: Int = 11

    override fun onBindLayout(): Int = R.layout.shop_coupon_fragment

    override fun initViewObservable() {
        mViewModel.couponList?.observe(this, Observer {
            clearStatus()
            // pageNum 1 means the reply answers initData or a pull-to-refresh, so the rows are
            // replaced rather than appended.
            if (pageNum == 1) {
                if (it.data?.list.isNullOrEmpty()) {
                    // The old rows are cleared and the refresh is finished, then the empty view
                    // takes over.
                    mBinding?.smartRefresh?.finishRefresh(0, true, true)
                    mAdapter?.setNewData(it.data?.list)
                    showEmptyView(getString(R.string.no_coupon))
                } else {
                    // The third argument of finishRefresh flags no more data, so load-more is
                    // turned off whenever ValidateUtils.isValidate rejects the first page's list.
                    mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                    mAdapter?.setNewData(it.data?.list)
                }
            } else {
                // Items of a later page are appended one by one after the rows already shown.
                it.data?.list?.indices?.forEach {index ->
                    mAdapter?.addData(it.data?.list!![index])
                }
                // Ends the load-more as successful, flagging no more data when the page's list
                // fails ValidateUtils.isValidate.
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                // An empty page was not loaded, so step back to the last loaded page
                if (!ValidateUtils.isValidate(it.data?.list)) pageNum--
            }
        })
        // A failed request ends both the refresh and the load-more as failed, whichever was
        // running. pageNum is lowered only when above 1, so a failed page 2 returns it to 1 and
        // the next load-more asks for page 2 again; the error text is shown in a dialog with an OK
        // button.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            mBinding?.smartRefresh?.finishRefresh(false)
            mBinding?.smartRefresh?.finishLoadMore(false)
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

    override fun initView() {
        setTitle(R.string.coupon_title)
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
        }
        // The adapter binds itself to the RecyclerView and gets a header row inflated without a
        // parent.
        mAdapter = CouponListAdapter(bL = "TinhNow", currentFragment = this).also {
            it.fragment = this
            it.bindToRecyclerView(mBinding?.recyclerView)
            it.addHeaderView(layoutInflater.inflate(R.layout.shop_coupon_head, null))
        }
    }

    override fun initData() {
        // The first request uses pageNum 1, so its reply goes through the replace branch of the
        // couponList observer.
        mViewModel.getCouponList(pageNum, pageSize, couponState)
    }

    override fun onBindBarRightText(): Array<String?> = arrayOf(getString(R.string.coupon_past_title))

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle = BaseFragment.SimpleBarStyle.RIGHT_TEXT

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // The right toolbar text opens the past-coupons route.
        RouterUtil.navigateTo("/shop/coupon_past")
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request so the observer sees pageNum above 1 and
                // appends.
                pageNum++
                mViewModel.getCouponList(pageNum, pageSize, couponState)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                pageNum = 1
                mViewModel.getCouponList(pageNum, pageSize, couponState)
            }
        })
    }

    override fun getEmptyStatus(): Callback = CustomEmptyStatus()
}

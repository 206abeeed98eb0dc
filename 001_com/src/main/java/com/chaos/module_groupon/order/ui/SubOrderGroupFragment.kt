/*
 * Shows one tab of paged group-buy orders in a pull-to-refresh list backed by
 * GroupOrderListAdapter. The "position" argument selects the tab. Refresh resets pageNum to 1 and
 * load-more increments it, and both request that page from OrderViewModel. The orderList observer
 * sends first-page responses to postRefresh and later pages to postLoadMore. Refresh-order and
 * cashier-close events reload the current page, item clicks open the order detail route, and
 * becoming visible posts an order-count update event.
 */
package com.chaos.module_groupon.order.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.view.GroupCustomEmptyStatus
import com.chaos.module_groupon.common.view.StoreListSkeleton
import com.chaos.module_groupon.databinding.SubOrderFragmentGroupBinding
import com.chaos.module_groupon.home.events.GroupUpdateOrderCountEvent
import com.chaos.module_groupon.order.adapter.GroupOrderListAdapter
import com.chaos.module_groupon.order.model.GroupOrderListBean
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import com.chaos.net_utils.net.BaseListData
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubOrderGroupFragment :
    BaseRefreshMvvmFragment<SubOrderFragmentGroupBinding, OrderViewModel, GroupOrderListBean>() {

    /**
     * Created in initView. onBindWrapRefresh and initListener assume it exists, while the observer
     * and onDestroy check isInitialized first.
     */
    lateinit var discoveryAdapter: GroupOrderListAdapter
    /**
     * A 1-based page index, sent to the view model as a string.
     */
    var pageNum: Int = 1

    companion object {
        /**
         * The position string is kept in the arguments and passed as the list query on every
         * request.
         */
        fun getInstance(position: String): Fragment {
            val fragment = SubOrderGroupFragment()
            val bundle = Bundle()
            bundle.putString("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * mBinding is asserted non-null, so this must run after the binding exists and after initView
     * has created the adapter.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(
            mBinding!!.refreshLayout,
            this.discoveryAdapter as BaseQuickAdapter<GroupOrderListBean, BaseViewHolder>
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Without a position argument, no request is made and the refresh is never answered.
        this.arguments?.getString("position")?.let {
            mViewModel.getOrderList(it, "$pageNum")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        this.arguments?.getString("position")?.let {
            mViewModel.getOrderList(it, "$pageNum")
        }
    }

    override fun initViewObservable() {
        mViewModel.orderList?.observe(this, {
            // A response that arrives before initView has created the adapter only clears the
            // loading state.
            if (!this::discoveryAdapter.isInitialized) {
                clearStatus()
                return@observe
            }
            // The response's own pageNum, not the field, decides whether it replaces the list or
            // is appended.
            if ((it.data as BaseListData<*>?)?.pageNum == 1) {
                this.discoveryAdapter.setGetDateTimeStamp(System.currentTimeMillis())
                // A first page of size 0 empties the adapter and shows the empty tips.
                if ((it.data as BaseListData<*>?)?.size == 0) {
                    this.discoveryAdapter.setNewData(emptyList())
                    showEmptyView(getString(R.string.group_order_empty_tips))
                } else if ((it.data as BaseListData<*>?)?.list?.size != 10) {
                    // Pages hold 10 items; derive the current page from what was loaded
                    pageNum = (it.data as BaseListData<*>?)?.list?.size!! / 10
                    // For example, a first page of 7 items gives 7 / 10 = 0 by integer division,
                    // which is raised to 1. A page of 25 items would give 2.
                    if (pageNum < 1) {
                        pageNum = 1
                    }
                }
                this.resetLoadMore()
                @Suppress("UNCHECKED_CAST")
                mViewModel.postRefresh((it.data as BaseListData<*>).list as List<Nothing>?)
                clearStatus()
            } else {
                @Suppress("UNCHECKED_CAST")
                mViewModel.postLoadMore((it.data as BaseListData<*>?)?.list as List<Nothing>?)
                // When a later page is empty or missing, pageNum is rolled back so the next
                // load-more asks for the same page again.
                if ((it.data as BaseListData<*>?)?.list == null || (it.data as BaseListData<*>?)?.list?.size == 0) {
                    pageNum--
                }
                clearStatus()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshOrderListEvent) {
        this.arguments?.getString("position")?.let {
            mViewModel.getOrderList(it, "$pageNum")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        this.arguments?.getString("position")?.let {
            mViewModel.getOrderList(it, "$pageNum")
        }
    }

    override fun initListener() {
        super.initListener()
        discoveryAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter?.data?.isNotEmpty() == true && adapter.data[position] is GroupOrderListBean) {
                val postcard = mRouter.build("/group/order_detail")
                postcard.withString("orderNo", (adapter.data[position] as GroupOrderListBean).orderNo)
                RouterUtil.navigateTo(postcard)
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.sub_order_fragment_group

    override fun onBindViewModel(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun initView() {
        mBinding!!.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        discoveryAdapter = GroupOrderListAdapter(this)
        // Without an attached context, the empty view passed to the adapter is null.
        discoveryAdapter.setEmptyView(context?.let {
            RecycleEmptyView(it).apply {
                setNoDataImageResource(R.mipmap.ic_empty_merchant_group)
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImageViewWH(200f, 150f)
                showType = RecycleEmptyView.NO_DATA
            }
        })
        mBinding!!.recyclerview.adapter = discoveryAdapter
        showInitView()
    }

    override fun initData() {
        // Starts the refresh layout's refresh, so the first page is loaded through onRefresh.
        mBinding!!.refreshLayout.autoRefresh()
    }

    override fun getEmptyStatus(): Callback = GroupCustomEmptyStatus()

    override fun getInitStatus(): Callback {
        return StoreListSkeleton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before initView has created the adapter, so cancelling its timers is
        // skipped in that case.
        if (!this::discoveryAdapter.isInitialized) return
        discoveryAdapter.cancelAllTimer()
    }

    override fun enableSwipeBack(): Boolean = false

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Posted each time the tab becomes visible.
        EventBus.getDefault().post(GroupUpdateOrderCountEvent())
    }

    override fun enableSimplebar(): Boolean = false
}

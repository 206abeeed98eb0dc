/*
 * Builds a tab pager with one SubOrderGroupFragment per order state, with states and titles
 * matched by index. The view model's order-count request runs in initData and again on every
 * GroupUpdateOrderCountEvent. Its observer writes the counts into the titles of tabs 1 to 3, while
 * tab 0 keeps its bare title.
 */
package com.chaos.module_groupon.order.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.GroupOrderFragmentBinding
import com.chaos.module_groupon.home.events.GroupUpdateOrderCountEvent
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Group-buy orders: one SubOrderGroupFragment per order state (bizState: "" all, "10" to use,
 * "20" completed, "30" cancelled). The to-use, completed and cancelled tabs show their counts.
 */
@Route(path = "/group/order")
class GroupOrderFragment : BaseMvvmFragment<GroupOrderFragmentBinding, OrderViewModel>() {

    /**
     * The index order here must match titles and the tab indexes passed to setTabCount.
     */
    private val states = arrayOf("", "10", "20", "30")
    private val titles = intArrayOf(
        R.string.all,
        R.string.group_order_unused,
        R.string.group_order_complete,
        R.string.group_order_canceled
    )

    override fun onBindLayout(): Int = R.layout.group_order_fragment

    override fun onBindViewModel(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        clearStatus()
        mBinding?.titleTv?.setText(R.string.group_order)
        val fragments = states.map { SubOrderGroupFragment.getInstance(it) }
        mBinding?.viewPager?.run {
            // With four pages, a limit of 3 keeps every page alive, so no order list is recreated
            // when tabs switch.
            offscreenPageLimit = fragments.size - 1
            // Only the visible page is resumed, so each sub page can tell when it is actually
            // shown.
            adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment = fragments[position]
                override fun getCount(): Int = fragments.size
                override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
            }
            // Creates the tabs from getPageTitle. The counts are added to these titles later by
            // the observer.
            mBinding?.tabLayout?.setupWithViewPager(this)
        }
    }

    override fun initData() {
        mViewModel.getOrderCount_2()
    }

    override fun initViewObservable() {
        mViewModel.orderCount?.observe(this, Observer { response ->
            val count = response?.data ?: return@Observer
            setTabCount(1, count.toBeUser)
            setTabCount(2, count.finished)
            setTabCount(3, count.canceled)
        })
    }

    /** "Title(n)" for a positive count, the bare title otherwise. */
    private fun setTabCount(index: Int, count: String?) {
        val tab = mBinding?.tabLayout?.getTabAt(index) ?: return
        val title = getString(titles[index])
        // A null or non-numeric count is treated as 0. For example, "5" gives "Title(5)", while
        // "0" or "abc" gives the bare title.
        val number = count?.toIntOrNull() ?: 0
        tab.text = if (number > 0) "$title($number)" else title
    }

    /** A sub page became visible or changed an order: the counts are fetched again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupUpdateOrderCountEvent) {
        mViewModel.getOrderCount_2()
    }
}

package com.chaos.module_supper.order.ui

import android.view.View
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.adapter.TabNavigatorAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpOrderCommonFragmentBinding
import com.chaos.module_supper.order.viewmodel.OrderViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The orders tab: the orders of every business line in one list, split by status into tabs. Each
 * tab is a [SpSubOrderCommonFragment] for one status code ("10" all, "11" processing, "12" waiting
 * for evaluation, "13" refund, "14" waiting for payment); the search icon opens the order search.
 */
open class SpOrderCommonFragment : BaseMvvmFragment<SpOrderCommonFragmentBinding, OrderViewModel>() {

    /** Status codes of the tabs, in tab order; the titles below follow the same order. */
    private val orderTypes = arrayOf("10", "11", "12", "13", "14")

    private var pages: List<SpSubOrderCommonFragment>? = null

    /** Standalone pages (the order list route) show a back button; the main tab does not. */
    open fun showBack(): Boolean = false

    override fun onBindLayout(): Int = R.layout.sp_order_common_fragment

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = showBack()

    override fun initView() {
        mBinding?.titleTv?.text = getString(R.string.main_tab_order)
        mBinding?.backIv?.visibility = if (showBack()) View.VISIBLE else View.GONE
        val fragments = orderTypes.map { SpSubOrderCommonFragment.getInstance(it) }
        pages = fragments
        val titles = listOf(
            getString(R.string.all),
            getString(R.string.sp_order_tab_processing),
            getString(R.string.sp_order_tab_to_evaluate),
            getString(R.string.sp_order_tab_refund),
            getString(R.string.sp_order_tab_to_pay)
        )
        mBinding?.viewpager?.let { pager ->
            pager.offscreenPageLimit = orderTypes.size
            pager.adapter = TFragmentPagerAdapter(childFragmentManager, fragments)
            val navigator = CommonNavigator(context).apply { isAdjustMode = true }
            navigator.adapter = TabNavigatorAdapter(titles, pager, 3f)
            mBinding?.magicIndicator?.navigator = navigator
            ViewPagerHelper.bind(mBinding?.magicIndicator, pager)
        }
    }

    override fun initListener() {
        mBinding?.backIv?.setOnClickListener { pop() }
        mBinding?.searchIv?.setOnClickListener {
            RouterUtil.navigateTo("/sp/search_order")
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    /** Reloads the list of the tab on screen. */
    fun refreshCurrent() {
        val index = mBinding?.viewpager?.currentItem ?: return
        pages?.getOrNull(index)?.autoRefresh()
    }
}

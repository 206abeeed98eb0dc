/*
 * Builds one SpSubOrderFragment per status code and binds them to a ViewPager with a
 * MagicIndicator tab strip, all within initView. The fragment loads no data of its own: initData
 * and initViewObservable are empty.
 */
package com.chaos.module_supper.order.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.adapter.TabNavigatorAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpOrderFragmentBinding
import com.chaos.module_supper.order.viewmodel.OrderViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Orders page (route "/sp/order_common") built on [SpSubOrderFragment]: one tab per status code
 * ("10" all, "11" processing, "12" waiting for evaluation, "13" refund, "14" waiting for payment)
 * and a search icon that opens the order search.
 */
class SpOrderFragment : BaseMvvmFragment<SpOrderFragmentBinding, OrderViewModel>() {

    /**
     * Tab order; the titles list in initView must keep the same order, since pages and titles are
     * matched by index.
     */
    private val orderTypes = arrayOf("10", "11", "12", "13", "14")

    override fun onBindLayout(): Int = R.layout.sp_order_fragment

    override fun enableSimplebar(): Boolean = false

    /**
     * Swipe back is off and the back icon hidden, as this page has no back action.
     */
    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        mBinding?.titleTv?.text = getString(R.string.main_tab_order)
        mBinding?.backIv?.visibility = View.GONE
        val fragments: List<Fragment> = orderTypes.map { SpSubOrderFragment.getInstance(it) }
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
            // Keeps the indicator's selected tab in step with pager swipes.
            ViewPagerHelper.bind(mBinding?.magicIndicator, pager)
        }
    }

    override fun initListener() {
        mBinding?.searchIv?.setOnClickListener {
            RouterUtil.navigateTo("/sp/search_order")
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }
}

package com.chaos.superapp.order.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.adapter.TabNavigatorAdapter
import com.chaos.lib_common.event.EventCode
import com.chaos.lib_common.event.FragmentEvent
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.superapp.R
import com.chaos.superapp.databinding.DiscoveryFragmentBinding
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The delivery orders tab ("/discover/main"): one [SubOrderFragment] page per order list, all
 * delivery orders ("10") and the orders still to be reviewed ("12", whose page also feeds the
 * red point of the tab). Opened from the home's order shortcut ("extInfo" true) it is a page of
 * its own and shows a back button.
 */
class OrderDeliveryFragment : BaseFragment<DiscoveryFragmentBinding>() {

    private val orderTypes = arrayOf(ORDER_TYPE_ALL, ORDER_TYPE_TO_REVIEW)

    override fun onBindLayout(): Int = R.layout.discovery_fragment

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = isStandalone()

    private fun isStandalone(): Boolean = arguments?.getBoolean("extInfo", false) == true

    override fun initView() {
        mBinding?.layoutTitleBar?.run {
            root.layoutParams?.let {
                it.height = it.height.coerceAtLeast(0) + getStatusBarHeight(this@OrderDeliveryFragment)
                root.layoutParams = it
            }
            tvTitle.text = getString(R.string.main_tab_order)
            tvRightTitle.visibility = View.GONE
            ivBack.visibility = if (isStandalone()) View.VISIBLE else View.GONE
            ivBack.setOnClickListener { pop() }
        }
        val fragments = ArrayList<Fragment>()
        orderTypes.forEach { fragments.add(SubOrderFragment.getInstance(it)) }
        mBinding?.viewpager?.offscreenPageLimit = fragments.size
        mBinding?.viewpager?.adapter = TFragmentPagerAdapter(childFragmentManager, fragments)
        val titles = listOf(getString(R.string.all), getString(R.string.title_order_unevaluate))
        val navigator = CommonNavigator(context)
        navigator.adapter = TabNavigatorAdapter(titles, mBinding?.viewpager!!, 50f)
        navigator.isAdjustMode = true
        mBinding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
    }

    override fun initData() {
    }

    /** A second tap on the orders tab reloads the shown list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FragmentEvent) {
        if (event.code == EventCode.Discover.TAB_REFRESH) {
            val index = mBinding?.viewpager?.currentItem ?: 0
            EventBus.getDefault().post(RefreshOrderListEvent(orderTypes.getOrElse(index) { ORDER_TYPE_ALL }))
        }
    }

    companion object {
        /** Every delivery order (the server's default list). */
        const val ORDER_TYPE_ALL = "10"

        /** Finished orders the user has not reviewed yet. */
        const val ORDER_TYPE_TO_REVIEW = "12"
    }
}

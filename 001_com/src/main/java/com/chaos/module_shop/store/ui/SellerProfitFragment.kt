/*
 * Shows a seller income screen with one tab, the revenue record, which hosts
 * CommissionRecordSubFragment in a ViewPager. A CommonNavigator from MagicIndicator draws the tab
 * strip. initView clears the status, sets the title and builds the tabs, then records a
 * "buyer_income" tracking event through mixpanel(), with GlobalVarUtils.supplierId sent under the
 * key "buyerId". Pressing back posts CloseStoreHomeEvent on EventBus, and swipe-back is turned
 * off.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.TabBadgeNavigatorAdapter
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.MyCommissionFragmentBinding
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.store.viewmodel.MyCommissionViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

class SellerProfitFragment : BaseMvvmFragment<MyCommissionFragmentBinding, MyCommissionViewModel>() {
    companion object {
        fun newInstance(): SellerProfitFragment {
            val args = Bundle()
            val fragment = SellerProfitFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.my_commission_fragment
    }

    override fun initData() {}
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.seller_profit))
        initTab()
        val eventParam = HashMap<String, Any>()
        eventParam["buyerId"] = GlobalVarUtils.supplierId
        mixpanel("buyer", "buyer_income", eventParam)
    }

    /**
     * 初始化tab
     */
    fun initTab() {
        // Titles and fragments are matched by position, so both lists must keep the same length
        // and order: title i labels page i.
        val mDataList: MutableList<String> = ArrayList()
        mDataList.add(getString(R.string.revenue_record))
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(CommissionRecordSubFragment.getInstance())
        // The adapter must be on the pager before the navigator is built, since the navigator
        // takes the same pager and later binds to it.
        val pagerAdapter = TFragmentPagerAdapter(childFragmentManager, fragments)
        mBinding?.viewPager?.setAdapter(pagerAdapter)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setScrollPivotX(0.15f)
        val tabBadgeNavigatorAdapter = TabBadgeNavigatorAdapter(mDataList,
            mBinding?.viewPager!!,
            44f,
            indicatorColor = -1,
            unSelectColor = R.color.color_5D667F,
            selectColor = R.color.color_FF9623)
        commonNavigator.setAdapter(tabBadgeNavigatorAdapter)
        commonNavigator.leftPadding = 0
        commonNavigator.rightPadding = 0
        mBinding?.magicIndicator?.navigator = commonNavigator
        // With the current single page the indicator keeps the visibility set in the layout. It is
        // only shown once there are two or more tabs.
        if (fragments.size > 1) {
            mBinding?.magicIndicator?.visibility = View.VISIBLE
        }
        // Links the indicator to the pager so tab selection and page scrolling stay in step. The
        // !! throws if the binding is null.
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewPager!!)
    }

    override fun initViewObservable() {}
    /**
     * Posts CloseStoreHomeEvent with an empty string on every back press.
     */
    override fun onSimpleBackClick() {
        EventBus.getDefault().post(CloseStoreHomeEvent(""))
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}

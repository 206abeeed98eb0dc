/*
 * Hosts the transfer-fee pages for international transfers in a ViewPager. ARouter injects
 * channelType from the routed arguments, and initTabView decides the pages from it. "11" or "10"
 * gives one TransferChargeFragment page for that type and hides the tab strip. Any other value,
 * including the default empty string or null, gives two pages in the order "11" then "10", with a
 * MagicIndicator tab strip bound to the pager. The fee requests are made by the child fragments,
 * which is why initData and initViewObservable here are empty.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.MyTransitionPagerTitleView
import com.chaos.module_coolcash.databinding.FragmentTransferChargeMainBinding
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TransferChargeMainFragment : BaseMvvmFragment<FragmentTransferChargeMainBinding, InternationalTransferModel>() {
    @JvmField
    @Autowired(name = "coolcash_international_channel_type")
    var channelType: String? = ""

    override fun onBindLayout(): Int = R.layout.fragment_transfer_charge_main

    override fun initView() {
        clearStatus()
        setTitle(R.string.internation_transfer_fee)
        initTabView()
    }

    private fun initTabView() {
        // The two titles are used only when both pages are shown, and their order has to match the
        // order the fragments are added below.
        val titleList = arrayListOf<String>()
        titleList.add(getString(R.string.transfer_to_wechat))
        titleList.add(getString(R.string.transfer_to_alipay))
        val fragmentList: MutableList<Fragment> = ArrayList()
        // == on String? is null-safe, so a null channelType falls through to the two-page branch.
        if (channelType == "11") {
            fragmentList.add(TransferChargeFragment.getInstance("11"))
        } else if (channelType == "10") {
            fragmentList.add(TransferChargeFragment.getInstance("10"))
        } else {
            fragmentList.add(TransferChargeFragment.getInstance("11"))
            fragmentList.add(TransferChargeFragment.getInstance("10"))
        }
        // The child fragment manager ties the pages' lifecycles to this fragment rather than to
        // the activity.
        val mAdapter = TFragmentPagerAdapter(childFragmentManager, fragmentList)
        // At most two pages exist, so a limit of 3 keeps every page alive while switching and
        // avoids repeated requests.
        mBinding?.viewPager?.offscreenPageLimit = 3
        mBinding?.viewPager?.adapter = mAdapter
        // This uses the same test as the page selection above, so the tab strip is hidden exactly
        // when there is a single page.
        if (channelType == "11" || channelType == "10") {
            mBinding?.magicIndicatorTab?.visibility = View.GONE
        } else {
            val commonNavigator = CommonNavigator(context)
            // Adjust mode spreads the two titles evenly across the strip's width.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titleList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView = MyTransitionPagerTitleView(context)
                    commonPagerTitleView.minScale = 0.9f
                    // Normal and selected colors are equal, so the selected tab is marked by the
                    // 0.9 scale transition and the line indicator, not by color.
                    commonPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                    commonPagerTitleView.selectedColor = AppUtils.parseColor("#343B4D")
                    commonPagerTitleView.textSize = 16f
                    commonPagerTitleView.text = titleList[index]
                    // Tapping a title moves the pager to the matching page index.
                    commonPagerTitleView.setOnClickListener { mBinding?.viewPager?.currentItem = index }
                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // In wrap-content mode the underline matches the width of the title text.
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(AppUtils.parseColor("#FC2040"))
                    return indicator
                }
            }
            mBinding?.let {
                it.magicIndicatorTab.setNavigator(commonNavigator)
                // Binding forwards the pager's scroll and page-change events to the indicator,
                // keeping the strip in sync when the user swipes.
                ViewPagerHelper.bind(it.magicIndicatorTab, it.viewPager)
            }
        }


    }

    override fun initData() {
    }



    override fun initViewObservable() {

    }
}

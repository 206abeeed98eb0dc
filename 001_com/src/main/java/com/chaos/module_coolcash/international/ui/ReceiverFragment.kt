/*
 * Shows the receiver screen as a pager of receiver lists, one page per channel code. The fields
 * isSelect and channelType are filled from the fragment's arguments before initView runs. initView
 * then builds the pages and, only when no single channel is fixed, a tab strip bound to the pager.
 * Each page is a ReceiverListFragment that gets the same isSelect flag.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.MyTransitionPagerTitleView
import com.chaos.module_coolcash.databinding.FragmentReceiverBinding
import com.chaos.module_coolcash.international.viewmodel.ReceiverManageViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ReceiverFragment : BaseMvvmFragment<FragmentReceiverBinding, ReceiverManageViewModel>() {
    /**
     * Passed unchanged to every list page. When true, tapping a receiver there posts it and closes
     * this screen.
     */
    @JvmField
    var isSelect: Boolean = false

    /**
     * The codes "11" and "10" each pin the screen to one page with no tabs. Null, empty or any
     * other value gives both pages.
     */
    @JvmField
    var channelType: String? = ""


    override fun onBindLayout() = R.layout.fragment_receiver

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.receiver_information))
        initTabView()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    private fun initTabView() {
        val tabList = arrayListOf<String>()
        tabList.add(getString(R.string.transfer_to_wechat))
        tabList.add(getString(R.string.transfer_to_alipay))

        val fragmentList = arrayListOf<Fragment>()
        // The else branch adds "11" then "10", the same order as tabList, so tab index i selects
        // page i.
        if (channelType == "11") {
            fragmentList.add(ReceiverListFragment.getInstance("11", isSelect))
        } else if (channelType == "10") {
            fragmentList.add(ReceiverListFragment.getInstance("10", isSelect))
        } else {
            fragmentList.add(ReceiverListFragment.getInstance("11", isSelect))
            fragmentList.add(ReceiverListFragment.getInstance("10", isSelect))
        }

        val adapter = TFragmentPagerAdapter(childFragmentManager, fragmentList)

        // The limit of 3 exceeds the page count of at most 2, so every page stays created while
        // the user swipes.
        mBinding?.viewPager?.offscreenPageLimit = 3
        mBinding?.viewPager?.adapter = adapter

        // tabList always holds two titles, even when there is a single page, so the strip is
        // hidden here rather than built.
        if (channelType == "11" || channelType == "10") {
            mBinding?.magicIndicatorTab?.visibility = View.GONE
        } else {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val simplePagerTitleView = MyTransitionPagerTitleView(context)
                    simplePagerTitleView.minScale = 0.9f
                    simplePagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                    simplePagerTitleView.selectedColor = AppUtils.parseColor("#343B4D")
                    simplePagerTitleView.textSize = 16f
                    simplePagerTitleView.text = tabList[index]
                    // Tapping a title moves the pager. The other direction, where swipes update
                    // the strip, comes from the bind call below.
                    simplePagerTitleView.setOnClickListener {
                        mBinding?.viewPager?.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(AppUtils.parseColor("#FC2040"))
                    return indicator
                }
            }

            mBinding?.magicIndicatorTab?.navigator = commonNavigator
            // Binding links pager scroll and selection to the navigator, so the indicator line
            // follows swipes.
            mBinding?.let {
                ViewPagerHelper.bind(it.magicIndicatorTab, it.viewPager)
            }
        }
    }
}

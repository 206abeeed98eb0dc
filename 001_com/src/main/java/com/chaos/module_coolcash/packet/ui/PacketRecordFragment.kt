/*
 * Shows a two-page record screen with received items on page 0 and sent items on page 1, each a
 * PacketRecordListFragment built with a type key. A MagicIndicator tab strip is bound to the
 * ViewPager so that tapping a title or swiping a page keeps both in step. initTabView reads
 * currentTab to pick the opening page, so currentTab must be set before initView runs.
 */
package com.chaos.module_coolcash.packet.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.MyTransitionPagerTitleView
import com.chaos.module_coolcash.databinding.FragmentPacketRecordBinding
import com.chaos.module_coolcash.packet.viewmodel.PacketRecordViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PacketRecordFragment : BaseMvvmFragment<FragmentPacketRecordBinding, PacketRecordViewModel>() {
    // Filled from the "current_tab" argument by the ARouter injector
    @JvmField
    var currentTab: String? = null


    companion object {
        /**
         * These keys go to the list fragments and are compared with currentTab, so the injected
         * argument must use the same spelling.
         */
        const val reciverType = "reciver"
        const val sendType = "send"
    }


    override fun enableSimplebar(): Boolean = false


    override fun onBindLayout(): Int {
        return R.layout.fragment_packet_record
    }

    override fun initData() {
    }


    override fun initView() {
        clearStatus()
        initTabView()
    }

    override fun initViewObservable() {
    }


    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            backIv.setOnClickListener {
                pop()
            }
        }
    }



    private fun initTabView() {
        this.apply {
            val titles = ArrayList<String>()
            titles.add(getString(R.string.my_receive))
            titles.add(getString(R.string.my_send))
            val fragments = arrayListOf<Fragment>(
                PacketRecordListFragment.getInstance(reciverType),
                PacketRecordListFragment.getInstance(sendType)
            )
            val adapter = TFragmentPagerAdapter(childFragmentManager, fragments)
            // With only two pages, a limit of 3 keeps both list fragments alive, so switching tabs
            // does not rebuild either page.
            mBinding?.viewPager?.offscreenPageLimit = 3
            mBinding?.viewPager?.adapter = adapter

            val navigator = CommonNavigator(context)
            // Adjust mode splits the strip width evenly between the two titles.
            navigator.isAdjustMode = true
            navigator.adapter = object : CommonNavigatorAdapter() {

                // The count comes from titles, so titles and fragments must stay the same length
                // and order: title i selects page i.
                override fun getCount() = titles.size

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    return MyTransitionPagerTitleView(context).apply {
                        minScale = 0.9f
                        normalColor = AppUtils.parseColor("#FFFFFF")
                        selectedColor = AppUtils.parseColor("#FFFFFF")
                        textSize = 16f
                        text = titles[index]
                        setOnClickListener {
                            // Tapping a title only moves the pager, and the bind below carries
                            // that change back to the indicator.
                            mBinding?.viewPager?.setCurrentItem(index)
                        }
                    }
                }

                override fun getIndicator(context: Context) = LinePagerIndicator(context).apply {
                    // Wrap-content mode sizes the underline to the width of the title text.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(AppUtils.parseColor("#FFFFFF"))
                }
            }

            mBinding?.apply {
                magicIndicatorTab.navigator = navigator
                ViewPagerHelper.bind(magicIndicatorTab, viewPager)

                // Any other value, including null, leaves the pager on page 0; passing false jumps
                // to page 1 without a scroll animation.
                if(currentTab == sendType){
                    mBinding?.viewPager?.setCurrentItem(1,false)
                }
            }
        }
    }



}

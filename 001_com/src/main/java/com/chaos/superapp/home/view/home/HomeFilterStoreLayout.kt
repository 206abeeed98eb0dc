/*
 * A ConstraintLayout that inflates a view pager and fills it with HomeFilterStoreFragment pages: a
 * NEARBY recommend page first, then one OTHER page for each tab column passed in.
 * setHomeTabStoreVisibility builds the matching MagicIndicator titles, binds the indicator to the
 * pager and installs the page adapter. initIndicator only draws an indicator with the recommend
 * title and leaves the pager alone. Tab clicks come back through onTabSelect, which records the
 * selected index and asks the newly shown page to post its tracking. The binding is inflated in
 * init, so every method can use it right after construction.
 */
package com.chaos.superapp.home.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.model.StoreTypeEnum
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LayoutHomeFilterStoreBinding
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.superapp.home.fragment.HomeDeliveryFragment
import com.chaos.superapp.home.fragment.HomeFilterStoreFragment
import com.chaos.superapp.home.model.HomeTabList
import com.flyco.tablayout.listener.OnTabSelectListener

import me.jessyan.autosize.utils.LogUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFilterStoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnTabSelectListener {

    private lateinit var binding: LayoutHomeFilterStoreBinding
    init {
        binding = LayoutHomeFilterStoreBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets up the pager with only the NEARBY recommend page, using the child fragment manager of
     * the home fragment that holds this pager (a page opened on top, e.g. a store from a link, holds none).
     */
    fun onInitFragment(fragment: HomeDeliveryFragment) {
        val fragments = ArrayList<Fragment>()
        val recommendFragment = HomeFilterStoreFragment.getInstance(fragment, StoreTypeEnum.NEARBY)
        fragments.add(recommendFragment)
        val adapter = TFragmentPagerAdapter(fragment.childFragmentManager, fragments)
        // Setting the limit to the page count keeps every page alive while the user swipes between
        // them.
        binding.vpMain.offscreenPageLimit = fragments.size
        binding.vpMain.adapter = adapter
    }

    private fun getFragmentManager() : FragmentManager {
        val fragment = (context as BaseActivity).getTopFragment() as BaseFragment<*>
        return fragment.childFragmentManager
    }

    /**
     * Does nothing unless both the indicator and the host fragment are non-null; pFragment is only
     * handed to each page it creates.
     */
    fun setHomeTabStoreVisibility(fragment: Fragment?, pFragment: HomeDeliveryFragment, indicator: MagicIndicator?,  columnData: ArrayList<HomeTabList.HomeTabColumn>?) {
        if (indicator != null && fragment != null) {
            indicator.visibility = View.VISIBLE
            //使用 CommonNavigator
            val isZh = StoreCommonConvert.isZh(context)
            val commonNavigator = CommonNavigator(context)
            val textList = ArrayList<String>()
            textList.add(context.getString(R.string.delivery_recommend_store))
            if (columnData != null) {
                for (data in columnData) {
                    textList.add(data.name)
                }
            }
            // Chinese layouts pad the titles with empty strings up to four, so adjust mode spreads
            // at least four slots. For example, recommend plus one column gives two titles, so two
            // blanks are added; blanks get no page.
            if (isZh){
                var count = 4-textList.size
                if (count > 0) {
                    for (i in 0 until count) {
                        textList.add("")
                    }
                }
            }
            commonNavigator.adapter = HomeCommonTabNavigatorAdapter(
                textList,
                binding.vpMain,
                onTabSelectListener = this,
                isZh = isZh
            )
            //CommonNavigator 设置属性
            commonNavigator.isAdjustMode = isZh
            indicator.navigator = commonNavigator
            if (isZh) {
                //设置分隔线
                commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }
            //ViewPager指示和关联
            ViewPagerHelper.bind(indicator, binding.vpMain)
            // Swiping is turned off only when there is a single title, which happens only outside
            // Chinese with no columns.
            binding.vpMain.setScrollable(textList.size != 1)
            // Page order matches the title order: index 0 is the recommend page and index i+1 is
            // columnData[i].
            val fragments = ArrayList<Fragment>()
            val recommendFragment = HomeFilterStoreFragment.getInstance(pFragment,
                StoreTypeEnum.NEARBY
            )
            fragments.add(recommendFragment)
            if (columnData != null) {
                for (data in columnData) {
                    fragments.add(HomeFilterStoreFragment.getInstance(pFragment,
                        StoreTypeEnum.OTHER,data.type,data.name )
                    )
                }
            }
            // Any exception thrown while building or attaching the adapter is caught and dropped,
            // so the call still returns normally.
            try {
                val adapter = TFragmentPagerAdapter(fragment.childFragmentManager,  fragments)
                binding.vpMain.offscreenPageLimit = fragments.size
                binding.vpMain.adapter = adapter
            }  catch (e: Exception) {
            }
        }
    }


    /**
     * Shows only the recommend title, plus three empty titles in Chinese, with adjust mode off; it
     * does not change the pager's adapter.
     */
    fun initIndicator(indicator: MagicIndicator?) {
        if (indicator == null) {
            return
        }
        val commonNavigator = CommonNavigator(context)
        val textList = ArrayList<String>()
        textList.add(context.getString(R.string.delivery_recommend_store))
        if (StoreCommonConvert.isZh(context)){
            textList.add("")
            textList.add("")
            textList.add("")
        }
        commonNavigator.adapter = HomeCommonTabNavigatorAdapter(
            textList,
            binding.vpMain,
            onTabSelectListener = this
        )
        //CommonNavigator 设置属性
        commonNavigator.isAdjustMode = false
        indicator.navigator = commonNavigator
        //ViewPager指示和关联
        ViewPagerHelper.bind(indicator, binding.vpMain)
    }

    /**
     * Selecting the tab that is already current returns early. Because the index starts at 0, the
     * first selection of the recommend tab posts no tracking.
     */
    override fun onTabSelect(position: Int) {
        if (currentSelectedIndex == position) {
            return
        }
        currentSelectedIndex = position
        // The cast relies on the pager adapter being the TFragmentPagerAdapter that both setup
        // methods install.
        val adapter = binding.vpMain.adapter as TFragmentPagerAdapter
        val fragment = adapter.getPage(position)
        LogUtils.e("onTabSelect position = $position")
        if (fragment is HomeFilterStoreFragment) {
            fragment.postTrackInAdapter()
        }
    }

    override fun onTabReselect(position: Int) {
    }

    /**
     * Starts at 0, the position of the recommend page.
     */
    private var currentSelectedIndex = 0

    fun onDestoryView() {

    }

}

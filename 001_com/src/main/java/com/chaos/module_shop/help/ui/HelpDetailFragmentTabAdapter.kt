/*
 * Builds HelpDetailFragment's MagicIndicator tab bar from a list of tab titles, with one coloured
 * title view per title and a white triangular indicator. Clicking a tab stores its index in the
 * fragment's tabSelectedIdx and moves the indicator through mFragmentContainerHelper. The click
 * also switches which of the fragment's two recycler views is visible. Tab 0 shows the help record
 * list and enables load-more; every other tab shows the guide list and disables load-more.
 */
package com.chaos.module_shop.help.ui

import android.content.Context
import android.view.Gravity
import android.view.View

import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.help.ui.HelpDetailFragment.MyTransitionPagerTitleView
import com.chaos.lib_common.utils.ScreenUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator

class HelpDetailFragmentTabAdapter(
  private val tabList: List<String>, private val helpDetailFragment: HelpDetailFragment,
) :
  CommonNavigatorAdapter() {
  /**
   * The number of tabs equals the number of titles, so an empty list gives an empty bar.
   */
  override fun getCount(): Int {
    return tabList.size
  }

  override fun getTitleView(context: Context, index: Int): IPagerTitleView {
    val pagerTitleView: MyTransitionPagerTitleView = MyTransitionPagerTitleView(context)
    pagerTitleView.minScale = 0.9F
    pagerTitleView.text = tabList[index]
    pagerTitleView.gravity = Gravity.CENTER
    pagerTitleView.normalColor = AppUtils.parseColor("#454545")
    pagerTitleView.textSize = 15F
    pagerTitleView.selectedColor = AppUtils.parseColor("#FF2323")
    pagerTitleView.setOnClickListener(View.OnClickListener {
      // This runs on every click, including a click on the tab that is already selected.
      helpDetailFragment.tabSelectedIdx = index
      helpDetailFragment.mFragmentContainerHelper.handlePageSelected(index)
      // Only index 0 is treated specially: with three titles, a click on index 1 or 2 shows the
      // same guide list.
      if (index == 0) {
        // mBinding is nullable, so each of these calls is skipped when the binding is gone.
        helpDetailFragment.mBinding?.smartRefresh?.setEnableLoadMore(true)
        helpDetailFragment.mBinding?.recyclerViewHelpGuide?.visibility = View.GONE
        helpDetailFragment.mBinding?.recyclerViewHelpRecord?.visibility = View.VISIBLE

      } else {
        helpDetailFragment.mBinding?.smartRefresh?.setEnableLoadMore(false)
        helpDetailFragment.mBinding?.recyclerViewHelpGuide?.visibility = View.VISIBLE
        helpDetailFragment.mBinding?.recyclerViewHelpRecord?.visibility = View.GONE
      }
    })

    return pagerTitleView
  }

  override fun getIndicator(context: Context): IPagerIndicator {
    val indicator =
      TriangularPagerIndicator(context)
    indicator.setLineColor(AppUtils.parseColor("#FFFFFF"))
    // The triangle height is 10 dp, converted to pixels for the current screen density.
    indicator.setTriangleHeight(ScreenUtils.dp2px(context, 10F))
    return indicator
  }

}

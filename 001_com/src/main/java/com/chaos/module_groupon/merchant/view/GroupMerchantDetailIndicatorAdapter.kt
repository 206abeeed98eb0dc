/*
 * Builds the tab strip of a merchant detail page, with one title per entry in indicatorTitles and
 * a single rounded line indicator in the group primary color. Tapping a title collapses the
 * fragment's bar layout and scrolls its recycler list through a LinearLayoutManager, so that list
 * must use one. Title views and the indicator set their colors only when a context is given.
 */
package com.chaos.module_groupon.merchant.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.R
import com.chaos.lib_common.adapter.TabNavigatorAdapter

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GroupMerchantDetailIndicatorAdapter(
    /**
     * fragment传递过来的indicatorTitles
     */
    private val indicatorTitles: ArrayList<String>,
    /**
     * 当前的fragment
     */
    private val fragment: GroupMerchantDetailFragment
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return indicatorTitles.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView: TabNavigatorAdapter.CustomPagerTitleView = TabNavigatorAdapter.CustomPagerTitleView(context)
        simplePagerTitleView.text = indicatorTitles[index]
        simplePagerTitleView.gravity = Gravity.CENTER
        if (context != null) {
            simplePagerTitleView.normalColor = context.resources.getColor(R.color.color_333333)
            simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_group_primary)
        }
        simplePagerTitleView.setOnClickListener {
            // Index 0 scrolls to the top. Any other index scrolls to the position equal to
            // mAdapter's data size, so 5 data items give position 5. Offset 0 puts that item at
            // the top edge of the list.
            if (index==0){
                fragment.mBinding?.barLayout?.setExpanded(false)
                (fragment.mBinding?.recyclerview?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }else{
                fragment.mBinding?.barLayout?.setExpanded(false)
                (fragment.mBinding?.recyclerview?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(fragment.mAdapter.data.size, 0)
            }
        }
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
        // Adds 15dp of horizontal padding on each side to space the titles apart.
        simplePagerTitleView.setPadding(
            DensityUtil.dip2px(
                context,
                15f
            ), 0, DensityUtil.dip2px(context, 15f), 0
        )
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
        // The 3dp line height and 5dp corner radius are converted to pixels for the screen
        // density.
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        // This second assignment replaces MODE_MATCH_EDGE, so wrap-content mode is the one in
        // effect.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        if (context != null) {
            indicator.setColors(context.resources.getColor(R.color.color_group_primary))
        }
        return indicator
    }
}

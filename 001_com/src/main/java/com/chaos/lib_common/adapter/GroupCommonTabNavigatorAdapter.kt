/*
 * Supplies a MagicIndicator CommonNavigator with one title view per entry in mtabs and a sliding
 * line indicator. The navigator asks getCount for the number of tabs, then getTitleView for each
 * index and getIndicator once. Tapping a title moves viewPager to that index. Each title turns
 * bold while entered and returns to regular when left.
 */
package com.chaos.lib_common.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@NBSInstrumented
class GroupCommonTabNavigatorAdapter(
    private val mtabs: List<String>?,
    private val viewPager: ViewPager?,
    var paddingLeft: Float = 15f,
    var paddingRight: Float = 15f
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null list reports zero tabs instead of throwing.
        return mtabs?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView =
            CustomPagerTitleView(context)
        // The !! throws if mtabs is null, and index must be below the list size.
        pagerTitleView.text = mtabs!![index]
        // Paddings are computed per call from the configured values.
        var left = paddingLeft
        var right = paddingRight
        // With the default 15f on both sides, tab 0 gets 17 dp left and 15 dp right, tab 3 gets 15
        // dp left and 17 dp right, and every other tab gets 15 dp each.
        if (index == 0) {
            left += 2f

        }
        // Only the fourth tab gets the extra right padding.
        if (index == 3) {
            right += 2f
        }

        pagerTitleView.gravity = Gravity.CENTER

        pagerTitleView.normalColor = context.resources.getColor(R.color.color_999999)
        pagerTitleView.selectedColor = context.resources.getColor(R.color.color_FFFC2040)
        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // The listener captures this index. A null viewPager makes the tap do nothing.
        pagerTitleView.setOnClickListener(View.OnClickListener { viewPager?.currentItem = index })
        // The dp values are converted to pixels here, and vertical padding is always zero.
        pagerTitleView.setPadding(
            DensityUtil.dip2px(context, left), 0,
            DensityUtil.dip2px(context, right), 0
        );
        return pagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val mIndicator = LinePagerIndicator(context)
        mIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        mIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
        mIndicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
        mIndicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
        // The leading edge accelerates and the trailing edge decelerates with factor 2, so the
        // line stretches and then catches up while paging.
        mIndicator.startInterpolator = AccelerateInterpolator()
        mIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        mIndicator.setColors(context.resources.getColor(R.color.color_FFFC2040))
        // This later assignment replaces MODE_WRAP_CONTENT, so the line is drawn at the fixed 20
        // dp lineWidth.
        mIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        return mIndicator
    }

    /**
     * Keeps SimplePagerTitleView's own enter and leave handling by calling super first, then sets
     * only the typeface: bold on enter, default on leave.
     */
    class CustomPagerTitleView(context: Context) : SimplePagerTitleView(context) {

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            typeface = Typeface.DEFAULT
        }
    }
}

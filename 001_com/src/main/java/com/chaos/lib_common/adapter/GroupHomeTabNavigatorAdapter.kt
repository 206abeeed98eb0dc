/*
 * Supplies a MagicIndicator CommonNavigator with tab titles from mtabs but draws no separate
 * indicator. Instead, each title marks selection itself through text color, text size and an icon
 * drawn below the text. Tapping a title moves viewPager to that index. A null tab list reports
 * zero tabs, while getTitleView throws on it through !!.
 */
package com.chaos.lib_common.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View

import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@NBSInstrumented
class GroupHomeTabNavigatorAdapter(
    private val mtabs: List<String>?,
    private val viewPager: ViewPager?,
    var paddingLeft: Float = 15f,
    var paddingRight: Float = 15f
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return mtabs?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView =
            CustomPagerTitleView(context)
        pagerTitleView.text = mtabs!![index]
        // Paddings are computed per call from the configured values.
        var left = paddingLeft
        var right = paddingRight
        if (index == 0) {
            left += 2f

        }
        // With the default 15f padding, tab 3 gets 17 dp on the right, and tab 0 gets 17 dp on the
        // left.
        if (index == 3) {
            right += 2f
        }

        pagerTitleView.gravity = Gravity.CENTER_HORIZONTAL

        pagerTitleView.setOnClickListener(View.OnClickListener { viewPager?.currentItem = index })
        pagerTitleView.setPadding(
            DensityUtil.dip2px(context, left), 0,
            DensityUtil.dip2px(context, right), 0
        );
        return pagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null leaves the navigator without an indicator, so the bottom drawable set in
        // onSelected is the only selection mark.
        return null
    }

    class CustomPagerTitleView(context: Context) : SimplePagerTitleView(context) {

        /**
         * Color, padding, drawable and size are applied after super, so they replace whatever
         * SimplePagerTitleView sets on selection.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextColor(getContext().resources.getColor(R.color.color_191919))
            // This value is in pixels, and the negative padding pulls the indicator_ic_group icon
            // 2 px up toward the text.
            compoundDrawablePadding = -2
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.indicator_ic_group)
            // The single-argument setTextSize uses sp, so a selected title grows from 13 sp to 17
            // sp.
            setTextSize(17f)
        }


        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(
                getContext().resources.getColor(R.color.color_4C191919))
            // Passing 0 for every position removes the icon. The negative padding left in place
            // has no drawable to space.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setTextSize(13f)
        }

        /**
         * Typeface follows enter and leave while scrolling, separately from the selected and
         * deselected callbacks that handle color, size and icon.
         */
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

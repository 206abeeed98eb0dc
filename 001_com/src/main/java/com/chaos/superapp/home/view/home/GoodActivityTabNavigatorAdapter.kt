/*
 * Builds the tab titles and the underline indicator for a MagicIndicator CommonNavigator from a
 * list of strings. Each title is a CustomPagerTitleView in the 666666 colour when idle and
 * FFFC2040 when selected, 14sp and centred. Titles turn bold on enter and pass enter and deselect
 * events to an optional OnTabSelectListener. Clicking a title moves the optional ViewPager to that
 * index. The indicator is a rounded line with a fixed 20dp width.
 */
package com.chaos.superapp.home.view.home

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.R
import com.flyco.tablayout.listener.OnTabSelectListener
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class GoodActivityTabNavigatorAdapter(
    private val mtabs: List<String>?,
    private val viewPager: ViewPager?,
    var paddingLeft: Float = 16f,
    var paddingRight: Float = 16f,
    var onTabSelectListener: OnTabSelectListener? = null,
    val isZh: Boolean = false
) : CommonNavigatorAdapter() {
    /**
     * A null tab list reports zero tabs. getTitleView reads mtabs with !!, so it relies on the
     * navigator asking for titles only within this count.
     */
    override fun getCount(): Int {
        return mtabs?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView: CustomPagerTitleView = CustomPagerTitleView(context,onTabSelectListener)
        simplePagerTitleView.text = mtabs!![index]
        // Overwrites paddingRight with paddingLeft on every call. Both sides then get paddingLeft
        // in dp, the constructor's paddingRight has no effect once a title is built, and the
        // bottom gets a fixed 12dp.
        paddingRight = paddingLeft
        (simplePagerTitleView as? SimplePagerTitleView)?.gravity = Gravity.CENTER
        (simplePagerTitleView as? SimplePagerTitleView)?.normalColor =
            context.getResources().getColor(R.color.color_666666)
        (simplePagerTitleView as? SimplePagerTitleView)?.selectedColor =
            context.getResources().getColor(R.color.color_FFFC2040)
        (simplePagerTitleView as? SimplePagerTitleView)?.textSize = 14f

        (simplePagerTitleView as? SimplePagerTitleView)?.setOnClickListener {
            // Without a ViewPager, a click changes nothing.
            if (viewPager != null) {
            viewPager.currentItem = index
            }
        }
        (simplePagerTitleView as? SimplePagerTitleView)?.setPadding(
            DensityUtil.dip2px(context, paddingLeft),
            0,
            DensityUtil.dip2px(context, paddingRight),
            DensityUtil.dip2px(context, 12f)
        )
        // The returned view is the CustomPagerTitleView itself, so its enter, leave and deselect
        // callbacks drive the typeface and the listener.
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator: LinePagerIndicator = LinePagerIndicator(context)
        // This WRAP_CONTENT mode is replaced by MODE_EXACTLY at the end, so the 20dp line width
        // set below is what takes effect.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
        indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
        // The start and end edges of the line move with different interpolators as the pager
        // scrolls.
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        indicator.setColors(context.getResources().getColor(R.color.color_FFFC2040))
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        return indicator
    }

    /**
     * Title view that reports selection changes to the listener it is given, which may be null.
     */
    class CustomPagerTitleView(context: Context?,private val onTabSelectListener: OnTabSelectListener?) :
        SimplePagerTitleView(context) {
        /**
         * Bolds the title and calls onTabSelect on every onEnter call, whatever the value of
         * enterPercent.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            setTypeface(Typeface.DEFAULT_BOLD)
            onTabSelectListener?.onTabSelect(index)

        }

        /**
         * Restores the normal typeface. Leaving a tab does not call the listener.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            setTypeface(Typeface.DEFAULT)

        }

        /**
         * Passes the index of the tab being deselected to onTabReselect.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            onTabSelectListener?.onTabReselect(index)
        }
    }
}

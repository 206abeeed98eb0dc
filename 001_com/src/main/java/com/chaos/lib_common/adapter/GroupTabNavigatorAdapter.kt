/*
 * Builds the tab titles and underline for a MagicIndicator CommonNavigator, one title per string
 * in mtabs, each switching the ViewPager to its own index when clicked. Titles are
 * CustomPagerTitleView, grey when idle and the group primary colour when selected, turning bold as
 * their tab is entered and regular as it is left. Horizontal padding comes from paddingLeft and
 * paddingRight, with 2 dp added on the left of the first title and on the right of the title at
 * index 3. The indicator is a fixed-size rounded line in the same primary colour.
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
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class GroupTabNavigatorAdapter : CommonNavigatorAdapter {
    /**
     * Padding in dp, read each time getTitleView runs, so a change after construction only affects
     * titles built afterwards.
     */
    var paddingLeft = 15f
    var paddingRight = 15f

    private val mtabs: List<String>?
    private val viewPager: ViewPager?

    constructor(
        mtabs: List<String>?,
        viewPager: ViewPager?, paddingLeft: Float = 15f, paddingRight: Float = 15f
    ) {
        this.mtabs = mtabs
        this.viewPager = viewPager
        this.paddingLeft = paddingLeft
        this.paddingRight = paddingRight
    }

    override fun getCount(): Int {
        // A null tab list counts as zero tabs, so the navigator builds no titles for it.
        return mtabs?.size ?: 0
    }

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val simplePagerTitleView: SimplePagerTitleView =
            CustomPagerTitleView(context)
        // The !! holds because getCount is 0 for a null list and the navigator only asks for
        // indices below getCount.
        simplePagerTitleView.text = mtabs!![index]
        // Paddings are computed per call from the configured values.
        var left = paddingLeft
        var right = paddingRight
        if (index == 0) {
            // The first title adds 2 to its own left padding.
            left += 2f
        }
        // The title at index 3 gets 2 dp more on the right, e.g. the default 15 becomes 17; with
        // fewer than four tabs this never applies.
        if (index == 3) {
            right += 2f
        }
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.setNormalColor(context.resources.getColor(R.color.color_999999))
        simplePagerTitleView.setSelectedColor(context.resources.getColor(R.color.color_group_primary))
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // Clicking selects the page with this title's index; with a null viewPager the click does
        // nothing.
        simplePagerTitleView.setOnClickListener(View.OnClickListener { viewPager?.setCurrentItem(index) })
        // Left and right are dp values converted to pixels by DensityUtil.dip2px; top and bottom
        // padding stay zero.
        simplePagerTitleView.setPadding(
            DensityUtil.dip2px(context, left),
            0,
            DensityUtil.dip2px(context, right),
            0
        )
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator: LinePagerIndicator =
            LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth, here 20 dp, whatever the title's width, 2 dp
        // high with 2 dp corners.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
        linePagerIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
        linePagerIndicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
        // Separate interpolators for the line's start and end edges make them move at different
        // rates while the pager scrolls.
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        linePagerIndicator.setColors(context.resources.getColor(R.color.color_group_primary))
        return linePagerIndicator
    }

    /**
     * Adds a typeface change on top of the base class's colour change between normal and selected.
     */
    class CustomPagerTitleView(context: Context?) :
        SimplePagerTitleView(context) {
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            // Set on every onEnter call regardless of enterPercent, so the entering title is bold
            // as soon as it starts entering.
            setTypeface(Typeface.DEFAULT_BOLD)
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            // Restores the regular typeface on every onLeave call, undoing the bold from onEnter.
            setTypeface(Typeface.DEFAULT)
        }


    }
}

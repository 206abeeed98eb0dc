/*
 * Builds the tab titles and underline for a MagicIndicator CommonNavigator, one title per string
 * in mtabs, each switching the non-null ViewPager to its own index when clicked. Titles are
 * CustomPagerTitleView, in bodyColor when idle and colorPrimary when selected, bold while entered
 * and regular once left. Padding comes from paddingLeft and paddingRight, default 0, plus 2 dp on
 * the left of the first title and on the right of the title at index 3. The indicator is a rounded
 * colorPrimary line whose width is the lineHeight passed to the constructor.
 */
package com.chaos.lib_common.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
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

class TabNavigatorAdapter : CommonNavigatorAdapter {
    /**
     * Padding in dp, read on each getTitleView call, so a later change only affects titles built
     * afterwards.
     */
    var paddingLeft = 0f
    var paddingRight = 0f

    private val mtabs: List<String>?
    private val viewPager: ViewPager
    /**
     * Used only as the indicator line's width in dp; the line's height is fixed at 3 dp.
     */
    private val lineHeight:Float

    constructor(
        mtabs: List<String>?,
        viewPager: ViewPager,lineHeight: Float, paddingLeft: Float = 0f, paddingRight: Float = 0f
    ) {
        this.mtabs = mtabs
        this.viewPager = viewPager
        this.paddingLeft = paddingLeft
        this.paddingRight = paddingRight
        this.lineHeight = lineHeight
    }


    override fun getCount(): Int {
        // A null tab list gives zero tabs, so no titles are requested.
        return mtabs?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView =
            CustomPagerTitleView(context)
        // The !! holds because getCount is 0 for a null list and the navigator only asks for
        // indices below getCount.
        simplePagerTitleView.text = mtabs!![index]
        // Padding is computed per title from the constructor values.
        var titlePaddingLeft = paddingLeft
        var titlePaddingRight = paddingRight
        if (index == 0) {
            // Only the first title gets the extra left padding.
            titlePaddingLeft += 2f
        }
        // With the default 0, the title at index 3 gets 2 dp of right padding; with fewer than
        // four tabs this never applies.
        if (index == 3) {
            titlePaddingRight += 2f
        }
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.normalColor = context.resources.getColor(R.color.bodyColor)
        simplePagerTitleView.selectedColor = context.resources.getColor(R.color.colorPrimary)
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // viewPager is non-null, so every click moves to the page with this title's index.
        simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
        // Padding values are dp converted to pixels by DensityUtil.dip2px; vertical padding stays
        // zero.
        simplePagerTitleView.setPadding(
            DensityUtil.dip2px(context, titlePaddingLeft), 0,
            DensityUtil.dip2px(context, titlePaddingRight),  0
        )
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator =
            LinePagerIndicator(context)
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        linePagerIndicator.lineWidth = UIUtil.dip2px(context, lineHeight.toDouble()).toFloat()
        // A 5 dp corner radius on a 3 dp high line.
        linePagerIndicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
        // Separate interpolators for the line's start and end edges make them move at different
        // rates while scrolling.
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        linePagerIndicator.setColors(context.resources.getColor(R.color.colorPrimary))
        // This overrides the MODE_WRAP_CONTENT set above, so the line is drawn at lineWidth and
        // not at the title's content width.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        return linePagerIndicator
    }

    /**
     * Adds a typeface change on top of the base class's colour change between normal and selected.
     */
    class CustomPagerTitleView(context: Context?) :
        SimplePagerTitleView(context) {
        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            // Set on every onEnter call regardless of enterPercent, so the entering title turns
            // bold as soon as it starts entering.
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            // Restores the regular typeface on every onLeave call, undoing the bold from onEnter.
            typeface = Typeface.DEFAULT
        }
    }
}

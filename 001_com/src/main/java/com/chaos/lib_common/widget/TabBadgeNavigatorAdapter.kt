package com.chaos.lib_common.widget

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * Tab titles of a ViewPager (MagicIndicator's CommonNavigator) that can carry a badge: a count
 * ([updateCounts]) or an "unread" dot.
 *
 * - [tabs]: the titles, one per page; tapping one shows its page.
 * - [indicatorHeight]: height (dp) of the rounded bar that marks the selected title, drawn behind
 *   it in [lineColor] and as wide as the title.
 * - [paddingLeft], [paddingRight]: space (dp) on each side of a title.
 * - [textcolorNormal], [textcolorSelect]: colour resources of the titles (0: grey / black); the
 *   selected title is bold.
 * - [entity], [unReadList]: tabs whose id in [unReadList] (same order as [tabs]; "-1" for none)
 *   has not been opened yet show a dot until they are selected once. What was opened is kept per
 *   [entity] in the preferences, so the dot stays away after a restart.
 */
class TabBadgeNavigatorAdapter @JvmOverloads constructor(
    private val tabs: List<String>?,
    private val viewPager: ViewPager,
    private val indicatorHeight: Float,
    var paddingLeft: Float = 10f,
    var paddingRight: Float = 10f,
    private val lineColor: Int = Color.WHITE,
    private val textcolorNormal: Int = 0,
    private val textcolorSelect: Int = 0,
    private val entity: String = "",
    private val unReadList: List<Any?>? = null
) : CommonNavigatorAdapter() {

    /**
     * The same adapter, with the names some pages use: [indicatorColor] is [lineColor],
     * [unSelectColor] and [selectColor] are the title colour resources.
     */
    constructor(
        tabs: List<String>?,
        viewPager: ViewPager,
        indicatorHeight: Float,
        indicatorColor: Int,
        unSelectColor: Int,
        selectColor: Int
    ) : this(
        tabs, viewPager, indicatorHeight,
        lineColor = indicatorColor, textcolorNormal = unSelectColor, textcolorSelect = selectColor
    )

    companion object {
        const val NO_BADGE_ID = "-1"
        private const val PREFS = "tab_badge_read"
        private val DEFAULT_NORMAL = Color.parseColor("#5D667F")
        private val DEFAULT_SELECTED = Color.parseColor("#343B4D")
    }

    private val badgeViews = HashMap<Int, BadgePagerTitleView>()

    override fun getCount(): Int = tabs?.size ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgeTitle = BadgePagerTitleView(context)
        val title = BoldSelectedTitleView(context).apply {
            text = tabs?.getOrNull(index).orEmpty()
            gravity = Gravity.CENTER
            textSize = 14f
            normalColor = color(context, textcolorNormal, DEFAULT_NORMAL)
            selectedColor = color(context, textcolorSelect, DEFAULT_SELECTED)
            setPadding(
                UIUtil.dip2px(context, paddingLeft.toDouble()), 0,
                UIUtil.dip2px(context, paddingRight.toDouble()), 0
            )
            setOnClickListener {
                viewPager.currentItem = index
                markRead(context, index)
            }
        }
        badgeTitle.innerPagerTitleView = title
        badgeTitle.badgeView = newBadge(context)
        badgeTitle.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6.0))
        badgeTitle.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 3.0))
        badgeTitle.isAutoCancelBadge = false
        badgeViews[index] = badgeTitle
        if (isUnread(context, index)) showDot(badgeTitle) else badgeTitle.badgeView?.visibility = View.GONE
        return badgeTitle
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val height = UIUtil.dip2px(context, indicatorHeight.toDouble()).toFloat()
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            lineHeight = height
            roundRadius = height / 2f
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2f)
            setColors(lineColor)
        }
    }

    /**
     * Shows [counts] (one per tab, in tab order) as badges: 0 hides a tab's badge, more than 99
     * shows "99+". Ignored unless there is one count per title built so far.
     */
    fun updateCounts(counts: List<Int>) {
        if (badgeViews.isEmpty() || counts.size != badgeViews.size) return
        for ((index, count) in counts.withIndex()) {
            val badgeTitle = badgeViews[index] ?: continue
            val badge = badgeTitle.badgeView as? TextView ?: continue
            if (count <= 0) {
                badge.visibility = View.GONE
            } else {
                badge.text = if (count > 99) "99+" else count.toString()
                badge.minWidth = UIUtil.dip2px(badge.context, 16.0)
                badge.minHeight = UIUtil.dip2px(badge.context, 16.0)
                badge.visibility = View.VISIBLE
            }
        }
    }

    /** Whether the tab at [index] shows its unread dot. */
    fun isUnread(context: Context, index: Int): Boolean {
        val id = unReadList?.getOrNull(index)?.toString() ?: return false
        if (id.isEmpty() || id == NO_BADGE_ID) return false
        return !readIds(context).contains(id)
    }

    private fun markRead(context: Context, index: Int) {
        val id = unReadList?.getOrNull(index)?.toString() ?: return
        if (id.isEmpty() || id == NO_BADGE_ID) return
        val ids = readIds(context)
        if (ids.add(id)) prefs(context).edit().putStringSet(entity, ids).apply()
        badgeViews[index]?.badgeView?.visibility = View.GONE
    }

    private fun readIds(context: Context): MutableSet<String> =
        HashSet(prefs(context).getStringSet(entity, emptySet()) ?: emptySet())

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun newBadge(context: Context): TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        val pad = UIUtil.dip2px(context, 4.0)
        setPadding(pad, 0, pad, 0)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FC2040"))
            cornerRadius = UIUtil.dip2px(context, 8.0).toFloat()
        }
        visibility = View.GONE
    }

    private fun showDot(badgeTitle: BadgePagerTitleView) {
        val badge = badgeTitle.badgeView as? TextView ?: return
        val size = UIUtil.dip2px(badge.context, 6.0)
        badge.text = ""
        badge.setPadding(0, 0, 0, 0)
        badge.minWidth = size
        badge.minHeight = size
        badge.width = size
        badge.height = size
        badge.visibility = View.VISIBLE
    }

    private fun color(context: Context, res: Int, fallback: Int): Int =
        if (res == 0) fallback else try {
            ContextCompat.getColor(context, res)
        } catch (e: Exception) {
            fallback
        }

    /** A title that is bold while selected. */
    class BoldSelectedTitleView(context: Context) : SimplePagerTitleView(context) {
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            typeface = Typeface.DEFAULT
        }
    }
}

/*
 * Supplies tab titles and a line indicator for a MagicIndicator common navigator driven by a
 * ViewPager, and lets the caller put count badges on the tabs. getTitleView wraps each tab's text
 * in a BadgePagerTitleView, stores the wrapper in badgeViewList and makes a tap move the pager to
 * that tab. updateCounts then walks that list by position to show or hide each badge. The list
 * fills only as titles are built, so updateCounts changes nothing until titles exist.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.R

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
 * normalColor and selectedColor are color resource ids, not color values. They are resolved
 * through the context each time a title or the indicator is built.
 */
class GroupTabBadgeNavigatorAdapter(private val mtabs: List<String>?,
                                    private val viewPager: ViewPager,
                                    private val lineHeight: Float,
                                    var paddingLeft: Float = 23f,
                                    var paddingRight: Float = 0f,
                                    var showPoint: Int = 1,
                                    var normalColor: Int = R.color.color_999999,
                                    var selectedColor: Int = R.color.color_group_primary) : CommonNavigatorAdapter() {
    lateinit var mContext: Context

    override fun getCount(): Int {
        // A null tab list counts as zero tabs.
        return mtabs?.size ?: 0
    }

    //存放角标的集合
    private var badgeViewList = ArrayList<BadgePagerTitleView>()

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        mContext = context
        var badgeTitleView = BadgePagerTitleView(context)
        // This overwrites the right padding with the left value on every call, so both sides get
        // the same padding, 23 dp each by default.
        paddingRight = paddingLeft
        badgeTitleView.setBadgeView(LayoutInflater.from(context).inflate(R.layout.order_count_badge_layout, null))
        // A badge stays hidden until updateCounts gives its tab a nonzero count.
        badgeTitleView.badgeView.visibility = View.INVISIBLE
        // The badge is added in the order titles are built, and updateCounts matches counts to
        // tabs by this position. A rebuild starts again at index 0, so the list is cleared there.
        if (index == 0) {
            badgeViewList.clear()
        }
        badgeViewList.add(badgeTitleView)

        var simplePagerTitleView = CustomPagerTitleView(context)
        // The non-null assertion relies on getCount returning 0 when mtabs is null.
        simplePagerTitleView.text = mtabs!![index]
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.setNormalColor(context.resources.getColor(normalColor))
        simplePagerTitleView.setSelectedColor(context.resources.getColor(selectedColor))
        simplePagerTitleView.textSize = 14f
        simplePagerTitleView.setOnClickListener {
            viewPager.currentItem = index
        }
        simplePagerTitleView.setPadding(DensityUtil.dip2px(context, paddingLeft), 0, DensityUtil.dip2px(context, paddingRight), 0)
        badgeTitleView.setInnerPagerTitleView(simplePagerTitleView)
        // This pins the badge to the top-right corner of the title content, pulled 10 dp left and
        // 5 dp up.
        badgeTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 10.0)))//负值向左移动
        badgeTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 5.0)))//正值向下移动
        // Selecting the tab leaves the badge in place; only updateCounts changes it.
        badgeTitleView.isAutoCancelBadge = false
        return badgeTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        var line = LinePagerIndicator(context)
        line.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
        line.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
        line.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
        line.startInterpolator = AccelerateInterpolator()
        line.endInterpolator = DecelerateInterpolator(2.0f)
        line.setColors(context.resources.getColor(selectedColor))
        // MODE_EXACTLY draws the line at the fixed 20 dp width under the tab instead of sizing it
        // to the title.
        line.mode = LinePagerIndicator.MODE_EXACTLY
        return line
    }

    /**
     * Bolds the title as the pager moves onto its page and returns it to normal weight as the
     * pager leaves; SimplePagerTitleView handles the color change.
     */
    class CustomPagerTitleView(context: Context?) : SimplePagerTitleView(context) {
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            typeface = Typeface.DEFAULT
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
        }
    }

    //外部调用改变角标数
    fun updateCounts(counts: MutableList<Int>) {
        //防空
        if (badgeViewList.isNullOrEmpty()) {
            return
        }

        //防集合对应下标越界
        if (badgeViewList.size != counts.size) {
            // A count list of a different length is ignored as a whole. For example, 3 tabs with 2
            // counts change no badge.
            return
        }

        var size = badgeViewList.size
        // counts[i] goes to the i-th tab in title build order: 0 hides its badge, 5 shows 5 and
        // 120 shows 99+.
        for (index in 0 until size) {
            var badgeTitle = badgeViewList[index]
            //传入数量不为0,就显示角标
            if (counts[index] != 0) {
                //设置角标的显隐性
                badgeTitle.badgeView.visibility = View.VISIBLE
                var countView = badgeTitle.badgeView.findViewById<TextView>(R.id.tv_badge_count)
                //数量超过99时显示99+
                if (counts[index] > 99) {
                    countView.text = "99+"
                } else {
                    countView.text = counts[index].toString()
                }
            } else {
                // INVISIBLE keeps the badge's space in the title layout.
                badgeTitle.getBadgeView().setVisibility(View.INVISIBLE)
            }
        }
    }

}

/*
 * Supplies a tab strip for a ViewPager. Each tab is a centred title wrapped in a badge view, and
 * tabs 1 to 4 can show counts taken from orderCount. getCount sizes the strip from mtabs,
 * getTitleView builds one tab per index and wires its click to the pager, and getIndicator returns
 * the sliding underline. orderCount is read only while a title is built, so a new value shows only
 * in titles built afterwards.
 */
package com.chaos.module_shop.order.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.R
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.order.model.OrderCountBean
import com.chaos.module_shop.widget.LineBitmapPagerIndicator
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

@NBSInstrumented
class OrderTabBadgeAdapter(
    private val mtabs: List<String>?,
    private val viewPager: ViewPager,
    private val lineHeight: Float,
    var paddingLeft: Float = 0f,
    var paddingRight: Float = 0f,
    var normalColor: Int = R.color.bodyColor,
    var selectedColor: Int = R.color.colorPrimary,
    val businessLine: String = "",
    var orderCount: OrderCountBean? = null
) : CommonNavigatorAdapter() {

    /**
     * Reassigned on every getTitleView call. Being lateinit, reading it before the first call
     * throws.
     */
    lateinit var mContext: Context

    /**
     * Overwritten on every getTitleView call, so once the strip is built it refers to the last
     * title built, not to a particular index.
     */
    lateinit var badgePagerTitleView: BadgePagerTitleView

    /**
     * A null tab list counts as zero tabs.
     */
    override fun getCount(): Int = mtabs?.size ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        mContext = context
        badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = mtabs!![index]
        // Copies the left padding into paddingRight on every call, so titles are always padded
        // evenly on both sides and any paddingRight given to the constructor is replaced.
        paddingRight = paddingLeft
        val badgeTextView = LayoutInflater.from(context)
            .inflate(com.chaos.module_shop.R.layout.shop_order_badge_layout, null) as TextView
        // The index picks the counter: 1 is review, 2 is payment, 3 is shipment and 4 is shipped.
        // Index 0 and any index above 4 hide the badge. A null orderCount turns every counter into
        // 0, which also hides it.
        when (index) {
            1 -> {
                setBadgeText(badgeTextView, orderCount?.reviewCount ?: 0)
            }
            2 -> {
                setBadgeText(badgeTextView, orderCount?.paymentCount ?: 0)
            }
            3 -> {
                setBadgeText(badgeTextView, orderCount?.shipmentCount ?: 0)
            }
            4 -> {
                setBadgeText(badgeTextView, orderCount?.shippedCount ?: 0)
            }
            else -> {
                badgeTextView.visibility = View.GONE
            }
        }
        badgePagerTitleView.setBadgeView(badgeTextView)
        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.setNormalColor(context.resources.getColor(normalColor))
        simplePagerTitleView.setSelectedColor(context.resources.getColor(selectedColor))
        // Text size is fixed at 15 sp whatever the tab count or padding.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        simplePagerTitleView.setOnClickListener {
            viewPager.currentItem = index
        }
        simplePagerTitleView.setPadding(
            DensityUtil.dip2px(context, paddingLeft),
            0,
            DensityUtil.dip2px(context, paddingRight),
            0
        )
        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        // Pins the badge to the right and top edges of the title text, with zero offset on both
        // axes.
        val xBadgeRule =
            BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 0.0))
        badgePagerTitleView.setXBadgeRule(xBadgeRule)
        val yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
        badgePagerTitleView.setYBadgeRule(yBadgeRule)
        // Keeps the badge showing when its tab is selected.
        badgePagerTitleView.isAutoCancelBadge = false
        return badgePagerTitleView
    }

    /**
     * Shows the count or hides the badge. For example, 0 hides it, 7 shows 7, and 120 is above 99,
     * so three dots are shown instead.
     */
    private fun setBadgeText(badgeTextView: TextView, count: Int?) {
        count?.apply {
            if (count > 0) {
                badgeTextView.visibility = View.VISIBLE
                if (count > 99) {
                    badgeTextView.text = "..."
                } else {
                    badgeTextView.text = count.toString()
                }
            } else {
                badgeTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds an underline 3 dp high and 10 dp wide that speeds up at the start of a move and slows
     * at the end. Its colour is fixed here and does not follow selectedColor.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LineBitmapPagerIndicator(context)
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
        indicator.setLineWidth(UIUtil.dip2px(context, 10.0).toFloat())
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        // 颜色
        indicator.setColors(AppUtils.parseColor("#FF8818"))
        indicator.mode = 2
        return indicator
    }
}

/*
 * Supplies tab titles and a line indicator to a MagicIndicator CommonNavigator that drives a
 * ViewPager. Each tab is a BadgePagerTitleView wrapping a SimplePagerTitleView, and only tabs 0
 * and 1 get a visible, clickable badge image. The badges for those two tabs are kept in singleImag
 * and wholesImag, and their icons come from singleSoure and wholesSoure. A title tap swaps these
 * icons so the tapped tab shows icon_question and the other shows ic_icon_explain_order, then
 * changes the page. A badge tap reports its tab index to mListener. setTitle, setBadgeImage and
 * setTextColor only change stored fields, so they affect views built afterwards.
 */
package com.chaos.module_shop.order.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil

import com.chaos.module_shop.R

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class OrderCartTabBadgeAdapter(
    private var mtabs: List<String>?,
    private val viewPager: ViewPager,
    private val lineHeight: Float,
    var paddingLeft: Float = 0F,
    var paddingRight: Float = 0F,
    var normalColor: Int = R.color.bodyColor,
    var selectedColor: Int = R.color.colorPrimary,
    var singleSoure: Int = 0,
    var wholesSoure: Int = 0,
    var mListener: OnCartBadgeListener

) :
    CommonNavigatorAdapter() {
    /**
     * Holds the context from the most recent getTitleView call, and is assigned before it is read
     * there.
     */
    lateinit var mContext: Context
    /**
     * Overwritten on every getTitleView call, so it refers only to the last tab built.
     */
    lateinit var badgePagerTitleView: BadgePagerTitleView
    /**
     * Kept so that a tap on either tab can update the badges of both tab 0 and tab 1.
     */
    var singleImag: ImageView? = null
    var wholesImag: ImageView? = null
    override fun getCount(): Int {
        // A null title list yields zero tabs, so getTitleView is never asked for an index in that
        // case.
        return mtabs?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        mContext = context
        badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = mtabs!![index]
        // Makes the horizontal padding symmetric, because paddingRight is replaced by paddingLeft
        // before it is used for the padding below.
        paddingRight = paddingLeft
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.shop_cart_badge_layout, null) as ImageView

        if (index == 0) {
            singleImag = inflate
            setBadgeImageListener(index, inflate)
            inflate.setImageResource(singleSoure)
        } else if (index == 1) {
            wholesImag = inflate
            setBadgeImageListener(index, inflate)
            inflate.setImageResource(wholesSoure)
        } else {
            // Tabs past index 1 still get a badge view, but it is hidden.
            inflate.visibility = View.GONE
        }
        badgePagerTitleView.setBadgeView(inflate)
        simplePagerTitleView.setGravity(Gravity.CENTER)
        simplePagerTitleView.setNormalColor(mContext.resources.getColor(normalColor))
        simplePagerTitleView.setSelectedColor(mContext.resources.getColor(selectedColor))
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        // Storing the swapped ids alongside the images means tabs built later show the same state.
        // For example, tapping tab 1 gives tab 0 ic_icon_explain_order and tab 1 icon_question.
        simplePagerTitleView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (index == 0) {
                    singleImag?.setImageResource(R.mipmap.icon_question)
                    wholesImag?.setImageResource(R.drawable.ic_icon_explain_order)
                    singleSoure = R.mipmap.icon_question
                    wholesSoure = R.drawable.ic_icon_explain_order
                }
                if (index == 1) {
                    singleImag?.setImageResource(R.drawable.ic_icon_explain_order)
                    wholesImag?.setImageResource(R.mipmap.icon_question)
                    singleSoure = R.drawable.ic_icon_explain_order
                    wholesSoure = R.mipmap.icon_question
                }
                viewPager.currentItem = index
            }

        })
        // Padding values are in dp and are converted to pixels here.
        simplePagerTitleView.setPadding(
            DensityUtil.dip2px(context, paddingLeft),
            0,
            DensityUtil.dip2px(context, paddingRight),
            0
        )
        badgePagerTitleView.apply {
            setInnerPagerTitleView(simplePagerTitleView)
            // The badge sits 10dp right of the title text content, aligned to the content top.
            xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 10.0))
            yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
            // Keeps the badge visible when its tab becomes selected.
            isAutoCancelBadge = false
        }
        return badgePagerTitleView
    }

   fun setTitle(titles:List<String>){
        mtabs = titles
    }

    fun setBadgeImage(singleDrawable: Int, batchDrawable: Int) {
        this.singleSoure = singleDrawable
        this.wholesSoure = batchDrawable
    }

    fun setTextColor(selectedColor: Int) {
        this.selectedColor = selectedColor
    }

    private fun setBadgeImageListener(index: Int, badgeImageview: ImageView?) {
        badgeImageview?.setOnClickListener {
            mListener.onBadgeClick(index)
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        var linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        linePagerIndicator.lineWidth =
            UIUtil.dip2px(context, lineHeight.toDouble()).toFloat()
        linePagerIndicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        // selectedColor is a color resource id, so setTextColor must run before the indicator is
        // built to affect it.
        linePagerIndicator.setColors(context.resources.getColor(selectedColor))
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        return linePagerIndicator
    }

    /**
     * Receives the tab index (0 or 1) when that tab's badge image is tapped.
     */
    interface OnCartBadgeListener {
        fun onBadgeClick(index: Int)
    }

}

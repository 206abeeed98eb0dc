/*
 * Supplies tab titles and a line indicator for a pager navigator whose first two tabs carry a
 * clickable badge icon. getTitleView wraps each plain title in a badge title view and keeps the
 * badge images of tabs 0 and 1 in fields. A tab click swaps the two icons and moves the ViewPager
 * to that tab. The icon ids live in singleSoure and wholesSoure, which clicks and setBadgeImage
 * overwrite, so title views built later start from the latest choice. Badge taps go to mListener
 * with the tab index.
 */
package com.chaos.module_shop.store.adapter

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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

@NBSInstrumented
class ProfitTabBadgeAdapter
/**
 * Colors are resource ids resolved with getColor when views are built; lineHeight is used as the
 * indicator's width in dp.
 */
constructor(
        private var mtabs: List<String>?,
        private val viewPager:ViewPager,
        private val lineHeight:Float,
        var paddingLeft:Float = 0F,
        var paddingRight:Float = 0F,
        var normalColor:Int = R.color.bodyColor,
        var selectedColor:Int = R.color.colorPrimary,
        var singleSoure:Int = 0,
        var wholesSoure:Int = 0,
        var mListener: OnCartBadgeListener,
) : CommonNavigatorAdapter() {

    // mContext and badgePagerTitleView hold only the context and view from the most recent
    // getTitleView call.
    lateinit var mContext: Context
    // Hold the badge images of the latest built tab 0 and tab 1 views, so a click on either tab
    // can restyle both.
    var singleImag: ImageView? = null
    var wholesImag: ImageView? = null

    /**
     * 在这里直接使用 BadgeView
     */
    lateinit var badgePagerTitleView: BadgePagerTitleView

    override fun getCount(): Int {
        // Null tabs count as zero, so no title views are requested.
        return mtabs?.size?:0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        mContext = context
        badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = mtabs!![index]
        // Right padding is set to the left value on every call, so any paddingRight passed in is
        // replaced and titles are padded evenly.
        paddingRight = paddingLeft

        //Badge图片
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.shop_cart_badge_layout, null)
        //动态判断你是做那种显示样式用哪个图标
        val badgeImageview: ImageView = inflate as ImageView
        // Only tabs 0 and 1 show a badge with a click listener; any later tab gets a hidden one.
        when (index) {
            0 -> {
                // 第一次进来时保存住 单品的图标
                singleImag = badgeImageview
                setBadgeImageListener(index, badgeImageview)
                badgeImageview.setImageResource(singleSoure)
            }
            1 -> {
                // 第一次进来时保存住 整批的图标
                wholesImag = badgeImageview
                setBadgeImageListener(index, badgeImageview)
                badgeImageview.setImageResource(wholesSoure)
            }
            else ->
                badgeImageview.visibility = View.GONE
        }

        badgePagerTitleView.badgeView = badgeImageview

        simplePagerTitleView.gravity = Gravity.CENTER
        simplePagerTitleView.normalColor = context.resources.getColor(normalColor)
        simplePagerTitleView.selectedColor = context.resources.getColor(selectedColor)
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        // A click on tab 0 gives its own badge the question icon and tab 1's badge the explain
        // icon, and a click on tab 1 does the reverse; the ids are saved so rebuilt titles keep
        // the swap.
        simplePagerTitleView.setOnClickListener {
            when(index){
                0->{
                    //判断点击的item并进行相应的View刷新
                    singleImag?.setImageResource(R.mipmap.icon_question)
                    wholesImag?.setImageResource(R.drawable.ic_icon_explain_order)
                    singleSoure = R.mipmap.icon_question
                    wholesSoure = R.drawable.ic_icon_explain_order
                }
            }
            when(index){
                1->{
                    //判断点击的item并进行相应的View刷新
                    singleImag?.setImageResource(R.drawable.ic_icon_explain_order)
                    wholesImag?.setImageResource(R.mipmap.icon_question)
                    singleSoure = R.drawable.ic_icon_explain_order
                    wholesSoure = R.mipmap.icon_question
                }
            }
            viewPager.currentItem = index
        }
        simplePagerTitleView.setPadding(DensityUtil.dip2px(context,paddingLeft),0,DensityUtil.dip2px(context,paddingRight),0)
        //将简化的View设置进来
        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

        // The badge is anchored to the title text's right edge with a 10dp offset, and to the
        // text's top.
        val xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 10.0))
        badgePagerTitleView.xBadgeRule = xBadgeRule

        val yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
        badgePagerTitleView.yBadgeRule = yBadgeRule

        // Turning off auto cancel keeps the badge shown after its tab is selected.
        badgePagerTitleView.isAutoCancelBadge = false

        return badgePagerTitleView
    }

    /**
     * 重新设置 Tab 数据
     */
    fun setTitle(titles: List<String>){
        // Only replaces the list; new titles or a new count show only once the navigator rebuilds
        // its views.
        mtabs = titles
    }

    /**
     * 设置Badge进去的图
     */
    fun setBadgeImage(singleDrawable: Int, batchDrawable: Int){
        // New ids apply only to title views built after this call, or after the next tab click
        // overwrites them.
        singleSoure = singleDrawable
        wholesSoure = batchDrawable
    }

    /**
     * 设置 Tab 选择后的文字颜色
     */
    fun setTextColor(selectedColor: Int){
        // Takes a color resource id, read when titles and the indicator are next built.
        this.selectedColor = selectedColor
    }

    /**
     * 点击单个或者整批角标的事件
     */
    private fun setBadgeImageListener(index : Int, badgeImageview: ImageView?) {
        if (badgeImageview != null) {
            badgeImageview.setOnClickListener {
                mListener.onBadgeClick(index)
            }
        }
    }

    // onBadgeClick receives 0 or 1, since only those tabs' badges get a listener.
    interface OnCartBadgeListener {
        //角标的点击事件
        fun onBadgeClick(index : Int)
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // The mode set here is replaced by the assignment of 2 further down.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        // The line is a fixed 3dp high, with rounded ends of 5dp radius.
        indicator.lineWidth = UIUtil.dip2px(context, lineHeight.toDouble()).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(context.resources.getColor(selectedColor))
        indicator.mode = 2
        return indicator
    }

}

/*
 * Shows freight rule descriptions, one per delivery company, as HTML in a bottom popup whose
 * height is capped at 65% of the window. With more than one entry, a MagicIndicator tab bar is
 * built from the company names, and each tab tap loads that entry's HTML into the shared WebView.
 * With exactly one entry, its HTML loads directly and the tab bar is left as the layout defines
 * it. Entries whose description is null or empty fall back to a centred no-description message,
 * and an empty list loads nothing.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.FreightDesResponse
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FreightCalculatePopView(context: Context, val list: List<FreightDesResponse>) : BottomPopupView(context) {

    interface OnClickListener {
        fun confirm(mode: Int)
    }

    /**
     * Drives the indicator highlight from tab clicks through handlePageSelected, since no
     * ViewPager is attached to move it.
     */
    val mFragmentContainerHelper = FragmentContainerHelper()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_freight_calculate
    }

    override fun onCreate() {
        super.onCreate()
        // Fallback page for entries without a description, built from the localized string.
        val footer = "<body><br /><br /><p align='center'>" + context.getString(R.string.no_description) + "<p></body>"
        if (list.size > 1){
            initTabView(footer)
        }
       if (list.size == 1){
           val tv = findViewById<WebView>(R.id.tv_content)
           val html = if (list[0].freightRulesDesc.isNullOrEmpty()) footer else list[0].freightRulesDesc
           if (html != null)
               // A null base URL leaves relative links and images in the HTML with no page of
               // their own to resolve against.
               tv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
        // The only dismiss action added here; other ways of closing come from BottomPopupView.
        findViewById<TextView>(R.id.tv_i_see).setOnClickListener {
            dismiss()
        }
    }

    private fun initTabView(footer: String){
        findViewById<MagicIndicator>(R.id.magic_indicator_tab).apply {
            // Made visible only on this path, which runs with two or more entries.
            visibility = View.VISIBLE

            val listTab = mutableListOf<String>()
            list.forEach {
                // Null company names become empty titles, so titles stay aligned by index with
                // list.
                listTab.add(it.deliveryCorp ?: "")
            }

            val navigator = CommonNavigator(this@FreightCalculatePopView.context)
            // Adjust mode spreads the tabs across the bar's width instead of letting them scroll.
            navigator.isAdjustMode = true
            navigator.adapter = object : CommonNavigatorAdapter(){
                override fun getCount(): Int {
                    return listTab.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = MyTransitionPagerTitleView(context)
                    titleView.minScale = 0.9f
                    titleView.normalColor = AppUtils.parseColor("#343B4D")
                    titleView.selectedColor = AppUtils.parseColor("#FFFF8812")
                    titleView.textSize = 16f
                    titleView.text = listTab[index]
                    titleView.setOnClickListener {
                        // index is captured for each title view, so each tap selects its own tab
                        // and reloads the WebView with that entry's HTML or the footer.
                        mFragmentContainerHelper.handlePageSelected(index)
                        val tv = this@FreightCalculatePopView.findViewById<WebView>(R.id.tv_content)
                        val html = if (list[index].freightRulesDesc.isNullOrEmpty()) footer else list[index].freightRulesDesc
                        if (html != null)
                            tv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                    }
                    return titleView
                }
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(AppUtils.parseColor("#FFFF8812"))
                    }
                }
            }
            // Attaching first lets handlePageSelected(0) reach this indicator, so the first tab
            // starts highlighted.
            mFragmentContainerHelper.attachMagicIndicator(this)
            mFragmentContainerHelper.handlePageSelected(0)
            this.navigator = navigator

            // Loads the first entry right away to match the tab selected above.
            val tv = this@FreightCalculatePopView.findViewById<WebView>(R.id.tv_content)
            val html = if (list[0].freightRulesDesc.isNullOrEmpty()) footer else list[0].freightRulesDesc
            if (html != null)
                tv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }



    override fun getMaxHeight(): Int {
        // A window 2000 pixels high gives a maximum of 2000 × 0.65 = 1300 pixels.
        return (XPopupUtils.getWindowHeight(context) * .65f).toInt()
    }
}

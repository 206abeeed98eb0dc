/*
 * Builds a two-row category header: the view inflates its own header layout once, with a Chinese
 * or default variant picked by StoreCommonConvert.isZh, and then fills two tab strips from one
 * list of BusiScopeBean. The header's own tab_layout_with_logo gets icon tabs, while a TabLayout
 * passed in by the caller gets text-only tabs at the same indices. The styling methods then
 * recolor text and indicators in both strips at that index. Callers must keep both strips filled
 * from the same list in the same order so that the indices line up.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.dp
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class MerchantCategoryHeaderView :ConstraintLayout {
    private var headerView:View?=null
    /**
     * Set once in the constructor; it picks both the header layout and the tab item layout, so
     * both rows always use the same language variant.
     */
    private val isZh:Boolean
    constructor(context:Context,attributeSet: AttributeSet):super(context,attributeSet){
        isZh = StoreCommonConvert.isZh(context)
        getHeaderView()
    }
    /**
     * With attachToRoot true, inflate returns the root, so headerView ends up as this view itself
     * and later findViewById calls search its inflated children.
     */
    private fun getHeaderView():View{
        if (headerView!=null){
            return headerView!!
        }
        headerView = LayoutInflater.from(context).inflate(
            if (isZh) R.layout.item_category_list_header_zh
            else R.layout.item_category_list_header,
            this,true
        )
        return headerView!!
    }

    /**
     * Returns null only while headerView is unset, which cannot last past construction because the
     * constructor inflates it.
     */
    fun getTabLayoutWithLogo():TabLayout?{
        headerView?:return null
        return headerView?.findViewById<TabLayout>(R.id.tab_layout_with_logo)
    }

    /**
     * The click is wired to layout_all inside the header; if that id is absent, the call does
     * nothing.
     */
    fun addTabAllListener(clickListener:()->Unit){
        headerView?.let {

            it.findViewById<ConstraintLayout>(R.id.layout_all)?.setOnClickListener {
                clickListener()
            }
        }
    }

    /**
     * Each bean adds one tab to each strip, so tab i in both strips stands for list[i]. A bean is
     * selected when its scopeCode equals selectScope or menuType, and each match posts its own
     * task, so with several matches the last one runs last and wins. Example: codes [A, B, C] with
     * selectScope B scrolls both strips to 1, recolors tab 1 and calls currentSelected(1).
     */
    fun addTabLayoutChild(list:ArrayList<BusiScopeBean>,
                          tabLayout:TabLayout,
                          selectScope:String,
                          menuType:String,
                          currentSelected:(position:Int)->Unit){

        val tabLayoutWithLogo = getTabLayoutWithLogo()
        list.forEachIndexed { index, busiScopeBean ->
            tabLayoutWithLogo?.addTab(tabLayoutWithLogo.newTab().setCustomView(getTabView(list,index,true)))
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(list,index,false)))
            if(selectScope == busiScopeBean.scopeCode || menuType == busiScopeBean.scopeCode){
                // A zero delay still queues the work behind the current message, so it runs only
                // after every tab has been added.
                tabLayout.postDelayed({
                    tabLayout.setScrollPosition(index, 0f, true)
                    tabLayoutWithLogo?.setScrollPosition(index, 0f, true)
                    resetTabLayoutUi(tabLayout, index, true)
                    currentSelected(index)
                },0)
            }
        }
    }

    /**
     * Only the tab at selectTabAtIndex changes, so the caller must call this again with false for
     * the tab that was selected before. Selected gives red text, a red indicator on the text strip
     * and a white one on the logo strip; unselected gives grey text and white indicators.
     */
    fun resetTabLayoutUi(tabLayout: TabLayout, selectTabAtIndex: Int, isSelect: Boolean) {
        val tabLayoutWithLogo = getTabLayoutWithLogo()
        val color = if (isSelect) {
            context.resources.getColor(R.color.color_FC2040)
        } else {
            context.resources.getColor(R.color.color_666666)
        }
        val secondColor = if (isSelect) {
            context.resources.getColor(R.color.white)
        } else {
            context.resources.getColor(R.color.white)
        }
        val lastColor = if (isSelect) {
            context.resources.getColor(R.color.color_FC2040)
        } else {
            context.resources.getColor(R.color.white)
        }
        //第一行分类
        val menuTv = tabLayout.getTabAt(selectTabAtIndex)?.customView?.findViewById<TextView>(R.id.menu_tv)
        menuTv?.setTextColor(color)
        tabLayout.setSelectedTabIndicatorColor(lastColor)
        //第二行logo分类
        val menuTvLogo = tabLayoutWithLogo?.getTabAt(selectTabAtIndex)?.customView?.findViewById<TextView>(R.id.menu_tv)
        menuTvLogo?.setTextColor(color)
        tabLayoutWithLogo?.setSelectedTabIndicatorColor(secondColor)
    }

    /**
     * The all label is red only when index 0 arrives with isSelect false; every other combination
     * makes it grey.
     */
    fun resetTabAllUi(selectTabAtIndex: Int, isSelect: Boolean) {
        val isXhXt = selectTabAtIndex == 0 && !isSelect
        val menuAllTv = headerView?.findViewById<TextView>(R.id.menu_all_tv)
        if (isXhXt) {
            menuAllTv?.setTextColor(context.resources.getColor(R.color.color_FC2040))
        } else {
            menuAllTv?.setTextColor(context.resources.getColor(R.color.color_666666))
        }
    }

    /**
     * The underline height is reset to 2dp on every call. The underline is red together with the
     * text in the isXhXt case, and white otherwise.
     */
    fun resetTextTabAllUi(menuOnlyTextAllTv: TextView, menuOnlyTextAllUnderline: View, selectTabAtIndex: Int, isSelect: Boolean) {
        val isXhXt = selectTabAtIndex == 0 && !isSelect
        if (isZh) menuOnlyTextAllTv.textSize else menuOnlyTextAllTv.textSize
        var layoutParams = menuOnlyTextAllUnderline.layoutParams
        layoutParams.height = DensityUtil.dip2px(context, 2f)
        menuOnlyTextAllUnderline.layoutParams = layoutParams
        if (isXhXt) {
            menuOnlyTextAllTv.setTextColor(context.resources.getColor(R.color.color_FC2040))
            menuOnlyTextAllUnderline.setBackgroundColor(context.resources.getColor(R.color.color_FC2040))
        } else {
            menuOnlyTextAllTv.setTextColor(context.resources.getColor(R.color.color_666666))
            menuOnlyTextAllUnderline.setBackgroundColor(context.resources.getColor(R.color.white))
        }
    }

    /**
     * The tab is inflated without a parent so that TabLayout supplies its layout params. Icon tabs
     * load a circular image with a placeholder on error and keep one line; text tabs hide the icon
     * and allow two lines up to 100dp wide. An index of -1 returns the bare layout.
     */
    private fun getTabView(list: ArrayList<BusiScopeBean>?, i: Int, showIcon: Boolean):View {
        val view = LayoutInflater.from(context).inflate(
            if (isZh) R.layout.item_tab_category_zh
            else R.layout.item_tab_category,
            null
        )
        val inflate = view
        var menuTv = inflate.findViewById<TextView>(R.id.menu_tv)
        var icon = inflate.findViewById<ImageView>(R.id.icon)
        if(i == -1){
            return inflate
        }
        menuTv.text = FuncUtils.getScopeName(context, list?.get(i))
        if (showIcon) {
            icon.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context,icon).setUrl(list?.get(i)?.imagesUrl).setError(R.drawable.shadow_holder_place120_120).setCircle(true).loadImage()
            menuTv.maxLines = 1
        } else {
            icon.visibility = View.GONE
            menuTv.maxLines = 2
            menuTv.maxWidth = dp(100)
        }

        return inflate
    }

}

/*
 * Builds a two-row category header like the text-and-logo header, but it always uses the
 * item_category_list_header_kk layout. Its logo row shows icons through ClippedIconView, and
 * selecting a tab also animates that icon. addTabLayoutChild fills both strips from one
 * BusiScopeBean list so that indices match. It then selects the matching scope after a posted
 * delay, and resetTabLayoutUi recolors both strips and triggers the icon animation.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.dp
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class MerchantKingKongHeaderView :ConstraintLayout {
    private var headerView:View?=null


    constructor(context:Context,attributeSet: AttributeSet):super(context,attributeSet){
        // Inflating in the constructor means tabLayoutWithLogo is non-null for any fully built
        // instance.
        getHeaderView()
    }
    private fun getHeaderView():View{

        if (headerView!=null){
            return headerView!!
        }
        headerView = LayoutInflater.from(context).inflate(
            R.layout.item_category_list_header_kk,
            this,true
        )
        return headerView!!
    }

    /**
     * A property getter, so each read repeats the findViewById lookup instead of caching the view.
     */
    val tabLayoutWithLogo: TabLayout? get() {
        headerView?:return null
        return headerView?.findViewById<TabLayout>(R.id.tab_layout_with_logo)
    }

    /**
     * menuType is nullable here, so a null menuType simply matches no scopeCode and selection
     * falls back to selectScope alone. When several beans match, the last posted task runs last
     * and decides the final selection.
     */
    fun addTabLayoutChild(list:ArrayList<BusiScopeBean>,
                          tabLayout:TabLayout,
                          selectScope:String,
                          menuType:String?,
                          currentSelected:(position:Int)->Unit){

        val tabLayoutWithLogo = this.tabLayoutWithLogo
        list.forEachIndexed { index, busiScopeBean ->
            tabLayoutWithLogo?.addTab(tabLayoutWithLogo.newTab().setCustomView(getTabView(list,index,true)))
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(list,index,false)))
            if(selectScope == busiScopeBean.scopeCode || menuType == busiScopeBean.scopeCode){
                // Posting with zero delay defers scrolling and recoloring until the loop has added
                // all tabs to both strips.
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
     * The recolor rules match the text-and-logo header. This version also animates the logo tab's
     * icon at the same index, and passes isSelect so the same call can animate an icon into or out
     * of the selected state.
     */
    fun resetTabLayoutUi(tabLayout: TabLayout, selectTabAtIndex: Int, isSelect: Boolean) {
        val tabLayoutWithLogo = this.tabLayoutWithLogo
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

        // 添加 Icon 动画
        animateTabIcon(tabLayoutWithLogo, selectTabAtIndex, isSelect)
    }

    /**
     * The method returns quietly if the strip, the tab, its custom view, icon_container or icon_bg
     * is missing, so text-only tabs are never animated. ClippedIconView.animateIcon receives the
     * background view so that it can drive it together with the icon.
     */
    private fun animateTabIcon(tabLayout: TabLayout?, tabIndex: Int, isSelected: Boolean) {
        tabLayout ?: return
        val tab = tabLayout.getTabAt(tabIndex)
        val clippedIconView = tab?.customView?.findViewById<ClippedIconView>(R.id.icon_container) ?: return
        val iconBgView = tab.customView?.findViewById<View>(R.id.icon_bg) ?: return
        clippedIconView.animateIcon(isSelected, iconBgView)
    }

    /**
     * Every tab uses item_tab_king_kong. Logo tabs show the clipped icon, keep icon_bg INVISIBLE
     * so it still takes up space for the animation, and use one line. Text tabs hide both views
     * with GONE and allow two lines up to 100dp wide.
     */
    private fun getTabView(list: ArrayList<BusiScopeBean>?, i: Int, showIcon: Boolean):View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_king_kong, null)
        val menuTv = inflate.findViewById<TextView>(R.id.menu_tv)
        val iconBgView = inflate.findViewById<View>(R.id.icon_bg)
        if(i == -1){
            return inflate
        }
        menuTv.text = FuncUtils.getScopeName(context, list?.get(i))
        if (showIcon) {
            val clippedIconView = inflate.findViewById<ClippedIconView>(R.id.icon_container)
            // 显示自定义的裁剪Icon View，隐藏原来的icon
            clippedIconView.visibility = View.VISIBLE
            iconBgView.visibility = View.INVISIBLE
            val iconUrl = list?.get(i)?.imagesUrl
            clippedIconView.loadIcon(iconUrl)
            menuTv.maxLines = 1
        } else {
            // 隐藏自定义的裁剪Icon View
            inflate.findViewById<ClippedIconView>(R.id.icon_container).visibility = View.GONE
            iconBgView.visibility = View.GONE
            menuTv.maxLines = 2
            menuTv.maxWidth = dp(100)
        }
        return inflate
    }

}

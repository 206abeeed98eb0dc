/*
 * Binds each MenuBean to one menu row, and the bean's selected flag drives the whole highlighted
 * look of that row.
 */
package com.chaos.module_groupon.home.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.home.model.MenuBean

class GroupOnMenuAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_group_menu) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: MenuBean) {
        val menuTv = helper.getView<TextView>(R.id.menu_tv)
        menuTv.text = item.name
        // Every state is set both ways on each bind, because recycled rows keep the look of the
        // item they showed before. Selected rows get bold text, the left marker and selected
        // backgrounds.
        menuTv.isSelected = item.selected
        menuTv.paint?.isFakeBoldText = item.selected
        helper.getView<View>(R.id.view_left).visibility =
            if (item.selected) View.VISIBLE else View.GONE
        helper.getView<ConstraintLayout>(R.id.layout).isSelected = item.selected
    }
}

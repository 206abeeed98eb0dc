/*
 * Binds SelectionBean rows for the help-center list. Each bind loads iv_logo through
 * GlideAdvancedHelper with a corner value of 5 and a placeholder from the common-business module,
 * which also serves as the error image. The ItemListener given to the constructor is kept as a
 * public property.
 */
package com.chaos.module_shop.more.adapter

import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.SelectionBean

/**
 * The layout defaults to item_help_center_right and is expected to hold the four views looked up
 * in convert.
 */
class HelpCenterRightAdapter(val layoutResId: Int = R.layout.item_help_center_right, val itemListener: ItemListener) : BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: SelectionBean) {
        val ivPlay = helper.getView<ImageView>(R.id.iv_play)
        val ivLogo = helper.getView<ImageView>(R.id.iv_logo)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvContent = helper.getView<TextView>(R.id.tv_content)

        GlideAdvancedHelper.getInstance(mContext, ivLogo)
                .setCorner(5)
                .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_122_122)
                .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_122_122)
                .setUrl("")
                .loadImage()
    }

    /**
     * Callback contract taking the tapped item, its position, a second SelectionBean and a
     * secondLevelId string.
     */
    interface ItemListener {
        fun onItemClick(item: SelectionBean, position: Int, data: SelectionBean, secondLevelId: String)
    }
}

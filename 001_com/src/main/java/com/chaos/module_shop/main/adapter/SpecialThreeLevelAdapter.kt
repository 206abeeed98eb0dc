/*
 * Shows each ThreeLevelBean as a keyword tag. The name becomes the text, and isSelect is copied to
 * the view's selected state, which drives any state-based styling.
 */
package com.chaos.module_shop.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.ThreeLevelBean

class SpecialThreeLevelAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_three_level_tag)
    : BaseQuickAdapter<ThreeLevelBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ThreeLevelBean) {
        helper.setText(R.id.tv_keyword, item.name)
        helper.getView<TextView>(R.id.tv_keyword).isSelected = item.isSelect

    }




}

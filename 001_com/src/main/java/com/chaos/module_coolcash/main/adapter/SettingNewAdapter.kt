/*
 * Lists `ChildrenFuncBean` entries in the same setting-row layout, with `businessName` as the
 * title. The divider is hidden only on the row at layout position 0.
 */
package com.chaos.module_coolcash.main.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.ChildrenFuncBean

class SettingNewAdapter(@LayoutRes layoutId: Int = R.layout.item_setting) : BaseQuickAdapter<ChildrenFuncBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: ChildrenFuncBean?) {
        helper?.setText(R.id.title_tv, item?.businessName)
        // Uses the same divider rule as the other setting lists, so these lists look the same.
        helper?.setVisible(R.id.divider, helper.layoutPosition != 0)
    }
}

/*
 * Shows each setting's title in a row. The divider is hidden on the row at layout position 0 and
 * shown on every later row, so dividers appear only between rows.
 */
package com.chaos.module_coolcash.main.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.main.model.SettingItemBean

class SettingAdapter(@LayoutRes layoutId: Int = R.layout.item_setting) : BaseQuickAdapter<SettingItemBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: SettingItemBean?) {
        helper?.setText(R.id.title_tv, item?.title)
        // A null item passes a null title to `setText`.
        helper?.setVisible(R.id.divider, helper.layoutPosition != 0)
    }
}

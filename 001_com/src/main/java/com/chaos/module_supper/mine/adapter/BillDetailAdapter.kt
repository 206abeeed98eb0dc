/*
 * Shows bill detail rows as key and value pairs, with a value colour and an optional right icon
 * taken from each BillsDetailKeyValueBean.
 */
package com.chaos.module_supper.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R

class BillDetailAdapter(layoutResId: Int = R.layout.item_detail_key_value) :
    BaseQuickAdapter<BillsDetailKeyValueBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: BillsDetailKeyValueBean) {
        // The later setGone on bottom_line wins, so the line is shown when rightIcon is 0,
        // whatever the adapter position.
        helper.setText(R.id.key_tv, item.keyName)
            .setText(R.id.value_tv, item.valueName)
            .setTextColor(R.id.value_tv, item.valueColor)
            .setGone(R.id.bottom_line, helper.adapterPosition == 0)
            .setGone(R.id.bottom_line, item.rightIcon == 0)
        // A rightIcon of 0 means no icon, so the background is set only for a nonzero drawable
        // resource.
        if (item.rightIcon!= 0) {
            helper.setBackgroundRes(R.id.right_icon_igv, item.rightIcon)
        }
    }
}

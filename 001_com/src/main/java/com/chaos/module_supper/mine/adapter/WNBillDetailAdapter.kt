/*
 * Binds WNBillsDetailKeyValueBean items as bill-detail rows, each showing a label, a value
 * coloured from a colour resource id, and an optional divider, right icon and copy icon.
 */
package com.chaos.module_supper.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R

class WNBillDetailAdapter(layoutResId: Int = R.layout.item_wn_detail_key_value) :
    BaseQuickAdapter<WNBillsDetailKeyValueBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: WNBillsDetailKeyValueBean) {
        helper.setText(R.id.key_tv, item.keyName)
        helper.setText(R.id.value_tv, item.valueName)
        helper.setTextColor(R.id.value_tv, mContext.resources.getColor(item.valueColor))
        helper.setGone(R.id.bottom_line, item.showBottomLine)
        // A rightIcon of 0 means no icon.
        helper.setGone(R.id.right_icon_igv, item.rightIcon != 0)
        if (item.rightIcon != 0) {
            helper.setImageResource(R.id.right_icon_igv, item.rightIcon)
        }
        // A null isCopy leaves the copy icon as it was last bound.
        item.isCopy?.apply {
            helper.setGone(R.id.value_right_icon_igv, this)
        }
    }


}

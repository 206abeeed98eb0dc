/*
 * Shows each KeyValueBean as one row of two text views, using the item_key_value layout by
 * default.
 */
package com.chaos.module_supper.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R

class PhoneBillAdapter(layoutResId:Int = R.layout.item_key_value): BaseQuickAdapter<KeyValueBean, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder?, item: KeyValueBean?) {
        helper?.setText(R.id.key_tv,item?.keyName)
        helper?.setText(R.id.value_tv,item?.valueName)
        // The flag is false only for the last row. With 3 items, position 2 equals data.size-1 and
        // every other row gets true.
        helper?.setGone(R.id.bottom_line,helper.layoutPosition != data.size-1)
    }
}

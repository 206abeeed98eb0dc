/*
 * Lists freight pricing lines as "name: value" pairs, drawing the last line in red and every
 * earlier line in gray.
 */
package com.chaos.module_shop.main.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.PricingItem

class FreightDetailAdapter(
    layoutResId: Int = R.layout.item_freight_detail
) : BaseQuickAdapter<PricingItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: PricingItem?) {
        val keyTv = helper?.getView<TextView>(R.id.key_tv)
        val valueTv = helper?.getView<TextView>(R.id.value_tv)

        // A null item still renders, as "null: ", because string templates print null.
        keyTv?.text = "${item?.name}: "
        valueTv?.text = item?.value?.toString()

        // The raw layout position is compared with the last data index: with three items, position
        // 2 is drawn red.
        if (helper?.layoutPosition == mData.size - 1) {
            keyTv?.setTextColor(Color.parseColor("#FF2323"))
            valueTv?.setTextColor(Color.parseColor("#FF2323"))
        } else {
            keyTv?.setTextColor(Color.parseColor("#5D667F"))
            valueTv?.setTextColor(Color.parseColor("#5D667F"))
        }
    }
}

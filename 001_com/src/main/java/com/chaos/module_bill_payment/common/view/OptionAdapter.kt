/*
 * Binds each option string into a row's name view and sets the row's divider flag from whether it
 * is the last row.
 */
package com.chaos.module_bill_payment.common.view

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R

class OptionAdapter(layoutId: Int = R.layout.item_option) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: String) {
        helper?.getView<TextView>(R.id.tv_option_name)?.text = item
        // The flag is true for every row except position data.size - 1. With three options, rows 0
        // and 1 get true and row 2 gets false.
        helper?.setGone(R.id.line_divider, helper.adapterPosition != data.size - 1)
    }
}

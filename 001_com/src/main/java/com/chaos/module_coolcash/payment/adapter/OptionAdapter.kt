/*
 * Binds plain strings to option rows, each with a name and a divider.
 */
package com.chaos.module_coolcash.payment.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R

class OptionAdapter @JvmOverloads constructor(
    layoutId: Int = R.layout.item_option
) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: String) {
         helper?.getView<TextView>(R.id.tv_option_name)?.text = item
        // The divider shows when the flag is true, so every row except the last index of data gets
        // a line.
        helper?.setGone(R.id.line_divider,helper.adapterPosition != data.size  - 1)
    }

}

/*
 * Shows one string per row, writing each into tv_content of the phone-number row layout, which is
 * the default unless the caller passes another layout.
 */
package com.chaos.module_shop.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class LogisticsContractAdapter(layoutResId: Int = R.layout.item_logistics_phone_number) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tv_content)?.text = item
    }
}

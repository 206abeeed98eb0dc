/*
 * Copies only the title and content of each InternationalTransferInfoBean into the result layout,
 * with none of the type-based sizing or coloring that the info adapter applies.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.InternationalTransferInfoBean

class InternationalTransferResultAdapter(layoutResId: Int = R.layout.item_international_transfer_result) :
    BaseQuickAdapter<InternationalTransferInfoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: InternationalTransferInfoBean) {
        helper.getView<TextView>(R.id.tv_title).text = item.title
        helper.getView<TextView>(R.id.tv_content).text = item.content
    }

}

package com.chaos.module_common_business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.getLanguage
import com.chaos.rpc.bean.MessageButton

/**
 * The action buttons under a message detail; the title is the per-language text of the button.
 */
class MessageDetailButtonAdapter : BaseQuickAdapter<MessageButton, BaseViewHolder>(R.layout.item_message_detail_button) {
    override fun convert(helper: BaseViewHolder, item: MessageButton?) {
        helper.setText(R.id.igv_content, item?.title?.getLanguage() ?: "")
    }
}

/*
 * Fills contact rows: each item's type picks a localized title and icon, and its content fills the
 * value text.
 */
package com.chaos.module_coolcash.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.main.model.ContactUsItemBean

class ContactUsAdapter constructor(layoutId: Int = R.layout.item_contact_us) : BaseQuickAdapter<ContactUsItemBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: ContactUsItemBean) {
        // Only "PHONE" and "EMAIL" set a title and icon here. Other types get only the value and
        // the divider bound.
        when (item.type) {
            "PHONE" -> {
                helper?.setText(R.id.title_tv, mContext.getString(R.string.phone_cc))
                helper?.setImageResource(R.id.logo_iv, R.drawable.ic_contact_phone)
            }
            "EMAIL" -> {
                helper?.setText(R.id.title_tv, mContext.getString(R.string.email_cc))
                helper?.setImageResource(R.id.logo_iv, R.drawable.ic_contact_copy)
            }
        }
        helper?.setText(R.id.value_tv, item.content)
        // layoutPosition 0 is the top row, so every row except the first shows a divider.
        helper?.setVisible(R.id.divider, helper.layoutPosition != 0)
    }
}

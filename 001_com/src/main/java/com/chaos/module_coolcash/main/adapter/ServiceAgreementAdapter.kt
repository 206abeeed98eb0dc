/*
 * Shows each agreement's `resName` as a row title. The divider is hidden on the row at layout
 * position 0 and shown on every later row, so dividers appear only between rows.
 */
package com.chaos.module_coolcash.main.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementBean

class ServiceAgreementAdapter(@LayoutRes layoutId: Int = R.layout.item_service_agreement) : BaseQuickAdapter<ServiceAgreementBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: ServiceAgreementBean?) {
        helper?.setText(R.id.title_tv, item?.resName)
        // Uses `layoutPosition`, so the check counts any header views the adapter adds.
        helper?.setVisible(R.id.divider, helper.layoutPosition != 0)
    }
}

package com.chaos.module_coolcash.merchant.voucher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean

class VoucherRecordAdapter(layoutId:Int= R.layout.item_voucher_record) : BaseQuickAdapter<VoucherRecordBean,BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: VoucherRecordBean) {
        // The date text is cleared first and set only when createDate is non-null, so a recycled
        // row does not keep the date it showed before.
        helper?.getView<TextView>(R.id.tv_date)?.text = ""
        item.createDate?.apply {
            helper?.getView<TextView>(R.id.tv_date)?.text = DateFormatUtils.getSdfTime(this, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
        }
        val surname = item.surname ?: ""
        val name = item.name ?: ""
        // A null surname or name is written as empty text.
        helper?.getView<TextView>(R.id.tv_name)?.text = "$surname $name"
    }
}

/*
 * Binds each PaymentRecordBeanItem into an item_payment_record row. The category icon loads as a
 * circle with default_icon as fallback, and the creation time, order state, remark and formatted
 * total fill the text views.
 */
package com.chaos.module_bill_payment.main.adapter

import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.PaymentRecordBeanItem
import com.chaos.module_common_business.model.formatPrice

class PaymentRecordAdapter(layoutId: Int = R.layout.item_payment_record) :
    BaseQuickAdapter<PaymentRecordBeanItem, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: PaymentRecordBeanItem) {
        GlideAdvancedHelper.getInstance(mContext, holder.getView(R.id.iv_payment))
            .setUrl(item.paymentCategoryIcon)
            .setPlaceholder(R.mipmap.default_icon)
            .setError(R.mipmap.default_icon)
            .setCircle(true)
            .loadImage()

        // Time, state and remark are shown exactly as received; this adapter does no date or
        // status formatting.
        holder.getView<TextView>(R.id.tv_date).text = item.createTime

        holder.getView<TextView>(R.id.tv_status).text = item.businessOrderState

        holder.getView<TextView>(R.id.tv_remark).text = item.remark
        // A null totalAmount skips formatPrice and leaves the amount text empty.
        holder.getView<TextView>(R.id.tv_total_amount).text =
            item.totalAmount?.formatPrice()
    }
}

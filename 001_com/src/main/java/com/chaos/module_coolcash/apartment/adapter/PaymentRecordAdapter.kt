/*
 * Binds payment record rows with the merchant name, the creation time as dd/MM/yyyy HH:mm, a
 * status label and the amount. It uses its own record layout but the same status codes and labels
 * as PaymentOrderAdapter.
 */
package com.chaos.module_coolcash.apartment.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.common.utils.MoneyUtils

class PaymentRecordAdapter(resId: Int = R.layout.item_apartment_record) :
    BaseQuickAdapter<ApartmentBillBean, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: ApartmentBillBean?) {
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val tvDes = helper?.getView<TextView>(R.id.tv_des)
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        item?.let {
            tvName?.text = item.merchantName
            // A null createTime clears the description, so a recycled row never shows
            // the previous item's text.
            tvDes?.text = item.createTime?.let { createTime ->
                DateFormatUtils.getSdfTime(
                    createTime,
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                )
            } ?: ""
            // Codes 10, 11, 12, 15 and 16 map to labels. Any other code, such as 13, sets an empty
            // string, so no stale label remains on a recycled row.
            val status = when (item.paymentStatus) {
                "10" -> mContext.getString(R.string.waiting_pay)
                "11" -> mContext.getString(R.string.apartment_paid)
                "12" -> mContext.getString(R.string.voucher_uploaded)
                "15" -> mContext.getString(R.string.refuse_pay)
                "16" -> mContext.getString(R.string.status_closed)
                else -> ""
            }
            tvStatus?.text = status
            // The amount goes to MoneyUtils with the currency and paymentAmount's cent value,
            // which is null when paymentAmount is null.
            tvMoney?.let { view -> MoneyUtils.setText(false, view, item.currency, item.paymentAmount?.cent) }
        }

    }

}

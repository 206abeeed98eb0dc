/*
 * Binds payment order rows on the shared bill layout, without the selection checkbox. Each row
 * shows the merchant, the creation time formatted as dd/MM/yyyy HH:mm, a status label from the
 * payment status code, and the amount through MoneyUtils.
 */
package com.chaos.module_coolcash.apartment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.common.utils.MoneyUtils

class PaymentOrderAdapter(resId: Int = R.layout.item_apartment_bill) :
    BaseQuickAdapter<ApartmentBillBean, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: ApartmentBillBean?) {
        val iv = helper?.getView<ImageView>(R.id.iv_select)
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val tvDes = helper?.getView<TextView>(R.id.tv_des)
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        // The checkbox is hidden on every bind, so the shared layout's checkbox never shows in
        // this list.
        iv?.visibility = View.GONE
        item?.let {
            tvName?.text = item.merchantName
            // When createTime is null the description is cleared, so a recycled row shows no date.
            tvDes?.text = ""
            item.createTime?.let { createTime ->
                tvDes?.text = DateFormatUtils.getSdfTime(
                    createTime,
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                )
            }
            // Maps status codes to labels, so 11 gives the paid text and 15 the refused text. Any
            // unlisted code, such as 13, gives an empty label, which also clears a recycled row.
            val status = when (item.paymentStatus) {
                "10" -> mContext.getString(R.string.waiting_pay)
                "11" -> mContext.getString(R.string.apartment_paid)
                "12" -> mContext.getString(R.string.voucher_uploaded)
                "15" -> mContext.getString(R.string.refuse_pay)
                "16" -> mContext.getString(R.string.status_closed)
                else -> ""
            }
            tvStatus?.text = status
            // Passes the currency and paymentAmount's cent value to MoneyUtils; the value is null
            // when paymentAmount is null.
            tvMoney?.let { view ->
                MoneyUtils.setText(false,view, item.currency, item.paymentAmount?.cent)
            }
        }

    }

}

/*
 * Fills each item_bill_payment_func row from a BillPaymentFuncBean, showing a local drawable and a
 * name.
 */
package com.chaos.module_bill_payment.main.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.BillPaymentFuncBean

class BillPaymentFuncAdapter(layoutId: Int = R.layout.item_bill_payment_func) :
    BaseQuickAdapter<BillPaymentFuncBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder?, item: BillPaymentFuncBean) {
        // item.logo is used as a drawable resource id, so it must name an existing drawable;
        // mContext is the context held by BaseQuickAdapter.
        holder?.getView<ImageView>(R.id.iv_logo)
            ?.setImageDrawable(ContextCompat.getDrawable(mContext, item.logo))
        holder?.getView<TextView>(R.id.tv_name)?.text = item.name
    }
}

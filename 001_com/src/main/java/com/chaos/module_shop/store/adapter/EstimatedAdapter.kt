/*
 * Renders commission record rows with date, time, a signed and coloured amount, and a status label
 * with a description. Each row is filled only from its EstimatedBean and its adapter position.
 */
package com.chaos.module_shop.store.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.EstimatedBean

class EstimatedAdapter(layoutId :Int = R.layout.item_commission_record): BaseQuickAdapter<EstimatedBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: EstimatedBean) {
        val  lineTop =helper?.getView<View>(R.id.line_top)
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        val tvDec = helper?.getView<TextView>(R.id.tv_dec)
        val tvStatus = helper?.getView<TextView>(R.id.tv_order_in_progress)
        val tvDate = helper?.getView<TextView>(R.id.tv_date)
        tvDate?.text = item.date
        tvDate?.text =item.date
        val tvTime = helper?.getView<TextView>(R.id.tv_time)
        tvTime?.text = item.time

        // Hides the top connector line on the first row so the timeline starts at the first entry.
        if (helper?.absoluteAdapterPosition==0){
            lineTop?.visibility = View.GONE
        }else{
            lineTop?.visibility = View.VISIBLE
        }

        // A positive amount gets a "+" and green, so 5 shows "+5"; zero or a negative amount is
        // shown as is, in red.
        if (item.amount>0){
            tvMoney?.text = "+"+item.amount
            tvMoney?.setTextColor(mContext.getColor(R.color.color_14B96D))
        }else{
            tvMoney?.text = item.amount.toString()
            tvMoney?.setTextColor(mContext.getColor(R.color.color_FF2323))
        }

        // Status 1 and 2 set the label, its colour and the description; any other status leaves
        // whatever text the recycled row last held.
        tvStatus?.visibility = View.VISIBLE
        when (item.status) {
            1 ->{
                tvStatus?.text =mContext.getString(R.string.order_in_progress)
                tvStatus?.setTextColor(mContext.getColor(R.color.color_14B96D))
                tvDec?.text = mContext.getString(R.string.commission_unconfirmed)
            }
            2 ->{
                tvStatus?.text = mContext.getString(R.string.order_in_cancel)
                tvStatus?.setTextColor(mContext.getColor(R.color.color_ADB6C8))
                tvDec?.text = mContext.getString(R.string.commission_expired)
            }
        }
    }
}

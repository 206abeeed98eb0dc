/*
 * Fills each row of a commission record list from a Commissions item. It shows the date, time,
 * order status text and settle status text, plus an amount whose sign and color depend on the
 * order state. BaseQuickAdapter calls convert for each bound row. Rows are recycled, so visibility
 * and text color are set on every pass.
 */
package com.chaos.module_shop.store.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.Commissions
import com.chaos.module_shop.store.model.CommissionsBean

/**
 *  佣金流水适配器
 */
class CommissionRecordWNAdapter(layoutId: Int = R.layout.item_commission_record,
    val onDialogListener: OnDialogListener? = null) :
    BaseQuickAdapter<Commissions, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: Commissions) {

        //上边的横线
        val lineTop = helper?.getView<View>(R.id.line_top)
        //金额
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        //状态
        val tvDec = helper?.getView<TextView>(R.id.tv_dec)
        //状态文字
        val orderText = helper?.getView<TextView>(R.id.tv_order_in_progress)
        //日期
        val tray_date = helper?.getView<TextView>(R.id.tv_date)
        tray_date?.text = item.date
        //时间
        val tv_time = helper?.getView<TextView>(R.id.tv_time)
        tv_time?.text = item.time
        //隐藏第一条的上边横线
        if (helper?.absoluteAdapterPosition == 0) {
            lineTop?.visibility = View.GONE
        } else {
            // Set back to visible because a recycled row that was once at position 0 may still be
            // GONE.
            lineTop?.visibility = View.VISIBLE
        }
        //订单状态
        orderText?.text = item.orderStatusStr
        //settleStatus 为 1 时隐藏
        orderText?.setTextColor(mContext.getColor(R.color.color_5D667F))
        // The order status text shows only when settleStatus is not 1; null or any other value
        // keeps it visible.
        orderText?.visibility =
            if (item.settleStatus == 1) View.GONE else View.VISIBLE

        tvDec?.text = item.settleStatusStr

        // Red with a minus prefix for a cancelled order, settleStatus 2 or a negative amount;
        // otherwise green with a plus. compareTo gives -1, 0 or 1, and a missing amount falls back
        // to 0, so it never counts as negative. For example, an amount of -3.5 compares as -1 and
        // goes red.
        if (item.orderStatus == "CANCELED" || item.settleStatus == 2
            || (item.amount?.amount?.toDouble()?.compareTo(0.0) ?: 0) < 0
        ) {
            //已取消或金额为负
            tvMoney?.setTextColor(mContext.getColor(R.color.color_FF2323))
            tvMoney?.text = "-" + item.amount.formatPrice()
        } else {
            //金额不为负
            tvMoney?.setTextColor(mContext.getColor(R.color.color_14B96D))
            tvMoney?.text = "+" + item.amount.formatPrice()
        }
    }

    interface OnDialogListener {
        fun onBuckleBack(bean: CommissionsBean)
    }

    enum class SettleStatus(val value: Int)
}

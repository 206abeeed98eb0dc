/*
 * Binds one bill record per row of a month's list. The trade type picks the icon and the label,
 * the finish time is formatted, and the amount is shown after its income sign. Rows are recycled,
 * so every branch writes both the icon and the label.
 */
package com.chaos.module_supper.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.Detail

class BillsMonthAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_bills_list) : BaseQuickAdapter<Detail, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Detail) {
        // incomeFlag is placed in front of the formatted amount as plain text, so the sign comes
        // from the data and not from the trade type.
        val incomeFlag = item.incomeFlag
        val tradeType = item.tradeType
        //10.消费, 14.充值, 15.退款, 16.提现
        when (tradeType) {
            "10" -> {
                helper.setImageResource(R.id.type_icon_v, R.mipmap.bill_type_consume)
                helper.setText(R.id.type_name_tv, mContext.getString(R.string.bills_type_consume))
            }
            "14" -> {
                helper.setImageResource(R.id.type_icon_v, R.mipmap.bill_type_charge)
                helper.setText(R.id.type_name_tv, mContext.getString(R.string.bills_type_charge))
            }
            "15" -> {
                helper.setImageResource(R.id.type_icon_v, R.mipmap.bill_type_refund)
                helper.setText(R.id.type_name_tv, mContext.getString(R.string.bills_type_refund))
            }
            "16" -> {
                helper.setImageResource(R.id.type_icon_v, R.drawable.bill_cash)
                helper.setText(R.id.type_name_tv, mContext.getString(R.string.bills_type_withdraw))
            }
            else -> {
                // Unknown trade types clear the name so a recycled row never keeps an old label;
                // the icon is cleared as well.
                helper.getView<ImageView>(R.id.type_icon_v).setImageDrawable(null)
                helper.setText(R.id.type_name_tv, "")
            }
        }
        // finishTime is formatted with the pattern dd/MM/yyyy HH:mm, which gives day, month and
        // four-digit year followed by 24-hour time.
        helper.setText(R.id.bill_time_tv, DateFormatUtils.getSdfTime(item.finishTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))
        helper.setText(R.id.bill_amount_tv, "$incomeFlag" + item.orderAmt.formatPrice())
    }

}

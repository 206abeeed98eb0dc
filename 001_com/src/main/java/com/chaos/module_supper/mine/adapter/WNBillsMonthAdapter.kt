/*
 * Binds WNDetail bill entries into rows of a plain list without sticky headers, reusing the row
 * layout of the sticky bill list. Each row gets a business-line icon, the merchant name, a
 * formatted time, and an amount signed and coloured by billingType. The action label is driven by
 * billingAction rather than by a refund flag.
 */
package com.chaos.module_supper.mine.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.WNDetail

class WNBillsMonthAdapter(@LayoutRes layoutResId: Int = R.layout.item_wn_bills_list) : BaseQuickAdapter<WNDetail,BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: WNDetail) {

        // A null or unmatched business line falls back to this default drawable, and BillPayment
        // has no branch here. For the lines it does map, this adapter uses drawables where the
        // sticky list uses mipmaps.
        var businessLineImg : Int = com.chaos.module_common_business.R.drawable.message_system_normal
        val businessLine :String? = item.businessLine
        if (businessLine == WNDetail.BUSINESSLINE_YUMNOW) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_yunnow
        } else if (businessLine == WNDetail.BUSINESSLINE_TINHNOW) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_tinhnow
        } else if (businessLine == WNDetail.BUSINESSLINE_PHONETOPUP) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_phonetopup
        } else if (businessLine == WNDetail.BUSINESSLINE_OTA) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_normal
        } else if (businessLine == WNDetail.BUSINESSLINE_GROUPBUY) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_groupbug
        } else if (businessLine == WNDetail.BUSINESSLINE_GAMECHANNEL) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_gamechannel
        } else if (businessLine == WNDetail.BUSINESSLINE_HOTELCHANNEL) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_hotalchannel
        }
        helper.setImageResource(R.id.type_icon_v, businessLineImg)
        // A null merchantName shows an empty title; unlike the sticky list, no refunded suffix is
        // added for incoming entries.
        helper.setText(R.id.type_name_tv, "${item.merchantName ?: ""}")
        helper.setText(R.id.bill_time_tv, item.createTime?.let { DateFormatUtils.getSdfTime(it,
            DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
        })
        // Code "1" gives a "-" prefix and color_343B4D; any other code, including a null
        // billingType, gives "+" and color_F83E00.
        val isReduce = item.billingType?.code == "1"
        val symbol = if (isReduce) "-" else "+"
        helper.setText(R.id.bill_amount_tv, "$symbol${item.amount.formatPrice()}")
            .setTextColor(R.id.bill_amount_tv, if (isReduce) mContext.resources.getColor(R.color.color_343B4D) else mContext.resources.getColor(R.color.color_F83E00))
        // Only the consume action passes true to setGone. The three refund actions, any other code
        // and a null billingAction all pass false, so the last two branches end the same way.
        if (item.billingAction?.code ==  WNDetail.ACTION_CONSUME) {
            helper.setGone(R.id.bill_action_tv,true)
        } else if (item.billingAction?.code == WNDetail.ACTION_AFTER_SALE_REFUND ||
                    item.billingAction?.code == WNDetail.ACTION_REPEAT_PAY_REFUND ||
                    item.billingAction?.code == WNDetail.ACTION_OVERTIME_PAYMENT_REFUND) {
            helper.setGone(R.id.bill_action_tv,false)
        } else {
            helper.setGone(R.id.bill_action_tv,false)
        }
    }
}

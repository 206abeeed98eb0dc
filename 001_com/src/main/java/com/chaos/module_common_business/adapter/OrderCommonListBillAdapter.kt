/*
 * Renders each PayBill in a popup list as one row with the bill's creation time and its paid
 * amount, using the bill item layout it shares with the refund adapter.
 */
package com.chaos.module_common_business.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.PayBill
import com.chaos.module_common_business.model.formatPrice

class OrderCommonListBillAdapter @JvmOverloads constructor(@LayoutRes layoutId: Int = R.layout.item_general_order_common_list_popup_bill_item) :
    BaseQuickAdapter<PayBill, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: PayBill?) {
        if (helper != null) {
            helper.setText(
                R.id.txt_order_no,
                item?.createTime?.let {
                    DateFormatUtils.getDateToString(
                        it,
                        "dd/MM/yyyy HH:mm"
                    )
                }
            )
        }
        if (helper != null) {
            // The minus sign is added in front of whatever formatPrice returns, so the sign comes
            // from the bill type and not from the amount.
            helper.setText(R.id.txt_money, "-${formatPrice(item?.actualPayAmount)}")
        }

    }
}

/*
 * Renders each RefundBill with the same row layout as the paid-bill adapter. Each row shows the
 * bill's creation time and the refunded amount with a plus sign in front.
 */
package com.chaos.module_common_business.adapter

import android.graphics.Color
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.RefundBill
import com.chaos.module_common_business.model.formatPrice

class OrderCommonListBillRefundAdapter @JvmOverloads constructor(@LayoutRes layoutId: Int = R.layout.item_general_order_common_list_popup_bill_item) :
    BaseQuickAdapter<RefundBill, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: RefundBill?) {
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
            // Only this adapter overrides the money colour; the paid-bill adapter, bound to the
            // same layout, keeps the colour the layout defines.
            helper.setTextColor(R.id.txt_money, Color.parseColor("#2077FC"))
        }

        if (helper != null) {
            // The plus sign is added regardless of what formatPrice returns, mirroring the fixed
            // minus sign on paid bills.
            helper.setText(R.id.txt_money, "+${formatPrice(item?.refundAmount)}")
        }

    }
}

/*
 * Lists OrderCancelBean reasons as radio buttons, of which at most one can be checked, with
 * checkPos holding its layout position or -1. After every tap the listener is told whether the
 * last reason is now checked, and getSelectedData returns the checked bean.
 */
package com.chaos.module_groupon.order.adapter

import android.widget.RadioButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.order.model.OrderCancelBean

class GroupOrderCancelAdapter(var listener: OrderCancelListener,
                              layoutResId:Int = R.layout.item_group_order_cancel) :
        BaseQuickAdapter<OrderCancelBean, BaseViewHolder>(layoutResId) {
    private var checkPos: Int = -1

    override fun convert(helper: BaseViewHolder, item: OrderCancelBean) {
        helper.setVisible(R.id.view_line,true)
        val radioButton = helper.getView<RadioButton>(R.id.radio_reason)
        radioButton.text = mContext.getName(item.name)
        radioButton.isChecked = helper.layoutPosition == checkPos
        radioButton.setOnClickListener {
            // A first pick needs no refresh, since the tapped RadioButton checks itself. Tapping
            // the checked one unchecks it and redraws its row, and picking another refreshes both
            // the old and the new row.
            if (checkPos < 0) checkPos = helper.layoutPosition
            else if (helper.layoutPosition == checkPos) {
                checkPos = -1
                notifyItemChanged(helper.layoutPosition)
            } else {
                notifyItemChanged(checkPos)
                checkPos = helper.layoutPosition
                notifyItemChanged(checkPos)
            }
            // With five reasons, checking index 4 reports true, while unchecking leaves -1 and
            // reports false.
            listener.other(checkPos == data.size - 1)
        }
    }

    /**
     * Returns null when nothing is checked or the list is empty.
     */
    fun getSelectedData(): OrderCancelBean? {
        if (data.size > 0 && checkPos >= 0) {
            return data[checkPos]
        }
        return null
    }


    interface OrderCancelListener {
        //是否是其他类型
        fun other(open:Boolean)
    }

}

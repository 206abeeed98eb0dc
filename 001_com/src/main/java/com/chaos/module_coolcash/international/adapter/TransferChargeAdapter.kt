/*
 * Fills one fee row per FeeInfo. The title shows the range from feeStartAmt to feeEndAmt through
 * the transfer_amount_scope string, and the value shows either a rate or a fixed fee.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.FeeInfo

class TransferChargeAdapter(layoutId:Int = R.layout.item_transfer_charge) :BaseQuickAdapter<FeeInfo, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: FeeInfo) {


        val tvTitle = helper?.getView<TextView>(R.id.tv_title)
        val tvValue = helper?.getView<TextView>(R.id.tv_value)
        tvTitle?.text =
            mContext.getString(
                R.string.transfer_amount_scope,
                item.feeStartAmt.amount,
                item.feeEndAmt.amount
            )
        // A feeCalcType of 10 shows feeRate's amount with a percent sign, so "1.5" becomes "1.5%";
        // any other type shows feeFixed's amount unchanged.
        if (item.personalRule.feeCalcType == 10) {
            tvValue?.text = "${item.personalRule.feeRate.amount}%"

        } else {
            tvValue?.text = item.personalRule.feeFixed.amount

        }


    }

}

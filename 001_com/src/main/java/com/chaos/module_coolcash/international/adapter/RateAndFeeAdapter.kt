/*
 * Binds FeeInfo rows: the title fills the rate_and_fee format string with the end amount, and the
 * value shows either a percentage rate or a fixed fee.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.FeeInfo

class RateAndFeeAdapter(layoutResId: Int = R.layout.item_rate_and_fee)
    : BaseQuickAdapter<FeeInfo, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FeeInfo) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvRateAndFee = helper.getView<TextView>(R.id.tv_rate_and_fee)
        val rateAndFeeStr=mContext.getString(R.string.rate_and_fee)
        // Amount and currency are joined with no space and passed as one format argument, so "100"
        // and "USD" become "100USD".
        val txt=String.format(rateAndFeeStr,item.feeEndAmt.amount+item.feeEndAmt.currency)
        tvTitle.text=txt
        // Type 10 shows feeRate.amount followed by "%", for example "1.5%"; every other type shows
        // the currency before the fixed amount, for example "USD2".
        if (item.personalRule.feeCalcType == 10){
            tvRateAndFee.text= item.personalRule.feeRate.amount + "%"
        }else{
            tvRateAndFee.text= item.personalRule.feeFixed.currency + item.personalRule.feeFixed.amount
        }



    }

}

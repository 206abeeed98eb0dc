/*
 * Fills each item_grame_price_detail row from a GameDetailBean as a pair of name and value text
 * views.
 */
package com.chaos.module_bill_payment.main.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.GameDetailBean

class GamePriceDetailAdapter(layoutId: Int = R.layout.item_grame_price_detail) :
    BaseQuickAdapter<GameDetailBean, BaseViewHolder>(layoutId) {
    /**
     * Both texts are set on every bind, so a recycled row never keeps the previous pair.
     */
    override fun convert(holder: BaseViewHolder, item: GameDetailBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvValue = holder.getView<TextView>(R.id.tv_value)
        tvName.text = item.name
        tvValue.text = item.value
    }
}

/*
 * Shows each string in the list unchanged as the tv_money text of an item_goods_profit_labber row,
 * with no formatting done in this adapter.
 */
package com.chaos.module_shop.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class GoodsProfitAdapter(layoutResId: Int=R.layout.item_goods_profit_labber) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tv_money).text = item
    }
}

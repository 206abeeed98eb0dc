/*
 * Binds title and value pairs for a payment detail list, turns values typed as HTML into plain
 * text, and hides the divider on the last row.
 */
package com.chaos.module_coolcash.transfer.adapter

import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.PayInfoBean

class PayInfoAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_pay_info) :
    BaseQuickAdapter<PayInfoBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: PayInfoBean?) {
        val tv1 = helper?.getView<TextView>(R.id.tv_title)
        tv1?.text = item?.title
        helper?.setGone(R.id.line_divider, helper.adapterPosition != data.size - 1)
        // Only an exact "Html" type is parsed; toString drops the styling, so "<b>5.00</b>" shows
        // as 5.00.
        if (item?.type == "Html") {
            val tv = helper?.getView<TextView>(R.id.tv_value)
            tv?.text = Html.fromHtml(item.value).toString()
        } else {
            val tv = helper?.getView<TextView>(R.id.tv_value)
            tv?.text = item?.value
        }
    }
}

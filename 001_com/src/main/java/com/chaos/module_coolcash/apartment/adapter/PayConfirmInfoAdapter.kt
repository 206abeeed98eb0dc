/*
 * Shows payment confirmation rows as title and value pairs, one PayInfoBean per row.
 */
package com.chaos.module_coolcash.apartment.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.PayInfoBean

class PayConfirmInfoAdapter(resId: Int = R.layout.item_pay_confirm_info) :
    BaseQuickAdapter<PayInfoBean, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: PayInfoBean?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = item?.title
        // Values of type Html are turned into plain text with their markup removed; any other type
        // is shown as is.
        if (item?.type == "Html") {
            helper?.getView<TextView>(R.id.tv_value)?.text = Html.fromHtml(item?.value).toString()
        } else {
            helper?.getView<TextView>(R.id.tv_value)?.text = item?.value
        }
    }
}

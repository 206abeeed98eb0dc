/*
 * Binds PayInfoBean rows to a title and value layout, by default item_pay_confirm_info_secured. A
 * value whose type is "Html" is parsed as HTML, and its plain text is shown.
 */
package com.chaos.module_coolcash.secured.adapter

import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.PayInfoBean

class PayConfirmInfoAdapter(layoutId: Int = R.layout.item_pay_confirm_info_secured) :
    BaseQuickAdapter<PayInfoBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: PayInfoBean?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = item?.title
        // Html.fromHtml(...).toString() drops all styling spans, so only the text inside the
        // markup reaches the view.
        if (item?.type == "Html") {
            helper?.getView<TextView>(R.id.tv_value)?.text =
                Html.fromHtml(item?.value).toString()
        } else {
            helper?.getView<TextView>(R.id.tv_value)?.text = item?.value
        }

    }

}

/*
 * Binds each BillCategoryBean into an item_bill_category row. The icon URL loads through
 * GlideAdvancedHelper, with default_icon as both placeholder and error image, and the category
 * text fills the name view.
 */
package com.chaos.module_bill_payment.main.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.BillCategoryBean

class BillCategoryAdapter(
    var context: Context,
    layoutId: Int = R.layout.item_bill_category
) : BaseQuickAdapter<BillCategoryBean, BaseViewHolder>(layoutId) {
    /**
     * The holder is nullable here, so each view lookup is guarded; a null holder leaves the row
     * unchanged.
     */
    override fun convert(helper: BaseViewHolder?, item: BillCategoryBean) {
        helper?.getView<ImageView>(R.id.iv_logo)?.let {
            GlideAdvancedHelper.getInstance(context, it).setPlaceholder(R.mipmap.default_icon)
                .setError(R.mipmap.default_icon)
                .setUrl(item.paymentCategoryIcon)
                .loadImage()
        }
        helper?.getView<TextView>(R.id.tv_name)?.text= item.paymentCategory
    }
}

/*
 * Binds each Category into an item_entertainment_payment row. The image loads with a corner value
 * of 4 and default_icon as fallback, and the name and description fill two text views.
 */
package com.chaos.module_bill_payment.main.adapter

import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.Category

class EntertainmentAdapter(val layoutId: Int = R.layout.item_entertainment_payment) :
    BaseQuickAdapter<Category, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Category) {
        GlideAdvancedHelper.getInstance(mContext, holder.getView(R.id.iv_image))
            .setUrl(item.image)
            .setPlaceholder(R.mipmap.default_icon)
            .setError(R.mipmap.default_icon)
            .setCorner(4)
            .loadImage()
        // Both texts are set on every bind, so a null value clears whatever a recycled row showed
        // before.
        holder.getView<TextView>(R.id.tv_name).text = item.name

        holder.getView<TextView>(R.id.tv_description).text = item.description
    }
}

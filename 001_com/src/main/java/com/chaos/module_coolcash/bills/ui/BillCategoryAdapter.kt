/*
 * Binds each BillCategoryBean to one grid cell, showing its icon and its name as the label; the
 * layout defaults to item_category_bills.
 */
package com.chaos.module_coolcash.bills.ui

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R

/**
 *@Desc    : 类目adapter
 */
class BillCategoryAdapter(layoutId: Int = R.layout.item_category_bills) : BaseQuickAdapter<BillCategoryBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: BillCategoryBean) {
        helper?.getView<ImageView>(R.id.iv_logo)?.apply {
            // logo is a drawable resource id, so it is resolved against mContext each time a cell
            // is bound.
            setImageDrawable(ContextCompat.getDrawable(mContext, item.logo))
        }
        helper?.getView<TextView>(R.id.tv_name)?.apply {
            text = item.name
        }
    }
}

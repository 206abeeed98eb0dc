/*
 * Shows product rows for a store search by making the sales volume text and view2 visible in each
 * row; no product field is bound here, and a null holder does nothing.
 */
package com.chaos.module_shop.store.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.ShopProductBean

class SearchMicroStoreAdapter @JvmOverloads
constructor(layoutResId: Int = R.layout.item_frist_classify_commodity) :
    BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ShopProductBean?) {
        helper?.getView<TextView>(R.id.tv_sales_volume)?.visibility = View.VISIBLE
        helper?.getView<View>(R.id.view2)?.visibility = View.VISIBLE
    }
}

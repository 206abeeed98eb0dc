/*
 * Shows a list of plain strings, writing each one into the service-name text view of its row.
 */
package com.chaos.module_shop.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class ServiceAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_goods_detail_service
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_service_name, item)
    }
}

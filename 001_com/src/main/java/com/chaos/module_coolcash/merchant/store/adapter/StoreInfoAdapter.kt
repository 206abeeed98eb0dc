/*
 * Lists plain strings as title-only rows for store information.
 */
package com.chaos.module_coolcash.merchant.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R

class StoreInfoAdapter(layoutId: Int = R.layout.item_store_info) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: String) {
        helper?.getView<TextView>(R.id.title_tv)?.text = item
        // Only the row at layoutPosition 0 hides its divider, and every later row shows one.
        helper?.setVisible(R.id.divider, helper.layoutPosition != 0)
    }
}

/*
 * Shows store details as KeyValueBean rows, with the key as the title and the value beside it.
 */
package com.chaos.module_coolcash.merchant.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean

class StoreDetailAdapter(layoutId: Int = R.layout.item_store_detail) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: KeyValueBean) {
        helper?.getView<TextView>(R.id.title_tv)?.text = item.key
        helper?.getView<TextView>(R.id.value_tv)?.text = item.value
        // The divider is hidden only at layoutPosition 0, so separators fall between rows. Layout
        // position counts any header views the adapter holds.
        helper?.setVisible(R.id.divider, helper.layoutPosition != 0)
    }
}

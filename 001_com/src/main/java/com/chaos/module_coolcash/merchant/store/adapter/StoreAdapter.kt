/*
 * Renders one store row with its storeName and a count line built by passing operatorCount as the
 * format argument of the salesclerk_count string resource.
 */
package com.chaos.module_coolcash.merchant.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.store.model.StoreBean

class StoreAdapter(layoutId: Int = R.layout.item_store) : BaseQuickAdapter<StoreBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: StoreBean) {
        helper?.getView<TextView>(R.id.tv_name)?.text = item.storeName
        val salesclerkCount = item.operatorCount
        helper?.getView<TextView>(R.id.tv_num)?.text = mContext.getString(R.string.salesclerk_count, salesclerkCount)
    }
}

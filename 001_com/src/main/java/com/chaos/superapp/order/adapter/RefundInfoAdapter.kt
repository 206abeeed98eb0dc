/*
 * Binds one key and value pair per row of a refund info list.
 */
package com.chaos.superapp.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.order.model.RefundKeyValueBean

@SuppressWarnings("unchecked")
class RefundInfoAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_refund_key_value) :
    BaseQuickAdapter<RefundKeyValueBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: RefundKeyValueBean?) {
        helper?.setText(R.id.key_tv, item?.key)
        helper?.setText(R.id.value_tv, item?.value)
        // setGone shows the view for true and makes it GONE for false, so addition_tv appears only
        // for a non-null item whose showAct is set.
        helper?.setGone(R.id.addition_tv, item != null && item.showAct)
    }
}

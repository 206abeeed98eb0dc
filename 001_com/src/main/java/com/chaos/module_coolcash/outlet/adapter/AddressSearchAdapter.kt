/*
 * Shows each AddressBean as one list row with its address in address_tv, using
 * item_address_search_cc unless another layout is passed.
 */
package com.chaos.module_coolcash.outlet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_coolcash.R

class AddressSearchAdapter(layoutId: Int = R.layout.item_address_search_cc) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: AddressBean?) {
        helper?.setText(R.id.address_tv, item?.address)
    }
}

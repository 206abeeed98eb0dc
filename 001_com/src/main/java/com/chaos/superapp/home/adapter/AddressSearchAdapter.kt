package com.chaos.superapp.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.AddressBean
import com.chaos.superapp.R

/**
 * Places found by the address search: each row shows the place's short name (else its address)
 * and, under it, the full address.
 */
class AddressSearchAdapter(layoutId: Int = R.layout.item_address_search) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        helper.setText(R.id.address_txt, item.addressShort.ifEmpty { item.address })
        helper.setText(R.id.detail, item.address)
    }
}

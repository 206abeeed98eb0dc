/*
 * Shows each history entry from the lib_common AddressBean in the history row layout, binding only
 * its address text to a single view.
 */
package com.chaos.superapp.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.AddressBean
import com.chaos.superapp.R

class AddressHistoryAdapter(layoutResId: Int = R.layout.item_address_history) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        helper.setText(R.id.address, item.address)
    }
}

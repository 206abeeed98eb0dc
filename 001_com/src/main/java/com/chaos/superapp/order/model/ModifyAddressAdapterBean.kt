/*
 * Wraps one row of a multi-type list: an address, a title resource, cost and time, or a record.
 */
package com.chaos.superapp.order.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.superapp.home.model.AddressBean

data class ModifyAddressAdapterBean(
    val addressBean: AddressBean? = null,
    var type: Int = 0,
    var titleResId: Int = 0,
    var costAndTime: ModifyAddressCostTimeBean? = null,
    var recordBean: ModifyAddressRecordBean? = null
) :
    MultiItemEntity {
    /**
     * The adapter reads the row kind from type to choose the matching layout.
     */
    override fun getItemType(): Int {
        return type
    }
}

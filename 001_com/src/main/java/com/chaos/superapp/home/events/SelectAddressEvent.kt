package com.chaos.superapp.home.events

import com.chaos.superapp.home.model.AddressBean

/**
 * 当前选中地址实体类
 */
data class SelectAddressEvent(
    var addressBean: AddressBean,
    var businessType: Int = 209,
)

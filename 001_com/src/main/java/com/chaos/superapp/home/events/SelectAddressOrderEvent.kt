package com.chaos.superapp.home.events

import com.chaos.superapp.home.model.AddressBean

//地址绑定推送
data class SelectAddressOrderEvent(
    var addressBean: AddressBean,
    var businessType: Int = 209
)

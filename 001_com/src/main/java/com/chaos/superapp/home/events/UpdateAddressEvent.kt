package com.chaos.superapp.home.events

import com.chaos.superapp.home.model.AddressBean

//首页 显示地址发生变化
data class UpdateAddressEvent(
    var address: AddressBean = AddressBean()
)

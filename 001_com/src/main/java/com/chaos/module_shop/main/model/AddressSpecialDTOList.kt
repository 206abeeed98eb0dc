package com.chaos.module_shop.main.model

import java.io.Serializable

/**
 * Description: 特价订单需要的地址数据结构
 */
data class AddressSpecialDTOList(
    val addressNo: String?,//地址编号
    val address: String?,//详细地址
    val specialId: String?,
    val deliveryValid: Boolean?,//是否可用
    val mobile: String?,//收货人手机号
    val consigneeName: String?,//收货人姓名
    val gender: String?,
    val longitude: String?,//经度
    val latitude: String?,//纬度
) : Serializable

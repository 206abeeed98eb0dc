package com.chaos.module_common_business.model

//多张合约券订单传参
data class GroupOrderCouponOrderNos(
    var orderNos: ArrayList<String>? = null
)

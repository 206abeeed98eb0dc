package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.CommodityX

/**
 * 再来一单使用
 * */
data class OrderAgainEvent(var orderNo: String = "", var commodityList: List<CommodityX>?, var storeNo: String = "")

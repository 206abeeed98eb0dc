package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * description: 订单返回的商品信息
 */
data class CommodityInfo(var storeNo: String = "", var items: List<Item> = ArrayList()) :
    Serializable {
}

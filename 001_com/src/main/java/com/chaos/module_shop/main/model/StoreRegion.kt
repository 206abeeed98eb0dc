package com.chaos.module_shop.main.model

/*店铺地区*/
data class StoreRegion(
    var regionType: Int?,
    var regionNames: String?
)

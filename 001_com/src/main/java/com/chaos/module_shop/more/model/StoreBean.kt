package com.chaos.module_shop.more.model

/**
 * 关注的店铺列表Bean
 */
data class StoreBean(
    var storeId: String?,
    var name: String?,
    var logo: String?,
    var storeFavoriteId: String?,
    val supplierFavoriteRespDto: SupplierFavoriteRespDto)

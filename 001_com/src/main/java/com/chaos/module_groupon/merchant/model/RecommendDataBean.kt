/*
 * Carries one recommended store's details as nullable fields, with the optional text fields
 * defaulting to empty strings and the object fields to null; it and its nested Product are
 * Serializable, so a whole instance can be serialized with its product list.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

/**
 * 推荐店铺信息
 */
data class RecommendDataBean(
    var classificationName: StoreName? = null,
    var commercialDistrictName: StoreName? = null,
    var couponsProduct: Product? = null,
    var distance: String? = "",
    var ordered: String? = "",
    var product: Product? = null,
    var productList: ArrayList<Product>? = null,
    var starTime: String? = "",
    var storeEnvironmentPhoto: String? = "",
    var logo: String? = "",
    var storeName: StoreName? = null,
    var storeNo: String? = "",
    var menuCode: String? = "",
    var menuName: String? = "",
    var score: String? = "",
    var perCapita: String? = ""
) : Serializable {
    /**
     * Code, name and price have no defaults, so each must be passed when building a Product, even
     * as null; only productType can be left out.
     */
    data class Product(
        var code: String?,
        var name: StoreName?,
        var price: String?,
        var productType: StatusBean? = null
    ) : Serializable
}

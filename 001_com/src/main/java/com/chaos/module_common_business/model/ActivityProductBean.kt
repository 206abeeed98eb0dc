/*
 * Holds what is shown for one product in an activity listing: its photo, name, price and sales,
 * plus its store's name, logo, rating, delivery fee, distance and opening state. All properties
 * are mutable except estimatedDeliveryTime.
 */
package com.chaos.module_common_business.model

/**
 * Only name, salePrice, storeName and deliveryFee have no defaults, so every caller must supply
 * them; fullOrderState and slowMealState start at 10.
 */
data class ActivityProductBean(
    var photo : String = "",
    var name : LanguageBean,
    var nameI18n : String? = "",
    var sold : String = "",
    var deliveryTime : String = "",
    var salePrice : Price,
    var logo : String = "",

    var storeName : LanguageBean,
    var storeNameI18n : String? = "",

    var reviewScore : String = "",
    var deliveryFee : Price,
    var storeNo : String = "",
    var productId : String = "",
    var nextServiceTime : WorkTime? = null,
    var storeStatus : StoreStatus? = null,
    var fullOrderState: Int = 10,
    var slowMealState: Int = 10,
    var productPromotion : ProductPromotion = ProductPromotion(),
    var discountPrice : Price = Price(),
    /**
     * 预计送达时间
     */
    val estimatedDeliveryTime: String? = null,
    /**
     * 已经售
     */
    var sale: String? = null,
    /**
     * 距离
     */
    var distance : String = ""
)

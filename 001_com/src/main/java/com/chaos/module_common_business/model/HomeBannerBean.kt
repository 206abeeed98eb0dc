/*
 * Holds one home-page banner entry as a mutable data class: id, image, link and link type have no
 * defaults and must be passed, while the display text, order and type fields default to empty or
 * zero, and the optional store and product lists hold StoreProduct entries.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean

import java.util.ArrayList

/**
 * 首页轮播图
 */
data class HomeBannerBean(
        var id: String?,
        var images: String?,
        var link: String?,
        var linkType: StatusBean?,
        var newImages: String? = null,
        var fake: Boolean = false,
        var advertisingNo: String = "",
        var activityTitleName: String = "",
        var activitySubTitleName: String = "",
        var buttonText: String = "",
        var sort: Int = 0,
        var intervalNum: Int = 0,
        var type: String = "",
        var stores: ArrayList<StoreProduct>? = null,
        var products: ArrayList<StoreProduct>? = null
) {

    /**
     * Every field is a nullable String that defaults to an empty string, so it can be built with
     * no arguments; prices are kept as text.
     */
    data class StoreProduct(
            var storeNo: String? = "",
            var images: String? = "",
            var logo: String? = "",
            var storeName: String? = "",
            var productId: String? = "",
            var name: String? = "",
            var originalPrice: String? = "",
            var price: String? = ""
    )
}

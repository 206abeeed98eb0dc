/*
 * Holds a parsed response: an id and title with a nullable list of product entries, each carrying
 * store, pricing and optional promotion fields.
 */
package com.chaos.module_common_business.model

data class EatOnTimeResponse(
        var id: String?,
        var rel: List<Rel?>?,
        var title: String?) {

    /**
     * Every field here, including prices, is a nullable string.
     */
    data class Rel(
            var images: String?,
            var logo: String?,
            var name: String?,
            var originalPrice: String?,
            var price: String?,
            var productId: String?,
            var productPromotion: ProductPromotion?,
            var storeNo: String?
    ) {
        data class ProductPromotion(
            var discountMode: String?,
            var limitType: String?,
            var stock: String?,
            var value: String?
        )
    }
}

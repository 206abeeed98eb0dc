/*
 * Holds one product's prices, promotion flags, images, specs and stock as a mutable, serializable
 * record whose fields all have defaults, so it can be built empty and filled in later.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Serializing an instance fails unless Price, ProductPromotion and both DTO types are serializable
 * too; equals and hashCode cover every field, mutable lists included, so changing an instance used
 * as a hash key breaks lookups.
 */
data class ProductBean(
    var discountPrice: Price = Price(),
    var salePrice: Price = Price(),
    var code: String = "",
    var itemDisplayNo: String = "",
    var effectVersion: String = "",
    var desc: String? = "",
    var id: String = "",
    var imagePaths: ArrayList<String> = ArrayList(),
    var menuIds: ArrayList<String> = ArrayList(),
    var name: String = "",
    var productPromotion: ProductPromotion = ProductPromotion(),
    var props: List<ProductProDetailRespDTO> = ArrayList(),
    var specs: List<ProductSpecRespDTO> = ArrayList(),
    var shelfStatus: String = "",
    var storeNo: String = "",
    var availableStock: String = "",
    var statusEnums: List<String> = emptyList(),
    var sold: String = "",
    var bestSale: Boolean = false,
    var usePromoCode: Boolean = false,
    var useShippingCoupon: Boolean = false,
    var useVoucherCoupon: Boolean = false,
    var useDeliveryFeeReduce: Boolean = false,
    var useStoreVoucherCoupon: Boolean = false,
    var usePlatformVoucherCoupon: Boolean = false,
    var lastOne: Boolean = false,
    var serviceLabel: List<String>? = null,
    var isSpeedService: Boolean = false,
    var discountPriceCoupon: Price? = null,
    var showCouponDiscountPrice: Boolean = false,
) : Serializable {

}

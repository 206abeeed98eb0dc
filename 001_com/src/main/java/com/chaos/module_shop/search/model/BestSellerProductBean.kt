/*
 * Data holder for one product's prices, images, stock and activity details.
 */
package com.chaos.module_shop.search.model

import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.home.model.ProductImage

data class BestSellerProductBean(
    var productId: String = "",
    val name: String? = "",
    var nameLocales: Map<String, String?>?,
    val price: Price?,
    val marketPrice: Price?,
    val productImages: List<ProductImage>?,
    val activityPrice: Price?,
    val activityId: String? = "",
    var goodsId: String? = "",
    val productType: Int?,
    val stock: Int,
    val sourceProductId: String,
    val needNewUser:Int,
    val activityMsg:String,
    val index: Int


)

/*
 * Describes a product by name, price and code, all nullable, with no defaults.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

data class ProductInfo(
    var name: StoreName?,
    var price:String?,
    var productCode:String?
):Serializable

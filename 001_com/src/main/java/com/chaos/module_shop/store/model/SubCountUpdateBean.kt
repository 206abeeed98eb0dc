/*
 * Holds one SKU's purchase quantity, identifiers and Price amounts as an immutable,
 * Java-serializable value.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor; serializing works
 * only if Price and the Any values are serializable.
 */
data class SubCountUpdateBean(
    val totalDiscountAmount: Price = Price(),
    val currency : String? = "",
    val goodsSkuId : Int? = 0,
    val goodsSkuName : String? = "",
    val goodsState : Any? = "",
    val itemDisplayNo : String? = "",
    val merchantDisplayNo : String? = "",
    val propertyValues : Any? = "",
    val purchaseQuantity : Int = 0,
    val skuDiscountPrice : Price? = Price(),
    val skuSalePrice : Price? = Price(),
    val totalAmount : Price? = Price(),
    val userAccountId : String? = "",
    val userDisplayNo : String? = ""
): Serializable{
}

/*
 * Holds one store's cart price calculation as an immutable data class: fees, discounts, VAT and
 * totals as Price values, plus the products and promotions that apply. Only
 * freeProductDiscountAmount may be null.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Java serialization only succeeds if Price, ProductT, Promotion and StoreName are serializable
 * too, because every field here is written out with the object.
 */
data class TrialBean(
    val currency: String,
    val deliverFee: Price,
    val freeDeliveryAmount: Price,
    val freeDiscountAmount: Price,
    val freeFullReductionAmount: Price,
    val freeProductDiscountAmount: Price?,
    val merchantNo: String,
    val packageFee: Price,
    val products: List<ProductT>,
    val promotions: List<Promotion>,
    val storeId: String,
    val storeName: StoreName,
    val storeNo: String,
    val storeStatus: String,
    val totalAmount: Price,
    val total: Price,
    val vat: Price,
    val vatRate: String,
    val freeFirstOrderAmount: Price
):Serializable

/*
 * Holds Price amounts for one store and merchant, including fees, discounts, VAT and the total,
 * together with ProductT items, promotions and flags showing which discounts apply; the nullable
 * fields may be missing.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.Price
import com.chaos.module_common_business.model.Promotion
import java.io.Serializable

/**
 * Java serialization of this class fails unless Price, ProductT and Promotion are serializable
 * too.
 */
data class TrialBean(
    val freeDeliveryAmount: Price,
    val freeDiscountAmount: Price,
    val freeFullReductionAmount: Price,
    val originFreeFullReductionAmount: Price,
    val freeProductDiscountAmount: Price?,
    val merchantNo: String,
    val packageFee: Price,
    val boxFee: Price?,
    val packingFee: Price?,
    val products: List<ProductT>,
    val promotions: List<Promotion>,
    val storeNo: String,
    val totalAmount: Price,
    val vat: Price,
    val vatRate: String,
    val freeFirstOrderAmount: Price?,
    val freeBestSaleDiscountAmount: Price?,
    val usePromoCode: Boolean,
    val useShippingCoupon: Boolean,
    val useVoucherCoupon: Boolean,
    val useDeliveryFeeReduce: Boolean,
    val activityNos: ArrayList<String>?,
    val slowPayMark: Boolean?,
) : Serializable

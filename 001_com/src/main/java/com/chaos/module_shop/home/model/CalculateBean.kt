/*
 * Holds the result of an order price calculation: Price amounts, freight, delivery,
 * promotion-code, coupon-limit and KHR fields, plus an extension that formats khrAmount for
 * display. The extension reads only khrAmount. It returns an empty string when khrAmount is null
 * or empty, otherwise a grouped whole number with a currency prefix. Fields declared var, such as
 * storeLabelTxt, cartItemDTOS and the KHR strings, can be reassigned after construction; the rest
 * stay fixed.
 */
package com.chaos.module_shop.home.model

import java.text.DecimalFormat
import com.chaos.module_shop.store.model.Price
import java.io.Serializable

// 瑞尔金额加千分位分隔并带上货币符号
fun CalculateBean.getSpiltKhrString(): String {
    // Null and "" both give "", so a caller can hide the amount by testing the result for
    // emptiness.
    return if (khrAmount.isNullOrEmpty()) {
        ""
    } else {
        // The pattern has no fraction digits, so the default HALF_EVEN rounding applies: 1234567.6
        // becomes "1,234,568" in an English locale. The grouping separator follows the default
        // locale.
        val mDecimalFormat = DecimalFormat("###,###")
        // Text that is not a number, such as "12a", throws NumberFormatException here, since the
        // empty check above does not catch it.
        val amount = khrAmount?.toDouble()
        "\u17db" + mDecimalFormat.format(amount)
    }
}

/**
 * Parameters without defaults must be passed by the caller; the later ones default to null, "" or
 * false.
 */
data class CalculateBean(val amount: Price,
                         val amountPayable: Price,
                         val couponDiscount: Price,
                         val exchangePoint: String,
                         val fee: Price,
                         val freight: Price,
                         val basicFreight: Price,
                         val addtionalFreight: Price,
                         val freightDiscount: Price,
                         val isDelivery: String,
                         val price: Price,
                         val priceAfterDiscount: Price,
                         val promotionDiscount: Price,
                         val rewardPoint: String,
                         val tax: Price,
                         val verificationPromotions: ArrayList<VerificationDiscountShop>?,
                         val merchantNo: String,
                         var storeLabelTxt: String?,
                         val overSeaFreightPrice: Price? = null,
                         val overseaFreightSwitch: String? = "",
                         val freightMessageLocales: Map<String, String>? = null,
                         val deliveryTime: String?,
                         val soonDelivery: String?,
                         val deliveryTimeDTOList: ArrayList<DeliveryTimeDTOList>?,
                         val goodsErrorCode: String? = "",
                         val ids: ArrayList<String>?,
                         val needVerify: Int?,
                         val verifyMessage: String?,
                         val freightPriceChina: Price? = null,
                         var cartItemDTOS: List<CalculateSkuDTO>? = null,
                         var freightPromotionTxt: String? = "",
                         var khrExchangeRate: String? = "",
                         var khrAmount: String? = "",
                         var freightKhrAmount: String? = "",
                         var canKhrCaculate: String? = "",
                         var khrCaculateType: String? = "",
                         var khrFreightPriceChina: String? = "",
                         val immediateDeliveryResp: ImmediateDeliveryResp? = null,
                         val canUsePromotionCode: Boolean? = false,
                         val promotionCode: String? = "",
                         val promotionCodeDiscount: Price? = null,
                         val voucherCouponLimit: Boolean? = false,
                         val shippingCouponLimit: Boolean? = false,
                         val invalidProducts: List<InvalidProducts>? = null
) : Serializable

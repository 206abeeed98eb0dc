/*
 * Data holder for one taxi order's payment details: total, driver and service-fee amounts, coupon
 * and US-dollar figures, exchange rate, payment way and failure reason.
 */
package com.chaos.taxi.order.model

/**
 * Every field is nullable and defaults to null, so any subset may be set; only payWay stays
 * mutable afterwards.
 */
data class PayOrderInfoBean(
        val payOrderId: String? = null,
        val totalPrice: String? = null,
        val driverReceivePrice: String? = null,
        val serviceFee: String? = null,
        val usDollar: String? = null,
        val payableUsDollar: String? = null,
        val price: Float? = null,
        val couponUsPrice: Double? = null,
        val couponPrice: Float? = null,
        val exchangeRate: String? = null,
        var payWay: Int? = null,
        val couponId: String? = null,
        val hasIncomePrice: Float? = null,
        val noIncomePrice: Float? = null,
        val noPayServiceFeePrice: Float? = null,
        val mileagePrice: Float? = null,
        val couponDisable: Boolean? = null,
        val authorizedAccountSuffix: String? = null,
        val failReason: String? = null
)

package com.chaos.taxi.order.model

import java.io.Serializable

/**
 * 打车验价（前台和后台）
 */
data class RidePriceInfoResponse(
    val distance: Float? = null,
    val startCountryCode: String? = null,
    val startCityCode: String? = null,
    val endCountryCode1: String? = null,
    val endCityCode1: String? = null,
    val endCountryCode2: String? = null,
    val endCityCode2: String? = null,
    val bizPriceDTOList: MutableList<TaxiBizPriceInfoBean>? = null,
    val merchantNo: String? = null,
):Serializable

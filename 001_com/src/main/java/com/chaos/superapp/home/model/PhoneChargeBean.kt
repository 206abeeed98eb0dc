/*
 * Serializable record of eight mutable string fields, each defaulting to empty, plus orderAmt,
 * which defaults to a freshly constructed Price.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.Price

import java.io.Serializable

data class PhoneChargeBean(
        var merNo: String = "",
        var totalTrialPrice: String = "",
        var currency: String = "",
        var totalCommodityPrice: String = "",
        var payType: String = "",
        var orderAmt: Price = Price(),
        var topUpNumber: String = "",
        var userNo: String = "",
        var deviceNo: String = "",
) :Serializable

package com.chaos.module_shop.help.model

import com.chaos.module_common_business.model.Price

import java.io.Serializable

/**
 * 砍价明细
 */
data class BargainDetail(val id: String,
                         val taskId: String,
                         val userId: String,
                         val userNickname: String,
                         val userPortrait: String,
                         val discountAmount: Number,
                         val discountAmountMoney: Price): Serializable

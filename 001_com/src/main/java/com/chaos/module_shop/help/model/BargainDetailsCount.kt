/*
 * Serializable bargain tally: counts and floor price held as strings, the floor price also as a
 * Price.
 */
package com.chaos.module_shop.help.model

import com.chaos.module_common_business.model.Price

import java.io.Serializable

data class BargainDetailsCount(
    val allBargainedCount: String,  // 已砍总次数
    val isBargainedCount: String,   // 被砍次数
    val lowestPrice: String,        // 底价
    val lowestMoney: Price,
    val notBargainedCount: String   // 待砍次数

) : Serializable

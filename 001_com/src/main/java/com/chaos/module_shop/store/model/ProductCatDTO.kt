package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * - 分类商品实体
 */
data class ProductCatDTO(
    val productId: String? = "",
    val productName: String? = "",
    val enabledStagePrice: Int? = 0,
    val batchNumber: Int? = 0,
    val unit: String? = "",
    val sellUnit: String? = "",
    val mixWholeSale: Boolean = false,
    val quoteType: String? = "",
    var priceRanges: List<PriceRanges>? = null,     // 价格区间
    var skuCatDTOList: List<BatchCartProductBean>? = null   // 当前商品规格列表
) : Serializable

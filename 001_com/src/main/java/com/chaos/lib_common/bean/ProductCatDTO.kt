package com.chaos.lib_common.bean

import java.io.Serializable

/**
 *@desc: 商品信息
 **/
data class ProductCatDTO(
    val productId: String? = "",
    val productName: String? = "",
    val enabledStagePrice: Int? = 0,
    val batchNumber: Int? = 0,
    val unit: String? = "",
    val sellUnit: String? = "",
    val mixWholeSale: Boolean = false,
    val quoteType: String? = "",
    var priceRanges: MutableList<PriceRanges>? = null,
    var skuCatDTOList: MutableList<BatchCartProductBean>? = null
) : Serializable

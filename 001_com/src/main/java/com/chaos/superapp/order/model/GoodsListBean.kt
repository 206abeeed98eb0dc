/*
 * Holds one ordered item's ids, name, specification, a dislike value and picture ids; only
 * commodityPictureIds lacks a default.
 */
package com.chaos.superapp.order.model

data class GoodsListBean(
    val commodityId: String = "",
    val commodityName: String? = "",
    val commoditySnapshootId: String? = "",
    val commoditySpecificationId: String? = "",
    val specificationName: String? = "",
    var dislike: String? = "10",
    val commodityPictureIds: List<String>?,
)

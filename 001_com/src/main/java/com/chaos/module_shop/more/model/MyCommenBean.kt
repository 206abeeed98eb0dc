/*
 * Holds one record with price, quantity, store, author, content, score, images, item, order and
 * replies in a mutable Serializable data class.
 */
package com.chaos.module_shop.more.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Equality, hashCode and copy cover all twenty constructor properties. Java serialization fails on
 * a non-null Price or ReplysBean that is not itself Serializable.
 */
data class MyCommenBean(
        var price: Price?,
        var quantity: Int,
        var thumbnail: String,
        var storeNo: String = "",
        var storeNameMap: Map<String, String>? = null,
        var nickName: String = "",
        var head: String = "",
        var content: String = "",
        var anonymous: Int,
        var score: Int,
        var imageUrls: List<String>,
        var itemId: String,
        var itemNameMap: Map<String, String>? = null,
        var itemName: String = "",
        var orderNo: String,
        var createTime: String,
        var id: String,
        var skuId: String,
        var replys: List<ReplysBean>,
        var expand: Boolean
) : Serializable

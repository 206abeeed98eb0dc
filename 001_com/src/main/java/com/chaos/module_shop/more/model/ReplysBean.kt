/*
 * Holds one reply record with its content and posted image URLs.
 */
package com.chaos.module_shop.more.model

import java.io.Serializable

/**
 * Serializable; entries in imageUrls may be null.
 */
data class ReplysBean(
    val id: String,
    val storeNo: String,
    val operatorNo: Long,
    val createTime: String,
    val entityType: String,
    var imageUrls: List<String?>, //晒图
    var businessline: String,
    val entityNo: String,
    val content: String, //内容
    val anonymous: Int,
    val status: String
) : Serializable

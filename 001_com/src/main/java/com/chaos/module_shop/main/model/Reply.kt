/*
 * Immutable reply record whose fields, including the image URL list, are all required and
 * non-null.
 */
package com.chaos.module_shop.main.model

data class Reply(
    val anonymous: Boolean,
    val content: String,
    val createTime: String,
    val id: Int,
    val imageUrls: List<String>,
    val pId: Int,
    val replyName: String
)

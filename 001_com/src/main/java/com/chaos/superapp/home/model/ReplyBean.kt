/*
 * Holds one reply record as thirteen required strings with no defaults; imageUrls is a single
 * String, not a list.
 */
package com.chaos.superapp.home.model

data  class ReplyBean(
    val anonymous: String,
    val businessline: String,
    val content: String,
    val createTime: String,
    val entityNo: String,
    val entityType: String,
    val id: String,
    val imageUrls: String,
    val operatorNo: String,
    val pid: String,
    val replyId: String,
    val status: String,
    val storeNo: String
)

/*
 * Holds one product review: its scores and dates as strings, text, images, reviewed items, replies
 * and store. Only imageUrls and storeInfo can be reassigned.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every nested type it holds is also
 * Serializable.
 */
data class ProductReviewBean(
    val anonymous: String,
    val content: String,
    val createTime: String,
    val deliveryScore: String,
    val head: String,
    val id: String,
    var imageUrls: ArrayList<String>,
    val itemBasicInfoRespDTOS: List<ItemBasicInfoRespDTOS>,
    val operatorName: String,
    val nickName: String,
    val operatorNo: String,
    val orderNo: String,
    val replys: List<ReplyBean>,
    val score: String,
    val storeNo: String,
    val dislike: String,
    var storeInfo:Re
) : Serializable

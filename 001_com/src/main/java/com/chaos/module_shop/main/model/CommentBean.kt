package com.chaos.module_shop.main.model

/**
 * Only images and replys are nullable; every other field must be present when parsed,
 * specifications included even when empty.
 */
data class CommentBean(
    /**
     * anonymous : false
     * content : 非常好
     * createdDate : 2020-04-12 13:27:49
     * head :
     * id : 10
     * images : []
     * itemScore : 5
     * replys : []
     * specifications : ["黑色S"]
     */
    val anonymous: Boolean,
    val content: String,
    val createdDate: String,
    val head: String,
    val id: Int,
    val images:List<String>?,
    val itemScore: Int,
    val replys:List<Reply>?,
    /**
     * specifications : ["黑色L","45kg-55kg"]
     */
    val specifications: List<String>,
    val username: String
)

/*
 * Records one post-sale log entry by type and Long creation time; both default to null.
 */
package com.chaos.superapp.order.model

data class PostSaleTracks(
    val logType: String? = null,
    val createTime: Long? = null,
)

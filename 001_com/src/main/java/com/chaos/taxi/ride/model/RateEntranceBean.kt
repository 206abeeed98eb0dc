/*
 * Rating entry state: a nullable comment type, with commented starting false and inCommentPeriod
 * starting true.
 */
package com.chaos.taxi.ride.model

data class RateEntranceBean(
    val commentType: Int? = null, // 评论对象类型
    var commented: Boolean = false, // 是否已经点评
    var inCommentPeriod: Boolean = true // 是否在评论期限内
)

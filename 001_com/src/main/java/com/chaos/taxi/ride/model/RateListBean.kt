/*
 * Rating record in which status and commentType default to 0, beside nullable texts and a nullable
 * list of RateBean labels.
 */
package com.chaos.taxi.ride.model

data class RateListBean(
    val status: Int = 0,
    val commentType: Int = 0,
    val commentTypeText: String? = null,
    val commentContent: String? = null,// Rate content
    val commentLabelContentList: List<RateBean>? = null
)

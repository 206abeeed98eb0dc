/*
 * Serializable data holder for a reply's content, name and review id, each nullable.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

data class ReplyBean(
    var replyContent: String?,
    var replyName: String?,
    var reviewId: String?
) : Serializable{
}

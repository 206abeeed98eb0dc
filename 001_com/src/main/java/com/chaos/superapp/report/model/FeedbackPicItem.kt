/*
 * One feedback image row whose itemtype picks its layout; the default 0 matches no FeedbackPicEnum
 * value.
 */
package com.chaos.superapp.report.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description: 反馈图片item
 */
data class FeedbackPicItem(
    var itemtype: Int = 0,
    var url: String
) : MultiItemEntity {
    override fun getItemType() = itemtype
}

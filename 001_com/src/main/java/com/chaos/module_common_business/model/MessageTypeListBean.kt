package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmemex.im.model.IMMessage

/**
 * A row of the message centre type list. rowType is the row layout (1 top, 2 middle, 3 last row of
 * a group); viewType is 1 for a section header and 2 for a message. bean tells the rows apart: the
 * section key String ("10" activity, "11" account), a MessageBean or an IM ConversationInfo.
 * icon 0 means "load iconUrl" (round when iconUrlRound), null means no icon.
 */
data class MessageTypeListBean(
    val rowType: Int,
    val viewType: Int,
    val bean: Any?,
    val icon: Int?,
    val iconUrl: String?,
    val iconUrlRound: Boolean,
    val title: String?,
    val content: String?,
    val time: String?,
    var unReadCount: Int,
    val ex: String? = null,
    val imMessage: IMMessage? = null
) : MultiItemEntity {
    override fun getItemType(): Int = rowType
}

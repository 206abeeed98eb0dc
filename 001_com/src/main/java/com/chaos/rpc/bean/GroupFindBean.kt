/*
 * Mutable, Serializable group record with four required strings plus nullable extras, including a
 * WNIMOfflineMsgBean last message and an unread count.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class GroupFindBean(
    var ownerId: String,
    var name: String,
    var faceUrl: String,
    var notice: String,
    var ex: String?,
    var status: String?,
    var chatId: String?,
    var lastMessage: WNIMOfflineMsgBean?,
    var unReadCount: Int?,
) : Serializable

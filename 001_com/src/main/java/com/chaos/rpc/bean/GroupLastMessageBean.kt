/*
 * Holds a chat's latest message and its unread count in a serializable data class; every field is
 * nullable, so each read needs a null check.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class GroupLastMessageBean(
    var messageId: Long?,
    var fromOperatorNo:String?,
    var toOperatorNo:String?,
    var chatId:Long?,
    var chatType:Int?,
    var content:String?,
    var category:Int?,
    var sequence:Long?,
    var timestamp:Long?,
    var unReadCount:Int?,
    var groupId:Long?,
    var canReply:Boolean?
):Serializable

/*
 * Holds one chat session for a conversation list, including peer, unread count, last message and
 * group members; every field is nullable, and Java serialization applies to the whole object.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class WNIMChatBean(
    var type: Int?,           //1单聊，2群聊
    var peerId: String?,      //对端id
    var id: String?,          //聊天会话id
    var nickname: String?,    //昵称
    var avatar: String?,      //头像
    var unReadCount: Int?,         //未读数量
    var lastMessage: WNIMOfflineMsgBean?,       //最后一条消息
    var ex: String?,          //扩展字段
    var canReply: Boolean?,              //0 不能回复，1可以回复
    var memberInfoList: MutableList<WNIMMemberInfo>?,   //群聊所有成员
    var receiverMobile: String?    //接收人联系电话，（聊天实例化默认名称内容）
) : Serializable {
    /**
     * These are the values for type: 1 means a single chat and 2 means a group chat.
     */
    companion object {
        const val TYPE_SINGLE_CHAT = 1
        const val TYPE_GROUP_CHAT = 2
    }
}

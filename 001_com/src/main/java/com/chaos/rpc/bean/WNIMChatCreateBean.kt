/*
 * Carries the result of creating a chat session, including its id, display details, last message
 * and reply permission, as a serializable data object.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class WNIMChatCreateBean(
    var chatId: Long?,          //会话ID
    var nickname: String?,      //昵称
    var avatar: String?,        //头像
    var operatorNo: String?,       //员工编号
    var chatType: String?,      //聊天身份类型：1：用户对客户，2：用户对骑手，3：客户对骑手
    var lastMessage: WNIMOfflineMsgBean?,       //最后一条消息
    var unReadCount: Int?,         //未读数量
    var ex: String?,       //是否回聊天,1：否，0：是
    var canReply: Boolean?             //可否回复信息：'0：否','1:是',

):Serializable{
    /**
     * chatType is a String, so comparing it with these Int values needs a conversion first.
     */
    companion object {
        val TYPE_USER_CUSTOMER = 1
        val TYPE_USER_RIDER = 2
        val TYPE_USER_RIDER_CUSTOMER = 3
    }

}

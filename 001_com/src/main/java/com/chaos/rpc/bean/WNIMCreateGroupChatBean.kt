package com.chaos.rpc.bean

import java.io.Serializable

/**
 * Classname：WNIMCreateGroupChatBean
 * Description：创建或查询用户与用户聊天群信息的返回值
 */
data class WNIMCreateGroupChatBean (
    /**
     * 消息的通道渠道
     * @see TYPE_USER_CUSTOMER
     * @see TYPE_USER_RIDER
     * @see TYPE_USER_RIDER_CUSTOMER
     */
    var type: String?,
    var peerId: String?,
    var memberId: String?,
    var nickname: String?,
    var avatar: String?,
    /** 最后一条消息 */
    var lastMessage: WNIMOfflineMsgBean?,
    var ex: String?,//{'role': 'YUMNOW_RIDER'}
    /**
     *  群id
     */
    var chatId: Int?,
    /** 接受人id*/
    var operatorNo: String?,
    /** 暂时用不上
     * ①	PERSONAL（用户与用户聊天）
     * ②	COMPANY（用户与商户聊天）
     * ③	SHIFT_GROUP（用户与班组聊天）
     * ④	SUPPORT_TEAM（个人与客服团队聊天）*/
    var chatType: String?,
    /** 群组的未读消息数 */
    var unReadCount: Int?,
    /**群组内成员唯一id*/
    var memberIds: List<String>?,
    /**true:兼容全功能 false:仅支持发消息*/
    var canReply:Boolean?
): Serializable {

    /**
     * These codes are Int, while type is a String?, so comparing type against them needs a
     * conversion first; a direct equality check between the two never matches. They are plain
     * vals, not const, so they are read at runtime.
     */
    companion object {
        /** 用户跟客户 */
        val TYPE_USER_CUSTOMER = 1
        /** 用户跟骑手 */
        val TYPE_USER_RIDER = 2
        val TYPE_USER_RIDER_CUSTOMER = 3
    }
}

package com.chaos.rpc.bean

import java.io.Serializable

/**
 * 类的功能描述：离线消息数据
 */
data class WNIMOfflineMsgBean(var messageId: Long?,///消息id
                              var fromOperatorNo: String?,///发送方id
                              var toOperatorNo: String?,///接收方id
                              var chatId: Long?,///会话id
                              var chatType: Int?,///聊天类型单聊 聚聊
                              var content: String?,///消息内容
                              var category: Int?,///消息体类型
                              var sequence: Long?,///消息序列号
                              var timestamp: Long?///消息时间戳
) : Serializable

package com.chaos.module_common_business.model

import com.chaos.rpc.bean.MessageBean
import java.io.Serializable

/**
 * One business message type of the message centre ("10" promotions, "11" personal) with its
 * unread count and latest messages.
 */
data class MessageTypeBean(
    val businessMessageType: String? = "",
    val unReadNumber: String? = "0",
    val messageRespList: List<MessageBean>? = null
) : Serializable

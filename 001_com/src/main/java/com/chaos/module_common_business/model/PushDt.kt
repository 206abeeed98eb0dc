package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * One push device token with its channel, as uploaded in deviceTokenAndChannelReqDTOList.
 * type: callers give "1" for every channel but fcm, and null for fcm.
 */
data class PushDt(
    val token: String?,
    val channel: String?,
    val type: String? = null
) : Serializable

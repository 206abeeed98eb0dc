package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * A page of the message pager: bl is the business line whose messages it lists; type 1 and 2 are
 * system messages (promotions "10", personal "11"), any other type lists IM conversations.
 */
data class MessageTitleBean(
    val bl: String? = "",
    val type: Int = 0
) : Serializable

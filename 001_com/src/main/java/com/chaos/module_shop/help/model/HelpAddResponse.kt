package com.chaos.module_shop.help.model

import java.io.Serializable

/**
 * Answer to starting a bargain: the id of the new bargain, which the detail page opens.
 */
data class HelpAddResponse(
    val id: String? = null
) : Serializable

package com.chaos.module_groupon.home.model

import java.io.Serializable

/**
 * Code/message pair naming what an article is bound to (store page or product page).
 */
data class BoundTypeBean(
    val code: String? = "",
    val message: String? = "",
) : Serializable

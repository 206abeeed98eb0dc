/*
 * Serializable code-and-message pair, both defaulting to empty strings.
 */
package com.chaos.module_groupon.home.model

import java.io.Serializable

data class StoreStatus(
    val code: String = "",
    val message: String = "",
):Serializable

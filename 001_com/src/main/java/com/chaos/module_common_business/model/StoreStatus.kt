/*
 * Pairs a status code with a message, both empty by default.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class StoreStatus(
    val code: String = "",
    val message: String = ""
) : Serializable

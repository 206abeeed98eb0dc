/*
 * Serializable status result holding a code and a message, both empty by default.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class StoreStatus(
    val code: String = "",
    val message: String = ""
): Serializable

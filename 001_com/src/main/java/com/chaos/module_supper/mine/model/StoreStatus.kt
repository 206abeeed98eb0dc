/*
 * Pairs a status code with a message and implements Serializable for Java serialization.
 */
package com.chaos.module_supper.mine.model

import java.io.Serializable

data class StoreStatus(
    val code: String = "",
    val message: String = ""
):Serializable

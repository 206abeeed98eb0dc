/*
 * Pairs a nullable title and action for one message button.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class MessageButton(
    val title : String?,
    val action : String?
):Serializable

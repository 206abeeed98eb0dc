/*
 * Serializable card with a nullable type, a nullable DataBean payload and its own extensionJson
 * string.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class MessageCardBean(
    var type: String?,
    var data: DataBean?,
    var extensionJson:String?
) :Serializable

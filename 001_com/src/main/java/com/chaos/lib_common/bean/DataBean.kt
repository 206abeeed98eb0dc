/*
 * Serializable message payload of six nullable strings; as a data class it is compared and copied
 * field by field.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class DataBean(
    var content: String?,
    var image: String?,
    var link: String?,
    var sendTxt: String?,
    var title: String?,
    var extensionJson:String?
) :Serializable

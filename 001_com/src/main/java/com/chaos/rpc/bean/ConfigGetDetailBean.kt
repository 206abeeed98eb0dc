/*
 * Mutable key-value pair in which both key and value may be null.
 */
package com.chaos.rpc.bean

data class ConfigGetDetailBean(
    var key: String?,
    var value: String?
)

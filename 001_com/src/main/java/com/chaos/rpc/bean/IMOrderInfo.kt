/*
 * Holds one nullable, read-only creation time string.
 */
package com.chaos.rpc.bean

data class IMOrderInfo(
    val createTime: String?,
)

/*
 * Holds one nullable, read-only order time string.
 */
package com.chaos.rpc.bean

data class IMOrderDetailForUser(
    val orderTime: String?,

)

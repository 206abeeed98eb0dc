/*
 * Pairs a numeric error code with its message for payment callbacks.
 */
package com.norraren.sdk

data class ErrorResult(
        val errorCode: Int,
        val msg: String
)

package com.chaos.module_common_business.util

/**
 * A failed micro-service call: the server's code and message, and the exception it was read from.
 */
class MicroApiException(
    val code: String,
    val msg: String,
    val orignalException: Throwable? = null
) : Exception(msg, orignalException)

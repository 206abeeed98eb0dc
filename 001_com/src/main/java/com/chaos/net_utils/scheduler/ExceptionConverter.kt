package com.chaos.net_utils.scheduler

import retrofit2.HttpException

/**
 * Turns any failure of a request into a [CustException], so callers only ever see one error type.
 */
object ExceptionConverter {

    /**
     * Gives the text shown to the user for a failure that did not come from the gateway
     * (HTTP status, parse error, timeout, ...).
     */
    interface ExceptionMsgCallBack {
        fun onCatch(e: Throwable): String
    }

    @JvmStatic
    @JvmOverloads
    fun convert(e: Throwable, callBack: ExceptionMsgCallBack? = null): CustException {
        if (e is CustException) {
            return e
        }
        val code = if (e is HttpException) e.code().toString() else "-1"
        val msg = callBack?.onCatch(e) ?: (e.message ?: "")
        return CustException(code, msg)
    }
}

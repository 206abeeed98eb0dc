package com.chaos.lib_common.viewpump

/**
 * One step of view inflation: gets the request from the chain, may hand it on with
 * [Chain.proceed] and may change the result it gets back.
 */
interface Interceptor {
    fun intercept(chain: Chain): InflateResult

    interface Chain {
        /** The request of this step. */
        fun request(): InflateRequest

        /** Hands [request] to the next interceptor and returns what it inflated. */
        fun proceed(request: InflateRequest): InflateResult
    }
}

/*
 * Runs a list of interceptors one step at a time. Each proceed call builds a new chain at the next
 * index, carrying the request passed in, and hands it to the current interceptor.
 */
package com.chaos.lib_common.viewpump.internal

import com.chaos.lib_common.viewpump.InflateRequest
import com.chaos.lib_common.viewpump.InflateResult
import com.chaos.lib_common.viewpump.Interceptor

class InterceptorChain : Interceptor.Chain {

    private val request: InflateRequest
    private val interceptors: List<Interceptor>
    private val index: Int

    constructor(interceptors: List<Interceptor>, index: Int, request: InflateRequest) {
        this.interceptors = interceptors
        this.index = index
        this.request = request
    }

    override fun request(): InflateRequest {
        return request
    }

    override fun proceed(request: InflateRequest): InflateResult {
        // With two interceptors, a chain at index 2 has none left to call, so an AssertionError is
        // thrown.
        if (index >= interceptors.size) throw AssertionError("no interceptors added to the chain")
        val next = InterceptorChain(interceptors, index + 1, request)
        return interceptors[index].intercept(next)
    }
}

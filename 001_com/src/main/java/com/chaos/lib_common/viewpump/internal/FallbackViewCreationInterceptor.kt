/*
 * Ends the inflate chain without calling proceed: the request's fallback view creator builds the
 * view, which is wrapped in an InflateResult.
 */
package com.chaos.lib_common.viewpump.internal

import com.chaos.lib_common.viewpump.InflateResult
import com.chaos.lib_common.viewpump.Interceptor

class FallbackViewCreationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        var request = chain.request()
        // checkNotNull throws IllegalStateException when the request has no attributes.
        val result = request.fallbackViewCreator()
            .onCreateView(request.parent(), request.name(), request.context(), checkNotNull(request.attrs()))
        // When no view was created, the requested tag name is reported instead of a class name.
        val name: String = result?.javaClass?.name ?: request.name()
        return InflateResult(result, name, request.context(), request.attrs())
    }
}

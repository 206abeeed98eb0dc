/*
 * Error handler that discards any Throwable, for callers that need none.
 */
package com.chaos.module_common_business.util

val validRouteIgnoreError: (Throwable) -> Unit = {}

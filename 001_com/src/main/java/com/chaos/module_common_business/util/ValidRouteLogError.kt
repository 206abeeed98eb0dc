/*
 * Error handler that only prints the Throwable's stack trace.
 */
package com.chaos.module_common_business.util

val validRouteLogError: (Throwable) -> Unit = { e: Throwable -> e.printStackTrace() }

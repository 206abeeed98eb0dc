/*
 * Error callback that ignores the Throwable, for failures that need no feedback to the user.
 */
package com.chaos.module_common_business.util

import kotlin.jvm.functions.Function1

object NoOpErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}

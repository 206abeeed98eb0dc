/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal object InitCartLayoutErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

}

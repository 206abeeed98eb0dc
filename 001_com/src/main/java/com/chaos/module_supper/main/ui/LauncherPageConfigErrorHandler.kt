/*
 * Prints the stack trace of any Throwable it receives and does nothing else.
 */
package com.chaos.module_supper.main.ui

internal object LauncherPageConfigErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}

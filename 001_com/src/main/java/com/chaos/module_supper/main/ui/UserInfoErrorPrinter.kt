/*
 * Error callback that prints the throwable's stack trace and nothing else.
 */
package com.chaos.module_supper.main.ui

internal object UserInfoErrorPrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}

/*
 * Error callback that discards the throwable silently, with no logging.
 */
package com.chaos.module_supper.main.ui

internal object OnEventErrorIgnore : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {

    }
}

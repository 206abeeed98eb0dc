/*
 * Error callback that swallows the throwable without printing or rethrowing anything.
 */
package com.chaos.module_supper.main.ui

internal object LoginPopAdErrorIgnore : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {

    }
}

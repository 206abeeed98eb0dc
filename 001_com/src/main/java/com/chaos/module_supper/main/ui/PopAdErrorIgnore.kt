/*
 * Error callback that ignores the throwable completely and returns.
 */
package com.chaos.module_supper.main.ui

internal object PopAdErrorIgnore : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {

    }
}

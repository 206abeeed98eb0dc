/*
 * Swallows any Throwable it receives, with no logging and no rethrow.
 */
package com.chaos.module_supper.main.ui

internal object CheckPasteErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}

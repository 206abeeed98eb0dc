/*
 * Handles any Throwable passed to it by printing its stack trace, and does nothing else.
 */
package com.chaos.module_common_business.cms.view

internal object CMSViewNewDriverStatusErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

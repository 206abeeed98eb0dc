/*
 * Error handler that accepts any Throwable and does nothing with it.
 */
package com.quanera.im.util

object IgnoreVoiceCallHandleError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        //do nothing
    }
}

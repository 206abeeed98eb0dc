/*
 * Clears the showing-call flag first, then runs the optional timeout callback.
 */
package com.quanera.im.util

class ResetShowingCallOnTimeout(
    private val onTimeOut: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.setShowingCall(false)
        onTimeOut?.invoke()
    }
}

/*
 * When invoked, clears ImPopupManager's showing-call flag through setShowingCall(false).
 */
package com.quanera.im.util

object ResetShowingCallA : () -> Unit {
    override fun invoke() {
        ImPopupManager.setShowingCall(false)
    }
}

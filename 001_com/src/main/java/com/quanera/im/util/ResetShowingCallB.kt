/*
 * Same as ResetShowingCallA: invoking it calls setShowingCall(false) on ImPopupManager.
 */
package com.quanera.im.util

object ResetShowingCallB : () -> Unit {
    override fun invoke() {
        ImPopupManager.setShowingCall(false)
    }
}

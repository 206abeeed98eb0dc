/*
 * Sets ImPopupManager.isShowing to false and leaves the showing-call flag untouched.
 */
package com.quanera.im.util

object ResetShowingOnDismiss : () -> Unit {
    override fun invoke() {
        ImPopupManager.isShowing = false
    }
}

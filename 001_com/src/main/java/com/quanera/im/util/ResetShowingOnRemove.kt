/*
 * Sets ImPopupManager.isShowing to false; ShowPopupRemoveAction runs it as the onDone step.
 */
package com.quanera.im.util

object ResetShowingOnRemove : () -> Unit {
    override fun invoke() {
        ImPopupManager.isShowing = false
    }
}

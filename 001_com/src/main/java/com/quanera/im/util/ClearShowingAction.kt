/*
 * Resets the popup manager's isShowing flag whenever it is invoked as a callback.
 */
package com.quanera.im.util

internal object ClearShowingAction : () -> Unit {

    override fun invoke() {
        ImPopupManager.isShowing = false
    }
}

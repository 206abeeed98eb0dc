/*
 * Removes the popup view with animation, and once removal is done ResetShowingOnRemove clears
 * isShowing. With no WindowManager it returns without doing anything.
 */
package com.quanera.im.util

import android.view.View
import android.view.WindowManager

class ShowPopupRemoveAction(
    private val windowManager: WindowManager?,
    private val popupView: View,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.removePopupWithAnimation(
            windowManager = windowManager ?: return,
            popupView = popupView,
            onDone = ResetShowingOnRemove
        )
    }
}

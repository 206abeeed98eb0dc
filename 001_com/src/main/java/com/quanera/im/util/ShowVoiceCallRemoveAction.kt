/*
 * Removes the voice call popup with animation. When removal is done, ResetShowingCallAndReject
 * clears the call flag, runs onRejectClick and stops the ringtone.
 */
package com.quanera.im.util

import android.content.Context
import android.view.View
import android.view.WindowManager

class ShowVoiceCallRemoveAction(
    private val windowManager: WindowManager?,
    private val popupView: View,
    private val onRejectClick: (() -> Unit)?,
    private val context: Context?,
) : () -> Unit {
    override fun invoke() {
        // Without a WindowManager nothing is removed and no reset runs.
        ImPopupManager.removePopupWithAnimation(
            windowManager = windowManager ?: return,
            popupView = popupView,
            onDone = ResetShowingCallAndReject(
                onRejectClick = onRejectClick,
                context = context,
            )
        )
    }
}

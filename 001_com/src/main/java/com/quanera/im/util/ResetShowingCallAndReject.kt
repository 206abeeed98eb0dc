/*
 * Clears the showing-call flag and runs the optional reject callback. It then stops the looping
 * system ringtone when a context is present.
 */
package com.quanera.im.util

import android.content.Context

class ResetShowingCallAndReject(
    private val onRejectClick: (() -> Unit)?,
    private val context: Context?,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.setShowingCall(false)
        onRejectClick?.invoke()
        context?.let { ImPopupManager.stopSystemRingtoneLooping(it) }
    }
}

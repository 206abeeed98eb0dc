/*
 * When invoked, clears the call-popup flag and stops the looping ringtone using the view's own
 * context.
 */
package com.quanera.im.util

import android.view.View

internal class DismissVoiceCallAction(private val view: View) : () -> Unit {

    override fun invoke() {
        ImPopupManager.isShowingCall = false
        ImPopupManager.stopSystemRingtoneLooping(view.context)
    }
}

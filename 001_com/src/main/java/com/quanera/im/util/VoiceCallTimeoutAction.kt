/*
 * Clears mVoiceCallOp immediately, then posts a TIMEOUT notice to the optional callback on
 * ImPopupManager.handler.
 */
package com.quanera.im.util

class VoiceCallTimeoutAction(
    private val callBack: ImPopupManager.ShowVoiceCallCallback?,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.mVoiceCallOp = ""
        ImPopupManager.handler.post {
            callBack?.callBack(ImPopupManager.ShowVoiceCallType.TIMEOUT)
        }
    }
}

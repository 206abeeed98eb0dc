/*
 * Posts to ImPopupManager.handler a call to mVoiceCallCallBack that matches VoiceCallCancelNotify
 * except that the fifth argument is true. A null callback makes it a no-op.
 */
package com.quanera.im.util

import im.manager.ChatManager

class VoiceCallRejectNotify(
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val channelName: String?,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.handler.post {
            ChatManager.getInstance().mVoiceCallCallBack?.call(
                toOperatorNo,
                fromOperatorNo,
                channelName,
                true,
                true,
                null,
                null,
                0
            )
        }
    }
}

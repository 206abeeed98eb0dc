/*
 * Posts to ImPopupManager.handler a call to ChatManager's mVoiceCallCallBack with the stored
 * numbers and channel, flags true and false, null ids and 0. Nothing happens if that callback is
 * null.
 */
package com.quanera.im.util

import im.manager.ChatManager

class VoiceCallCancelNotify(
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
                false,
                null,
                null,
                0
            )
        }
    }
}

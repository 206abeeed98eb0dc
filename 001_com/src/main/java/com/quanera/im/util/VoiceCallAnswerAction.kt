/*
 * Answer action for an incoming voice call: it clears the pending call operation, then, on the
 * popup manager's handler, reports ANSWER to the popup callback and forwards the call data to the
 * chat manager's voice call callback.
 */
package com.quanera.im.util

import im.manager.ChatManager

internal class VoiceCallAnswerAction(private val callBack: ImPopupManager.ShowVoiceCallCallback?, private val toOperatorNo: String?, private val fromOperatorNo: String?, private val channelName: String?, private val callId: String?, private val chatId: Long?, private val chatType: Int?) : () -> Unit {
    override fun invoke() {
        ImPopupManager.mVoiceCallOp = ""
        ImPopupManager.handler.post {
            callBack?.callBack(ImPopupManager.ShowVoiceCallType.ANSWER)
            val handle = ChatManager.getInstance()
            // A null chatType is sent as 0; if no voice call callback is set, nothing is
            // forwarded.
            handle.mVoiceCallCallBack?.call(
                toOperatorNo,
                fromOperatorNo,
                channelName,
                true,
                true,
                callId,
                chatId,
                chatType ?: 0
            )
        }

    }
}

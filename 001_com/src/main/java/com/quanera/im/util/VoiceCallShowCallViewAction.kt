/*
 * Switches to the call view in two steps. It clears mVoiceCallOp at once. Then, on
 * ImPopupManager.handler, it sends SHOWCALLVIEW to the caller's callback and hands the numbers,
 * channel, call id, chat id and chat type to ChatManager's voice call callback.
 */
package com.quanera.im.util

import im.manager.ChatManager

class VoiceCallShowCallViewAction(
    private val callBack: ImPopupManager.ShowVoiceCallCallback?,
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val channelName: String?,
    private val callId: String?,
    private val chatId: Long?,
    private val chatType: Int?,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.mVoiceCallOp = ""
        ImPopupManager.handler.post {
            callBack?.callBack(ImPopupManager.ShowVoiceCallType.SHOWCALLVIEW)
            // A null chatType is sent as 0.
            ChatManager.getInstance().mVoiceCallCallBack?.call(
                toOperatorNo,
                fromOperatorNo,
                channelName,
                true,
                false,
                callId,
                chatId,
                chatType ?: 0
            )
        }
    }
}

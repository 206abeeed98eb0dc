/*
 * Sends a REJECT voice call message for the stored call by posting the send to
 * ImPopupManager.handler.
 */
package com.quanera.im.util

import top.maxim.im.bmxmanager.ChatManager

class RejectVoiceCallAction(
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val channelName: String?,
    private val chatId: Long?,
) : () -> Unit {
    override fun invoke() {
        ImPopupManager.handler.post {
            // chatId must be set, because a null chatId throws when the posted block runs.
            ChatManager.getInstance().sendMessageWithVoiceCall(
                toOperatorNo,
                fromOperatorNo,
                channelName,
                ChatManager.CallType.REJECT,
                chatId!!,
                null
            )
        }
    }
}

/*
 * Reject action for an incoming voice call: it clears the pending call operation, sends a "reject"
 * request through the message loader and posts REJECT to the popup callback.
 */
package com.quanera.im.util

import com.chaos.rpc.WNIMMessageLoader

internal class VoiceCallRejectAction(private val toOperatorNo: String?, private val fromOperatorNo: String?, private val callId: String?, private val channelName: String?, private val chatId: Long?, private val chatType: Int?, private val callBack: ImPopupManager.ShowVoiceCallCallback?) : () -> Unit {
    override fun invoke() {
        ImPopupManager.mVoiceCallOp = ""
        val single =
            WNIMMessageLoader.getInstance().voiceCallHandle(toOperatorNo, fromOperatorNo, "reject", callId, channelName, chatId, chatType)
        // The request is fire-and-forget: success is ignored and failures are only printed. The
        // REJECT callback is posted without waiting for either outcome.
        single.subscribe({
        }, {
            it.printStackTrace()
        })
        ImPopupManager.handler.post {
            callBack?.callBack(ImPopupManager.ShowVoiceCallType.REJECT)
        }
        if (chatId != null && chatId > 0) {
            if (chatType != null && chatType > 0) {
                ImPopupManager.handler.post { }
            }
        }
    }
}

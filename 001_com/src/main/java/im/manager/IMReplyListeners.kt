package im.manager

import android.content.Context

/**
 * Answers to an incoming voice call popup (IMServiceManager.voiceReplyListener): the app sends
 * the reject or agree reply for the call.
 */
interface VoiceReplyListener {
    fun sendVoiceCallReplyReject(
        toOperatorNo: String?,
        fromOperatorNo: String?,
        channelName: String?,
        chatId: Long?,
        type: Int? = null,
        callId: String? = null
    )

    fun sendVoiceCallReplyAgree(
        toOperatorNo: String?,
        fromOperatorNo: String?,
        channelName: String?,
        chatId: Long?,
        type: Int? = null,
        callId: String? = null
    )
}

/**
 * Reply from a message popup (IMServiceManager.sendGroupReplyListener): the app opens the chat
 * the popup came from.
 */
interface SendGroupReplyListener {
    fun sendGroupReply(
        context: Context?,
        toOperatorNo: String?,
        picking: Boolean,
        fromOperatorNo: String?,
        chatType: Int?,
        toOperatorNos: List<String>?,
        groupId: Long?,
        settingJson: String?
    )
}

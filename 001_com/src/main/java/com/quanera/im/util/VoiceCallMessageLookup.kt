/*
 * Finishes handling a call cancel, reject or timeout signal after the chat's stored voiceCall
 * message has been fetched. If that stored message has a higher messageId than the signal, the
 * signal is treated as belonging to an older call and nothing happens. Otherwise, a showing call
 * popup or floating call view is dismissed. When neither is showing, the voice-call callback's
 * rejected is posted with the signal's operators and channel name.
 */
package com.quanera.im.util

import android.annotation.SuppressLint
import android.util.Log
import com.quanera.im.db.WNIMMessage
import im.manager.ChatManager
import im.manager.IMServiceManager
import org.json.JSONObject

/**
 * 收到语音通话结束类消息时, 查询该会话的 voiceCall 消息, 比较 messageId
 * 防止重复执行逻辑处理
 *
 * GetCallBack  实体对象回调
 */
internal class VoiceCallMessageLookup(
    private val body: WNIMMessage,
    private val jsonObjectEx: JSONObject
) : WNIMDBUtil.GetCallBack {

    @SuppressLint("LongLogTag")
    override fun result(bean: Any?) {
        bean?.let {
            if (bean is WNIMMessage) {
                // Example: a stored call id of 120 and a signal id of 100 stops here, while equal
                // ids or a lower stored id continue.
                val storedMessageId = bean.messageId
                if (storedMessageId > body.messageId) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d(
                            "ImPopupManager",
                            "voiceCallReject-----bean.messageId > body.messageId----isShowingCall:${ImPopupManager.isShowingCall}"
                        )
                    }
                    return
                }
            }
        }

        // A null bean, or one that is not a WNIMMessage, skips the id comparison and reaches this
        // point.
        if (!ImPopupManager.isShowingCall) {
            if (ChatManager.getInstance()?.mVoiceCallCallBack != null) {
                val floatingShowing: Boolean? =
                    ChatManager.getInstance()?.mVoiceCallCallBack?.checkVoiceCallFloatingShowing()
                if (floatingShowing == true) {
                    ImPopupManager.disShowVoiceCall()
                    return
                }
            }
            // Posted to the popup manager's handler, so rejected runs on that handler's looper
            // with the signal's channel name.
            ImPopupManager.handler.post {
                ChatManager.getInstance()?.mVoiceCallCallBack?.rejected(
                    body.fromOperatorNo, body.toOperatorNo,
                    jsonObjectEx.optString("channelName")
                )
            }
        } else {
            ImPopupManager.disShowVoiceCall()
        }
    }

    /**
     * On a lookup failure the end-of-call handling still runs, as for a null bean.
     */
    override fun error(errorMsg: String?) {
        result(null)
    }
}

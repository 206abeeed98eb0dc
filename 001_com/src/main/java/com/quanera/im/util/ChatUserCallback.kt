/*
 * Turns the result of looking up a message sender by operator number into either an in-app popup
 * or a system notification for one incoming chat message. PopupMessageCallBack builds it with the
 * message, the chat bean and two ObjectRef holders whose elements, the preview text and the call
 * type, it has already filled. On success, the sender's nickname and avatar are written onto the
 * chat bean before anything is shown. On failure, the values already stored on the chat are used.
 * Foreground state leads to a popup, and background state leads to a notification, unless a call
 * popup or the floating voice-call view is showing.
 */
package com.quanera.im.util

import android.content.Context
import android.util.Log
import com.chaos.rpc.bean.WNIMUserBean
import com.fenmemex.im.R
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ResponseBean
import com.quanera.im.db.WNChat
import com.quanera.im.db.WNIMMessage
import im.manager.AppLifecycleObserver
import im.manager.ChatManager
import im.manager.IMServiceManager
import kotlin.jvm.internal.Ref

/**
 * bean is expected to be a WNChat, since every path casts it. content and callType are read only
 * when the callback fires, so they must already hold their final values.
 */
internal class ChatUserCallback(
    private val context: Context?,
    private val body: WNIMMessage,
    private val bean: Any,
    private val content: Ref.ObjectRef<String>,
    private val callType: Ref.ObjectRef<String>
) : IMCallback<ResponseBean<WNIMUserBean>> {

    /**
     * When the lookup fails, the popup or notification uses the nickname and avatar already on
     * the chat.
     */
    override fun onFail(message: String?) {
        if (!AppLifecycleObserver.isForeground) {
            notifyInBackground()
            return
        }
        ImPopupManager.showAndHandleClick(
            context, body.chatId, (bean as WNChat).nickname, bean.avatar,
            content.element, body.content,
            body.toOperatorNo, body.fromOperatorNo, body.chatType,
            bean.peerId?.toLongOrNull()
        )
    }

    /**
     * Handled the same way as onFail.
     */
    override fun onError(message: String?) {
        onFail(message)
    }

    /**
     * Background path for a failed lookup. No notification is posted while the incoming-call popup
     * or the floating voice-call view is showing; otherwise the notification uses the chat's
     * stored nickname.
     */
    private fun notifyInBackground() {
        if (ImPopupManager.isShowingCall) return
        if (ChatManager.getInstance()?.mVoiceCallCallBack?.checkVoiceCallFloatingShowing() == true) return
        ChatManager.getInstance()?.showMessageNotification(
            "${body.chatId}", body.chatType, body.toOperatorNo,
            body.fromOperatorNo, (bean as WNChat).nickname, content.element,
            body.content, callType.element,
            bean.peerId?.toString()
        )
    }

    /**
     * Only a non-null response is handled. The appId chooses both the avatar saved on the chat and
     * the placeholder drawable later passed to the popup. For example, "Delivery" stores the rider
     * drawable's resource id as a string in place of a remote avatar, and any unlisted appId falls
     * back to the customer-service drawable.
     */
    override fun onSucc(response: ResponseBean<WNIMUserBean>?) {
        response?.let {
            // Default placeholder, kept by any branch that does not override it.
            var header = R.drawable.ic_avatar_placeholder_im
            when (response.data.appId) {
                "SuperApp" -> {
                    (bean as WNChat).nickname = response.data.nickname
                    bean.avatar = response.data.avatar
                    header = R.drawable.ic_avatar_placeholder_im
                }
                "Delivery" -> {
                    (bean as WNChat).nickname = response.data.nickname
                    bean.avatar = R.drawable.ic_avatar_rider_im.toString()
                    header = R.drawable.ic_avatar_rider_im
                }
                "SuperMerchant", "SuperMerchantPos" -> {
                    (bean as WNChat).nickname = response.data.nickname
                    bean.avatar = response.data.avatar
                    header = R.drawable.ic_avatar_merchant_im
                }
                "GoNowDriver" -> {
                    (bean as WNChat).nickname = response.data.nickname
                    bean.avatar = response.data.avatar
                }
                else -> {
                    (bean as WNChat).nickname = response.data.nickname
                    bean.avatar =
                        R.drawable.im_header_type_customer_service.toString()
                    header = R.drawable.im_header_type_customer_service
                }
            }
            // Background: the notification is skipped while a call popup or floating voice-call
            // view is showing. The debug flag only adds a log line.
            if (!AppLifecycleObserver.isForeground) {
                if (!ImPopupManager.isShowingCall) {
                    if (ChatManager.getInstance()!!.mVoiceCallCallBack != null) {
                        val call: Boolean? =
                            ChatManager.getInstance()?.mVoiceCallCallBack?.checkVoiceCallFloatingShowing()
                        if (call == true) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("ImPopupManager", "show-----isShowingCall:${ImPopupManager.isShowingCall}")
                            }
                            return
                        }
                    }
                    ChatManager.getInstance()?.showMessageNotification(
                        "${body.chatId}", body.chatType, body.toOperatorNo,
                        body.fromOperatorNo, (bean as WNChat).nickname, content.element,
                        body.content, callType.element,
                        bean.peerId?.toString()
                    )
                } else {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("ImPopupManager", "show-----isShowingCall:${ImPopupManager.isShowingCall}")
                    }
                }
            } else {
                // Foreground: the popup gets the updated nickname and avatar plus the placeholder
                // header picked from the appId.
                ImPopupManager.showAndHandleClick(
                    context,
                    body.chatId,
                    (bean as WNChat).nickname,
                    bean.avatar,
                    content.element,
                    body.content,
                    body.toOperatorNo,
                    body.fromOperatorNo,
                    body.chatType,
                    bean.peerId?.toLongOrNull(),
                    header
                )
            }
        } ?: return
    }
}

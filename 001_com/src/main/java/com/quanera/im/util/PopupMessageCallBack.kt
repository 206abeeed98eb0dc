/*
 * Takes the chat loaded for an incoming message and decides how to announce it. It first derives a
 * short preview text from the message category, parsing JSON text bodies and their nested ex
 * object to spot voice-call signals. In the foreground, call signals are handled at once: a new
 * call opens the voice-call popup, while end-of-call signals stop the ringtone and hand off to
 * VoiceCallMessageLookup to compare message ids. Other messages become an in-app popup in the
 * foreground or a system notification in the background. Group messages from senders whose number
 * does not start with "O" first go through UserManager and ChatUserCallback to fetch the sender's
 * name and avatar.
 */
package com.quanera.im.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.fenmemex.im.R
import com.quanera.im.db.WNChat
import com.quanera.im.db.WNIMMessage
import com.quanera.im.tcp.MessageRequest
import im.manager.AppLifecycleObserver
import im.manager.ChatManager
import im.manager.IMServiceManager
import im.manager.UserManager
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * 获取消息发送人信息回调
 *
 * GetCallBack  实体对象回调
 */
@SuppressLint("LongLogTag")
class PopupMessageCallBack(private val body: WNIMMessage, private val context: Context?) :
    WNIMDBUtil.GetCallBack {

    /**
     * Only a WNChat bean is acted on; a null or any other result ends without output.
     */
    override fun result(bean: Any?) {
        bean?.let {
            if (bean is WNChat) {
                // The preview text and call type sit in ObjectRef holders so the same values can
                // be handed to ChatUserCallback for the asynchronous sender lookup.
                val content = Ref.ObjectRef<String>()
                content.element = ""
                val callType = Ref.ObjectRef<String>()
                callType.element = ""
                var isCall = false
                // Category decides the preview: images, videos and locations get fixed labels,
                // text is parsed from JSON, and any other category gets a generic line.
                if (body.category == MessageRequest.Category.IMAGE.value) {
                    content.element = "[图片]"
                } else if (body.category == MessageRequest.Category.TEXT.value) {
                    try {
                        // A text body is a JSON object whose text field becomes the preview. A
                        // body that is not JSON or lacks text throws and is caught below, leaving
                        // the preview empty, and the message is still shown with that empty
                        // preview.
                        val jsonObject = JSONObject(body.content)
                        content.element = jsonObject.getString("text")
                        if (jsonObject.has("ex")) {
                            // ex holds a second JSON string. It counts as a call signal only when
                            // it has both type and channelName.
                            val exString = jsonObject.optString("ex")
                            val exJson = JSONObject(exString)
                            if (exJson.has("type") && exJson.has("channelName")) {

                                callType.element = exJson.optString("type")
                                // Known call types replace the preview with a localized label,
                                // using a fixed fallback string when context is null. An unknown
                                // type keeps the text field as the preview.
                                when (callType.element) {
                                    "voiceCall" -> content.element =
                                        context?.getString(R.string.im_message_type_phone_call)
                                            ?: "[语音通话]"
                                    "voiceCallCancel" -> content.element =
                                        context?.getString(R.string.voice_call_type_cancel)
                                            ?: "[对方已取消]"
                                    "voiceCallReject" -> content.element =
                                        context?.getString(R.string.voice_call_type_reject)
                                            ?: "[对方已拒绝]"
                                    "voiceCallTimeout" -> content.element =
                                        context?.getString(R.string.voice_call_type_timeout)
                                            ?: "[未接通话]"
                                }
                                // Once marked as a call, the message gets no popup in the
                                // foreground-or-group path below. In the background, however, a
                                // one-to-one call message still gets a notification carrying
                                // callType.
                                isCall = true
                                // In the foreground, every call signal is fully handled inside
                                // this block and the method returns, so no message popup follows.
                                if (AppLifecycleObserver.isForeground) {
                                    // If a voice activity is already open, the call is being
                                    // handled on screen, so a new voiceCall opens no popup.
                                    val isShowingActivity =
                                        ChatManager.getInstance()?.mVoiceCallCallBack?.getVoiceActivity() != null
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d(
                                            "ImPopupManager",
                                            "voice-----exString:$exString, isShowingActivity:$isShowingActivity"
                                        )
                                    }
                                    when (exJson.optString("type")) {
                                        "voiceCall" -> {
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d(
                                                    "ImPopupManager",
                                                    "voiceCall-----isShowingCall:${ImPopupManager.isShowingCall}"
                                                )
                                            }
                                            if (isShowingActivity) {
                                                return
                                            }
                                            // Posted to the popup manager's handler, so the
                                            // voice-call popup is shown on that handler's looper
                                            // rather than on the callback's thread.
                                            ImPopupManager.handler.post {
                                                ImPopupManager.showVoiceCallWithData(
                                                    context, bean.avatar,
                                                    bean.nickname, body.toOperatorNo,
                                                    body.fromOperatorNo,
                                                    exJson.optString("channelName"),
                                                    body.chatId
                                                )
                                            }
                                        }
                                        "voiceCallCancel", "voiceCallTimeout",
                                        "voiceCallReject" -> {
                                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                Log.d(
                                                    "ImPopupManager",
                                                    "voiceCall-type:${exJson.optString("type")}-----isShowingCall:${ImPopupManager.isShowingCall}"
                                                )
                                            }
                                            // End-of-call signals stop the ringtone first, falling
                                            // back to the service context when none was passed.
                                            // They then look up this chat's voiceCall message so
                                            // VoiceCallMessageLookup can tell whether this signal
                                            // belongs to an older call.
                                            ImPopupManager.stopSystemRingtoneLooping(context ?: IMServiceManager.mContext)
                                            WNIMDBUtil.findMessageByContent(
                                                body.chatId, "voiceCall",
                                                VoiceCallMessageLookup(body, exJson)
                                            )
                                        }
                                        else -> {
                                            // Any other call type does nothing in the foreground.
                                            return
                                        }
                                    }
                                    return
                                }

                            }
                        }
                    } catch (e: Exception) {
                        // Parse failures are only printed; flow continues with whatever preview
                        // was set before the failure.
                        e.printStackTrace()
                    }
                } else if (body.category == MessageRequest.Category.VIDEO.value) {
                    content.element = "[视频]"
                } else if (body.category == MessageRequest.Category.LOCATION.value) {
                    content.element = "[位置]"
                } else {
                    content.element = "发来一条消息"
                }
                // Popup path for foreground messages and for all group messages. Background
                // one-to-one messages go to the notification branch at the end.
                if (AppLifecycleObserver.isForeground || bean.type == MessageRequest.ChatType.GROUP.value) {
                    if (!isCall) {
                        if (bean.type == MessageRequest.ChatType.GROUP.value) {//群聊

                            // Group senders whose operator number starts with "O" get a built
                            // title, the localized default title followed by the operator number,
                            // and the customer-service avatar, with no lookup. For example, sender
                            // O123 gets that title followed by "O123".
                            if (body.fromOperatorNo.startsWith("O")) {

                                bean.nickname =
                                    context?.getString(R.string.im_group_customer_default_title) + body.fromOperatorNo
                                bean.avatar =
                                    R.drawable.im_header_type_customer_service.toString()

                                // Group messages reach this path in the background too, so the
                                // same background checks apply: no notification while a call popup
                                // or floating call view is showing.
                                if (!AppLifecycleObserver.isForeground) {
                                    if (!ImPopupManager.isShowingCall) {
                                        if (ChatManager.getInstance()!!.mVoiceCallCallBack != null) {
                                            val call: Boolean? =
                                                ChatManager.getInstance()?.mVoiceCallCallBack?.checkVoiceCallFloatingShowing()
                                            if (call == true) {
                                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                                    Log.d(
                                                        "ImPopupManager",
                                                        "show-----isShowingCall:${ImPopupManager.isShowingCall}"
                                                    )
                                                }
                                                return
                                            }
                                        }
                                        ChatManager.getInstance()?.showMessageNotification(
                                            "${body.chatId}", body.chatType,
                                            body.toOperatorNo, body.fromOperatorNo,
                                            bean.nickname, content.element,
                                            body.content, callType.element,
                                            bean.peerId?.toString()
                                        )
                                    } else {
                                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                                            Log.d(
                                                "ImPopupManager",
                                                "show-----isShowingCall:${ImPopupManager.isShowingCall}"
                                            )
                                        }
                                    }
                                } else {
                                    ImPopupManager.showAndHandleClick(
                                        context, body.chatId, bean.nickname, bean.avatar,
                                        content.element, body.content,
                                        body.toOperatorNo, body.fromOperatorNo,
                                        body.chatType,
                                        bean.peerId?.toLongOrNull()
                                    )
                                }

                            } else {
                                // Other group senders are looked up by operator number.
                                // ChatUserCallback receives the shared preview and call-type
                                // holders and chooses between popup and notification once the
                                // result arrives.
                                UserManager.getInstance()
                                    .findByOperatorNo(
                                        body.fromOperatorNo,
                                        ChatUserCallback(
                                            context, body, bean, content,
                                            callType
                                        )
                                    )
                            }

                        } else {
                            // One-to-one chat in the foreground: the popup uses the nickname and
                            // avatar already stored on the chat.
                            ImPopupManager.showAndHandleClick(
                                context, body.chatId, bean.nickname, bean.avatar,
                                content.element, body.content,
                                body.toOperatorNo, body.fromOperatorNo, body.chatType,
                                bean.peerId?.toLongOrNull()
                            )
                        }
                    }
                } else {
                    // Background one-to-one messages, including call signals, get a system
                    // notification unless a call popup or floating call view is showing.
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("show", "AppLifecycleObserver.isForeground == false")
                    }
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
                        // callType is passed along as well; it stays empty for ordinary messages.
                        ChatManager.getInstance()?.showMessageNotification(
                            "${body.chatId}", body.chatType, body.toOperatorNo,
                            body.fromOperatorNo, bean.nickname, content.element,
                            body.content, callType.element,
                            bean.peerId?.toString()
                        )
                    } else {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("ImPopupManager", "show-----isShowingCall:${ImPopupManager.isShowingCall}")
                        }
                    }
                }
            }
        } ?: return
    }

    override fun error(errorMsg: String?) {
    }
}

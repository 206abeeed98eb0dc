/*
 * Holds shared settings and entry points for voice calls: intent extra keys, user parsing keys,
 * the calling timeout, the notification icon chosen per project, and two server requests.
 * syncCallAction sends a call action and hands the returned callId to a SyncCallCallback. call
 * first asks isQuaneRaIM about both operators, reports that answer through CallBack and then
 * starts VoiceCallActivity. Neither method keeps its subscription's Disposable.
 */
package com.quanera.voidecall

import android.content.Context

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.RpcService
import com.chaos.rpc.WNIMMessageLoader
import com.quanera.voicecall.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

object Config {
    /**
     * Turns on the printouts in syncCallAction; it is off by default.
     */
    var debugLog = false
    const val INTENT_EXTRA_CALL_ID = "callId"
    const val INTENT_EXTRA_CHAT_ID = "chatId"
    const val INTENT_EXTRA_CHAT_TYPE = "chatType"
    const val INTENT_EXTRA_NAME_CHANNEL_NAME = "channelName"
    const val INTENT_EXTRA_NAME_OTHER_OP = "otherOp"
    const val INTENT_EXTRA_NAME_MY_OP = "myOp"
    const val INTENT_EXTRA_NAME_IS_CALLED = "isCalled"
    const val INTENT_EXTRA_NAME_ANSWER = "answer"
    const val INTENT_EXTRA_IS_NEW_VERSION = "isNewVersion"

    /*用戶信息解析*/
    const val QUANERA_USER_PARSE_NAME_AVATAR = "avatar"
    const val QUANERA_USER_PARSE_NAME_NAME = "name"
    const val QUANERA_USER_PARSE_NAME_CAR_TYPE = "carTypeName"

    const val QUANERA_USER_TYPE_DRIVER = "13"

    /**
     * 60000 ms is 60 seconds.
     */
    const val CALLING_TIMEOUT_MILLIS = 60000L//单位毫秒

    /**
     * Recomputed on every read: the driver and deliveryman projects get their own icons, and every
     * other project gets the default icon.
     */
    val notificationSmallIcon: Int get() {
        var notificationSmallIcon: Int = R.drawable.voice_call_notification_icon
        if (RpcService.getmProject() == RpcService.Project.GO_NOW_DRIVER) {
            notificationSmallIcon = R.drawable.voice_call_notification_icon_driver
        } else if (RpcService.getmProject() == RpcService.Project.TO_DELIVERYMAN) {
            notificationSmallIcon = R.drawable.voice_call_notification_icon_rider
        }
        return notificationSmallIcon
    }

    /**
     * 同步呼叫状态
     * @param callId 通话id
     * @param fromOperatorNo 发起人op
     * @param toOperatorNo 被呼叫人op
     * @param channelName 通话频道
     */
    fun syncCallAction(action: String, callId: String?, channelName: String?, fromOperatorNo: String?, toOperatorNo: String?, chatId: Long? = null, chatType: Int? = null, callBack: SyncCallCallback? = null) {
        val single =
            WNIMMessageLoader.getInstance().voiceCallHandle(fromOperatorNo, toOperatorNo, action, callId, channelName, chatId, chatType)
        // The whole data object is printed, but only its callId is passed on. On error, the
        // throwable's message goes to onFailed and may be null.
        single.subscribe({
            if (debugLog) {
                println("VoiceCallAction syncCallAction success: $action, callId: ${it.data}")
            }
            callBack?.onSuccess(it.data.callId)
        }, {
            if (debugLog) {
                it.printStackTrace()
            }
            callBack?.onFailed(it.message)
        })
    }

    /**
     * @param c 上下文
     * @param myOperatorNo 呼叫方自己的op
     * @param otherOperatorNo 被呼叫方op
     * @param channelName 通话频道
     * @param isCalled 是否被动呼出
     * @param isAnswer 是否已接听
     * @param callId 通话id
     * @param chatId 呼叫方的聊天id
     * @param chatType 聊天类型
     */
    fun call(c: Context, myOperatorNo: String, otherOperatorNo: String, channelName: String?, isCalled: Boolean, isAnswer: Boolean, callId: String?, chatId: Long?, chatType: Int, cb: CallBack?) {
        // The list holds both operators, the caller first.
        WNIMMessageLoader.getInstance().isQuaneRaIM(arrayListOf(myOperatorNo, otherOperatorNo)).subscribe(object : Observer<BaseResponse<Boolean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(booleanBaseResponse: BaseResponse<Boolean>) {
                // The callback gets the check result before the activity is started.
                cb?.onSuccess(booleanBaseResponse.data)
                if (booleanBaseResponse.data) {
                    VoiceCallActivity.startActivity(c, myOperatorNo, otherOperatorNo, channelName, isCalled, isAnswer, callId, chatId, chatType, true)
                } else {
                    // On a false result the activity still opens, but without channel, callId or
                    // chatId, with chatType 0 and the last flag false.
                    VoiceCallActivity.startActivity(c, myOperatorNo, otherOperatorNo, null, isCalled, isAnswer, null, null, 0, false)
                }
            }

            // On error no activity is started; only onFailed is called.
            override fun onError(e: Throwable) {
                cb?.onFailed(e.message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Receives the result of syncCallAction; onSuccess gets the callId returned by the server.
     */
    interface SyncCallCallback {
        fun onSuccess(callId: String?)
        fun onFailed(error: String?)
    }

    /**
     * Receives the result of call; onSuccess gets the boolean returned by isQuaneRaIM for both
     * operators.
     */
    interface CallBack {
        fun onSuccess(isQuaneRaIM: Boolean)
        fun onFailed(error: String?)
    }
}

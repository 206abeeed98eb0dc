/*
 * Bridges a user info lookup to the voice call popup and carries the full call context: operator
 * numbers, channel, chat id and type, call id and the popup callback. Failure and error show the
 * popup at once with empty text and the IM avatar placeholder drawable. Success hands the user
 * bean to ImPopupManager.parseUserInfo along with a ParseUserInfoForVoiceCall, whose parse then
 * shows the popup with the resolved avatar, placeholder and name.
 */
package com.quanera.im.util

import android.content.Context
import com.chaos.rpc.bean.WNIMUserBean
import com.fenmemex.im.R
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ResponseBean

class VoiceCallUserInfoCallback(
    private val context: Context?,
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val channelName: String?,
    private val chatId: Long?,
    private val chatType: Int?,
    private val callId: String?,
    private val callBack: ImPopupManager.ShowVoiceCallCallback?,
    ) : IMCallback<ResponseBean<WNIMUserBean>> {
    /**
     * Shows the same popup as onError: an empty avatar and nickname with the placeholder drawable.
     */
    override fun onFail(message: String?) {
        ImPopupManager.showVoiceCallWithData(
            context = context,
            avatar = "",
            avatarHolder = R.drawable.ic_avatar_placeholder_im,
            nickname = "",
            toOperatorNo = toOperatorNo,
            fromOperatorNo = fromOperatorNo,
            channelName = channelName,
            chatId = chatId,
            chatType = chatType,
            callId = callId,
            callBack = callBack,
        )
    }

    override fun onError(message: String?) {
        ImPopupManager.showVoiceCallWithData(
            context = context,
            avatar = "",
            avatarHolder = R.drawable.ic_avatar_placeholder_im,
            nickname = "",
            toOperatorNo = toOperatorNo,
            fromOperatorNo = fromOperatorNo,
            channelName = channelName,
            chatId = chatId,
            chatType = chatType,
            callId = callId,
            callBack = callBack,
        )
    }

    /**
     * If bean or its data is null, the popup is shown the same way as in onFail and onError.
     */
    override fun onSucc(bean: ResponseBean<WNIMUserBean>?) {
        val userInfo = bean?.data
        if (userInfo == null) {
            // Reuses onFail's fallback; onFail ignores its message, so null is passed.
            onFail(null)
            return
        }
        // Each stored field is copied into the parser, so the popup it shows keeps this call's
        // context.
        ImPopupManager.parseUserInfo(
            wnImUserBean = userInfo,
            parseUserInfo = ParseUserInfoForVoiceCall(
                context = context,
                toOperatorNo = toOperatorNo,
                fromOperatorNo = fromOperatorNo,
                channelName = channelName,
                chatId = chatId,
                chatType = chatType,
                callId = callId,
                callBack = callBack,
            )
        )
    }
}

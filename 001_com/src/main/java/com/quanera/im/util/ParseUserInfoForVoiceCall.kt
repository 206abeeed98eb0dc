/*
 * Turns parsed user info into a voice call popup. It stores the call's context, operator numbers,
 * channel, chat id, chat type, call id and callback. When parse receives the avatar, placeholder
 * and name, it passes them all to ImPopupManager.showVoiceCallWithData.
 */
package com.quanera.im.util

import android.content.Context

class ParseUserInfoForVoiceCall(
    private val context: Context?,
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val channelName: String?,
    private val chatId: Long?,
    private val chatType: Int?,
    private val callId: String?,
    private val callBack: ImPopupManager.ShowVoiceCallCallback?,
    ) : ImPopupManager.ParseUserInfo {
    override fun parse(userAvatar: String?, userAvatarHolder: Int, userName: String?) {
        // A null avatar or name is passed on as an empty string.
        ImPopupManager.showVoiceCallWithData(
            context = context,
            avatar = userAvatar ?: "",
            avatarHolder = userAvatarHolder,
            nickname = userName ?: "",
            toOperatorNo = toOperatorNo,
            fromOperatorNo = fromOperatorNo,
            channelName = channelName,
            chatId = chatId,
            chatType = chatType,
            callId = callId,
            callBack = callBack,
        )
    }
}

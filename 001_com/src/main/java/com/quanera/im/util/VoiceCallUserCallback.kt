/*
 * Shows the voice call popup once a user lookup finishes, whatever its outcome. Failure and error
 * both show it with an empty avatar and nickname, while success fills them from the returned user
 * bean. Unlike VoiceCallUserInfoCallback, it passes no placeholder, chat type, call id or
 * callback, so those take showVoiceCallWithData's defaults.
 */
package com.quanera.im.util

import android.content.Context
import com.chaos.rpc.bean.WNIMUserBean
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ResponseBean

class VoiceCallUserCallback(
    private val context: Context?,
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val channelName: String?,
    private val chatId: Long?,
) : IMCallback<ResponseBean<WNIMUserBean>> {
    override fun onFail(message: String?) {
        ImPopupManager.showVoiceCallWithData(
            context = context,
            avatar = "",
            nickname = "",
            toOperatorNo = toOperatorNo,
            fromOperatorNo = fromOperatorNo,
            channelName = channelName,
            chatId = chatId,
        )
    }

    override fun onError(message: String?) {
        ImPopupManager.showVoiceCallWithData(
            context = context,
            avatar = "",
            nickname = "",
            toOperatorNo = toOperatorNo,
            fromOperatorNo = fromOperatorNo,
            channelName = channelName,
            chatId = chatId,
        )
    }

    /**
     * A null bean, null data or null field each falls back to an empty string, so the popup still
     * shows.
     */
    override fun onSucc(bean: ResponseBean<WNIMUserBean>?) {
        ImPopupManager.showVoiceCallWithData(
            context = context,
            avatar = bean?.data?.avatar ?: "",
            nickname = bean?.data?.nickname ?: "",
            toOperatorNo = toOperatorNo,
            fromOperatorNo = fromOperatorNo,
            channelName = channelName,
            chatId = chatId,
        )
    }
}

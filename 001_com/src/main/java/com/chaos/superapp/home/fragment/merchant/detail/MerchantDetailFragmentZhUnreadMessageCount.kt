/*
 * Turns an unread-message response into a count, posts it as a MessageEvent on the default
 * EventBus and stores it globally.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.MessageBean
import com.chaos.superapp.home.events.MessageEvent
import org.greenrobot.eventbus.EventBus

internal object MerchantDetailFragmentZhUnreadMessageCount : (BaseResponse<MessageBean>) -> Unit {
    override fun invoke(data: BaseResponse<MessageBean>): Unit {
        var messageCount:Int=0
        try {
            // A null body gives 0, and any parse failure also falls back to 0: unRendNumber "5"
            // gives 5, while a non-numeric or null value throws and is caught.
            messageCount = if (data.data == null) 0 else Integer.valueOf(data.data!!.unRendNumber)
        } catch (e: Exception) {
            messageCount = 0
        }
        EventBus.getDefault().post(MessageEvent(messageCount))
        GlobalVarUtils.setMessageCount(messageCount)
    }
}

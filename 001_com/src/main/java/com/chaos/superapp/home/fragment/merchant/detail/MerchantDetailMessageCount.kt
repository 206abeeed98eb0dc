/*
 * Success handler for the unread message count that publishes the count both on the EventBus and
 * in GlobalVarUtils.messageCount.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.MessageBean
import com.chaos.superapp.home.events.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * 加载消息的成功回调函数
 */
internal object MerchantDetailMessageCount : (BaseResponse<MessageBean>) -> Unit {
    override fun invoke(response: BaseResponse<MessageBean>) {
        var count = 0
        // 获取到未读消息后，及时更新消息红点数
        try {
            // If the conversion throws, count stays 0, so a missing or unreadable value is
            // published as 0.
            count = Integer.valueOf(response.data?.unRendNumber)
        } catch (e: Exception) {
        }
        EventBus.getDefault().post(MessageEvent(count))
        GlobalVarUtils.messageCount = count
    }
}

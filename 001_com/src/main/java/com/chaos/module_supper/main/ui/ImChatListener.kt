/*
 * Listens to IM chat events but acts only on received messages. When the user is logged in, it
 * posts a MessageEvent and a MessageReadCheckEvent on the default EventBus. The status,
 * attachment, recall, system-message and ack callbacks do nothing.
 */
package com.chaos.module_supper.main.ui

import com.chaos.module_common_business.event.MessageEvent
import com.chaos.module_common_business.event.MessageReadCheckEvent
import com.chaos.rpc.LoginLoader
import com.fenmemex.im.manager.ChatManagerIF
import com.fenmemex.im.model.IMMessage
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.im.model.ResponseList
import org.greenrobot.eventbus.EventBus

class ImChatListener : ChatManagerIF.ChatListener {
    override fun onStatusChanged(message: ResponseBean<IMMessage?>?) {}
    override fun onAttachmentStatusChanged(message: ResponseBean<IMMessage?>?, status: Int) {}
    override fun onAttachmentUploadProgressChanged(
        message: ResponseBean<IMMessage?>?,
        progress: Int
    ) {
    }

    override fun onReceive(messages: ResponseList<IMMessage?>?) {
        // The received messages are never read, and only the login state decides whether events
        // are posted, so nothing is posted while logged out.
        if (LoginLoader.instance.isLogin) {
            EventBus.getDefault().post(MessageEvent(0, 2))
            EventBus.getDefault().post(MessageReadCheckEvent(2))
        }
    }

    override fun onRecallStatusChanged(message: ResponseBean<IMMessage?>?) {}
    override fun onReceiveRecallMessages(messages: ResponseList<IMMessage?>?) {}
    override fun onReceiveSystemMessages(messages: ResponseList<IMMessage?>?) {}
    override fun onReceiveReadAcks(messages: ResponseList<IMMessage?>?) {}
    override fun onReceiveDeliverAcks(messages: ResponseList<IMMessage?>?) {}
}

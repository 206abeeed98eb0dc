/*
 * Receives the result of creating an IM group chat for the order detail screen. On success it
 * opens the conversation through ChatManager, using the peer and chat ids from the response. The
 * failure and error callbacks of both the creation and the opening step end in
 * fragment.clearStatus(), and so does a successful opening.
 */
package com.chaos.superapp.order.fragment

import com.chaos.rpc.bean.WNIMCreateGroupChatBean
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import im.manager.ChatManager

class ContactMerchantImCallback(private val fragment: OrderDetailFragment) :
    IMCallback<ResponseBean<WNIMCreateGroupChatBean?>> {
    override fun onFail(message: String?) {
        fragment.clearStatus()
    }

    override fun onError(message: String?) {
        fragment.clearStatus()
    }

    override fun onSucc(bean: ResponseBean<WNIMCreateGroupChatBean?>?) {
        // clearStatus is not called in this success handler itself; it runs only once this second
        // request reports back through the callbacks below.
        ChatManager.openMessageGroupWOWNOWIM(
            fragment.context,
            bean?.data?.peerId.toString(),
            bean?.data?.chatId.toString(),
            "",
            "",
            null, object : IMCallback<ResponseBean<ConversationInfo?>> {
                override fun onFail(messasge: String?) {
                    fragment.clearStatus()
                }

                override fun onError(messasge: String?) {
                    fragment.clearStatus()
                }

                override fun onSucc(bean: ResponseBean<ConversationInfo?>?) {
                    fragment.clearStatus()
                }

            }
        )
    }
}

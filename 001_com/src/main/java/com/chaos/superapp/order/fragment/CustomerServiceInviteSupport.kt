/*
 * Starts a support chat for the current order when the invite-support control is clicked. It shows
 * the fragment's loading view, then creates an IM group chat keyed by the order number and
 * labelled with the store's names and logo from the first adapter item. The current operator is
 * the only listed member. It then opens that group by the returned peer and chat ids. Each failure
 * or error callback, and the final success callback, calls fragment.clearStatus().
 */
package com.chaos.superapp.order.fragment

import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.view.InviteSupportClickListener
import com.chaos.rpc.bean.WNIMCreateGroupChatBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import im.manager.ChatManager
import im.manager.IMServiceManager

class CustomerServiceInviteSupport(private val fragment: OrderDetailFragment) :
    InviteSupportClickListener {
    override fun onClick(){
        fragment.showLoadingView()
        val list = mutableListOf<String?>()
        list.add(GlobalVarUtils.getOperatorNo())
        // The adapter's first item must be an OrderDetailBean. An empty list throws
        // IndexOutOfBoundsException, and an item of another type throws ClassCastException.
        val merchantStoreDetail =
            (fragment.orderDetailAdapter.data[0] as OrderDetailBean).merchantStoreDetail
        ChatManager.getInstance().createGroupChat(
            1,
            fragment.orderNo,
            merchantStoreDetail?.storeNameZh,
            merchantStoreDetail?.storeName,
            merchantStoreDetail?.storeNameKm,
            merchantStoreDetail?.logo,
            merchantStoreDetail?.storeName,
            list,
            GlobalVarUtils.getOperatorNo(),
            IMServiceManager.mDeviceId,
            object : IMCallback<ResponseBean<WNIMCreateGroupChatBean?>> {
                override fun onFail(message: String?) {
                    fragment.clearStatus()
                }

                override fun onError(message: String?) {
                    fragment.clearStatus()
                }

                override fun onSucc(bean: ResponseBean<WNIMCreateGroupChatBean?>?) {
                    // The loading view shown at the start stays up through this second request and
                    // is cleared only in its callbacks.
                    ChatManager.openMessageGroupWOWNOWIM(
                        fragment.context, bean?.data?.peerId.toString(), bean?.data?.chatId.toString(),
                        "", "", null, object : IMCallback<ResponseBean<ConversationInfo?>> {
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
        )
    }
}

package com.chaos.module_supper.main.ui

import android.app.Activity
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import im.manager.ChatManager
import io.reactivex.functions.Consumer

/**
 * A further page of the chat's "send an order" panel (the OrderCallBack that [activity] set): its
 * orders are appended to the panel's list.
 */
internal class LoadMoreOrdersSuccess<T>(
    private val activity: Activity,
    private val orders: ArrayList<T>
) : Consumer<BaseResponse<BaseListData<T>>> {
    override fun accept(response: BaseResponse<BaseListData<T>>) {
        response.data?.list?.let { orders.addAll(it) }
        ChatManager.getInstance().setOrderList(orders, false, response.data?.hasNextPage ?: false)
    }
}

package com.chaos.module_supper.main.ui

import android.app.Activity
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import im.manager.ChatManager
import io.reactivex.functions.Consumer

/**
 * First page of the chat's "send an order" panel (the OrderCallBack that [activity] set): the
 * loaded orders replace the panel's list.
 */
internal class RefreshOrdersSuccess<T>(
    private val orders: ArrayList<T>,
    private val activity: Activity
) : Consumer<BaseResponse<BaseListData<T>>> {
    override fun accept(response: BaseResponse<BaseListData<T>>) {
        orders.clear()
        response.data?.list?.let { orders.addAll(it) }
        ChatManager.getInstance().setOrderList(orders, true, response.data?.hasNextPage ?: false)
    }
}

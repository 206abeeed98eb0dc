package com.chaos.module_supper.main.ui

import im.manager.ChatManager
import io.reactivex.functions.Consumer

/**
 * A failed first page leaves the panel with no orders and no further page.
 */
internal class RefreshOrdersError<T>(private val orders: ArrayList<T>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        orders.clear()
        ChatManager.getInstance().setOrderList(orders, true, false)
    }
}

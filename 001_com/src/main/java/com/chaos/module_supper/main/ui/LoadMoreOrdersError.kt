package com.chaos.module_supper.main.ui

import im.manager.ChatManager
import io.reactivex.functions.Consumer

/**
 * A failed further page adds nothing and ends the paging of the panel.
 */
internal class LoadMoreOrdersError<T>(private val orders: ArrayList<T>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ChatManager.getInstance().setOrderList(orders, false, false)
    }
}

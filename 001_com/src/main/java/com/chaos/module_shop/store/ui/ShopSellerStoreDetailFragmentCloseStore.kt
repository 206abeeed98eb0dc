/*
 * Each invoke posts CloseStoreEvent(true) on the default EventBus and ignores its Unit argument.
 */
package com.chaos.module_shop.store.ui

import com.chaos.module_shop.store.model.CloseStoreEvent
import org.greenrobot.eventbus.EventBus

object ShopSellerStoreDetailFragmentCloseStore : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        EventBus.getDefault().post(CloseStoreEvent(true))
    }
}

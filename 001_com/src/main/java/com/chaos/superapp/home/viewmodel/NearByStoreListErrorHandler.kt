/*
 * Prints a failed nearby-store query and broadcasts a NearByErrorEvent on the default EventBus.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.home.events.NearByErrorEvent
import org.greenrobot.eventbus.EventBus

/** ----- getNearByStoreList 失败回调处理器 ----- */

object NearByStoreListErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
        // A CustException supplies its own message and code; any other throwable passes only its
        // message, with null turned into an empty string.
        if (t is CustException) {
            EventBus.getDefault().post(NearByErrorEvent(t.msg, t.code))
        } else {
            EventBus.getDefault().post(NearByErrorEvent(t.message ?: ""))
        }
    }
}

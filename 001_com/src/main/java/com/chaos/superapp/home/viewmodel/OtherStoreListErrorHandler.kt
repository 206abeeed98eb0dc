/*
 * Prints a failed other-store query and posts an OtherStoreErrorEvent with the constructor's type
 * and the message, or an empty string.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.superapp.home.events.OtherStoreErrorEvent
import org.greenrobot.eventbus.EventBus

/** ----- getOtherStoreList 失败回调处理器 ----- */

class OtherStoreListErrorHandler(private val type: String) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
        EventBus.getDefault().post(OtherStoreErrorEvent(type, t.message ?: ""))
    }
}

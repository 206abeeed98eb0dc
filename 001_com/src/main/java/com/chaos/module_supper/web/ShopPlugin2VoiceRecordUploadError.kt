/*
 * Handles a failed voice-recording upload: it closes the loading indicator through EventBus and
 * reports RESULTCODE_FAIL for the action with no data.
 */
package com.chaos.module_supper.web

import com.chaos.module_supper.events.CloseLoadingEvent
import org.greenrobot.eventbus.EventBus

internal class ShopPlugin2VoiceRecordUploadError(private val plugin: ShopPlugin2, private val action: String?) : Function1<Throwable?,Unit> {
    override fun invoke(error: Throwable?) {
        EventBus.getDefault().post(CloseLoadingEvent())
        plugin.respondJs(false, ShopPlugin2.RESULTCODE_FAIL, action, null)
    }

}

/*
 * On a successful voice-recording upload, closes the loading indicator and replies to the page.
 * The reply holds the first uploaded file's URL as recordUrl and the constructor's second value as
 * recordSec, for example {recordUrl: url, recordSec: 12}.
 */
package com.chaos.module_supper.web

import com.chaos.module_supper.events.CloseLoadingEvent
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.MultipleFileResultBean
import org.greenrobot.eventbus.EventBus

internal class ShopPlugin2VoiceRecordUploaded(private val second: Int, private val plugin: ShopPlugin2, private val action: String?) : Function1<BaseResponse<MultipleFileResultBean>?,Unit> {
    override fun invoke(it: BaseResponse<MultipleFileResultBean>?) {
        EventBus.getDefault().post(CloseLoadingEvent())
        val result: String = it!!.data!!.uploadResultDTOList[0].url
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["recordUrl"] = result
        map["recordSec"] = second
        plugin.respondJs(true, action, map)
    }

}

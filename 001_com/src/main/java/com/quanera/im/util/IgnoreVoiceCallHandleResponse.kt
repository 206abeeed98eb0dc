/*
 * Response handler that takes a voice call handle response and discards it without reading it.
 */
package com.quanera.im.util

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.VoiceCallHandleBean

object IgnoreVoiceCallHandleResponse : (BaseResponse<VoiceCallHandleBean>) -> Unit {
    override fun invoke(response: BaseResponse<VoiceCallHandleBean>) {
    }
}

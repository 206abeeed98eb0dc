/*
 * Success callback that discards its BaseResponse and changes nothing.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse

internal object UploadResponseHandler : (BaseResponse<String>) -> Unit {
    override fun invoke(response: BaseResponse<String>) = Unit
}

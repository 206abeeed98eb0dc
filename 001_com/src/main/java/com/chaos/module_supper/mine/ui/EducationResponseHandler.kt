/*
 * Success callback for an education update that ignores the response.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse

internal object EducationResponseHandler : (BaseResponse<String>) -> Unit {
    override fun invoke(response: BaseResponse<String>) = Unit
}

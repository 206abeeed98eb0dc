/*
 * Success callback for the click log-save request; the response is never read.
 */
package com.chaos.module_common_business.cms.adapter

import com.chaos.net_utils.net.BaseResponse

internal object DiscoverClickLogSaveResponseIgnored : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {

    }
}

/*
 * Handles a nearby-buy response: resets the fragment's status, then passes a non-empty returned
 * URL to RouteUtil.getValidRoute.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_common_business.model.NearbyBuyBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.net_utils.net.BaseResponse

internal class NearbyBuyResponseHandler(private val fragment: SpSubOrderCommonFragment) :
    (BaseResponse<NearbyBuyBean>) -> Unit {
    override fun invoke(it: BaseResponse<NearbyBuyBean>) {
        fragment.clearStatus()
        // Null data, a null URL or an empty URL skips the route call.
        if (!it.data?.url.isNullOrEmpty()) {
            it.data?.url?.let { url ->
                RouteUtil.getValidRoute(url)
            }
        }
    }
}

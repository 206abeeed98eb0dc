/*
 * Handles a successful nearby-buy response: it first clears the page's status view, then passes a
 * non-empty URL to RouteUtil.getValidRoute.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_common_business.model.NearbyBuyBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.net_utils.net.BaseResponse

/**
 * 打开附近购买URL函数类
 */
internal class OpenNearbyBuyUrl(
    private val fragment: OrderSearchFragment
) : (BaseResponse<NearbyBuyBean>) -> Unit {
    override fun invoke(element: BaseResponse<NearbyBuyBean>) {
        fragment.clearStatus()
        // A null response body, null URL or empty URL skips the routing call.
        if (!element.data?.url.isNullOrEmpty()) {
            element.data?.url?.let { 
                RouteUtil.getValidRoute(it) 
            }
        }
    }
}

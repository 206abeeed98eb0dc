/*
 * Passes the H5 base URL plus the slow-pay marketing path to RouteUtil.getValidRoute, ignoring its
 * Unit input.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.Constans
import com.chaos.module_common_business.util.RouteUtil

internal object InitViewSlowPayRouteOne : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
    }
}

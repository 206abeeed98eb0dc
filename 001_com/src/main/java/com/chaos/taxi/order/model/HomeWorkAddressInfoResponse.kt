/*
 * Response with optional home and work points, either of which may be null.
 */
package com.chaos.taxi.order.model

import com.chaos.module_common_business.model.PointInfoBean

data class HomeWorkAddressInfoResponse(
        val homePoint: PointInfoBean? = null,
        val workPoint: PointInfoBean? = null
)

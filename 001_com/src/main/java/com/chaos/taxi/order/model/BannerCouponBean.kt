/*
 * Wraps an optional coupon list, plus an int type, as a serializable banner item.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.IBannerItem
import java.io.Serializable

data class BannerCouponBean(
        val coupons: List<TaxiCouponInfoBean>? = null,
        val type: Int
) : Serializable, IBannerItem {

    override fun bannerViewType(): Int {
        // Returns the fixed view type 2, whatever the type or coupons hold.
        return 2
    }
}

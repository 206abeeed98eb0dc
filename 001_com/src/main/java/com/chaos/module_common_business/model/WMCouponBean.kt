package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

/**
 * Serializable so it can be passed whole, but storeName and discountType types must stay
 * Serializable too, or serialization fails at runtime.
 */
data class WMCouponBean(
     val couponNo: String,
     val couponName: String,
     val faceValue: Double,
     val threshold: Double,
     val title: String,
     val appLink: String,
     val effectDate: String?,
     val expireDate: String?,
     val afterExpire: Int,
     val effectiveType: EffectiveTypeBean,
     val isStockOut: Boolean,
     var isReceived: Boolean,
     var isOver: Boolean,
     val storeName: StoreName,
     val storeNo: String,
     val remainNum: Int,
     val stock: Int,
    var discountType: DiscountTypeBean? = null,
    val discountRatio: String?
) : Serializable {
    /**
     * Nested type is Serializable for the same reason as its enclosing coupon.
     */
    data class EffectiveTypeBean(val code: String, val message: String) : Serializable
}

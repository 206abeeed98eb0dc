package com.chaos.module_shop.home.model

import com.chaos.module_common_business.model.CouponBean
import java.io.Serializable

/**
 * description: 某个商品可用券的返回信息
 */
data class AvaliableCouponResponse(var list: List<CouponBean>) : Serializable {
}

package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.CartBean
import java.io.Serializable

/**
 * 店铺优惠券
 * @param activityNo 活动id
 * @param title 活动标题
 * @param isReceive 客户是否在店铺领取了所有优惠券
 * @param hasCouponReceive 客户在此活动领取了一个或多个优惠券
 * @param coupons 优惠券（单张）
 * @param writeOfff 写销
 */
data class WMCouponsBean(
    val activityNo: String?,
    val title: String?,
    val storeJoinNo: String?,
    val storeNo: String?,
    val isReceive: Boolean = false,
    val hasCouponReceive: Boolean = false,
    val coupons: List<WMCouponBean>,
    var writeOfff: Boolean = false
) : Serializable

/** The accessor forms of CartBean.storeCoupons (WMCouponBean.kt), as the cart screens call them. */
fun CartBean.setStoreCoupons(coupons: WMCouponsBean?) {
    storeCoupons = coupons
}

fun getStoreCoupons(cart: CartBean): WMCouponsBean? = cart.storeCoupons

/*
 * Groups one store's cart, order details, delivery, trial results, coupons and promotion data into
 * a single Java-serializable value, with dedicated-delivery details in a nested class.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.PromotionCodeBean
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.user.model.CouponBean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only deliveryInfo has a default, so every other argument must be passed. Java serialization of
 * this bean succeeds only if every field's type is Serializable.
 */
data class ComposeBean(
    var storeShoppingCart: ArrayList<CartProductBean>,
    var storeInfo: OrderInfoBean,
    var deliveryInfo: DeliveryBean? = null,
    var YumNowTrial: TrialBean,
    var availablePromotionActivities: ArrayList<CouponBean>,
    var availableCoupons: ArrayList<CouponBean>,
    var availableFreightCoupon: ArrayList<CouponBean>?,
    var trial: traild,
    var promoCodeDiscount: PromotionCodeBean,
    var fullGiftInfo: FullGiftBean?,
    var availableCouponsCount: String?,
    var availableFreightCouponCount: String?,
    var dedicatedDeliveryInfo: DedicatedDeliveryInfo?
) : Serializable {

    /** [YumNowTrial] under the name the checkout code reads. */
    val yumNowTrial: TrialBean
        /**
         * The JVM name is needed because the default getter, getYumNowTrial, would clash with the
         * getter generated for YumNowTrial.
         */
        @JvmName("yumNowTrialValue") get() = YumNowTrial

    /**
     * Every parameter has a default, so it can be built with no arguments, but every field is
     * nullable, so readers must still handle null.
     */
    data class DedicatedDeliveryInfo(
        var dedicatedDelivery: Boolean? = false,
        var dedicatedDeliveryFee: String? = "",
        var deliveryFee: String? = "",
        var deliveryMinutes: String? = "",
        var deliveryType: String? = ""
    ) : Serializable
}

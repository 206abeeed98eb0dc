/*
 * Resumes the captured continuation with the coupon list or null; calling it twice throws, since a
 * continuation resumes only once.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.taxi.order.model.TaxiCouponInfoBean

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// couponShowInterval 中用 getCouponShowInterval 的结果恢复续体。
internal class CouponShowIntervalResumer(private val cont: Continuation<List<TaxiCouponInfoBean>?>) : (List<TaxiCouponInfoBean>?) -> Unit {
    override fun invoke(response: List<TaxiCouponInfoBean>?) {
        cont.resume(response)
    }
}

/*
 * Given the last coupon show time in millis, returns couponList and stores the current time when
 * more than interval hours have passed. Otherwise it returns null.
 */
package com.chaos.taxi.order.viewmodel

import android.content.Context

import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.order.model.TaxiCouponInfoBean

// 距上次展示超过 interval 小时才回传优惠券列表，并记录本次展示时间。
internal class CouponShowDateHandler(private val interval: Long, private val context: Context, private val onResult: (List<TaxiCouponInfoBean>?) -> Unit, private val couponList: List<TaxiCouponInfoBean>) : (Long?) -> Unit {
    override fun invoke(data: Long?) {
        val now = System.currentTimeMillis()
        val last = data ?: 0L
        // An interval of 24 means 86,400,000 ms; a null last time counts as 0, so a first check
        // passes.
        if ((now - last) > interval * 60 * 60 * 1000) {
            DataStoreUtils.putDataAsync(context, "coupon_show_date", System.currentTimeMillis())
            onResult(couponList)
        } else {
            onResult(null)
        }
    }
}

/*
 * Ride payment states with integer codes; getStatusFromValue finds a state by its code.
 */
package com.chaos.taxi.common.model

enum class TaxiRidePayStatus(val value: Int) {
    PAY_NOT(0),//未支付
    PAY_SUCCESS(1),//支付成功
    PAY_FAIL(2),//支付失败
    PAY_ING(3);//离线订单等认证状态支付中 打点用

    companion object {
        /**
         * Scans the constants in order; a code with no match, such as 5, gives null.
         */
        fun getStatusFromValue(value: Int): TaxiRidePayStatus? {
            return values().firstOrNull { it.value == value }
        }
    }
}

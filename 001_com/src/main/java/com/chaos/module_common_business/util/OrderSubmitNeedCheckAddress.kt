/*
 * Holds per-business flags for address checking on order submit. The lowercase properties return
 * the same values under separate JVM getter names.
 */
package com.chaos.module_common_business.util

/**
 *  * 功能：提交订单时是否检测地址
 */
data class OrderSubmitNeedCheckAddress(var YumNow: Boolean, var TinhNow: Boolean) {
    @get:JvmName("yumNowValue")
    val yumNow: Boolean
        get() = YumNow

    @get:JvmName("tinhNowValue")
    val tinhNow: Boolean
        get() = TinhNow
}

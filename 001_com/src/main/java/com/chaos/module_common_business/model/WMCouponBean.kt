/*
 * Describes a coupon and adds helpers for displaying it. A cart's store-coupon slot is exposed as
 * a typed property, and two formatters turn a nullable numeric string into a dollar or riel label
 * with two decimals, falling back to a zero label on empty input or any exception.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable
import android.content.Context
import com.chaos.lib_common.bean.CartBean
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.PayUtils
import com.chaos.module_common_business.util.obj2Double
import java.util.Locale

/**
 * Only isReceived, isOver and discountType are mutable after construction.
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
    data class EffectiveTypeBean(val code: String, val message: String) : Serializable
}

/**
 * The setter stores any value, including null, while the getter returns null for anything that is
 * not a WMCouponsBean.
 */
var CartBean.storeCoupons: WMCouponsBean?
    get() = if (this.wmStoreCoupons is WMCouponsBean) wmStoreCoupons as WMCouponsBean else null
    set(value) {
        this.wmStoreCoupons = value
    }


fun String?.formatDollarAmount(): String {
    val amount = this
    // Null and empty input both give "$0.00" without parsing, and Locale.US keeps a decimal point,
    // so "3.456" gives "$3.46".
    if (amount.isNullOrEmpty()) return "$0.00"
    return try {
        val sb = StringBuilder()
            .append("$")
            .append(String.format(Locale.US, "%.2f", obj2Double(amount)))
        sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        "$0.00"
    }
}

fun String?.formatRielAmount(): String {
    val amount = this
    if (amount.isNullOrEmpty()) return "៛0.00"
    return try {
        val sb = StringBuilder()
            .append("៛")
        // The amount is rounded to two decimals before the exchange rate is applied, and the
        // product is formatted to two decimals, so "1.5" at rate 4000 gives "៛6000.00".
        sb.append(String.format(Locale.US, "%.2f", String.format(Locale.US, "%.2f", obj2Double(amount)).toDouble() * PayUtils.yumNowExchangeRate))
        sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        "៛0.00"
    }
}



/**
 * Returns the fixed store-coupon text, so the receiver's coupons do not affect it.
 */
infix fun WMCouponsBean.toStoreCouponStr(context: Context): String {
    var str = context.getString(R.string.delivery_get_store_coupon);
    return str;
}

infix fun WMCouponsBean.toGetStoreCouponStr(context: Context): String {
    var str = "";
    // Highest face value comes first and each label ends with a space, so values 2 and 5 list 5
    // then 2, and no coupons give "".
    for (item in coupons.sortedByDescending { it.faceValue }) {
        str += String.format(context.getString(R.string.delivery_to_get_coupon),
            item.faceValue) + " "
    }
    return str;
}

/*
 * Collects helpers used across the module: lenient number parsing that falls back to zero,
 * percentage and price text, error snackbars, great-circle distance text, activity recreation, a
 * Play services check, and the FuncUtils object for order numbers, discounts and the clipboard.
 * For distances, getDistance works in kilometres and then hands metres to formatDistance, which
 * chooses m or km and formats with getIntergeDecimal or getOneDecimal. formatPercent and
 * formatDoubleLimitTwo parse through obj2Double, so bad input prints a stack trace and counts as
 * 0.
 */
package com.chaos.module_supper.utils

import android.app.Activity
import android.content.Context
import android.view.View

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.net_utils.scheduler.CustException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.text.DecimalFormat

import kotlin.math.cos
import kotlin.math.sqrt

/**
 * The radius is in kilometres, so getDistance gets kilometres before converting to metres.
 */
private const val EARTH_RADIUS = 6378.137
/**
 * Parses the receiver's toString(). Null or empty text gives 0, and text that is not a whole
 * number (e.g. "12.5" or "abc") prints a stack trace and also gives 0.
 */
fun Any?.obj2Long(): Long {
    var result: Long = 0
    try {
        if (!(this==null || this.toString().length == 0)) {
            result = this.toString().toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
fun Any?.obj2Int(): Int {
    var result = 0
    try {
        if (!(this==null || this.toString().length == 0)) {
            result = this.toString().toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
/**
 * Follows the same rules as obj2Long, so "3.5" gives 3.5f and "x" gives 0f.
 */
fun Any?.obj2Float(): Float {
    var result = 0f
    try {
        if (!(this==null || this.toString().length == 0)) {
            result = this.toString().toFloat()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * @Description：处理百分比显示
 */
fun String?.formatPercent(): String { //处理百分比显示
    // Truncates toward zero, e.g. "12.7" becomes "(12%)". Non-numeric, non-empty text becomes
    // "(0%)".
    return if (this.isNullOrEmpty()) "" else "(" + (this.obj2Double() * 1).toInt() + "%)"
}
fun String?.formatDoubleLimitTwo(): String {
    // The pattern has no grouping, so the comma replace only swaps a locale decimal comma, e.g.
    // "3,46" becomes "3.46". Null or empty input gives "0.0", with one decimal.
    return if (this.isNullOrEmpty()) "0.0" else DecimalFormat("##0.00").format(this.obj2Double()).replace(",", ".")
}
fun Any?.obj2Double(): Double {
    var result = 0.0
    try {
        if (!(this==null || this.toString().length == 0)) {
            result = this.toString().toDouble()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * The same as [showError] on the receiver, for callers that pass the throwable as the first
 * argument.
 */
@JvmName("showErrorOf")
fun showError(throwable: Throwable?, view: View) = throwable.showError(view)

fun Throwable?.showError(view: View) {
    // CustException shows its msg field; any other throwable shows its message, which is passed
    // through even when null.
    if (this is CustException) {
        TopSnackUtil.showTopSnack(
            view,
            this.msg
        )
    } else {
        TopSnackUtil.showTopSnack(
            view,
            this?.message
        )
    }
}

/**
 * 根据经纬度算出两点距离，返回带单位(m/km)的格式化字符串
 */
fun getDistance(
    lat1: Double,
    lng1: Double,
    lat2: Double,
    lng2: Double
): String {
    val radLat1: Double = rad(lat1)
    val radLat2: Double = rad(lat2)
    val a: Double = radLat1 - radLat2
    val b: Double = rad(lng1) - rad(lng2)
    // Haversine central angle in radians between the two points; multiplying by the radius then
    // gives kilometres.
    var s =
        2 * Math.asin(
            sqrt(
                Math.pow(
                    Math.sin(a / 2),
                    2.0
                ) + cos(radLat1) * cos(radLat2) * Math.pow(
                    Math.sin(b / 2),
                    2.0
                )
            )
        )
    s = s * EARTH_RADIUS
    // Rounds the kilometres to four decimals (0.1 m) before scaling to metres, e.g. 1.23456 km
    // becomes 1234.6 m, which formatDistance turns into "1.2km".
    s = Math.round(s * 10000) / 10000.0
    s *= 1000
    return formatDistance(s.toString())
}

fun formatDistance(originDistance: String): String {
    val distanceF: Float = originDistance.toFloat()
    var formatdistance = ""
    // Below 1000 m the value is rounded to whole metres, e.g. 523.4 gives "523m". Above that,
    // grouping and decimal symbols follow the default locale.
    if (distanceF < 1000) {
        formatdistance = getIntergeDecimal("" + distanceF) + "m"
    }
    if (distanceF >= 1000) {
        formatdistance = getOneDecimal("" + (distanceF / 1000)) + "km"
    }
    // Checked last, so Float.MAX_VALUE overrides the km text with an empty string.
    if (distanceF == Float.MAX_VALUE) {
        formatdistance = ""
    }
    return formatdistance
}

/**
 * 得到一位小数
 */
fun getOneDecimal(num: String): String {
    val foo = num.toDouble()
    val decimalFormat = DecimalFormat("###,##0.0")
    return decimalFormat.format(foo)
}

fun getIntergeDecimal(num: String): String {
    val foo = num.toDouble()
    val decimalFormat = DecimalFormat("###,###")
    return decimalFormat.format(foo)
}

fun rad(d: Double): Double {
    return d * Math.PI / 180.0
}

fun BaseFragment<*>.updateLocale(activity: Activity) {
    if (!activity.isFinishing) {
        activity.overridePendingTransition(0, 0)
        // The zero transitions on both sides of recreate suppress the exit and enter animations. A
        // finishing activity is left alone.
        activity.recreate()
        activity.overridePendingTransition(0, 0)
    }
}
fun hasService(mContext: Context?): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // A null context leaves code null, so the result is false. Any status other than SUCCESS, such
    // as an update being required, also gives false.
    val code = mContext?.let { googleApiAvailability.isGooglePlayServicesAvailable(it) }
    return code != null && code == ConnectionResult.SUCCESS
}

/**
 * Helpers the order and search screens call as FuncUtils.x(...).
 */
object FuncUtils {
    /**
     * Splits an order number into groups of four with a tab after each group, e.g. "12345678"
     * becomes "1234\t5678\t"; null gives "".
     */
    fun orderNoFormat(orderNo: String?): String {
        // A trailing group shorter than four gets no tab, e.g. "123456" becomes "1234\t56".
        return orderNo?.replace("(.{4})".toRegex(), "$1\t") ?: ""
    }

    /**
     * Discount of salePrice against marketPrice as "-N%" (N floored); null when marketPrice is not
     * positive or there is no reduction.
     */
    fun countDiscount(salePrice: Double, marketPrice: Double): String? {
        if (marketPrice <= 0) return null
        // The doubles go in through toString, so BigDecimal works on their decimal text. The ratio
        // keeps ten places, rounded half down.
        val ratio = java.math.BigDecimal(salePrice.toString())
            .divide(java.math.BigDecimal(marketPrice.toString()), 10, java.math.RoundingMode.HALF_DOWN)
        // Worked example: sale 33 and market 99 give a ratio of 0.3333333333 and a sub of
        // 66.66666667, which floors to "-66%". A sale at or above the market price gives a sub of
        // 0 or less, and so null.
        val sub = java.math.BigDecimal("100").subtract(ratio.multiply(java.math.BigDecimal("100"))).toDouble()
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return if (sub > 0) "-" + "%.0f".format(java.util.Locale.US, Math.floor(sub)) + "%" else null
    }

    /** Text of the first item on the clipboard; "" when the clipboard is empty, null when that item has no text. */
    fun getPaste(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager
        val clip = clipboard?.primaryClip
        // A missing clipboard service, no clip, or a clip with no items all give "".
        if (clip == null || clip.itemCount == 0) return ""
        return clip.getItemAt(0).text?.toString()
    }

    /** Empties the clipboard, so a share code read from it is not handled again. */
    fun clearPast(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager
        // The clipboard is overwritten with an empty plain-text clip rather than removed, so a
        // later getPaste returns "".
        clipboard?.setPrimaryClip(android.content.ClipData.newPlainText("", ""))
    }
}

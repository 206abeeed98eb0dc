/*
 * Shared helpers for the shop module: great-circle distance and distance text, comparison of
 * spec-property lists, dollar and riel money text, discount labels, masked user names, a
 * one-button popup, map availability checks, and null-tolerant number conversion. The top-level
 * obj2Int, obj2Long, obj2Float and obj2Double call toString on any value and parse it, returning 0
 * instead of throwing on null, empty or unparsable input. The Price helpers use amount when it is
 * set, otherwise cent divided by 100 for USD or by centFactor for other currencies. The plain-call
 * functions at the end forward to the extensions under distinct JVM names.
 */
package com.chaos.module_shop.common.utils

import android.content.Context

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.Property
import com.fenmemex.map.MapConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import android.view.View
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.model.Price as ComPrice
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.scheduler.CustException

object FuncUtils {
    const val EARTH_RADIUS = 6378137.0 //赤道半径(单位m)
    /**
     * Converts degrees to radians for the trigonometric calls in algorithm.
     */
    private fun rad(d: Double): Double {
        return d * PI / 180.0
    }

    /**
     * Haversine formula: a and b are the latitude and longitude differences in radians,
     * 2·asin(sqrt(...)) gives the central angle, and multiplying by EARTH_RADIUS gives metres.
     * Example: a one-degree latitude difference at the same longitude is 0.0174533 rad, which
     * gives about 111319.49 m.
     */
    fun algorithm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val radLat1 = rad(lat1)
        val radLon1 = rad(lng1)
        val radLat2 = rad(lat2)
        val radLon2 = rad(lng2)
        var a = radLat1 - radLat2
        val b = radLon1 - radLon2
        var result = 2 * asin(sqrt(sin(a / 2.0).pow(2.0) + cos(radLat1) * cos(radLat2) * sin(b / 2.0).pow(2.0)))
        // result 单位为米 保留四位小数
        result = Math.round(result * EARTH_RADIUS * 10000) / 10000.0
        return result
    }
    /**
     * Compares only the ids and ignores order. After the size check, every id of list2 must appear
     * in list1. The check is on membership, not on how many times an id occurs.
     */
    fun isPropertiesSame(list1: ArrayList<Property>, list2: ArrayList<Property>): Boolean {
        if (list1.size != list2.size) {
            return false
        }
        val listId1 = ArrayList<String>()
        val listId2 = ArrayList<String>()
        list1.forEach {
            listId1.add(it.id)
        }
        list2.forEach {
            listId2.add(it.id)
        }
        return listId1.containsAll(listId2)
    }
    /**
     * Same rule as isPropertiesSame, applied directly to strings: equal sizes and every element of
     * list2 present in list1.
     */
    fun isPropertieStringSame(list1: ArrayList<String>, list2: ArrayList<String>): Boolean {
        if (list1.size != list2.size) {
            return false
        }
        return list1.containsAll(list2)
    }
    /**
     * 转换距离
     * 单位为km和米
     * @param distance 距离
     * @return 多少千米 or 米
     */
    fun getDistance(distance: Long): String {
        // Below 1000 the value is shown as whole metres ("999m"). Otherwise it is shown in km with
        // one decimal rounded half-up: 1250 gives 1.25, which becomes "1.3km".
        return when {
            distance < 1000 -> distance.toString() + "m"
            else -> BigDecimal(distance / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km"

        }
    }
    /**
     * 评论数量
     * 超过10000显示k
     * @param num
     * @return
     */
    fun getReviewsStr(num:String):String {
        return when {
            // Counts up to 10000 are returned as given. Larger counts are integer-divided by 1000:
            // "12345" gives "12k+". Text that is not a number parses to 0 and is therefore
            // returned unchanged.
            num.obj2Int() <= 10000 -> num
            else -> (num.obj2Int()/1000).toString() + "k+"
        }
    }
    /**
     * 订单编号四位增加空格
     */

     fun String.orderNoFormat(): String = "(.{4})".toRegex().replace(this, "$1 ")

    /** Plain-call form of [orderNoFormat]: "1234567890" -> "1234 5678 90". */
    @JvmName("orderNoFormatOf")
    fun orderNoFormat(orderNo: String): String = orderNo.orderNoFormat()
    /**
     * 格式化美元金额
     */
    fun formatDollarAmount(amount:String?):String{
        // Null or empty input gives "$0.00". Otherwise the amount is rounded to two decimals with
        // Locale.US, so the separator is always a dot: "3.456" gives "$3.46".
        return if (null != amount && amount.isNotEmpty()){
            try {
                val finalAmount = String.format(Locale.US,"%.2f",(amount.obj2Double()))
                "$$finalAmount"
            }catch (ex:Exception){
                ex.printStackTrace()
                "$0.00"
            }
        }else{
            "$0.00"
        }
    }
    /**
     * 根据美元和汇率计算瑞尔
     */

    fun getKhrSpiltString(amount:String?,rate:String,khrCaculateType: String = "1"):String?{
        // A null or empty amount gives an empty string instead of a riel value.
        return if (amount == null){
            ""
        }else{
            if (amount.isNullOrEmpty()){
                ""
            }else{
                var khrValue = ""
                // The amount is multiplied by the rate, truncated to a whole number and divided by
                // 100. The next line rounds that half-up and multiplies it back by 100, so the
                // result lands on a multiple of 100 riel. Example, assuming exact arithmetic:
                // "2.5" at rate "4100" gives 10250, then 102.5, then 103, then 10300.
                khrValue = (NumCalculateUtils.div((NumCalculateUtils.mul(amount,rate).toInt()).toString(),"100")).toString()
                khrValue = BigDecimal(khrValue).setScale(0, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal("100")).toString()

                // The pattern groups thousands with the default locale's grouping separator, so
                // 10300 shows as ៛10,300 under a comma locale.
                val df = DecimalFormat("###,###")
                "៛" + df.format(khrValue.toDouble())
            }
        }
    }
    /**
     * 多语言获取规格
     */
    fun getPropoties(context: Context, item: Property?):String? {
        // A null property gives an empty string. Otherwise the name is chosen by comparing
        // GlobalVarUtils.lang with the localized language strings.
        if (item == null) return ""
        when (GlobalVarUtils.lang) {
            context.getString(R.string.language_en) -> {
                return item.name
            }
            context.getString(R.string.language_khmer) -> {
                return item.nameKm
            }
            context.getString(R.string.language_zh) -> {
                return item.nameZh
            }
            else -> {
                return item.name
            }
        }
    }
    /**
     * 计算折扣
     * @param salePrice
     * @param marketPrice
     * @return
     */
    fun countDiscount(salePrice: Double, marketPrice: Double): String? {
        var discount: String? = null
        if (marketPrice > 0) {
            // The ratio is kept to 10 decimals. The next line turns it into 100 − ratio×100, which
            // is the percentage off.
            var result = BigDecimal(salePrice.toString()).divide(BigDecimal(marketPrice.toString()), 10, BigDecimal.ROUND_HALF_DOWN).toString()
            val sub = NumCalculateUtils.sub("100", NumCalculateUtils.mul(result, "100").toString())
            // Only a positive reduction produces a label, and it is floored: 8.99 against 10 gives
            // 10.1, which shows as "-10%". A sale price at or above the market price, or a market
            // price of zero or less, returns null.
            if (sub > 0) {
                discount = "-" + "%.0f".format(Locale.US, Math.floor(sub)) + "%"
            }
        }
        return discount
    }
    fun getAnonymousName(userName: String):String{
        // A one-character name is fully hidden. A two-character name keeps its first character.
        // Longer names keep their first and last characters: "abcd" gives "a***d".
        return if (userName.length == 1) {
            "***"
        }else if (userName.length == 2) {
            "${userName.substring(0,1)}***"
        } else {
            "${userName.substring(0,1)}***${userName.substring(userName.length-1, userName.length)}"
        }
    }

    /**
     * One-button notice (e.g. why goods cannot be booked): shows [content] under [title] with a
     * single [confirmText] button. [dismissOnOutside] lets a tap outside close it; [onConfirm] runs
     * when the button is pressed.
     */
    fun showCannotBooklAlert(
        context: Context,
        title: String,
        content: String,
        confirmText: String,
        dismissOnOutside: Boolean,
        onConfirm: com.lxj.xpopup.interfaces.OnConfirmListener?
    ) {
        // dismissOnOutside also controls closing with the back button. The cancel text is empty
        // and the final true passed to asConfirm hides the cancel button, so only confirmText is
        // shown.
        com.lxj.xpopup.XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnOutside)
            .dismissOnBackPressed(dismissOnOutside)
            .asConfirm(title, content, "", confirmText, onConfirm, null, true)
            .show()
    }

    fun hasService(mContext: Context?): Boolean {
        // A null context gives a null status code, so the method returns false without calling
        // Google Play services.
        val connectionStatusCode = mContext?.let {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                it
            )
        }
        return connectionStatusCode != null && connectionStatusCode == ConnectionResult.SUCCESS
    }

    fun hasNativeMap(context: Context?): Boolean {
        // When the map is served as H5 this returns false. Every other path returns true.
        if (BusinessGlobal.mapImpH5 == "1") {
            return false
        }
        // With the GOOGLE flavor but no Play services, MapConfig is reinitialized before returning
        // true. It stays on GOOGLE only when the remote "huawei_privacy_switch" value is "on" and
        // the app is on the Huawei channel; otherwise it switches to MAPBOX.
        if (MapConfig.getInstance().flavor == MapConfig.Flavor.GOOGLE) {
            if (hasService(context)) {
                return true
            } else {
                if (FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on" && SdkUtil.isHuaweiChannel()) {
                    MapConfig.getInstance().initApplication(context, MapConfig.Flavor.GOOGLE)
                } else {
                    MapConfig.getInstance().initApplication(context, MapConfig.Flavor.MAPBOX)
                }
            }
        }
        return true
    }
}

/**
 * Parsing goes through toString, so "12.5" and other non-integer text fail the conversion and give
 * 0L, the same result as null.
 */
fun Any?.obj2Long(): Long {
    var ret = 0L
    if (this != null && this.toString().isNotEmpty()) {
        try {
            ret = this.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return ret
}

/**
 * Same rule as obj2Long with Int: values outside the Int range, or values with decimals, give 0.
 */
fun Any?.obj2Int(): Int {
    var ret = 0
    if (this != null && this.toString().isNotEmpty()) {
        try {
            ret = this.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return ret
}

fun Any?.obj2Float(): Float {
    var ret = 0f
    if (this != null && this.toString().isNotEmpty()) {
        try {
            ret = this.toString().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return ret
}

/**
 * Any value whose toString is a decimal literal converts: 3 gives 3.0 and "7.25" gives 7.25.
 * Anything else gives 0.0.
 */
fun Any?.obj2Double(): Double {
    var ret = 0.0
    if (this != null && this.toString().isNotEmpty()) {
        try {
            ret = this.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return ret
}

fun String?.formatPercent(): String {
    if (!this.isNullOrEmpty()) {
        // The number is truncated toward zero, so "12.7" gives "(12%)". Non-numeric text gives
        // "(0%)", and null or empty text gives "".
        return "(${(this.obj2Double() * 1).toInt()}%)"
    }
    return ""
}

fun Price?.formatPrice(): String {
    if (this == null) {
        return ""
    }
    // When amount is null, cent must be non-null, and so must centFactor for currencies other than
    // USD, or the !! throws. A USD cent of "1999" gives "$19.99". Every currency is prefixed with
    // "$".
    if (this.amount != null) {
        return "$" + String.format(Locale.US, "%.2f", this.amount.obj2Double())
    } else if (this.currency == "USD") {
        return "$" + String.format(Locale.US, "%.2f", (this.cent!!.obj2Double() / 100))
    } else {
        return "$" + String.format(Locale.US, "%.2f", (this.cent!!.obj2Double() / this.centFactor!!.obj2Double()))
    }
}

/**
 * Uses the same amount, cent and centFactor rules as formatPrice, but returns the raw Double
 * without rounding.
 */
fun Price?.getPriceDouble(): Double {
    if (this == null) {
        return 0.0
    }
    if (this.amount != null) {
        return this.amount.obj2Double()
    } else if (this.currency == "USD") {
        return (this.cent!!.obj2Double() / 100)
    } else {
        return (this.cent!!.obj2Double() / this.centFactor!!.obj2Double())
    }
}

/**
 * Gives the same results as getPriceDouble, using early returns instead of an if/else chain.
 */
fun Price?.getPrice(): Double {
    if (this == null) {
        return 0.0
    }
    if (this.amount != null) {
        return this.amount.obj2Double()
    }
    if (this.currency == "USD") {
        return (this.cent!!.obj2Double() / 100)
    }
    return (this.cent!!.obj2Double() / this.centFactor!!.obj2Double())

}

/**
 * A null receiver yields a default ComPrice(). Otherwise the four price fields are copied and the
 * last two constructor arguments are empty strings.
 */
fun Price?.toCommonPrice(): ComPrice {
    var comPrice = ComPrice()
    this?.let {
        comPrice = ComPrice(it.amount, it.cent, it.centFactor, it.currency, "", "")
    }
    return comPrice
}

fun String?.formatDollarAmount(amount: String?): String {
    // Only the amount argument is read. Null or empty input, or a format failure, leaves the
    // "$0.00" default.
    var result = "$0.00"
    if (!amount.isNullOrEmpty()) {
        try {
            val str = String.format(Locale.US, "%.2f", amount.obj2Double())
            result = "$$str"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}
/**
 * 异常显示
 */
fun Throwable?.showError(view: View) {
    val error = this
    // For CustException the snackbar shows its msg field. Any other throwable, or null, shows its
    // message, which may itself be null.
    if (error is CustException) {
        val msg: String? = error.msg
        TopSnackUtil.showTopSnack(view, msg)
    } else {
        TopSnackUtil.showTopSnack(view, error?.message)
    }
}


/**
 * Applies the same conversion rules as the module Price.formatPrice, to the lib_common Price type.
 */
fun com.chaos.lib_common.bean.Price?.formatPrice(): String {
    if (this == null) {
        return ""
    }
    if (this.amount != null) {
        return "$" + String.format(Locale.US, "%.2f", this.amount.obj2Double())
    } else if (this.currency == "USD") {
        return "$" + String.format(Locale.US, "%.2f", (this.cent!!.obj2Double() / 100))
    } else {
        return "$" + String.format(Locale.US, "%.2f", (this.cent!!.obj2Double() / this.centFactor!!.obj2Double()))
    }
}
/**
 * Uses the lib_common Price type with the same amount, cent and centFactor rules as the module
 * Price version.
 */
fun com.chaos.lib_common.bean.Price?.getPriceDouble(): Double {
    if (this == null) {
        return 0.0
    }
    if (this.amount != null) {
        return this.amount.obj2Double()
    } else if (this.currency == "USD") {
        return (this.cent!!.obj2Double() / 100)
    } else {
        return (this.cent!!.obj2Double() / this.centFactor!!.obj2Double())
    }
}

/*
 * Plain-call forms of the extensions above, for callers that pass the value as an argument:
 * formatPrice(price) is price.formatPrice().
 */
@JvmName("formatPriceOf")
fun formatPrice(price: Price?): String = price.formatPrice()

@JvmName("formatLibPriceOf")
fun formatPrice(price: com.chaos.lib_common.bean.Price?): String = price.formatPrice()

@JvmName("getPriceOf")
fun getPrice(price: Price?): Double = price.getPrice()

@JvmName("getPriceDoubleOf")
fun getPriceDouble(price: Price?): Double = price.getPriceDouble()

@JvmName("obj2DoubleOf")
fun obj2Double(obj: Any?): Double = obj.obj2Double()

@JvmName("obj2IntOf")
fun obj2Int(obj: Any?): Int = obj.obj2Int()

@JvmName("obj2FloatOf")
fun obj2Float(obj: Any?): Float = obj.obj2Float()

@JvmName("obj2LongOf")
fun obj2Long(obj: Any?): Long = obj.obj2Long()

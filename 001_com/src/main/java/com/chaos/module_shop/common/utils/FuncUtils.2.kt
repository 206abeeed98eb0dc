package com.chaos.module_shop.common.utils

import android.view.View
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.Price as ComPrice
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.scheduler.CustException
import java.util.Locale

/**
 * Parses the object's toString() as a Long. Null, an empty string or an unparseable value all give
 * 0, so 0 cannot tell a real zero from a failure.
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

/**
 * Same rules as obj2Long: null, empty or unparseable gives 0f.
 */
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

/**
 * Truncates toward zero rather than rounding, e.g. "12.7" gives "(12%)". Null or empty gives "",
 * and unparseable text gives "(0%)".
 */
fun String?.formatPercent(): String {
    if (!this.isNullOrEmpty()) {
        return "(${(this.obj2Double() * 1).toInt()}%)"
    }
    return ""
}

/**
 * Priority is amount, then cent / 100 for USD, then cent / centFactor. Without amount, cent must
 * be non-null, and outside USD centFactor too, or !! throws. For example, cent 1999 in USD gives
 * "$19.99".
 */
fun Price?.formatPrice(): String {
    if (this == null) {
        return ""
    }
    if (this.amount != null) {
        return "$" + String.format(Locale.US, "%.2f", this.amount.obj2Double())
    } else if (this.currency == "USD") {
        return "$" + String.format(Locale.US, "%.2f", (this.cent!!.obj2Double() / 100))
    } else {
        // If centFactor parses to 0 (including unparseable), the division yields Infinity or NaN
        // and that text is printed after "$".
        return "$" + String.format(Locale.US, "%.2f", (this.cent!!.obj2Double() / this.centFactor!!.obj2Double()))
    }
}

/**
 * Same branch order as formatPrice, unformatted. For example, cent 250 with centFactor 100 gives
 * 2.5.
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
 * Returns the same value as getPriceDouble. Null gives 0.0, indistinguishable from a zero price.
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
 * A null receiver yields a default ComPrice rather than null. The last two fields are always
 * filled with "".
 */
fun Price?.toCommonPrice(): ComPrice {
    var comPrice = ComPrice()
    this?.let {
        comPrice = ComPrice(it.amount, it.cent, it.centFactor, it.currency, "", "")
    }
    return comPrice
}

/**
 * The receiver is ignored; only amount is formatted. Null or empty gives "$0.00", and unparseable
 * text gives "$0.00" via obj2Double.
 */
fun String?.formatDollarAmount(amount: String?): String {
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
    // CustException shows its own msg field; any other throwable, or null, shows message, which
    // may be null.
    if (error is CustException) {
        val msg: String? = error.msg
        TopSnackUtil.showTopSnack(view, msg)
    } else {
        TopSnackUtil.showTopSnack(view, error?.message)
    }
}


/**
 * Same conversion rules and !! preconditions as the shop Price version, for the lib_common Price
 * type.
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

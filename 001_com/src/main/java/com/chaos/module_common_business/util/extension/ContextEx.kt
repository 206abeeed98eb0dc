/*
 * Builds language-dependent display text, namely discount and money-off labels and store and scope
 * names. It picks the branch by comparing GlobalVarUtils.getLang() with the language string
 * resources, and falls back to the English field or format when none matches. It also trims
 * decimals, formats dollar amounts and distances, converts dp to px, wraps findViewById with typed
 * getters, and logs an object's fields by reflection. Several helpers have a top-level twin that
 * takes the receiver as its first argument; @JvmName gives the twin a different JVM name where
 * both would compile to the same static signature.
 */
package com.chaos.module_common_business.util.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.StoreName
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.obj2Double

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Returns an empty string for a null context. The language is matched against the language
 * resources in order, so an unmatched value falls through to else, which inserts the ratio
 * unrounded: 20.0 gives "20.0".
 */
fun Context?.getDiscount(discountRatio: Double): String {
    if (this == null) {
        return ""
    }
    when(GlobalVarUtils.getLang()){
        getString(R.string.language_en)->{
            // English and Khmer round the ratio half-up to a whole number, so 12.5 becomes 13.
            return String.format(getString(R.string.discount_off), BigDecimal(discountRatio).setScale(0, RoundingMode.HALF_UP))
        }
        getString(R.string.language_khmer)->{
            return String.format(getString(R.string.discount_off),BigDecimal(discountRatio).setScale(0, RoundingMode.HALF_UP))
        }
        getString(R.string.language_zh)->{
            // Chinese shows the complement of the ratio divided by ten. A ratio of 15 leaves 85,
            // which is not a multiple of ten, so the one-decimal quotient from divWithOneDot is
            // used.
            val discountOff = NumCalculateUtils.divWithOneDot(100-discountRatio,10.0)

            // Whole multiples of ten take the plain Double quotient, so a ratio of 20 yields 8.0
            // and is inserted as "8.0".
            if((100-discountRatio)%10==0.0){
                return String.format(getString(R.string.discount_off),((100-discountRatio)/10).toString())
            }else{
                return String.format(getString(R.string.discount_off),discountOff.toString())
            }
        }
        else -> {
            return String.format(getString(R.string.discount_off),discountRatio.toString())
        }
    }
}

fun Context?.getDiscountPlatform(discountRatio: Double): String {
    return getDiscount(discountRatio)
}
/**
 * Fills money_off with the threshold first and the discount second, each trimmed by
 * formatNumWithoutDot; all four language branches build the identical call.
 */
fun Context.getMoneyOff(discountAmt:String,thresholdAmt:String):String{
    when(GlobalVarUtils.getLang()){
        getString(R.string.language_en)->{
            return String.format(getString(R.string.money_off),thresholdAmt.formatNumWithoutDot(),discountAmt.formatNumWithoutDot())
        }
        getString(R.string.language_khmer)->{
            return String.format(getString(R.string.money_off),thresholdAmt.formatNumWithoutDot(),discountAmt.formatNumWithoutDot())
        }
        getString(R.string.language_zh)->{
            return String.format(getString(R.string.money_off),thresholdAmt.formatNumWithoutDot(),discountAmt.formatNumWithoutDot())
        }
        else -> {
            return String.format(getString(R.string.money_off),thresholdAmt.formatNumWithoutDot(),discountAmt.formatNumWithoutDot())
        }
    }
}
/**
 * Returns "" for a null item and uses en_US_2 for any language that matches none of the three
 * resources.
 */
fun Context.getStoreName(item: StoreName?): String {
    if(item==null){
        return ""
    }
    when(GlobalVarUtils.getLang()){
        getString(R.string.language_en)->{ return item.en_US_2}
        getString(R.string.language_khmer)->{return item.km_KH_2}
        getString(R.string.language_zh)->{return item.zh_CN_2}
        else -> {
            return item.en_US_2
        }
    }
}

/**
 * 去除double类型的无效0
 */
fun String?.formatNumWithoutDot():String{
    // Null becomes "0"; an empty string returns "" because neither loop runs.
    if (this==null){
        return "0"
    }
    var num = this
    // Only a string containing a decimal point loses trailing zeros, so "100" keeps its zeros,
    // while "10.00" becomes "10." here.
    if (num.contains(".")){
        var trimmed = ""
        for (i in num.lastIndex downTo 0){
            if (num[i].toString().endsWith("0")){
                continue
            }else{
                trimmed = num.substring(0,i+1)
                break
            }
        }
        num = trimmed
    }

    // Drops trailing dots left by the zero strip, turning "10." into "10"; a string made only of
    // dots returns "".
    for (i in num.lastIndex.downTo(0)) {
        if (num[i].toString().endsWith(".")) {
            continue
        } else {
            return num.substring(0, i + 1)
        }
    }
    return ""
}

@SuppressLint("DefaultLocale")
/**
 * 格式化为$0.00
 * */
fun String?.formatDollarAmount(): String {
    // Null, empty, unparsable or otherwise failing input all give "$0.00".
    if(this.isNullOrEmpty()){
        return "$0.00"
    }
    try {
        // Locale.US keeps the decimal separator a dot whatever the device locale, so 7.5 prints as
        // "$7.50".
        return "$${String.format(Locale.US,"%.2f", this.obj2Double())}"
    }catch (e:Exception){
        e.printStackTrace()
    }
    return "$0.00"
}

/** The form called with the amount as argument. */
@JvmName("formatDollarAmountOf")
fun formatDollarAmount(amount: String?): String = amount.formatDollarAmount()

fun Long.getDistance():String{
    // From 1000 metres up the value is shown in km to one decimal, rounded half-up: 1250 gives
    // "1.3km", while 999 stays "999m".
    if(this >= 1000L){
        return "${BigDecimal(toDouble() / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString()}km"
    }else{
        return "${this}m"
    }
}

fun List<String>?.getTypeFirst2(): String {
    var result = ""
    if(this==null||this?.isEmpty() == true){
        return result
    }
    // Appends a separator after each of the first two entries and then cuts after the last one:
    // [a, b, c] builds "a、b、" and returns "a、b"; a single entry returns just that entry.
    this?.forEachIndexed { index, s ->  
        if(index<2){
            result += s+"、"
        }
    }
    return result.substringBeforeLast("、")
}

/** The form called with the list as argument. */
@JvmName("getTypeFirst2Of")
fun getTypeFirst2(list: List<String>?): String = list.getTypeFirst2()


/**
 * The extension and the two-argument function below both compile to getScopeName(Context,
 * BusiScopeBean), so the extension needs its own JVM name.
 */
@JvmName("getScopeNameOf")
fun Context.getScopeName(item: BusiScopeBean?): String = getScopeName(this, item)

/**
 * Reads the localized name from classificationName, with en_US_2 as the fallback; a null item
 * gives "".
 */
fun getScopeName(context: Context, item: BusiScopeBean?): String {
    if(item==null){
        return ""
    }
    when(GlobalVarUtils.getLang()){
        context.getString(R.string.language_en)->{ return item.classificationName.en_US_2}
        context.getString(R.string.language_khmer)->{return item.classificationName.km_KH_2}
        context.getString(R.string.language_zh)->{return item.classificationName.zh_CN_2}
        else -> {
            return item.classificationName.en_US_2
        }
    }
}

/**
 * Converts dp to px with the metrics of BaseActivity.mInstance's default display, rounding by
 * adding 0.5: 10 dp at density 2.75 gives 28.
 */
fun Any.dp(dp:Int):Int{
    val dm = DisplayMetrics()
    val windowManager = BaseActivity.mInstance?.getSystemService(Context.WINDOW_SERVICE)
    if (windowManager is WindowManager) {
        windowManager.defaultDisplay?.getMetrics(dm)
    }
    // Density stays 0 when there is no instance or no window manager, so the system resources'
    // metrics are used instead, and the result is truncated rather than rounded.
    return if (dm.density == 0f) {

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
            .toInt()
    } else (dp * dm.density + 0.5f).toInt()
}

/**
 * Returns null when neither this view nor any descendant has the id.
 */
fun View.getView(id: Int): View? {
    return findViewById(id)
}
// The lookups below keep findViewById's Java type, so callers may treat the view as present
// or check it for null.
fun View.getTextView(id: Int) = findViewById<TextView>(id)
fun View.getImageView(id: Int) = findViewById<ImageView>(id)
fun View.getButton(id: Int) = findViewById<Button>(id)

fun View.getRecycleView(id: Int) = findViewById<RecyclerView>(id)

/**
 * The forms called with the view as first argument; the view must be in the layout.
 */
@JvmName("textViewOf")
fun getTextView(view: View, id: Int): TextView = view.findViewById(id)

/**
 * Declared non-null, so Kotlin checks the platform-typed result and throws when the id is not
 * found; the JVM name differs from the extension, which would compile to the same
 * getImageView(View, int).
 */
@JvmName("imageViewOf")
fun getImageView(view: View, id: Int): ImageView = view.findViewById(id)

@JvmName("recycleViewOf")
fun getRecycleView(view: View, id: Int): RecyclerView = view.findViewById(id)

/**
 * The nullable result makes callers handle an id that is not found.
 */
fun View.getLablesView(id: Int): LablesView? {
    return findViewById(id)
}

fun View.getConstraintLayout(id: Int) = findViewById<ConstraintLayout>(id)

fun View.getLinearLayout(id: Int) = findViewById<LinearLayout>(id)
fun View.getRelativeLayout(id: Int) = findViewById<RelativeLayout>(id)

fun View.getFrameLayout(id: Int) = findViewById<FrameLayout>(id)

fun View.getEditText(id: Int) = findViewById<EditText>(id)

fun View.getCheckBox(id: Int) = findViewById<CheckBox>(id)

/**
 * Logs the name, type and value of each field declared by the runtime class, private ones included
 * but inherited ones not; a null receiver logs one line and returns.
 */
fun Any?.printBeanFields() {
    if (this == null) {
        LogUtils.d("printBeanFields Bean object is null")
        return
    }
    val clazz = this::class.java
    LogUtils.d("printBeanFields === ${clazz.simpleName} Fields ===")

    val fields = clazz.declaredFields
    LogUtils.d("printBeanFields Total fields: ${fields.size}")
    for (field in fields) {
        // Opens private fields for reading; a field whose get still throws is logged with its name
        // and type only.
        field.isAccessible = true
        try {
            val name = field.name
            val type = field.type
            val data = field.get(this)
            LogUtils.d("printBeanFields $name, ${type.simpleName},$data")
        } catch (e: Exception) {
            LogUtils.d(" printBeanFields ${field.name}, ${field.type.simpleName}")
        }
    }
    LogUtils.d(" printBeanFields========================End!")
}

/** The (view, id) forms of the finders above, for views that must be in the layout. */
@JvmName("constraintLayoutOf")
fun getConstraintLayout(view: View, id: Int): ConstraintLayout = view.findViewById(id)

@JvmName("linearLayoutOf")
fun getLinearLayout(view: View, id: Int): LinearLayout = view.findViewById(id)

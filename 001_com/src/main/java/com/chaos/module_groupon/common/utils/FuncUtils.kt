package com.chaos.module_groupon.common.utils

import android.app.Activity
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_groupon.R
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object FuncUtils {

    /**
     * Null or empty input returns "$0.00", as does any exception thrown while parsing or
     * formatting.
     */
    fun formatDollarAmount(amount: String?): String = if (amount.isNullOrEmpty()) "\$0.00" else try {
        "\$" + String.format(Locale.US, "%.2f", amount.obj2Double())
    } catch (e: Exception) {
        e.printStackTrace()
        "\$0.00"
    }

    /**
     * Inserts a tab after every full group of 4 characters, so "12345678" becomes "1234\t5678\t".
     * A trailing shorter group gets no tab.
     */
    fun String.orderNoFormat(): String = replace("(.{4})".toRegex(), "$1\t")

    fun unvisibleByScroll(cur: Float, start: Float, end: Float): Float {
        // Returns 1 above start, 0 beyond end, and (end - cur) / end in between. That middle value
        // measures from 0, not start, so it is not 1 when cur equals start.
        return (if (cur < start) 1 else if (cur > end) 0 else (end - cur) / end).obj2Float()
    }

    fun visibleByScroll(cur: Float, start: Float, end: Float): Float {
        // Unclamped, so the result falls below 0 or above 1 outside start..end. Equal start and
        // end divide by zero.
        return (cur - start) / (end - start)
    }

    fun formatWithDot(num: String?): String {
        if (num.isNullOrEmpty()) {
            return "0.00"
        }
        return DecimalFormat("#0.00").format(num.obj2Double())
    }

    fun getBusiTime(mContext: Activity, mShopInfo: GroupMerchantDetail): String {
        var busiTime = ""
        // The cast fails at runtime when businessDays is null, because null cannot be cast to
        // ArrayList.
        val codeList: ArrayList<String?> = mShopInfo.businessDays?.map { it?.code } as ArrayList<String?>

        // Days are appended in fixed Monday to Sunday order whatever the order of businessDays. A
        // code listed twice still gives one entry, and unknown codes are ignored.
        if (codeList.contains("MONDAY")) {
            busiTime += mContext.getString(R.string.week1) + "  "
        }
        if (codeList.contains("TUESDAY")) {
            busiTime += mContext.getString(R.string.week2) + "  "
        }
        if (codeList.contains("WEDNESDAY")) {
            busiTime += mContext.getString(R.string.week3) + "  "
        }
        if (codeList.contains("THURSDAY")) {
            busiTime += mContext.getString(R.string.week4) + "  "
        }
        if (codeList.contains("FRIDAY")) {
            busiTime += mContext.getString(R.string.week5) + "  "
        }
        if (codeList.contains("SATURDAY")) {
            busiTime += mContext.getString(R.string.week6) + "  "
        }
        if (codeList.contains("SUNDAY")) {
            busiTime += mContext.getString(R.string.week7) + "  "
        }
        busiTime += " " + getBusinessHour(mShopInfo.businessHours)
        return busiTime
    }

    fun getBusiDays(mContext: Activity, mShopInfo: GroupMerchantDetail): ArrayList<String> {
        val busiDays: ArrayList<String> = arrayListOf()
        val codeList: ArrayList<String?> = mShopInfo.businessDays?.map { it?.code } as ArrayList<String?>
        if (codeList.contains("MONDAY")) {
            busiDays.add(mContext.getString(R.string.week1))
        }
        if (codeList.contains("TUESDAY")) {
            busiDays.add(mContext.getString(R.string.week2))
        }
        if (codeList.contains("WEDNESDAY")) {
            busiDays.add(mContext.getString(R.string.week3))
        }
        if (codeList.contains("THURSDAY")) {
            busiDays.add(mContext.getString(R.string.week4))
        }
        if (codeList.contains("FRIDAY")) {
            busiDays.add(mContext.getString(R.string.week5))
        }
        if (codeList.contains("SATURDAY")) {
            busiDays.add(mContext.getString(R.string.week6))
        }
        if (codeList.contains("SUNDAY")) {
            busiDays.add(mContext.getString(R.string.week7))
        }
        return busiDays
    }

    fun getBusinessHour(mList: List<List<String>?>?): String {
        var result = ""
        if (mList != null && mList.isNotEmpty()) {
            // Times within one slot are joined by "-" and slots by two spaces, so
            // [["09:00","12:00"],["14:00","18:00"]] gives "09:00-12:00  14:00-18:00". A null slot
            // still gets the separator after it unless it is last.
            mList.forEachIndexed { index, businessHourListItem ->
                businessHourListItem?.forEachIndexed { mindex, time ->
                    result = if (mindex != businessHourListItem.size - 1) {
                        //不是最后一项
                        "$result$time-"
                    } else {
                        //最后一项
                        "$result$time"
                    }
                }
                if (index != mList.size - 1) {
                    //不是最后一项
                    result += "  "
                }
            }
        }
        return result
    }

    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

    const val EARTH_RADIUS = 6378137.0// 地球半径，米

    fun algorithm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val w1 = rad(lat1)
        val j1 = rad(lng1)
        val w2 = rad(lat2)
        val j2 = rad(lng2)
        val a = w1 - w2
        val b = j1 - j2
        // Haversine central angle in radians. The asin argument stays within 0..1 for valid
        // coordinates, so s runs from 0 to pi.
        var s = 2 * Math.asin(
            sqrt(
                (sin(a / 2.0)).pow(2.0)
                        + cos(w1) * cos(w2) * (sin(b / 2.0)).pow(2.0)
            )
        )
        // Keeps four decimal places of metres; for example 1234.567891 m becomes 1234.5679.
        s = Math.round(s * EARTH_RADIUS * 10000.0) / 10000.0
        return s
    }

    fun getDistance(l: Long): String {
        // Returns empty only when both latitude and longitude are missing. If just one of them is
        // set, the distance is still formatted.
        if (GlobalVarUtils.currentLat.isNullOrEmpty() && GlobalVarUtils.currentLont.isNullOrEmpty()) {
            return ""
        }
        // Only 1000..10000 inclusive is shown in km with one decimal, rounded half up; for example
        // 1250 gives 1.3km and 10000 gives 10.0km. Anything above 10000 gives the fixed text
        // ">10km".
        return if (l in 1000..10000) {
            val instance = BigDecimal(l.toDouble().div(1000))
            String.format(
                BaseApplication.application.getString(R.string.group_distance),
                instance.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km"
            )
        } else if (l < 1000) String.format(
            BaseApplication.application.getString(R.string.group_distance),
            l.toString() + "m"
        ) else ">10km"

    }
}

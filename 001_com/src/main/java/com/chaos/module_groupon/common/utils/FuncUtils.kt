/*
 * Collects formatting, distance, locale, calendar and navigation helpers for the groupon module.
 * The FuncUtils object holds money, scroll-fade, business-day and meter-based distance helpers.
 * Top-level functions and extensions convert loosely typed values to numbers, format distances
 * from coordinates, get a location through permission and settings dialogs, and open call, map and
 * web screens from a BaseFragment. Several helpers read shared global state: the current language
 * and coordinates from GlobalVarUtils, and the application instance for resources and assets.
 * generalDaysData builds a fixed 42-cell month grid from getDays and getMonthFirstDayWeek, and the
 * last block adds call and receiver forms that only delegate to the functions above them.
 */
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
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.view.IPhoneClickListener
import com.chaos.module_common_business.view.OrderContactChannelSelectView
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.module_groupon.merchant.model.LangName
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.module_groupon.order.model.GroupDayBean
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.fenmemex.map.BaseMapView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationInterface
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.util.LogUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.PI

/**
 * Groups helpers that need no receiver; its EARTH_RADIUS is in meters, unlike the file-level
 * kilometer constant further down.
 */
object FuncUtils {

    /**
     * Null or empty input and any parse failure all give $0.00. Otherwise the value gets two
     * decimals under Locale.US, so the separator is always a dot, e.g. 7.5 becomes $7.50.
     */
    fun formatDollarAmount(amount: String?): String = if (amount.isNullOrEmpty()) "\$0.00" else try {
        "\$" + String.format(Locale.US, "%.2f", amount.obj2Double())
    } catch (e: Exception) {
        e.printStackTrace()
        "\$0.00"
    }

    /**
     * Inserts a tab after every group of four characters, the last full group included, so
     * 12345678 becomes 1234\t5678\t and 123456 becomes 1234\t56.
     */
    fun String.orderNoFormat(): String = replace("(.{4})".toRegex(), "$1\t")

    /**
     * Returns 1 before start and 0 past end; in between it is (end - cur) / end, so start 0, end
     * 200 and cur 50 give 0.75. The branches mix Int and Float, so the result is converted through
     * obj2Float on its string form.
     */
    fun unvisibleByScroll(cur: Float, start: Float, end: Float): Float {
        return (if (cur < start) 1 else if (cur > end) 0 else (end - cur) / end).obj2Float()
    }

    /**
     * Maps cur linearly onto start..end without clamping: start 0, end 200 and cur 250 give 1.25,
     * and equal start and end divide by zero.
     */
    fun visibleByScroll(cur: Float, start: Float, end: Float): Float {
        return (cur - start) / (end - start)
    }

    /**
     * Null or empty returns 0.00 at once; otherwise #0.00 keeps at least one integer digit and
     * exactly two decimals, so 5 becomes 5.00, with the default locale's decimal separator.
     */
    fun formatWithDot(num: String?): String {
        if (num.isNullOrEmpty()) {
            return "0.00"
        }
        return DecimalFormat("#0.00").format(num.obj2Double())
    }

    /**
     * Builds a display line of localized weekday names followed by the hours from getBusinessHour;
     * each matched day adds its name plus two spaces, and one more space comes before the hours.
     */
    fun getBusiTime(mContext: Activity, mShopInfo: GroupMerchantDetail): String {
        var busiTime = ""
        // Absent businessDays give an empty list, so only the business hours are shown.
        val codeList: ArrayList<String?> = mShopInfo.businessDays?.map { it?.code } as? ArrayList<String?> ?: arrayListOf()

        // Days are checked in a fixed Monday-to-Sunday order, so the output ignores the order of
        // businessDays, and a duplicated code still adds its name only once.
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

    /**
     * Uses the same fixed weekday order and code matching as getBusiTime but returns each
     * localized name as a list element, without hours; unknown codes are ignored.
     */
    fun getBusiDays(mContext: Activity, mShopInfo: GroupMerchantDetail): ArrayList<String> {
        val busiDays: ArrayList<String> = arrayListOf()
        val codeList: ArrayList<String?> = mShopInfo.businessDays?.map { it?.code } as? ArrayList<String?> ?: arrayListOf()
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

    /**
     * Joins each inner list's times with - and the groups with two spaces, so [[09:00, 12:00],
     * [14:00, 18:00]] becomes 09:00-12:00  14:00-18:00. A null inner list adds no times but still
     * gets the two-space separator when it is not last.
     */
    fun getBusinessHour(mList: List<List<String>?>?): String {
        var result = ""
        if (mList != null && mList.isNotEmpty()) {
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

    /**
     * Haversine great-circle distance between two points given in degrees: the half-angle sines of
     * the latitude and longitude differences give the central angle, which is multiplied by the
     * radius in meters.
     */
    fun algorithm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val w1 = rad(lat1)
        val j1 = rad(lng1)
        val w2 = rad(lat2)
        val j2 = rad(lng2)
        val a = w1 - w2
        val b = j1 - j2
        var s = 2 * Math.asin(
            sqrt(
                (sin(a / 2.0)).pow(2.0)
                        + cos(w1) * cos(w2) * (sin(b / 2.0)).pow(2.0)
            )
        )
        // Rounds the meters to four decimal places by scaling by 10000, rounding to a Long and
        // dividing back.
        s = Math.round(s * EARTH_RADIUS * 10000.0) / 10000.0
        return s
    }

    /**
     * Formats a distance given in meters for display through the group_distance string.
     */
    fun getDistance(l: Long): String {
        // Returns empty only when both stored coordinates are null or empty; either one present is
        // enough to go on.
        if (GlobalVarUtils.currentLat.isNullOrEmpty() && GlobalVarUtils.currentLont.isNullOrEmpty()) {
            return ""
        }
        // 1000 to 10000 inclusive shows kilometers with one decimal rounded half up, e.g. 1250
        // becomes 1.3km. Below 1000, negatives included, shows whole meters, and above 10000
        // returns >10km without the group_distance template.
        return if (l in 1000..10000) {
            val instance = BigDecimal(l.toDouble().div(1000))
            String.format(
                BaseApplication.getApplication().getString(R.string.group_distance),
                instance.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km"
            )
        } else if (l < 1000) String.format(
            BaseApplication.getApplication().getString(R.string.group_distance),
            l.toString() + "m"
        ) else ">10km"

    }
}


/**
 * Kilometer radius for the file-level coordinate getDistance, which multiplies its result by 1000
 * to get meters before calling formatDistance; inside FuncUtils the member constant in meters is
 * used instead.
 */
private const val EARTH_RADIUS = 6378.137  //地球半径

/**
 * Null or empty gives 0; otherwise the text is parsed through obj2Double and toInt truncates
 * toward zero, so 3.9 becomes 3. Any exception is printed and also gives 0.
 */
fun Any?.obj2Int(): Int {
    return try {
        if (null == this || this.toString().isEmpty()) {
            0
        } else {
            obj2Double(this.toString()).toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Parses the string form directly with toLong, so decimal text such as 3.5 throws, is caught and
 * gives 0, as do null and empty input.
 */
fun Any?.obj2Long(): Long {
    return try {
        if (null == this || this.toString().isEmpty()) {
            0
        } else {
            this.toString().toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Null, empty and unparsable string forms all give 0f; otherwise the string form is parsed with
 * toFloat.
 */
fun Any?.obj2Float(): Float {
    return try {
        if (null == this || this.toString().isEmpty()) {
            0f
        } else {
            this.toString().toFloat()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0f
    }
}

/**
 * Wraps the number in parentheses with a percent sign. The string template renders a Double, so 12
 * shows as (12.0%); null or empty gives an empty string.
 */
fun String?.formatPercent(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        "(${obj2Double(this) * 1}%)"
    }
}

/**
 * Uses amount when present; otherwise cent is divided by 100 for USD or by centFactor for any
 * other currency. Every branch prefixes $ and uses two decimals under Locale.US, e.g. cent 1250 in
 * USD gives $12.50. A null cent, or a null centFactor outside USD, throws.
 */
fun Price?.formatPrice(): String {
    return if (this == null) {
        ""
    } else {
        if (this.amount != null) {
            "$" + String.format(Locale.US, "%.2f", obj2Double(this.amount))
        } else if (currency == "USD") {
            "$" + String.format(Locale.US, "%.2f", obj2Double(cent!!.toDouble() / 100))
        } else {
            "$" + String.format(Locale.US, "%.2f", obj2Double(cent!!.toDouble() / centFactor!!.toDouble()))
        }
    }
}

/**
 * A CustException shows its own msg field in a top snackbar; any other throwable shows its
 * message, which is null for a null receiver.
 */
fun Throwable?.showError(view: View) {
    if(this is CustException){
        TopSnackUtil.showTopSnack(view,msg)
    } else {
        TopSnackUtil.showTopSnack(view,this?.message)
    }
}

/**
 * Gets the device location and reports it through callback. Without needPermission it skips
 * everything and reports success with null. Otherwise it checks the location service, asks for
 * fine and coarse location together, and on a valid fix stores the coordinates in the RpcService
 * device info before onSuccess. Failure code 0 covers no fix, a zero coordinate or a single
 * denial; code 1 covers a permanent denial and an error from the permission request.
 */
fun BaseFragment<*>.getLocation(needPermission: Boolean, singleUpdate: Boolean, callback: LocationInterface.ILocationResult) {
    if(!needPermission) {
        clearStatus()
        callback.onSuccess(null)
        return
    }

    // Both dialogs are built before any branch so the service check and the permission callback
    // can show them; this one opens the system location settings if the service is still off.
    val mConfirmDialog = getCommonConfirmDialog(mActivity,
        getString(R.string.locataion_disable),
        getString(R.string.locataion_tips),
        getString(R.string.Cancel),
        getString(R.string.settings),
        { //确定
            clearStatus()
            if(!LocationUtils.isLocServiceEnable(mActivity)){
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        },
        { //取消
            clearStatus()
        },
        false)

    // Shown after a permanent denial; its confirm action sends the user to the app's permission
    // settings through PermissionUtils.goToSet.
    val permissionTipsPopView = getCommonConfirmDialog(mActivity,
        getString(R.string.locataion_disable),
        getString(R.string.locataion_tips),
        getString(R.string.Cancel),
        getString(R.string.settings),
        { //确定
            context?.let { PermissionUtils.goToSet(it) }
        },
        {
            //取消
        },
        false)

    // A disabled location service stops here, before any permission request; the dialog is shown
    // only if it is not already on screen.
    if (!LocationUtils.isLocServiceEnable(mActivity)) {
        clearStatus()
        if (mConfirmDialog!!.isDismiss) {
            mConfirmDialog.show()
        }
        return
    }

    var permission = RxPermissions(this@getLocation)

    // requestEachCombined emits one combined result for both permissions, so granted means both
    // were granted and the rationale branch means at least one may still be asked again.
    permission.requestEachCombined(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).subscribe({ permission ->
        if (permission.granted) {
            LocationResolver().getLocation(activity,  singleUpdate, object : LocationResolver.LocationResult() {
                override fun gotLocation(location: LocationBean?) {
                    if (location == null) {
                        clearStatus()
                        callback.onFail(0, "")
                        return
                    } else {
                        // A zero latitude or longitude counts as a failed fix: the raw pair is
                        // logged as an errorlatlng statistics event, and the call then fails with
                        // code 0.
                        if (location.latitude == 0.0 || location.longitude == 0.0) {
                            StatisticsUtils.onClickAction(
                                activity,
                                "errorlatlng",
                                "location",
                                StatisticsUtils.getStaticParams(
                                    "msg",
                                    "${location.latitude},${location.longitude}"
                                )
                            )
                            clearStatus()
                            callback.onFail(0, "")
                            return
                        }
                        clearStatus()
                        // Updating the RPC device info may throw; the exception is swallowed so
                        // the caller still gets onSuccess.
                        try {
                            RpcService.mDeviceInfo.latitude = location.latitude.toString()
                            RpcService.mDeviceInfo.longitude = location.longitude.toString()
                            RpcService.getInstance().refreshDeviceInfo()
                        } catch (e: Exception) {
                        }
                        callback.onSuccess(location)
                    }
                }
            }, 4000)
        } else if (permission.shouldShowRequestPermissionRationale) {
            //拒绝一次
            clearStatus()
            callback.onFail(0, "shouldShowRequestPermissionRationale")
            LogUtils.e("jay permission error")
        } else {
            //拒绝并且勾选不在询问
            clearStatus()
            callback.onFail(1, "reject")
            permissionTipsPopView.show()
        }
    }, {
        // An error from the permission stream is reported as code 1, the same code as a permanent
        // denial.
        callback.onFail(1, "reject")
    })
}

/*根据经纬度，计算两点间距离*/
fun getDistance(
    lat1: Double,
    lng1: Double,
    lat2: Double,
    lng2: Double
) =
    formatDistance(
        ((Math.round(
            2 * Math.asin(
                sqrt(
                    sin((rad(lat1) - rad(lat2)) / 2).pow(2)
                            + (cos(rad(lat1)) * cos(rad(lat2)) * sin((rad(lng1) - rad(lng2)) / 2).pow(2))
                )
            ) * EARTH_RADIUS * 10000
        ) / 10000.0) * 1000).toString()
    )

//米->千米
fun formatDistance(originDistance: String): String {
    // Takes meters as text: below 999 shows grouped whole meters, e.g. 456.7 gives 457m, and 1000
    // or more shows kilometers with one decimal, e.g. 1534 gives 1.5km. Float.MAX_VALUE is checked
    // last, so it overrides with an empty string.
    var formatDistance = ""
    //如果原来距离小于999米，按照m为单位显示
    val distance = originDistance.toFloat()
    if (distance < 999) {
        formatDistance = getIntergeDecimal((distance).toString() + "") + "m"
    }
    if (distance >= 1000) {
        formatDistance = getOneDecimal((distance / 1000).toString() + "") + "km"
    }

    if (distance == Float.MAX_VALUE) {
        formatDistance = ""
    }

    return formatDistance
}

/**
 * Keeps only the first and last characters around ***, so Alice becomes A***e; a single character
 * is kept whole before ***, and null or empty gives an empty string.
 */
fun String?.getAnonymousName(): String {
    return if (!this.isNullOrEmpty()) {
        if (this.length < 2) {
            "${this}***"
        } else {
            "${this.take(1)}***${this.takeLast(1)}"
        }
    } else {
        ""
    }
}

/**
 * Inserts a 0 after a leading 855, so 85512345678 becomes 855012345678; other non-empty values
 * come back unchanged, and null or empty gives an empty string.
 */
fun String?.formatPhone(): String {
    return if (!this.isNullOrEmpty()) {
        if (startsWith("855")) {
            "8550${substring(3)}"
        } else this
    } else ""
}

fun getOneDecimal(num: String): String {
    val number = num.toDouble()
    val format = DecimalFormat("###,##0.0")
    return format.format(number)
}

/**
 * Rounds to a whole number with grouping, e.g. 456.7 becomes 457 and 12345 becomes 12,345 in an
 * English locale.
 */
fun getIntergeDecimal(num: String): String {
    val number = num.toDouble()
    val format = DecimalFormat("###,###")
    return format.format(number)
}

/**
 * True only when Google Play services report SUCCESS for this context; a null context gives false.
 */
fun hasService(mContext: Context?): Boolean {
    return if (mContext != null) {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode =
            mContext.let { apiAvailability.isGooglePlayServicesAvailable(it) }
        ConnectionResult.SUCCESS == resultCode
    } else {
        false
    }
}

/**
 * Logged-in users go straight to the message route; all others are routed to login, with
 * login_skip_path carrying the message route.
 */
fun skipToMessage() {
    if (LoginLoader.getInstance().isLogin()) {
        RouterUtil.navigateTo("/user/message")
    } else {
        val postcard =
            ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
                .withString("login_skip_path", "/user/message")
        RouterUtil.navigateTo(postcard)
    }
}

/**
 * Preload pictures
 */
fun preLoadImage(urlList: List<String>) {
    // Each URL is passed to GlideAdvancedHelper with a new ImageView created on the application
    // context; none of these views is attached to a layout.
    val mContext = BaseApplication.getApplication()
    val iterator = urlList.iterator()
    while (iterator.hasNext()) {
        GlideAdvancedHelper.getInstance(
            BaseApplication.getApplication(),
            ImageView(mContext)
        ).setUrl(iterator.next())
            .loadImage()
    }
}

fun BaseFragment<*>.moveMap(mapView: BaseMapView?, lat: Double, lont: Double) {
    // Moves the map only while the fragment is at least RESUMED and the map reports isInit, so
    // calls made earlier are dropped, not queued.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && mapView?.isInit() == true) {
        mapView?.moveMap(lat, lont, false)
    }
}

/**
 * 去H5地图位置定位
 */
fun go2H5Map() {
    // Builds the address-selection page URL from Constans.h5BaseUrl and opens it in the web
    // container route.
    val url = Constans.h5BaseUrl() + "super/app/user/v1/select-address"
    ARouter.getInstance().build("/sp/web_container")
        .withString("webUrl", url)
        .navigation()
}

/**
 * 取并集
 */
fun getUnionMap(map1: HashMap<String, Int>, map2: Map<String, Int>): HashMap<String, Int> {
    // For keys in both maps the map1 value wins, e.g. map1 {a=1} and map2 {a=2, b=3} give {a=1,
    // b=3}; a new map is returned and neither input is changed.
    val key1 = map1.keys
    val key2 = map2.keys
    val knowBoth: Set<String> = key1.union(key2)
    val unionMap = hashMapOf<String, Int>()
    for (k in knowBoth) {
        if (map1.containsKey(k)) {
            map1[k]?.let {
                unionMap[k] = it
            }
        } else {
            map2[k]?.let {
                unionMap[k] = it
            }
        }
    }
    return unionMap
}

/**
 * 格式化输出 没有小数点则不显示
 */
fun formatNumWithoutDot(num: String?): String {
    // Strips trailing zeros after a decimal point and then any trailing dot: 12.500 gives 12.5 and
    // 12.00 gives 12, while 100 stays 100 because zeros are stripped only when a dot is present.
    // Null gives 0 and an empty string stays empty.
    if (num == null) {
        return "0"
    }
    var curNum: String = num
    var formatNum = ""
    if (curNum.contains(".")) {
        for (i in curNum.lastIndex downTo 0) {
            if (!curNum[i].toString().endsWith("0")) {
                curNum = curNum.substring(0, i + 1)
                break
            }
        }
    }
    for (i in curNum.lastIndex downTo 0) {
        if (!curNum[i].toString().endsWith(".")) {
            formatNum = curNum.substring(0, i + 1)
            break
        }
    }
    return formatNum
}

/**
 * Shows a bottom sheet of numbers: the first entry is added as given, and each entry containing a
 * colon adds its split(":")[1] part, e.g. a:12345 adds 12345. nums must hold at least one entry.
 * Choosing a number asks for CALL_PHONE and, if granted, dials it directly with ACTION_CALL after
 * PhoneUtils.callNumFilter.
 */
fun BaseFragment<*>.showCallPopViewWithTelegram(nums: ArrayList<String>) {
    val phoneBeans = arrayListOf<OrderPhoneBean>()
    phoneBeans.add(OrderPhoneBean("", nums[0], "", ""))
    nums.filter { it.contains(":") }.map { it.split(":")[1]}.forEach {
        phoneBeans.add(OrderPhoneBean("", it, "", ""))
    }

    XPopup.Builder(context!!)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .dismissOnTouchOutside(true)
        .enableDrag(false)
        .asCustom(
            OrderContactChannelSelectView(
                context!!,
                null,
                phoneBeans,
                object : IPhoneClickListener {
                    override fun onPhoneCall(phone: String) {
                        (mActivity as FragmentActivity).run {
                            val result = RxPermissions(this)
                                .requestEach(Manifest.permission.CALL_PHONE)
                            result.subscribe {
                                if (it.granted) {
                                    val call = PhoneUtils.callNumFilter(phone)
                                    val intent =
                                        Intent(Intent.ACTION_CALL, Uri.parse("tel:$call"))
                                    this@showCallPopViewWithTelegram.startActivity(intent)
                                }
                            }
                        }
                    }
                },
                true)
        )
        .show()
}

/**
 * 打开电话
 *
 */
fun BaseFragment<*>.showCallPopView(title: String, nums: ArrayList<String>) {
    showCallPopViewWithTelegram(nums)
}

fun BaseFragment<*>.showNavigationPopView(mLat: String, mLnt: String, mAdsTitle: String) {
    // Tries a geo URI whose query repeats the coordinates with the title as a label; the title is
    // URI-encoded because it sits inside the query.
    var uri =
        Uri.parse("geo:$mLat,$mLnt?q=$mLat,$mLnt(${Uri.encode(mAdsTitle)})")
    var mapIntent = Intent(Intent.ACTION_VIEW, uri);
    // When no installed app handles the geo URI, falls back to a web maps URL with the same
    // coordinates.
    if (mapIntent.resolveActivity(mActivity.packageManager) != null) {
        startActivity(mapIntent);
    } else {
        var unrestrictedIntent = Intent()
        unrestrictedIntent.setAction(Intent.ACTION_VIEW)
        unrestrictedIntent.data =
            Uri.parse("http://maps.google.com/maps?mrt=loc&q=$mLat,$mLnt")
        startActivity(unrestrictedIntent);
    }
}

/**
 * 多语言返回值
 */
fun getLangName(context:Context,item: LangName?): String {
    // Compares the current language with the localized language_en, language_khmer and language_zh
    // strings; any other language falls back to the English name.
    if (item == null) return ""
    return when(GlobalVarUtils.getLang()){
        context.getString(R.string.language_en)->{
            item.nameEn
        }
        context.getString(R.string.language_khmer)->{
            item.nameKm
        }
        context.getString(R.string.language_zh)->{
            item.nameZh
        }
        else->{
            item.nameEn
        }
    }
}

/**
 * 多语言返回值
 */
fun getName(context:Context,item: StoreName?): String {
    // Uses the same language matching as getLangName but reads the locale-keyed fields of
    // StoreName; a null item gives an empty string.
    if (item == null) return ""
    return when(GlobalVarUtils.getLang()){
        context.getString(R.string.language_en)->{
            item.`en-US`
        }
        context.getString(R.string.language_khmer)->{
            item.`km-KH`
        }
        context.getString(R.string.language_zh)->{
            item.`zh-CN`
        }
        else->{
            item.`en-US`
        }
    }
}

/**
 * 多语言返回值
 */
fun getLangType(context: Context?): String {
    // Maps the current language to a locale tag and defaults to en-US. With a null context every
    // branch label is null, so the result is en-US whether getLang matches null or not.
    return when(GlobalVarUtils.getLang()){
        context?.getString(R.string.language_en)->{
            "en-US"
        }
        context?.getString(R.string.language_khmer)->{
            "km-KH"
        }
        context?.getString(R.string.language_zh)->{
            "zh-CN"
        }
        else->{
            "en-US"
        }
    }
}

/**
 * 获取AppollConfig的呼叫中心电话
 */
fun getApolloCallCenter(): ArrayList<String> {
    // Parses the stored contacts JSON as a list of strings; a null parse result or any exception
    // gives an empty list.
    return try {
        val result: ArrayList<String> =
            GsonUtils.fromJson(GlobalVarUtils.getGroupOnPlatformContacts(),
                object : TypeToken<ArrayList<String>>() {}.type) ?: arrayListOf()
        result
    }catch (e: Exception) {
        e.printStackTrace()
        arrayListOf()
    }
}

/**
 * 获取某月的天数
 */
fun getDays(year: Int, month: Int): Int {
    //判断大月份
    //一、1、3、5、7、8、10、12月份是大月（31天），
    val bigMonth = arrayListOf(1, 3, 5, 7, 8, 10, 12)
    // Months outside 1 to 12 match no list and fall through to 0.
    if (bigMonth.contains(month)) {
        return 31
    }

    //判断小月份
    //二、4、6、9、11月份是小月（30天），
    val smallMonth = arrayListOf(4, 6, 9, 11)
    if (smallMonth.contains(month)) {
        return 30
    }
    //判断小月份
    //三、2月份除非闰年是29天外其余都是28天。
    //闰年可以被4整除但是不能被100整除，或者可以被400整除。
    return if (month == 2) {
        // Example: 2000 is divisible by 400 and gives 29, while 1900 is divisible by 100 but not
        // by 400 and gives 28.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            29
        } else {
            28
        }
    } else 0
}
/**
 * 获取某月中的第一天是周几
 */
fun getMonthFirstDayWeek(year: Int, month: Int): Int {
    // Calendar months are zero-based, hence month - 1. DAY_OF_WEEK runs from Sunday=1 to
    // Saturday=7, so subtracting 1 gives 0 for Sunday up to 6 for Saturday.
    val cal = Calendar.getInstance()
    cal.set(year, month - 1, 1)
    return cal[Calendar.DAY_OF_WEEK] - 1
}

/**
 * 获取某月中指定日期的周几
 */
fun getDayWeek(year: Int, month: Int, day: Int): String {
    // Uses the same 0-for-Sunday numbering as getMonthFirstDayWeek and returns the uppercase day
    // code that business-day matching also uses; 0 falls into the else branch as SUNDAY.
    val cal = Calendar.getInstance()
    cal.set(year, month - 1, day)
    val week = cal[Calendar.DAY_OF_WEEK] - 1
    var weekStr = ""
    when (week) {
        1 -> {
            weekStr = "MONDAY"
        }
        2 -> {
            weekStr = "TUESDAY"
        }
        3 -> {
            weekStr = "WEDNESDAY"
        }
        4 -> {
            weekStr = "THURSDAY"
        }
        5 -> {
            weekStr = "FRIDAY"
        }
        6 -> {
            weekStr = "SATURDAY"
        }
        else -> {
            weekStr = "SUNDAY"
        }
    }
    return weekStr
}

/**日期格式化
 */
fun generalDaysData(year: Int, month: Int): List<GroupDayBean> {
    // Builds a 42-cell grid, six rows of seven starting on Sunday: leading days of the previous
    // month, the whole month, then days of the next month to fill the remaining cells.
    var resultData = arrayListOf<GroupDayBean>()
    val days = getDays(year, month)
    val firstDayWeek = getMonthFirstDayWeek(year, month )
    //是否包含前一个月，如果一号是周日就不包含
    if (firstDayWeek > 0) {
        var lastMonth = month - 1
        var lastMonthChildYear = year
        if (lastMonth == 0) {
            lastMonth = 12
            lastMonthChildYear = year - 1
        }
        val lastMonthDays = getDays(lastMonthChildYear, lastMonth)
        for (j in 0 until firstDayWeek) {
            // Inserting at index 0 while j counts up keeps ascending order: a 30-day previous
            // month with firstDayWeek 3 gives 28, 29, 30.
            resultData.add(0, GroupDayBean(lastMonthChildYear, lastMonth, lastMonthDays - j))
        }
    }
    //添加当前月
    for (k in 0 until days) {
        resultData.add(GroupDayBean(year, month, k+1))
    }
    //是否包含下一个月，总共42格
    if (resultData.size < 42) {
        var lastMonth = month + 1
        var lastMonthChildYear = year
        if (lastMonth > 12) {
            lastMonth = 1
            lastMonthChildYear = year + 1
        }
        val nextMonthDays = 42 - resultData.size
        for (j in 0 until nextMonthDays) {
            resultData.add(GroupDayBean(lastMonthChildYear, lastMonth, j+1))
        }
    }
    return resultData
}

fun getDinMediumFont(): Typeface {
    // Creates a new Typeface from the assets on every call, and the dinMediumFont property calls
    // this each time it is read.
    return Typeface.createFromAsset(BaseApplication.mInstance.assets, "fonts/DIN-Medium.otf")
}

/**
 * Degrees to radians for the file-level getDistance, because the copy inside FuncUtils is private.
 */
fun rad(d: Double): Double {
    return d * PI / 180.0
}

/** Property form of getDinMediumFont() for Kotlin callers. */
@get:JvmName("dinMediumFontTypeface")
val dinMediumFont: Typeface
    get() = getDinMediumFont()

/** Call forms of the obj2* conversions: obj2Int(x) is x.obj2Int(). */
@JvmName("obj2IntOf")
fun obj2Int(obj: Any?): Int = obj.obj2Int()

@JvmName("obj2LongOf")
fun obj2Long(obj: Any?): Long = obj.obj2Long()

@JvmName("obj2FloatOf")
fun obj2Float(obj: Any?): Float = obj.obj2Float()

@JvmName("obj2DoubleOf")
fun obj2Double(obj: Any?): Double = obj.obj2Double()

/** Call form of BaseFragment.showCallPopView: showCallPopView(fragment, title, nums). */
@JvmName("showCallPopViewOf")
fun showCallPopView(fragment: BaseFragment<*>, title: String, nums: ArrayList<String>) =
    fragment.showCallPopView(title, nums)

/** Call form of BaseFragment.showNavigationPopView. */
@JvmName("showNavigationPopViewOf")
fun showNavigationPopView(fragment: BaseFragment<*>, mLat: String, mLnt: String, mAdsTitle: String) =
    fragment.showNavigationPopView(mLat, mLnt, mAdsTitle)

/** Receiver form of getName(context, item): context.getName(item). */
@JvmName("getNameOf")
fun Context.getName(item: StoreName?): String = getName(this, item)

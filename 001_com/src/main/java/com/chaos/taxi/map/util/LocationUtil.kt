/*
 * Wraps the location work for the taxi map screens: getting the device position behind GPS and
 * permission checks, keyword place search, place detail lookup, reverse geocoding, multi-leg route
 * planning, and distance and time text. Search and detail requests share a session token held in
 * GlobalVarUtils. Search creates the token when it is empty, and detail sends whatever token is
 * stored, so a detail lookup after a search reuses that search's token. Both start an Rx request
 * first and then tie its disposal to a fragment's view lifecycle or, on API 29 and above, to the
 * activity. Route planning requests each leg in turn inside a coroutine flow and reports all legs
 * together, while the formatting helpers only compute strings.
 */
package com.chaos.taxi.map.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.AddressGoogleMapBean
import com.chaos.lib_common.bean.Location
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.model.RouteLineBean
import com.chaos.taxi.common.model.RouteRequestBean
import com.chaos.taxi.common.model.RouteRequestWrapperBean
import com.google.android.gms.maps.model.LatLng
import com.hd.location.LocationInterface
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds no mutable state of its own; the session token and current language it reads live in
 * GlobalVarUtils.
 */
object LocationUtil {

    //地点坐标、搜索联想地址、导航路线，都走这套类
    private const val earthRadiusMeter = 6371000.0
    /**
     * Distance thresholds in metres, shared by both formatDistance overloads.
     */
    private const val ONE_KM = 1000L
    private const val M100_KM = 100000L

    /**
     * 获取当前位置, 先判断GPS是否打开, 再通过RxPermissions申请定位权限, 成功了再回调
     * @param needPermission   是否需要定位权限; 不需要时直接回调 onSuccess(null)
     * @param singleUpdate   是否只定位一次
     * @param successClearStatus   定位成功后是否清除状态
     */
    fun BaseFragment<*>.getCurrentLocation(needPermission: Boolean, singleUpdate: Boolean,
        callback: LocationInterface.ILocationResult, successClearStatus: Boolean = true
    ) {
        // Without a permission requirement, the callback gets a null location at once and no
        // dialog or permission request happens.
        if(!needPermission){
            clearStatus()
            callback.onSuccess(null)
            return
        }

        // The confirm action opens the system location settings only if services are still off
        // when tapped; cancel only clears status.
        val gpsFail = getCommonConfirmDialog(this, mActivity, getString(R.string.taxi_location_disable), getString(R.string.taxi_location_tips), getString(R.string.common_cancel), getString(
            R.string.common_settings
        ),
            {
                clearStatus()
                if(!LocationUtils.isLocServiceEnable(mActivity)){
                    val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }

            }, {
                clearStatus()
            }, false, 0)
        // Used when permission is refused; confirm opens the app's settings page and cancel does
        // nothing.
        val gpsFailNoAuth = getCommonConfirmDialog(this, mActivity, getString(R.string.taxi_location_disable), getString(R.string.taxi_location_tips), getString(R.string.common_cancel), getString(
            R.string.common_settings
        ), {
            context?.let { PermissionUtils.goToSet(it) }
        }, {}, false, 0)

        // Location services are checked before permissions, so with GPS off the permission prompt
        // never appears. The isDismiss check keeps the dialog from being shown on top of itself.
        if(!LocationUtils.isLocServiceEnable(mActivity)){
            clearStatus()
            if(gpsFail.isDismiss){
                gpsFail.show()
            }
            return
        }

        // requestEachCombined emits one combined result, whose granted flag is true only when both
        // fine and coarse location are granted.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe({
            if(it.granted){
                // The fix arrives later through the callback. With successClearStatus true, status
                // is cleared as soon as the request starts, not when the fix arrives; pass false
                // to keep it until the callback runs.
                LocationInterface.getInstance().getCurrentLocation(this.activity, singleUpdate, callback)
                if (successClearStatus) {
                    clearStatus()
                }
            }else{
                clearStatus()
                if (gpsFailNoAuth.isDismiss) {
                    gpsFailNoAuth.show()
                }
            }
        }, {
            // An error in the permission stream itself is reported as a failure with a fixed
            // message.
            clearStatus()
            callback.onFailed("获取定位异常")
        })
    }

    /**
     * 根据关键字搜索地址
     */
    fun searchLocationByKey(
        activity: Activity?,
        searchStr: String,
        callBack: LocationUtils.LocationListCallBack,
        location: LatLng? = null,
        radius: String? = null,
        f: Fragment? = null
    ) {
        val language = getLanguage()
        // A missing token is built from the current time plus four random digits and stored back,
        // so later searches and getLocationDetail send the same token.
        val sessionToken =
            if (GlobalVarUtils.sessionToken.isNullOrEmpty()) generateSessionToken() else GlobalVarUtils.sessionToken
        GlobalVarUtils.sessionToken = sessionToken
        // 启动网络请求
        val hostDisposable = CommonApiLoader
            .mapApiSearchTxt(searchStr, language, sessionToken, location?.let { Location(it.latitude.toString(), it.longitude.toString()) }, radius, "GoNow")
            .subscribe({
                // A null or empty response yields an empty list, and a request error is reported
                // the same way, so callers see only an empty list in both cases.
                val list:MutableList<LatLng> = mutableListOf()
                if(!it.isNullOrEmpty()){
                    for(subBean in it){
                        list.add(LatLng(subBean.lat.toDouble(), subBean.lng.toDouble()))
                    }
                }
                callBack.buildList(list)
            }, {
                callBack.buildList(mutableListOf())
            })
        // The request is already running at this point, so it goes ahead whether or not observer
        // registration succeeds. viewLifecycleOwner throws IllegalStateException when the fragment
        // has no view, and that lands in this catch.
        try{
            // 监听销毁 跟随fragment
            f?.viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    if (!hostDisposable.let { it.isDisposed }) { // 释放网络请求
                        hostDisposable.dispose()
                    }
                }
            })

            //监听销毁 跟随Activity 上下文
            if (activity != null && f == null && Build.VERSION.SDK_INT >= 29) {
                // Activity-level callbacks are used only when no fragment is given and the API
                // level is 29 or above, because Activity.registerActivityLifecycleCallbacks exists
                // only from API 29.
                activity.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    // Only the activity passed in counts. The callback unregisters itself so it
                    // does not stay attached after that activity is gone.
                    override fun onActivityDestroyed(ctx2: Activity) {
                        if (activity == ctx2) {
                            if (!hostDisposable.let { it.isDisposed }) { // 释放网络请求
                                hostDisposable.dispose()
                            }
                            ctx2.unregisterActivityLifecycleCallbacks(this)
                        }
                    }

                    // The other lifecycle events are not needed for disposal.
                    override fun onActivityPaused(ctx: Activity) {}
                    override fun onActivityStarted(ctx: Activity) {}
                    override fun onActivitySaveInstanceState(ctx: Activity, bundle: Bundle) {}
                    override fun onActivityStopped(ctx: Activity) {}
                    override fun onActivityCreated(ctx: Activity, bundle: Bundle?) {}
                    override fun onActivityResumed(ctx: Activity) {}
                })
            }
        }catch (e: Exception){
        }

    }

    /**
     * 根据地址的placeId获取地址详情
     */
    fun getLocationDetail(
        placeId: String,
        callback: LocationDetailCallback,
        activity: Activity?,
        fragment: Fragment?
    ) {
        // Unlike search, this never creates a session token; it sends the stored one as is, which
        // may be null or empty.
        val language = getLanguage()

        // 启动网络请求
        val hostDisposable =CommonApiLoader
            .mapApiPlaceDetail(placeId, language, GlobalVarUtils.sessionToken, "GoNow")
            .subscribe({
                // Maps the response into AddressBean: city_id goes to countryCode, suburb_code to
                // district, and isSuccess is set to 0. Coordinate strings are parsed to doubles.
                if(it!=null){
                    callback.onSuccess(AddressBean().apply {
                        this.address = it.address
                        this.countryCode = it.city_id
                        this.isSuccess = 0
                        this.district = it.suburb_code
                        this.latitude = it.lat.toDouble()
                        this.longitude = it.lng.toDouble()
                    })
                }else{
                    callback.onFail("服务繁忙，请稍后重试")
                }


            }, {
                // A null throwable message becomes an empty string, so onFail can receive "".
                callback.onFail(it.message.orEmpty())
            })

        // Uses the same disposal wiring as searchLocationByKey, except that registration errors
        // are printed rather than dropped.
        try {
            // 监听销毁 跟随context/fragment
            fragment?.viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    if (!hostDisposable.let { it.isDisposed }) { // 释放网络请求
                        hostDisposable.dispose()
                    }
                }
            })
            if (activity != null && fragment == null && Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    override fun onActivityDestroyed(ctx2: Activity) {
                        if (activity == ctx2) {
                            if (!hostDisposable.let { it.isDisposed }) { // 释放网络请求
                                hostDisposable.dispose()
                            }
                            ctx2.unregisterActivityLifecycleCallbacks(this)
                        }
                    }

                    override fun onActivityPaused(p0: Activity) {}
                    override fun onActivityStarted(p0: Activity) {}
                    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
                    override fun onActivityStopped(p0: Activity) {}
                    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}
                    override fun onActivityResumed(p0: Activity) {}
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据经纬度获取位置详细信息
     */
    fun BaseFragment<*>.deCodeLatLng(position: LatLng, callback: LocationUtils.LocationCallBack) {
        // Reverse geocoding is handed entirely to LocationUtils.getLocationAddressWeb, with this
        // fragment as owner; the result goes straight to the given callback.
        LocationUtils.getLocationAddressWeb(
            this, "", position.latitude,
            position.longitude, callback, null, false, "GoNow"
        )
    }

    /**
     * 根据经纬度路线规划, 得到起始点距离和预估到达时间
     */
    fun doRoute(
        points: List<LatLng>,
        lifecycleScope: LifecycleCoroutineScope,
        callback: NavigateRouteCallback
    ) {
        // Fewer than two points form no leg, so the method returns without calling either
        // callback.
        if (points.isNullOrEmpty() || points.size < 2) {
            return
        }
        val reqList: MutableList<RouteRequestBean> = mutableListOf()
        // One leg per consecutive pair: points A, B, C give two requests, A→B keyed "key0" and B→C
        // keyed "key1".
        val routeCount = points.size - 1
        for (index in 0 until routeCount) {
            val oneLatlng = points[index]
            val twoLatlng = points[index + 1]
            reqList.add(RouteRequestBean("key$index", oneLatlng.latitude, oneLatlng.longitude, twoLatlng.latitude, twoLatlng.longitude))
        }
        // launchWhenStarted suspends the block while the lifecycle is below STARTED and cancels it
        // on destroy, so no callback fires after that.
        lifecycleScope.launchWhenStarted {
            flow {
                // The list is pre-filled with one empty RouteLineBean per leg and passed to each
                // request's takePath together with the response message.
                val replyList = MutableList(routeCount){
                    RouteLineBean()
                }
                // Legs are requested one after another, each awaited before the next, so the total
                // wait is the sum of all requests.
                for(reqinfo in reqList){
                    val reqBean = RouteRequestWrapperBean(
                        reqinfo.vehicle_id,
                        "2",
                        reqinfo.night,
                        reqinfo.start_lat,
                        reqinfo.start_lng,
                        reqinfo.end_lat,
                        reqinfo.end_lng,
                        URLEncoder.encode("20|0|0|1|1|0|0", "UTF-8")
                    )
                    val response = CommonApiLoader.getRoutePlanApi("GoNow", reqBean)
                    // A null response skips its leg and leaves the placeholder in place. A code
                    // other than 200 throws, which stops the remaining legs and goes to catch.
                    response?.run {
                        if(response.code==200){
                            reqinfo.takePath(response.msg, replyList)
                        }else{
                            throw IllegalArgumentException("规划路线出错")
                        }
                    }

                }
                // Emitted once, after every leg, so onSuccess runs once with the whole list in
                // point order.
                emit(replyList )
            }
            .catch{
                // This also catches exceptions thrown by getRoutePlanApi. After catch the flow
                // ends without emitting, so onSuccess is not called.
                callback.onFail(it.message.orEmpty())
            }
            .collectLatest{routelineList->
                callback.onSuccess(routelineList)
            }
        }
    }

    /**
     * 计算球面 2点之间的距离 (haversine 公式)
     * R为地球半径，单位米
     */
    fun getDistanceFromLatLng(position1: LatLng, position2: LatLng): Double {
        // Haversine formula. Example: two points 1° of latitude apart on one meridian give dLat ≈
        // 0.017453 rad and a ≈ 7.615e-5, so the central angle is 0.017453 and the distance is
        // about 111195 m.
        val lat1 = position1.latitude * Math.PI / 180.0
        val lat2 = position2.latitude * Math.PI / 180.0
        val dLat = (position2.latitude - position1.latitude) * Math.PI / 180.0
        val dLng = (position2.longitude - position1.longitude) * Math.PI / 180.0
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * atan2(sqrt(a), sqrt(1 - a)) * earthRadiusMeter
    }

    /**
     * The 1 km threshold is compared before rounding, so 999.6 prints as "1000m" rather than
     * "1.0km". NaN or infinity passes the <= 0 check, and then the BigDecimal constructor throws
     * NumberFormatException.
     */
    fun formatDistance(distance: Double?): String {
        if (distance == null) {
            return ""
        }
        if (distance <= 0.0) {
            return ""
        }
        // Values below 1000 are rounded to whole metres, so 523.4 prints as "523m". Values of
        // 1000 or more are rounded to 1 decimal: 12345 becomes
        // "12.3km", and 100000 or more becomes ">100km". Null and values of 0 or below give "".
        val d1 = BigDecimal(distance)
        //不满1KM显示米
        return if (d1 < BigDecimal.valueOf(ONE_KM)) {

            "${d1.setScale(0, RoundingMode.HALF_UP)}m"
        } else if (d1 < BigDecimal.valueOf(M100_KM)) { //满1km-100km,显示km,保留1位小数

            "${d1.divide(BigDecimal.valueOf(ONE_KM), 1, RoundingMode.HALF_UP)}km"
        } else { //超过100KM
            ">100km"
        }
    }

    /**
     * Whole metres need no rounding below 1 km. Example: 1550 becomes 1.55 and rounds HALF_UP to
     * "1.6km". 99999 gives "100.0km", while 100000 gives ">100km".
     */
    fun formatDistance(distance: Long?): String {
        if (distance == null) {
            return ""
        }
        if (distance <= 0L) {
            return ""
        }
        val d1 = BigDecimal(distance)
        //不满1KM显示米
        return if (d1 < BigDecimal.valueOf(ONE_KM)) {

            "${d1}m"
        } else if (d1 < BigDecimal.valueOf(M100_KM)) { //满1km-100km,显示km,保留1位小数

            "${d1.divide(BigDecimal.valueOf(ONE_KM), 1, RoundingMode.HALF_UP)}km"
        } else { //超过100KM
            ">100km"
        }
    }

    fun formatSeconds(seconds: Long, context: Context?): String {
        // Zero and negative durations still show one minute rather than nothing.
        if (seconds <= 0L) {
            return "1${context?.getString(R.string.common_min)}"
        }
        // 不足一分钟的部分按一分钟计
        val totalMin = seconds / 60 + if (seconds % 60 > 0) 1 else 0
        // Example: 7325 s is 122 full minutes plus a 5 s remainder, so totalMin is 123, giving 2
        // hours and 3 minutes, shown as "2小时3" plus the minute unit.
        val hours = totalMin / 60
        val min = totalMin % 60
        return if(hours>0){
            "${hours}小时${min}${context?.getString(R.string.common_min)}"
        }else if (min > 0) {
            "${min}${context?.getString(R.string.common_min)}"
        } else {
            "${seconds}秒"
        }
    }

    /**
     * Zero-padded clock text whose shape depends on the size. Examples: 3725 gives "01:02:05", 125
     * gives "02:05" and 45 gives "00:45". Hours are not capped at 24, and Locale.CHINA fixes how
     * digits are formatted.
     */
    fun secondsToTimeString(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return if (hours > 0) {
            String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds)
        } else if (minutes > 0) {
            String.format(Locale.CHINA, "%02d:%02d", minutes, remainingSeconds)
        } else {
            String.format(Locale.CHINA, "00:%02d", remainingSeconds)
        }
    }

    /**
     * Leftover seconds are dropped rather than rounded. Examples: 7260 gives "2小时1分钟", 3659 gives
     * "1小时" and 59 gives "0分钟".
     */
    fun formatDuration(duration: Long): String {
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val result = StringBuilder()
        if (hours > 0) {
            result.append("${hours}小时")
        }
        if (minutes > 0) {
            result.append("${minutes}分钟")
        }
        if (hours <= 0 && minutes <= 0) {
            result.append("0分钟")
        }
        return result.toString()
    }

    /**
     * The current time formatted with the pattern yyyyMMddHHmmss, followed by four random digits.
     */
    private fun generateSessionToken(): String {
        return DateFormatUtils.getSdfTime(System.currentTimeMillis().toString(), DateFormatUtils.getSimpleFormat("yyyyMMddHHmmss")) + getRandom4()
    }

    private fun getRandom4(): String {
        val rd: Random = Random()
        val sb: StringBuilder = StringBuilder()
        for (i in 1..4) {
            // Each digit is drawn on its own from 0–9, so leading zeros are kept.
            sb.append("0123456789"[rd.nextInt(10)])
        }
        return sb.toString()
    }



    /**
     * 解析Google地图的地址信息 (从不同的层次, 取对应的信息)
     */
    private fun geocodeAddressBean(addressGoogleMapBean: AddressGoogleMapBean): AddressBean {
        var addrDetail: String = ""
        var addrSimple: String = ""
        var locality = ""
        var sublocality = ""
        var administrative_area_level_1 = ""

        //下面解析 address_components 字段
        if (!addressGoogleMapBean?.formatted_address.isNullOrEmpty() && addrDetail.isEmpty() && !addressGoogleMapBean?.address_components.isNullOrEmpty()) {
            var route = ""
            var premise = ""
            var subpremise = ""
            var neighborhood = ""
            var country = ""

            var streetNumber = ""
            // Each component fills only the first matching type in this else-if order, and
            // components whose name is "Unnamed Road" are ignored. A later component of the same
            // type overwrites an earlier one.
            addressGoogleMapBean.address_components?.forEach {
                if (it.types.contains("street_number") && it.long_name != "Unnamed Road") {
                    //最后组装 门牌号
                    streetNumber = it.long_name
                } else if (it.types.contains("route") && it.long_name != "Unnamed Road") { // 街道
                    route = it.long_name
                } else if (it.types.contains("premise") && it.long_name != "Unnamed Road") { // 教堂 / 学校
                    premise = it.long_name
                } else if (it.types.contains("subpremise") && it.long_name != "Unnamed Road") {
                    subpremise = it.long_name
                } else if (it.types.contains("neighborhood") && it.long_name != "Unnamed Road") {
                    neighborhood = it.long_name
                } else if (it.types.contains("sublocality") && it.long_name != "Unnamed Road") {
                    sublocality = it.long_name
                } else if (it.types.contains("locality") && it.long_name != "Unnamed Road") {     // 城市区名
                    locality = it.long_name
                } else if (it.types.contains("administrative_area_level_1") && it.long_name != "Unnamed Road") { // 省
                    administrative_area_level_1 = it.long_name
                } else if (it.types.contains(
                        "country"
                    ) && it.long_name != "Unnamed Road"
                ) { // 国
                    country = it.long_name
                }
            }
            // The main name is the street, else the premise, else the subpremise. addressShort
            // keeps only this value.
            addrDetail = if (route.isNotEmpty()) { // 街道
                route
            } else if (premise.isNotEmpty()) { // 机构
                premise
            } else if (subpremise.isNotEmpty()) {
                subpremise
            } else {
                ""
            }

            addrSimple = addrDetail

            // Chinese addresses run from country down to street with no separators, and the street
            // number is appended to the street. Other languages run from the smallest part up,
            // joined by single spaces; empty parts leave repeated spaces, and nothing is trimmed.
            if (GlobalVarUtils.lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_zh)) { // 中文地址顺序是反的
                addrDetail = "${country}${administrative_area_level_1}${locality}${sublocality}${neighborhood}${addrDetail + streetNumber}"

            } else {
                addrDetail = "${streetNumber} $addrDetail $neighborhood $sublocality $locality $administrative_area_level_1 $country"
            }
        }

        val (address, addressShort) = (addrDetail to addrSimple)

        val addressBean = AddressBean().apply {
            this.address = address
            this.addressShort = addressShort
            this.province = administrative_area_level_1
            this.city = locality
            this.district = sublocality
        }

        return addressBean
    }

    /**
     * 获取当前语言
     */
    private fun getLanguage(): String {
        // GlobalVarUtils.lang is compared with the localized language resource strings, and any
        // other value, including null, maps to "en".
        return when (GlobalVarUtils.lang) {
            BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_en) -> "en"
            BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_khmer) -> "km"
            BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_zh) -> "zh-CN"
            else ->
                //其他语言默认english
                "en"
        }
    }

    /**
     * onSuccess receives the AddressBean built from the place detail. onFail receives either a
     * fixed busy message or the error's message, which can be empty.
     */
    interface LocationDetailCallback {
        fun onFail(message: String)
        fun onSuccess(bean: AddressBean)
    }

    /**
     * On success the list holds one RouteLineBean per leg, in the order the points were given.
     */
    interface NavigateRouteCallback{
        fun onFail(message: String)
        fun onSuccess(routeLines: List<RouteLineBean>)
    }
}

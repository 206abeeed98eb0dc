/*
 * Helpers for the taxi map screens: getting the device position, searching places, resolving place
 * details, reverse geocoding, planning routes, and formatting distances and durations.
 * getCurrentLocation checks the system location service first, then asks for both location
 * permissions through RxPermissions, then reads a fix from LocationResolver, copies it into
 * RpcService device info and hands it to the caller. searchLocationByKey and getLocationDetail
 * share GlobalVarUtils.sessionToken: a search creates or reuses the token, and any detail response
 * clears it, so a run of searches and the detail lookup that follows use one token. Both tie their
 * Rx subscription to the owner's lifecycle and dispose it on destroy. doRoute splits a point list
 * into consecutive legs, posts them together in a coroutine, and reports per-leg lines through
 * NavigateRouteCallback.
 */
package com.chaos.taxi.map.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.lib_common.bean.AddressGoogleMapBean
import com.chaos.lib_common.bean.AddressGoogleMapSubBean
import com.chaos.lib_common.bean.GeoeMapBean
import com.chaos.lib_common.bean.Location
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.RpcService
import com.chaos.taxi.R
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.common.model.RouteLineBean
import com.chaos.taxi.common.model.RouteRequestBean
import com.chaos.taxi.common.model.RouteResultBean
import com.chaos.taxi.common.model.RoutesResponse
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.safeApiCall
import com.google.android.gms.maps.model.LatLng
import com.hd.location.LocationInterface
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.util.LogUtils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.Random
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds no fields of its own; the only state its functions share is GlobalVarUtils.sessionToken.
 */
object TaxiLocationUtil {

    /**
     * 获取当前定位
     *
     * @param needPermission 定位权限是否必须，有些地图界面是有显示定位信息的
     */
    fun BaseFragment<*>.getCurrentLocation(
        needPermission: Boolean,
        singleUpdate: Boolean,
        callback: LocationInterface.ILocationResult,
        successClearStatus: Boolean = true
    ) {
        // Shadows the receiver so the dialog lambdas and the anonymous LocationResult below can
        // reach the fragment without ambiguity.
        val baseFragment = this
        // When no permission is needed, nothing is requested and onSuccess gets a null location,
        // so every callback must accept null.
        if (!needPermission) {
            baseFragment.clearStatus()
            callback.onSuccess(null)
            return
        }
        // Dialog for a switched-off system location service. One action re-checks the service and
        // opens system location settings only if it is still off; the other only clears status.
        val disableDialogLocation = getCommonConfirmDialog(
            baseFragment,
            baseFragment.mActivity,
            baseFragment.getString(R.string.taxi_location_disable),
            baseFragment.getString(R.string.taxi_location_tips),
            baseFragment.getString(R.string.common_cancel),
            baseFragment.getString(R.string.common_settings),
            {
                baseFragment.clearStatus()
                if (!LocationUtils.isLocServiceEnable(baseFragment.mActivity)) {
                    baseFragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            },
            { baseFragment.clearStatus() },
            bHideCancel = false
        )

        // Dialog for a permission the user has permanently refused; its settings action opens the
        // app's permission page through PermissionUtils.goToSet. Both dialogs are built on every
        // call, even when neither is shown.
        val disabledDialogPermission = getCommonConfirmDialog(
            baseFragment,
            baseFragment.mActivity,
            baseFragment.getString(R.string.taxi_location_disable),
            baseFragment.getString(R.string.taxi_location_tips),
            baseFragment.getString(R.string.common_cancel),
            baseFragment.getString(R.string.common_settings),
            {
                baseFragment.context?.let { PermissionUtils.goToSet(it) }
            },
            {},
            bHideCancel = false
        )
        // The service check runs before the permission request, so with the service off the user
        // sees only the settings dialog and the callback is never invoked.
        if (!LocationUtils.isLocServiceEnable(baseFragment.mActivity)) {
            baseFragment.clearStatus()
            if (disableDialogLocation.isDismiss) {
                disableDialogLocation.show()
            }
        } else {
            val rxPermissions = RxPermissions(baseFragment)
            val locationPermissions =
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            // requestEachCombined emits one merged Permission for both entries: granted only if
            // both are granted, and shouldShowRequestPermissionRationale set if any of them can
            // still be asked again.
            rxPermissions.requestEachCombined(*locationPermissions)
                .subscribe(
                    { permission ->
                        if (permission.granted) {
                            // singleUpdate and the number 4000 are passed straight to
                            // LocationResolver, which decides how the fix is obtained.
                            LocationResolver().getLocation(
                                baseFragment,
                                singleUpdate,
                                object : LocationResolver.LocationResult() {
                                    override fun gotLocation(location: LocationBean?) {
                                        if (location == null) {
                                            baseFragment.clearStatus()
                                            callback.onFail(0, "")
                                        } else {
                                            // A fix with either coordinate exactly 0.0 is treated
                                            // as a failed reading and reported like a null one,
                                            // with code 0 and an empty message.
                                            if (location.latitude == 0.0 || location.longitude == 0.0) {
                                                baseFragment.clearStatus()
                                                callback.onFail(0, "")
                                            } else {
                                                // With successClearStatus false the fragment's
                                                // status stays as it is after a good fix, leaving
                                                // the caller to clear it.
                                                if (successClearStatus) {
                                                    baseFragment.clearStatus()
                                                }
                                                // Device info is updated before the callback, and
                                                // any exception there is only printed, so a failing
                                                // RPC refresh cannot stop onSuccess.
                                                try {
                                                    RpcService.mDeviceInfo.latitude =
                                                        location.latitude.toString()
                                                    RpcService.mDeviceInfo.longitude =
                                                        location.longitude.toString()
                                                    RpcService.getInstance().refreshDeviceInfo()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                callback.onSuccess(location)
                                            }
                                        }
                                    }
                                },
                                4000
                            )
                        } else {
                            // Rationale case: the user refused but may be asked again, so the
                            // caller gets code 0 and no dialog appears. Otherwise the refusal is
                            // final, giving code 1 and the settings dialog.
                            if (permission.shouldShowRequestPermissionRationale) {
                                baseFragment.clearStatus()
                                callback.onFail(0, "shouldShowRequestPermissionRationale")
                                LogUtils.e("jay permission error")
                            } else {
                                baseFragment.clearStatus()
                                callback.onFail(1, "reject")
                                disabledDialogPermission.show()
                            }
                        }
                    }
                ) { e: Throwable ->
                    baseFragment.clearStatus()
                    // An error in the permission stream is reported the same way as a final
                    // refusal, with code 1 and "reject", but without the dialog.
                    callback.onFail(1, "reject")
                }
        }
    }

    /**
     * 搜索地点
     */
    fun searchLocationByKey(
        lifecycleOwner: LifecycleOwner,
        searchStr: String,
        callBack: LocationUtils.LocationListCallBack,
        location: LatLng? = null,
        radius: String? = null
    ) {
        // The query language comes from the app's language setting through getLanguage.
        val lang: String = getLanguage()
        // The token is reused if a previous search left one; it is only cleared by
        // getLocationDetail after a detail response arrives.
        var sessionToken = GlobalVarUtils.sessionToken
        if (sessionToken.isEmpty()) {
            sessionToken = generateSessionToken()
        }
        GlobalVarUtils.sessionToken = sessionToken
        // The optional location is sent as string latitude and longitude together with radius;
        // with no location, null is sent and radius still goes as given.
        val observable = CommonApiLoader.mapApiSearchTxt(
            searchStr,
            lang,
            sessionToken,
            if (location != null) Location(
                location.latitude.toString(),
                location.longitude.toString()
            ) else null,
            radius,
            "GoNow"
        )
        val disposable =
            observable.subscribe(
                { response: BaseResponse<GeoeMapBean?> ->
                    val addressHistoryList: MutableList<AddressBean> =
                        ArrayList()
                    // A null data object or prediction list yields an empty list, and onSuc is
                    // still called.
                    for (geocoderBean: AddressGoogleMapBean in response.data?.predictions.orEmpty()) {
                        // Predictions missing a description or place_id are dropped. Kept entries
                        // have empty coordinates and must be resolved later through
                        // getLocationDetail with place_id.
                        if (geocoderBean.description.isNotEmpty() && geocoderBean.place_id.isNotEmpty()) {
                            // addressShort uses the structured main_text when present, otherwise
                            // the full description.
                            addressHistoryList.add(
                                AddressBean(
                                    address = geocoderBean.description,
                                    latitude = "",
                                    longitude = "",
                                    place_id = geocoderBean.place_id,
                                    addressShort = geocoderBean.structured_formatting?.main_text
                                        ?: geocoderBean.description,
                                    distance_meters = geocoderBean.distance_meters
                                )
                            )
                        }
                    }
                    // The original query is passed back so a caller firing searches while the user
                    // types can discard stale results.
                    callBack.onSuc(addressHistoryList, searchStr)
                }
            ) { t: Throwable ->
                callBack.onFail(t.message)
            }

        // Each call adds its own observer, and it disposes only that call's subscription when the
        // owner is destroyed, so no callback reaches a dead screen.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        })
    }

    /**
     * 获取地点详情 (带session)
     */
    fun getLocationDetail(
        lifecycleOwner: LifecycleOwner,
        placeId: String,
        callback: LocationDetailCallback
    ) {
        // Same token handling as searchLocationByKey, so a detail lookup that follows a search
        // continues the same session.
        val lang: String = getLanguage()
        var sessionToken = GlobalVarUtils.sessionToken
        if (sessionToken.isEmpty()) {
            sessionToken = generateSessionToken()
        }
        GlobalVarUtils.sessionToken = sessionToken
        val observable = CommonApiLoader.mapApiPlaceDetail(
            placeId,
            lang,
            sessionToken,
            "GoNow"
        )
        // The token is reset on every response that reaches this branch, including one without a
        // result, so the next search starts a new session. A network error leaves the token in
        // place.
        val disposable =
            observable.subscribe(
                { response: BaseResponse<GeoeMapBean?> ->
                    GlobalVarUtils.sessionToken = ""
                    val geocoderBean: AddressGoogleMapBean? = response.data?.result
                    // A missing result forwards the service's error_message, which may be null.
                    if (geocoderBean == null) {
                        callback.onFail(response.data?.error_message)
                    } else {
                        // A result without formatted_address counts as a failure even if it has
                        // coordinates.
                        if (!geocoderBean.formatted_address.isNullOrEmpty()) {
                            val addrBean = AddressBean(
                                address = geocoderBean.formatted_address ?: "",
                                latitude = geocoderBean.geometry.location.lat,
                                longitude = geocoderBean.geometry.location.lng,
                                addressShort = geocoderBean.name,
                            )
                            callback.onSuccess(addrBean)
                        } else {
                            callback.onFail("no address")
                        }
                    }
                }
            ) { t: Throwable ->
                callback.onFail(t.message ?: "")
            }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        })
    }

    /**
     * 反地理编码
     */
    fun BaseFragment<*>.deCodeLatLng(
        position: LatLng,
        callback: LocationUtils.LocationCallBack
    ): Disposable? {
        // Delegates to LocationUtils with updateCurrent false and the GoNow business line. The
        // returned Disposable belongs to the caller, which must dispose it.
        return LocationUtils.getLocationAddressWeb(
            this,
            "",
            position.latitude,
            position.longitude,
            callback,
            null,
            updateCurrent = false,
            businessLine = "GoNow"
        )
    }

    /** Call form of deCodeLatLng: deCodeLatLng(fragment, position, callback). */
    @JvmName("deCodeLatLngOf")
    fun deCodeLatLng(
        fragment: BaseFragment<*>,
        position: LatLng,
        callback: LocationUtils.LocationCallBack
    ): Disposable? = fragment.deCodeLatLng(position, callback)

    /**
     * 算路
     */
    fun doRoute(
        toWg: Boolean,
        points: List<LatLng>,
        lifecycleScope: LifecycleCoroutineScope,
        callback: NavigateRouteCallback
    ) {
        // Fewer than two points returns silently without calling either callback.
        if (points.isEmpty() || points.size < 2) {
            return
        }
        var routePlanningPoints = points
        // With toWg set, every point is converted from GCJ-02 to WGS-84 before the request. The
        // leg count still comes from the original list, which has the same size.
        if (toWg) {
            routePlanningPoints = points.map { TaxiUtils.gcj02ToWgs84(it) }
        }
        val requests: MutableList<RouteRequestBean> = ArrayList<RouteRequestBean>()
        // Builds one request per consecutive pair. For example, 3 points give key0 (p0 to p1) and
        // key1 (p1 to p2).
        for (i in 0..<points.size - 1) {
            val prePoint = routePlanningPoints[i]
            val endPoint = routePlanningPoints[i + 1]
            requests.add(
                RouteRequestBean(
                    "key$i",
                    prePoint.latitude,
                    prePoint.longitude,
                    endPoint.latitude,
                    endPoint.longitude
                )
            )
        }

        // lifecycleScope cancels this coroutine when the owner is destroyed, so neither callback
        // fires after that.
        lifecycleScope.launch {
            // safeApiCall wraps the call in a Result. The login name comes from the rpc module's
            // GlobalVarUtils, not the lib_common one imported above.
            val result = safeApiCall {
                TaxiDataLoader.getInstance().postRideRoute(
                    requests,
                    com.chaos.rpc.utils.GlobalVarUtils.loginName
                )
            }
            if (result.isSuccess) {
                val response: BaseResponse<RoutesResponse> = result.getOrNull()!!
                // isAnyError drops to false as soon as a routes map is present, so "route plan
                // response null" is sent only when the body, data or routes is null. A partial map
                // takes the "incomplete" path instead.
                var isAnyError = true
                if (response != null && response.data != null && response.data.routes != null) {
                    val routeList: MutableList<RouteResultBean> = ArrayList()
                    // Legs are looked up by key rather than by position in the response, so
                    // routeList, and thus the callback list, follows the order of the input
                    // points.
                    for (i in 0..<points.size - 1) {
                        val item: RouteResultBean? = response.data.routes?.get("key$i")
                        if (item != null) {
                            routeList.add(item)
                        }
                    }
                    // onSuccess fires only when every leg came back; if any key is missing
                    // onFail is called instead.
                    if (routeList.size == points.size - 1) {
                        // A leg without encodedPolyline still yields a RouteLineBean with its
                        // distance and duration but an empty point list.
                        val lines = routeList.map {
                            val pointList = it.encodedPolyline?.let { line ->
                                RouteLineBean(
                                    it.distance,
                                    it.duration,
                                    TaxiUtils.decode(line, true)
                                )
                            } ?: RouteLineBean(it.distance, it.duration, mutableListOf())
                            pointList
                        }
                        callback.onSuccess(lines)
                    } else {
                        callback.onFail("route plan response incomplete")
                    }
                    isAnyError = false
                }
                if (isAnyError) {
                    callback.onFail("route plan response null")
                }
            }
            // Runs independently of the success branch. A failure with a null throwable produces
            // no callback.
            result.onFailure { error ->
                error?.let {
                    callback.onFail("route plan response fail:" + it.message)
                }
            }
        }
    }

    /**
     * 地点详情回调
     */
    interface LocationDetailCallback {
        // Callers implement the form they need; each default hands on to the next one.
        fun onSuccess(bean: AddressBean) = onSuc(bean)

        /**
         * An implementer that overrides only onResult gets a PointInfoBean on success and null on
         * either kind of failure; overriding onSuccess or onFail breaks that chain for that path.
         */
        fun onSuc(bean: AddressBean?) = onResult(bean?.let { PointInfoBean.constructBean(it) })

        fun onResult(bean: PointInfoBean?) {}

        fun onFail(message: String?) = onFail()

        fun onFail() = onResult(null)
    }

    /**
     * onSuccess receives one line per leg in input order. onFail receives one of the messages
     * built in doRoute.
     */
    interface NavigateRouteCallback {
        fun onSuccess(routeLines: List<RouteLineBean>?)
        fun onFail(message: String?)
    }

    /**
     * 获取两个坐标的直线距离
     */
    fun getDistanceFromLatLng(position1: LatLng, position2: LatLng): Double {
        // Haversine great-circle distance on a sphere of radius 6371e3 m. Two points one degree of
        // latitude apart on the same meridian give c = π/180, about 111195 m.
        val latitude1 = position1.latitude * Math.PI / 180.0
        val latitude2 = position2.latitude * Math.PI / 180.0
        val latDiff = (position2.latitude - position1.latitude) * Math.PI / 180.0
        val lngDiff = (position2.longitude - position1.longitude) * Math.PI / 180.0
        val a = sin(latDiff / 2) * sin(latDiff / 2) +
                cos(latitude1) * cos(latitude2) *
                sin(lngDiff / 2) * sin(lngDiff / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val R = 6371e3 // 地球半径（米）
        return R * c
    }

    /**
     * 米转公里
     */
    fun formatDistance(distance: Double?): String {
        // Null, zero and negative distances all produce an empty string, so callers can hide the
        // label.
        if (distance == null) {
            return ""
        }
        if (distance <= 0) {
            return ""
        }
        // A distance under 1000 is rounded half up to whole metres before adding "m".
        var bigDecimal = BigDecimal(distance)
        // The comparison runs before rounding, so 999.6 becomes "1000m" instead of "1.0km".
        if (bigDecimal < BigDecimal.valueOf(1000)) {
            return bigDecimal.setScale(0, RoundingMode.HALF_UP).toString() + "m"
        } else if (bigDecimal < BigDecimal.valueOf(100000)) {
            // From 1000 up to 100000 metres the value is shown in kilometres with one decimal,
            // half up: 1234.5 gives "1.2km" and 99999 gives "100.0km".
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_UP)
            return bigDecimal.toString() + "km"
        } else {
            // Anything from 100000 metres up collapses to the fixed text ">100km".
            return ">100km"
        }
    }

    /**
     * 米转公里
     */
    fun formatDistance(distance: Long?): String {
        // Same rules as the Double version, but metres need no rounding. For example, 1550 gives
        // 1.55, which rounds half up to "1.6km".
        if (distance == null) {
            return ""
        }
        if (distance <= 0) {
            return ""
        }
        var bigDecimal = BigDecimal(distance)
        if (bigDecimal < BigDecimal.valueOf(1000)) {
            return bigDecimal.toString() + "m"
        } else if (bigDecimal < BigDecimal.valueOf(100000)) {
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_UP)
            return bigDecimal.toString() + "km"
        } else {
            return ">100km"
        }
    }

    /**
     * 秒转小时/分钟
     */
    fun formatSeconds(seconds: Long, context: Context?): String {
        // Zero or negative input shows the minimum of one minute. The unit text comes from
        // context, so a null context changes the output.
        if (seconds <= 0) {
            return 1.toString() + (context?.getString(R.string.common_min))
        } else {
            // Seconds are rounded up to whole minutes: 61 s gives 2 min, and 3661 s gives 62 min,
            // shown as 1 hour 2 min.
            val totalMins = seconds / 60 + if (seconds % 60 > 0) 1 else 0
            val hour = totalMins / 60
            val mins = totalMins % 60
            if (hour > 0) {
                return (hour.toString() + (context?.getString(R.string.common_hour)) +
                        mins.toString() + (context?.getString(R.string.common_min)))
            } else if (mins > 0) {
                return mins.toString() + (context?.getString(R.string.common_min))
            } else {
                return seconds.toString() + (context?.getString(R.string.common_second))
            }
        }
    }

    /**
     * 秒转时分秒字符串
     */
    fun secondsToTimeString(seconds: Long): String {
        // 3725 gives "01:02:05", 125 gives "02:05" and 5 gives "00:05". Hours are not wrapped at
        // 24.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds)
        } else if (minutes > 0) {
            return String.format(Locale.CHINA, "%02d:%02d", minutes, remainingSeconds)
        } else {
            return String.format(Locale.CHINA, "00:%02d", remainingSeconds)
        }
    }

    /**
     * 秒转时间
     */
    fun formatDuration(duration: Long): String {
        // Leftover seconds are truncated: 3725 gives "1小时2分钟", 3600 gives "1小时" and 59 gives
        // "0分钟". The unit words are fixed and do not follow the app language.
        val hours = duration / (3600)
        val minutes = duration % 3600 / 60

        val stringBuilder = StringBuilder()
        if (hours > 0) {
            stringBuilder.append("${hours}小时")
        }
        if (minutes > 0) {
            stringBuilder.append("${minutes}分钟")
        }
        if (hours <= 0 && minutes <= 0) {
            stringBuilder.append("0分钟")
        }
        return stringBuilder.toString()
    }

    /**
     * The token is the current time rendered with the pattern yyyyMMddHHmmss by DateFormatUtils,
     * followed by four random digits.
     */
    private fun generateSessionToken(): String {
        val simpleFormat = DateFormatUtils.getSimpleFormat("yyyyMMddHHmmss")
        return DateFormatUtils.getSdfTime(
            System.currentTimeMillis().toString(),
            simpleFormat
        ) + getRandom4()
    }

    /**
     * Each of the four characters is picked on its own from 0 to 9, so leading zeros are kept and
     * the length is always four.
     */
    private fun getRandom4(): String {
        val random = Random()
        val sb = StringBuilder()
        val str = "0123456789"
        for (i in 0..3) {
            val number = random.nextInt(str.length)
            sb.append(str[number])
        }
        return sb.toString()
    }

    private fun geocodeAddressBean(geocoderBean: AddressGoogleMapBean): AddressBean {
        var address = ""
        var addressShort = ""
        var district = ""
        var city = ""
        var province = ""
        if (!geocoderBean.formatted_address.isNullOrEmpty() && address.isEmpty()) {
            val address_components: List<AddressGoogleMapSubBean>? =
                geocoderBean.address_components
            if (address_components != null && address_components.isNotEmpty()) {
                var premise = ""
                var subpremise = ""
                var route = ""
                var street_number = ""
                var neighborhood = ""
                var sublocality = ""
                var locality = ""
                var admin_level = ""
                var country = ""
                for (sub in address_components) {
                    if (sub.types.contains("street_number") && sub.long_name != "Unnamed Road") {
                        street_number = sub.long_name
                    } else if (sub.types.contains("route") && sub.long_name != "Unnamed Road") {
                        route = sub.long_name
                    } else if (sub.types.contains("premise") && sub.long_name != "Unnamed Road") {
                        premise = sub.long_name
                    } else if (sub.types.contains("subpremise") && sub.long_name != "Unnamed Road") {
                        subpremise = sub.long_name
                    } else if (sub.types.contains("neighborhood") && sub.long_name != "Unnamed Road") {
                        neighborhood = sub.long_name
                    } else if (sub.types.contains("sublocality") && sub.long_name != "Unnamed Road") {
                        sublocality = sub.long_name
                    } else if (sub.types.contains("locality") && sub.long_name != "Unnamed Road") {
                        locality = sub.long_name
                    } else if (sub.types.contains("administrative_area_level_1") && sub.long_name != "Unnamed Road") {
                        admin_level = sub.long_name
                    } else if (sub.types.contains("country") && sub.long_name != "Unnamed Road") {
                        country = sub.long_name
                    }
                }

                var full = ""
                if (route.isNotEmpty()) {
                    full = route
                } else if (premise.isNotEmpty()) {
                    full = premise
                } else if (subpremise.isNotEmpty()) {
                    full = subpremise
                }
                addressShort = full
                if (GlobalVarUtils.lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_zh)) {
                    full =
                        "" + country + admin_level + locality + sublocality + neighborhood + full + street_number
                } else {
                    full =
                        street_number + " " + full + " " + neighborhood + " " + sublocality + " " + locality + " " + admin_level + " " + country
                }

                address = full
                province = admin_level
                city = locality
                district = sublocality
            }
        }

        val addressBean = AddressBean()
        addressBean.address = address
        addressBean.addressShort = addressShort
        addressBean.province = province
        addressBean.city = city
        addressBean.district = district
        return addressBean
    }

    /**
     * Maps the app's language setting to the code sent to the map API; any setting other than
     * Khmer or Chinese is sent as "en".
     */
    private fun getLanguage(): String {
        val lang: String
        if (GlobalVarUtils.lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_en)) {
            lang = "en"
        } else if (GlobalVarUtils.lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_khmer)) {
            lang = "km"
        } else if (GlobalVarUtils.lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_zh)) {
            lang = "zh-CN"
        } else {
            lang = "en"
        }
        return lang
    }
}

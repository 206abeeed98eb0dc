/*
 * Resolves coordinates and search text into addresses and city codes through CommonApiLoader's map
 * and city endpoints, and keeps the user's current and selected address in GlobalVarUtils. Each
 * network method subscribes to an RxJava stream and hands its result to a caller's callback. It
 * ties the Disposable to a fragment's view lifecycle or, with no fragment on Android 10 and later,
 * to the activity's pre-destroy callback. geocodeAddressBean turns reverse-geocode results into
 * AddressBean fields for getLocationAddressWeb and getCityWithGoogleApi. saveLastSelectAddress
 * chains these steps: store coordinates, fill missing names by reverse geocoding, then resolve a
 * city code directly or via getCityFromLocation and queryCityCode; getLastSelectAddress reads the
 * state back with expiry and defaults.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.LocationManager
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.R
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.AddressGoogleMapBean
import com.chaos.lib_common.bean.CityBean
import com.chaos.lib_common.bean.Location
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.RefreshHomeAddressEvent
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.view.BaseCMSFragment

import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.Random

import kotlin.math.roundToLong

import org.greenrobot.eventbus.EventBus

/**
 * Parses the value's toString() as a Double, e.g. "11.5" gives 11.5. Null and empty text return
 * 0.0 at once, and unparsable text such as "abc" prints the stack trace and also gives 0.0, so
 * callers can't tell a bad value from zero.
 */
fun Any?.obj2Double(): Double {
    var result = 0.0
    if (this == null || this.toString().isEmpty()) {
        return result
    }
    try {
        result = this.toString().toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * The extension above already compiles to a static obj2Double(Object) in this file's class, so
 * this plain function needs a different JVM name to avoid a signature clash.
 */
@JvmName("obj2DoubleOf")
fun obj2Double(obj: Any?): Double = obj.obj2Double()

object LocationUtils {
    // 测试环境
    const val TAG = "LocationUtils"
    var debug = false

    private const val mEnableSDKApi = false
    // Equatorial radius in metres, which makes algorithm return metres.
    private const val EARTH_RADIUS = 6378137.0

    /**
     * 检测定位服务
     */
    fun isLocServiceEnable(context: Context): Boolean {
        // True when either the GPS or the network provider is enabled; it only reads provider
        // state and does not request a fix.
        val locationManager: LocationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    interface LocationCallBack {
        fun onSuc(bean: AddressBean)
        fun onFail(msg: String?)
    }

    // getLocationListAddressWeb hands back the query it searched for alongside the results.
    interface LocationListCallBack {
        fun onSuc(bean: List<AddressBean>, searchStr: String?)
        fun onFail(msg: String?)
    }

    /**
     * 计算两点距离
     */
    fun algorithm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        // Haversine distance. After converting to radians, s = 2·asin(√(sin²(Δlat/2) + cos
        // lat1·cos lat2·sin²(Δlng/2))) is the central angle, which is then scaled by the radius.
        var lat1 = lat1
        var lat2 = lat2
        var lng1 = lng1
        var lng2 = lng2
        lat1 = rad(lat1)
        lat2 = rad(lat2)
        lng1 = rad(lng1)
        lng2 = rad(lng2)
        val a: Double = lat1 - lat2
        val b: Double = lng1 - lng2
        var s: Double = (2
                * Math.asin(
            Math.sqrt(
                Math.pow(Math.sin(a / 2), 2.0) + (Math.cos(lat1)
                        * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2.0))
            )
        ))
        // Worked example: (0, 0) to (1, 0) gives a = −π/180 and b = 0, so s = π/180 ≈ 0.0174533
        // rad. Times 6378137 that is ≈ 111319.4908 m after the rounding below keeps four decimals.
        s *= EARTH_RADIUS
        // 保留后四位小数，单位为米
        s = (s * 10000).roundToLong() / 10000.0
        return s
    }

    /**
     * 弧度换算
     */
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

    interface ICityCallBack {
        fun onSuc(bean: CityBean)
        fun onFail(msg: String?)
    }

    // Reverse-geocodes one point via mapApiGeoToDetail, fills an AddressBean through
    // geocodeAddressBean (passing placeId on) and reports it to callBack. Returns the request's
    // Disposable, or null when the coordinates are rejected before any request is made.
    fun getLocationAddressWeb(
        fragment: Fragment? = null,
        placeId: String = "",
        lat: Double,
        lot: Double,
        callBack: LocationCallBack,
        activity: Activity? = null,
        updateCurrent: Boolean = false,
        businessLine: String
    ): Disposable? {
        LogUtils.d(TAG, "getLocationAddressWeb", true)
        var disposable: Disposable? = null
        // Maps the app language to the request language: the language_en string to "en",
        // language_khmer to "km", language_zh to "zh-CN", and anything else, including a null
        // lang, to "en".
        val lang: String? = GlobalVarUtils.lang
        var curLang: String
        if (lang == BaseApplication.application.getString(R.string.language_en)) {
            curLang = "en"
        } else if (lang == BaseApplication.application.getString(R.string.language_khmer)) {
            curLang = "km"
        } else if (lang == BaseApplication.application.getString(R.string.language_zh)) {
            curLang = "zh-CN"
        } else {
            curLang = "en"
        }
        // Either coordinate being exactly 0.0 fails without a request, e.g. (11.5, 0.0) is
        // rejected; getCityWithGoogleApi only rejects when both are zero.
        if (lat == 0.0 || lot == 0.0) {
            callBack.onFail("lat or lot is 0.0")
            return disposable
        }

        // Current coordinates are stored before the request, so they change even if it later
        // fails.
        if (updateCurrent) {
            GlobalVarUtils.currentLat = lat.toString()
            GlobalVarUtils.currentLont = lot.toString()
        }

        // A success always reaches onSuc with the input coordinates. When data or results is null,
        // an empty list is parsed and the bean carries only those coordinates. Errors go to onFail
        // with the throwable's message.
        disposable = CommonApiLoader.mapApiGeoToDetail(lat.toString(), lot.toString(), curLang, businessLine).subscribe(
            {
                val addressBean = AddressBean()
                addressBean.latitude = lat.toString()
                addressBean.longitude = lot.toString()
                geocodeAddressBean(it.data?.results ?: emptyList(), addressBean, placeId,updateCurrent)
                callBack.onSuc(addressBean)
            }
        )
        {
            callBack.onFail(it.message)
        }
        // viewLifecycleOwner throws when the fragment has no view, and the try keeps that from
        // escaping; the request then runs without being tied to the fragment.
        try {
            //Fragment销毁时移除disposable
            if (fragment?.viewLifecycleOwner != null) {
                fragment?.viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // On the view's ON_DESTROY the observer reads the captured disposable and
                        // disposes it only if it is still live, so late results no longer reach
                        // the callback.
                        if (disposable != null && disposable?.isDisposed === false && event == Lifecycle.Event.ON_DESTROY) {
                            disposable?.dispose()
                        }
                    }
                })
            }
        } catch (e: Exception) {

        }
        //Activity销毁时移除disposable
        if (activity != null && fragment == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Activity.registerActivityLifecycleCallbacks and onActivityPreDestroyed exist only
            // from Android 10, hence the version check; with a fragment present its view lifecycle
            // is used instead.
            activity.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityPreDestroyed(
                    activitya: Activity
                ) {
                    if (disposable != null && disposable?.isDisposed === false && activitya == activity) {
                        disposable?.dispose()
                    }
                }

                override fun onActivitySaveInstanceState(
                    activitya: Activity,
                    outState: Bundle
                ) {
                }

                override fun onActivityStopped(activitya: Activity) {}
                override fun onActivityStarted(activitya: Activity) {}
                override fun onActivityResumed(activitya: Activity) {}
                override fun onActivityPaused(activitya: Activity) {}
                override fun onActivityDestroyed(activitya: Activity) {}
                override fun onActivityCreated(
                    activitya: Activity,
                    savedInstanceState: Bundle?
                ) {
                }
            })
        }

        return disposable
    }

    // Picks the home header labels with fallbacks. The district label uses addressShort unless it
    // is empty, then address; the province label uses city unless it is empty, then district. E.g.
    // addressShort "" and address "12 Alpha St" give "12 Alpha St". The posted
    // RefreshHomeAddressEvent tells subscribers to re-read these fields.
    fun updateHomeAddress(bean: AddressBean){
        GlobalVarUtils.wownowdistrict =
            if (bean.addressShort.isEmpty()) bean.address else bean.addressShort
        GlobalVarUtils.wownowprovince =
            if (bean.city.isEmpty()) bean.district else bean.city
        EventBus.getDefault().post(RefreshHomeAddressEvent())
    }

    fun getCityFromLocation(
        f: Fragment?,
        lat: Double,
        lot: Double,
        callBack: ICityCallBack,
        activity: Activity? = null,
        updateCurrent: Boolean = false,
        updateHomeAddress: Boolean = false,
        businessLine: String
    ) {
        LogUtils.d(TAG, "getCityFromLocation", true)
        // Passes every argument unchanged to getCityWithGoogleApi.
        getCityWithGoogleApi(
            f,
            lat,
            lot,
            callBack,
            activity,
            updateCurrent,
            updateHomeAddress,
            businessLine
        )
    }

    // Reverse-geocodes a point into a CityBean, optionally updating the current coordinates, the
    // current address and the home header labels on the way.
    private fun getCityWithGoogleApi(
        f: Fragment?,
        lat: Double,
        lot: Double,
        callBack: ICityCallBack,
        activity: Activity? = null,
        updateCurrent: Boolean = false,
        updateHomeAddress: Boolean = false,
        businessLine: String
    ) {
        // The context serves only to read language strings. Here language_khmer maps to "en"
        // rather than the "km" used by the other requests, and with no context the result is "en".
        val context: Context? = activity ?: (if (f != null) f!!.getContext() else null)
        val lang: String? = GlobalVarUtils.lang
        val curLang =
            if (lang == context?.getString(R.string.language_en) || lang == context?.getString(R.string.language_khmer)) "en" else if (lang == context?.getString(
                    R.string.language_zh
                )
            ) "zh-CN" else "en"
        (activity ?: (if (f != null) f!!.activity else null))?.let { ac ->
            ac.runOnUiThread(Runnable {
                // Everything runs in a Runnable on the activity's UI thread, so with neither an
                // activity nor a fragment activity nothing happens and no callback fires. Only a
                // point with both coordinates at 0.0 is rejected here.
                if (lat == 0.0 && lot == 0.0) {
                    callBack.onFail("no results")
                    return@Runnable
                }
                if (updateCurrent) {
                    GlobalVarUtils.currentLat = lat.toString()
                    GlobalVarUtils.currentLont = lot.toString()
                }
                var disposable: Disposable? = null
                disposable = CommonApiLoader.mapApiGeoToDetail(
                    lat.toString(),
                    lot.toString(),
                    curLang,
                    businessLine
                ).subscribe(
                    {
                        val addressBean = AddressBean()
                        addressBean.latitude = lat.toString()
                        addressBean.longitude = lot.toString()
                        // With an empty placeId, each result with a formatted address overwrites
                        // the address text. The city fields still come from the first result that
                        // has components.
                        geocodeAddressBean(it.data?.results ?: emptyList(), addressBean, "", updateCurrent)
                        // The home labels are updated before callBack.onSuc, so they are already
                        // current when the caller sees the city.
                        if (updateHomeAddress) {
                            LocationUtils.updateHomeAddress(addressBean)
                        }
                        val cityBean = CityBean()
                        cityBean.cityName = addressBean.city
                        cityBean.lat = lat
                        cityBean.lon = lot
                        // The callers read the city from province/district.
                        cityBean.province = addressBean.province
                        cityBean.district = addressBean.district
                        cityBean.latitude = lat.toString()
                        cityBean.longitude = lot.toString()
                        callBack.onSuc(cityBean)
                    }
                )
                {
                    // With updateHomeAddress set, an error still reports success with a CityBean
                    // that holds only the coordinates and no names; otherwise the error message
                    // goes to onFail.
                    if (updateHomeAddress) {
                        val cityBean = CityBean()
                        cityBean.lat = lat
                        cityBean.lon = lot
                        cityBean.latitude = lat.toString()
                        cityBean.longitude = lot.toString()
                        callBack.onSuc(cityBean)
                    } else {
                        callBack.onFail(it.message)
                    }
                }

                // Same teardown as getLocationAddressWeb: a fragment without a view makes
                // viewLifecycleOwner throw, and that is swallowed here.
                try {
                    //Fragment销毁时移除disposable
                    if (f?.viewLifecycleOwner != null) {
                        f?.viewLifecycleOwner?.lifecycle?.addObserver(object :
                            LifecycleEventObserver {
                            override fun onStateChanged(
                                source: LifecycleOwner,
                                event: Lifecycle.Event
                            ) {
                                if (disposable != null && disposable?.isDisposed === false && event == Lifecycle.Event.ON_DESTROY) {
                                    disposable?.dispose()
                                }
                            }
                        })
                    }
                    //Activity销毁时移除disposable
                    if (activity != null && f == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.registerActivityLifecycleCallbacks(object :
                            Application.ActivityLifecycleCallbacks {
                            override fun onActivityPreDestroyed(
                                activitya: Activity
                            ) {
                                if (disposable != null && disposable?.isDisposed === false && activitya == activity) {
                                    disposable?.dispose()
                                }
                            }

                            override fun onActivitySaveInstanceState(
                                activitya: Activity,
                                outState: Bundle
                            ) {
                            }

                            override fun onActivityStopped(activitya: Activity) {}
                            override fun onActivityStarted(activitya: Activity) {}
                            override fun onActivityResumed(activitya: Activity) {}
                            override fun onActivityPaused(activitya: Activity) {}
                            override fun onActivityDestroyed(activitya: Activity) {}
                            override fun onActivityCreated(
                                activitya: Activity,
                                savedInstanceState: Bundle?
                            ) {
                            }
                        })
                    }
                } catch (e: Exception) {

                }
            })
        }
    }

    // Fills addressBean's address, addressShort, province, city and district from reverse-geocode
    // results, and leaves it untouched when no result yields text. Parts are parsed only while
    // address is still empty. So province, city, district and addressShort come from the first
    // result that has both a formatted address and components.
    private fun geocodeAddressBean(
        beanList: List<AddressGoogleMapBean?>, addressBean: AddressBean,
        placeId: String,
        updateCurrent: Boolean = false
    ) {
        var address = ""
        var addressShort = ""
        var p = ""
        var c = ""
        var d = ""
        for (bean in beanList) {
            LogUtils.d(
                TAG, "getLocationAddressWeb" +
                        "----bean.formatted_address:" + bean?.formatted_address +
                        "----bean.place_id:" + bean?.place_id +
                        "--bean.address_components:" + bean?.address_components
            )
            // Results without formatted_address are skipped entirely, even if they carry
            // components.
            if (!bean?.formatted_address.isNullOrEmpty()) {
                if (address.isNullOrEmpty()) {
                    if (!bean?.address_components.isNullOrEmpty()) {
                        var streetNumber = "" //门牌号
                        var route = "" //街道
                        var premise = "" //路段
                        var subpremise = "" //楼号(小区)
                        var neighborhood = "" //社区
                        var sublocality = "" //区域
                        var locality = "" //城市
                        var administrativeAreaLevel1 = "" //省份
                        var country = "" //国家
                        bean?.address_components?.forEach {
                            // Each component feeds the first branch whose type it carries, and a
                            // later component of the same type overwrites an earlier one.
                            // Components named "Unnamed Road" are ignored for every type.
                            when {
                                it.types.contains("street_number") && it.long_name != "Unnamed Road" -> {
                                    streetNumber = it.long_name
                                }
                                it.types.contains("route") && it.long_name != "Unnamed Road" -> {
                                    route = it.long_name
                                }
                                it.types.contains("premise") && it.long_name != "Unnamed Road" -> {
                                    premise = it.long_name
                                }
                                it.types.contains("subpremise") && it.long_name != "Unnamed Road" -> {
                                    subpremise = it.long_name
                                }
                                it.types.contains("neighborhood") && it.long_name != "Unnamed Road" -> {
                                    neighborhood = it.long_name
                                }
                                it.types.contains("sublocality") && it.long_name != "Unnamed Road" -> { //区域
                                    sublocality = it.long_name
                                    d = it.long_name
                                }
                                it.types.contains("locality") && it.long_name != "Unnamed Road" -> { //城市
                                    locality = it.long_name
                                    c = it.long_name
                                }
                                it.types.contains("administrative_area_level_1") && it.long_name != "Unnamed Road" -> { //省
                                    administrativeAreaLevel1 = it.long_name
                                    p = it.long_name
                                }
                                it.types.contains("country") && it.long_name != "Unnamed Road" -> {
                                    country = it.long_name
                                }
                            }
                        }

                        // addressShort prefers route, then premise, then subpremise, and stays
                        // empty when none is present; a street number alone never becomes the
                        // short name.
                        if (route.isNotEmpty()) {
                            addressShort = route + ""
                        } else if (premise.isNotEmpty()) {
                            addressShort = premise + ""
                        } else if (subpremise.isNotEmpty()) {
                            addressShort = subpremise + ""
                        }

                        // For the language_zh setting the parts are joined with no separator,
                        // largest unit first. Otherwise single spaces separate them smallest
                        // first, so empty parts leave double spaces, e.g. "12 Alpha St   Beta City
                        // Gamma".
                        address = if (GlobalVarUtils.lang ==
                            BaseApplication.application.getString(R.string.language_zh)
                        ) {
                            "$country$administrativeAreaLevel1$locality$sublocality$neighborhood$addressShort$streetNumber"
                        } else {
                            "$streetNumber $addressShort $neighborhood $sublocality $locality $administrativeAreaLevel1 $country"
                        }

                        LogUtils.d(
                            TAG, "getLocationAddressWeb" +
                                    "----短地址:" + addressShort +
                                    "----长地址:" + address +
                                    "----placeId:" + placeId +
                                    "----mProvince:" + p +
                                    "----mCity:" + c +
                                    "----mDistrict:" + d
                        )
                    }
                }

                // A result whose place_id differs from placeId, or any result at all when placeId
                // is empty, replaces address with its formatted_address, so with an empty placeId
                // the last such result wins. A matching place_id leaves address as it was.
                if (placeId.isNullOrEmpty() || placeId != bean?.place_id) { //string类型默认值可能为""
                    address = bean?.formatted_address ?: ""
                }
            }
        }
        // With no usable result, addressBean keeps only the coordinates set by the caller and no
        // GlobalVarUtils field changes.
        if ("" != address) {
            val lat = addressBean.latitude
            val lot = addressBean.longitude

            LogUtils.d(
                TAG, "getLocationAddressWeb----onSuc" +
                        "----address" + address +
                        "----addressShort" + addressShort +
                        "----placeId:" + placeId +
                        "----lat:" + lat + "----lot:" + lot +
                        "----mProvince" + p + "----mCity" + c +
                        "----mDistrict" + d
            )
            addressBean.address = address
            addressBean.addressShort = addressShort
            addressBean.province = p
            addressBean.city = c
            addressBean.district = d

            // The current short address falls back to the full address when no short part was
            // found.
            if (updateCurrent) {
                GlobalVarUtils.currentAddress = addressBean.address
                GlobalVarUtils.currentAddressShort =
                    if (addressBean.addressShort.isNullOrEmpty()) addressBean.address else addressBean!!.addressShort
            }
        }
    }

    /**
     * 将地址对象转换为字符串地址
     */
    private fun apiToAddress(address: Address): String {
        LogUtils.d("getLocationAddressApi", "address:$address")
        var roadAddress: String? = address.getAddressLine(0)
        if (roadAddress.isNullOrEmpty()) return ""
        val streetNuber: String? = address.subThoroughfare
        if (!streetNuber.isNullOrEmpty() && !roadAddress.contains(streetNuber)) {
            roadAddress += streetNuber
        }
        return roadAddress
    }

    // Runs getLocationListAddressWeb on a new plain thread with no fragment, so lifecycle cleanup
    // can only come from the activity path on Android 10 and later.
    fun getLocationListAddressApi(
        activity: Activity,
        searchStr: String,
        size: Int,
        callBack: LocationListCallBack,
        location: Location? = null,
        radius: String? = "",
        businessLine: String
    ) {
        val r = Runnable {
            getLocationListAddressWeb(activity, searchStr, callBack, location, radius, businessLine = businessLine)
        }
        val thread = Thread(r)
        thread.start()
    }

    fun getLocationListAddressWeb(
        activity: Activity?,
        searchStr: String,
        callBack: LocationListCallBack,
        location: Location? = null, radius: String? = null,
        f: Fragment? = null,
        businessLine: String
    ) {
        val lang: String? = GlobalVarUtils.lang
        val curLang = if (lang == BaseApplication.application.getString(R.string.language_en)) "en" else if (lang == BaseApplication.application.getString(R.string.language_khmer)) "km" else if (lang == BaseApplication.application.getString(
                R.string.language_zh
            )
        ) "zh-CN" else "en"
        // A session token is created only when none is stored, and it is then reused for later
        // searches and for getDetailByPlaceId for as long as GlobalVarUtils keeps it.
        GlobalVarUtils.sessionToken =
            if (GlobalVarUtils.sessionToken.isNullOrEmpty()) generateSessionToken() else GlobalVarUtils.sessionToken

        var disposable: Disposable? = null
        disposable = CommonApiLoader.mapApiSearchTxt(
            searchStr,
            curLang,
            GlobalVarUtils.sessionToken,
            location,
            radius,
            businessLine
        ).subscribe(
            {
                // Each prediction becomes an AddressBean with description as address, main_text as
                // addressShort and its place_id, but no coordinates; getDetailByPlaceId supplies
                // those. Null data or predictions gives an empty list to onSuc.
                val addressBeanList: MutableList<AddressBean> = mutableListOf()
                var address: String
                var addressShort: String
                it.data?.predictions?.forEach { itt ->
                    address = itt.description ?: ""
                    addressShort =
                        itt.structured_formatting?.main_text ?: ""
                    val addressBean = AddressBean()
                    addressBean.address = address
                    addressBean.addressShort = addressShort
                    addressBean.place_id = itt.place_id ?: ""
                    addressBeanList.add(addressBean)
                }
                callBack.onSuc(addressBeanList, searchStr)
            }
        )
        {
            callBack.onFail(it.message)
        }

        try {
            //Fragment销毁时移除disposable
            if (f?.viewLifecycleOwner != null) {
                f?.viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (disposable != null && disposable?.isDisposed === false && event == Lifecycle.Event.ON_DESTROY) {
                            disposable?.dispose()
                        }
                    }
                })
            }
            //Activity销毁时移除disposable
            if (activity != null && f == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    override fun onActivityPreDestroyed(
                        activitya: Activity
                    ) {
                        if (disposable != null && disposable?.isDisposed === false && activitya == activity) {
                            disposable?.dispose()
                        }
                    }

                    override fun onActivitySaveInstanceState(
                        activitya: Activity,
                        outState: Bundle
                    ) {
                    }

                    override fun onActivityStopped(activitya: Activity) {}
                    override fun onActivityStarted(activitya: Activity) {}
                    override fun onActivityResumed(activitya: Activity) {}
                    override fun onActivityPaused(activitya: Activity) {}
                    override fun onActivityDestroyed(activitya: Activity) {}
                    override fun onActivityCreated(
                        activitya: Activity,
                        savedInstanceState: Bundle?
                    ) {
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    // Looks up coordinates for a place_id taken from the search results, sending the same session
    // token that getLocationListAddressWeb used; only latitude and longitude are filled in the
    // returned bean.
    fun getDetailByPlaceId(
        activity: Activity?,
        placeId: String,
        callBack: LocationCallBack,
        f: Fragment?,
        businessLine: String
    ) {
        val lang: String? = GlobalVarUtils.lang
        val curLang = if (lang == BaseApplication.application.getString(R.string.language_en)) "en" else if (lang == BaseApplication.application.getString(R.string.language_khmer)) "km" else if (lang == BaseApplication.application.getString(
                R.string.language_zh
            )
        ) "zh-CN" else "en"
        var disposable: Disposable? = null
        disposable = CommonApiLoader.mapApiPlaceDetail(
            placeId,
            curLang,
            GlobalVarUtils.sessionToken,
            businessLine
        ).subscribe(
            {
                var latStr = "0"
                var lotStr = "0"
                // A result without geometry keeps "0" for both coordinates.
                val geometry = it.data?.result?.geometry
                if (geometry != null) {
                    // When geometry exists but its location is null, the safe call gives null and
                    // toString() yields the text "null" rather than "0".
                    latStr = geometry.location?.lat.toString()
                    lotStr = geometry.location?.lng.toString()
                }
                val addressBean = AddressBean()
                addressBean.latitude = latStr
                addressBean.longitude = lotStr
                callBack.onSuc(addressBean)
                LogUtils.d(
                    TAG, "getDetailByPlaceId----getLocationAddressWeb----" +
                            "--lat:" + latStr +
                            "--lot:" + lotStr, false
                )
            }
        )
        {
            callBack.onFail(it.message)
        }
        try {
            //Fragment销毁时移除disposable
            if (f?.viewLifecycleOwner != null) {
                f?.viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (disposable != null && disposable?.isDisposed === false && event == Lifecycle.Event.ON_DESTROY) {
                            disposable?.dispose()
                        }
                    }
                })
            }
            //Activity销毁时移除disposable
            if (activity != null && f == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    override fun onActivityPreDestroyed(
                        activitya: Activity
                    ) {
                        if (disposable != null && disposable?.isDisposed === false && activitya == activity) {
                            disposable?.dispose()
                        }
                    }

                    override fun onActivitySaveInstanceState(
                        activitya: Activity,
                        outState: Bundle
                    ) {
                    }

                    override fun onActivityStopped(activitya: Activity) {}
                    override fun onActivityStarted(activitya: Activity) {}
                    override fun onActivityResumed(activitya: Activity) {}
                    override fun onActivityPaused(activitya: Activity) {}
                    override fun onActivityDestroyed(activitya: Activity) {}
                    override fun onActivityCreated(
                        activitya: Activity,
                        savedInstanceState: Bundle?
                    ) {
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    //sessionToken
    private fun generateSessionToken(): String {
        // Formats the current time with the yyyyMMddHHmmss pattern through DateFormatUtils and
        // appends the four digits from getRandom4.
        return DateFormatUtils.getSdfTime(
            System.currentTimeMillis().toString(),
            DateFormatUtils.getSimpleFormat("yyyyMMddHHmmss")
        )
            .toString() + getRandom4()
    }

    private fun getRandom4(): String {
        // Draws four independent digits 0–9, so leading zeros are kept, e.g. "0472"; dic[num] is
        // just the digit num as a character.
        val random = Random()
        val dic = "0123456789"
        val sb = StringBuilder()
        for (i in 0..3) {
            val num = random.nextInt(10)
            sb.append(dic[num])
        }
        return sb.toString()
    }

    // Asks fuzzyQueryCitylist for candidate cities, picks the one nearest to lat/lon, and stores
    // its code and localized name as the selected city. The Runnables report the outcome, and
    // cityCodeCallback, when given, receives the code and name first.
    fun queryCityCode(
        province: String? = "",
        district: String? = "",
        lat: String,
        lon: String,
        f: Fragment?, activity: Activity? = null,
        getCityCodeSuccess: Runnable? = null,
        getCityCodeFail: Runnable? = null,
        cityCodeCallback: ((cityCode: String, cityCodeInput: String, cityNameInput: String) -> Unit)? = null
    ) {
        // Null province or district is sent as an empty string.
        var disposable: Disposable? =
            CommonApiLoader.fuzzyQueryCitylist(province ?: "", district ?: "", lat, lon, false).subscribe(
                { resp ->
                    val it: List<SearchCityBean>? = resp.data
                    // An empty or null candidate list counts as failure.
                    if (it.isNullOrEmpty()) {
                        getCityCodeFail?.run()
                        return@subscribe
                    }
                    var addressCode = "" //邮编
                    var currentCity: SearchCityBean? = null

                    val cityDistance = ArrayList<Double>()
                    // lat and lon must parse as numbers, since Double.valueOf throws otherwise. A
                    // candidate's unparsable coordinates become 0.0, so it is measured from (0,
                    // 0).
                    it.forEach { item ->
                        val distance = algorithm(
                            java.lang.Double.valueOf(lat),
                            java.lang.Double.valueOf(lon),
                            item.latitude.obj2Double(),
                            item.longitude.obj2Double()
                        )
                        cityDistance.add(distance)
                    }
                    if (cityDistance.isNotEmpty()) {
                        // indexOf returns the first minimum, so the earlier city wins a tie, e.g.
                        // distances [1200.5, 310.0, 310.0] pick index 1.
                        val index = cityDistance.indexOf(Collections.min(cityDistance))
                        currentCity = it[index]
                    }

                    if (currentCity == null) {
                        getCityCodeFail?.run()
                        return@subscribe
                    }
                    // A city without a code is reported as a failure.
                    addressCode = currentCity?.code ?: ""
                    // The name follows the app language: language_khmer reads km_KH_2, language_zh
                    // reads zh_CN_2 and anything else reads en_US_2. A null message gives "".
                    val cityName = currentCity?.message?.let { m ->
                        when (GlobalVarUtils.lang) {
                            BaseApplication.application.getString(R.string.language_khmer) -> m.km_KH_2
                            BaseApplication.application.getString(R.string.language_zh) -> m.zh_CN_2
                            else -> m.en_US_2
                        }
                    } ?: ""
                    // The callback fires before the success or failure Runnable, even when the
                    // code is empty, and gets the same code in its first two arguments.
                    cityCodeCallback?.invoke(addressCode, currentCity?.code ?: "", cityName)
                    if (addressCode.isNullOrEmpty()) {
                        getCityCodeFail?.run()
                    } else {
                        // The selected city is what the callers read back on success.
                        GlobalVarUtils.selectedCityCode = addressCode
                        // An empty name leaves the previously selected city name in place.
                        if (cityName.isNotEmpty()) GlobalVarUtils.selectedCityName = cityName
                        getCityCodeSuccess?.run()
                    }
                    LogUtils.d(TAG, "3333addressCode：$addressCode")
                }
            )
            {
                // A stream error only runs the failure Runnable; cityCodeCallback is not called.
                getCityCodeFail?.run()
            }
        try {
            //Fragment销毁时移除disposable
            if (f?.viewLifecycleOwner != null) {
                f?.viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (disposable != null && disposable?.isDisposed === false && event == Lifecycle.Event.ON_DESTROY) {
                            disposable?.dispose()
                        }
                    }
                })
            }
            //Activity销毁时移除disposable
            if (activity != null && f == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    override fun onActivityPreDestroyed(
                        activitya: Activity
                    ) {
                        if (disposable != null && disposable?.isDisposed === false && activitya == activity) {
                            disposable?.dispose()
                        }
                    }

                    override fun onActivitySaveInstanceState(
                        activitya: Activity,
                        outState: Bundle
                    ) {
                    }

                    override fun onActivityStopped(activitya: Activity) {}
                    override fun onActivityStarted(activitya: Activity) {}
                    override fun onActivityResumed(activitya: Activity) {}
                    override fun onActivityPaused(activitya: Activity) {}
                    override fun onActivityDestroyed(activitya: Activity) {}
                    override fun onActivityCreated(
                        activitya: Activity,
                        savedInstanceState: Bundle?
                    ) {
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 选址信息处理
     * saveLastSelectAddress
     * getLastSelectAddress
     * clearLastSelectAddress
     */
    fun saveLastSelectAddress(
        f: Fragment?,
        lat: String,
        lot: String,
        shortName: String? = "",
        longName: String? = "",
        cityNameInput: String? = "",
        cityCodeInput: String? = "",
        district: String? = "",
        province: String? = "",
        activity: Activity? = null,
        getCityCodeSuccess: Runnable? = null,
        getCityCodeFail: Runnable? = null,
        businessLine: String
    ) {
        // Records a chosen point as the selected address and makes sure a city code ends up in
        // GlobalVarUtils, fetching names and codes only for what the caller did not pass. The
        // coordinates are stored first and unconditionally.
        LogUtils.d(
            TAG,
            "saveLastSelectAddress: $lat $lot $shortName $longName $cityNameInput $cityCodeInput $district $province"
        )
        GlobalVarUtils.selecttedAddressLat = lat
        GlobalVarUtils.selecttedAddressLont = lot
        // A short name becomes both the selected address and its short form. Without it, the long
        // name fills the selected short form and also the current short address, and
        // selecttedAddress is left unchanged.
        if (!shortName.isNullOrEmpty()) {
            GlobalVarUtils.selecttedAddress = shortName
            GlobalVarUtils.selecttedAddressShort = shortName
        } else if (!longName.isNullOrEmpty()) {
            GlobalVarUtils.selecttedAddressShort = longName
            GlobalVarUtils.currentAddressShort = longName
        }
        val addrLatDouble = lat.toDouble()
        val addrlongDouble = lot.toDouble()
        // If either coordinate is 0.0, no lookup runs and neither Runnable is called.
        if (addrLatDouble != 0.0 && addrlongDouble != 0.0) {
            if (shortName.isNullOrEmpty() && longName.isNullOrEmpty()) {
                LogUtils.d(TAG, "获取地址----")
                // Runs only when both names are missing. On success the geocoded address and short
                // address replace the selected ones, and a failure is ignored.
                getLocationAddressWeb(
                    f,
                    "",
                    addrLatDouble,
                    addrlongDouble,
                    object : LocationCallBack {
                        override fun onSuc(bean: AddressBean) {
                            GlobalVarUtils.selecttedAddress = bean.address
                            GlobalVarUtils.selecttedAddressShort = bean.addressShort
                        }

                        override fun onFail(msg: String?) {
                        }
                    },
                    activity,businessLine = businessLine
                )
            }
            //省份区域编号获取
            if (cityCodeInput.isNullOrEmpty()) {
                // Without a city code, the code is looked up. With one, the given name and code
                // are stored without any request and neither Runnable is called.
                LogUtils.d(TAG, "获取城市编号----onSuc----$province----$district")
                //省份区域编号获取
                if (district.isNullOrEmpty() && province.isNullOrEmpty()){ //获取不到省份，使用地址定位城市
                    // With neither province nor district, the point is reverse-geocoded first. Its
                    // city name goes to queryCityCode as the province, with an empty district, and
                    // a geocoding failure runs getCityCodeFail.
                    getCityFromLocation(
                        f,
                        addrLatDouble,
                        addrlongDouble,
                        object : ICityCallBack {
                            override fun onSuc(bean: CityBean) {
                                queryCityCode(
                                    bean.cityName, "", lat, lot, f, activity, getCityCodeSuccess, getCityCodeFail
                                )
                            }

                            override fun onFail(msg: String?) {
                                getCityCodeFail?.run()
                            }
                        },
                        activity,businessLine = businessLine
                    )
                }else{
                    // A known province or district goes straight to the fuzzy city query.
                    queryCityCode(
                        province, district, lat, lot, f, activity, getCityCodeSuccess, getCityCodeFail
                    )

                }
            } else {
                // A null cityNameInput keeps the previous name, while an empty one overwrites it
                // with "".
                cityNameInput?.let { GlobalVarUtils.selectedCityName = it } //默认显示的城市
                GlobalVarUtils.selectedCityCode = cityCodeInput
            }
        }
    }

    // Empties every selection field, so the next getLastSelectAddress falls back to the current
    // location's coordinates or, failing that, to the default city.
    fun clearLastSelectAddress() {
        LogUtils.d(TAG, "clearLastSelectAddress")
        GlobalVarUtils.selecttedAddressBean = ""
        GlobalVarUtils.selecttedAddress = ""
        GlobalVarUtils.selecttedAddressLat = ""
        GlobalVarUtils.selecttedAddressLont = ""
        GlobalVarUtils.selecttedAddressShort = ""
        GlobalVarUtils.selectedCityName = ""
        GlobalVarUtils.selectedCityCode = ""
        GlobalVarUtils.selectedHotCityNo = ""
        GlobalVarUtils.onRevisibleLat = ""
        GlobalVarUtils.onRevisibleLon = ""
    }

    fun getLastSelectAddress(): AddressBean {
        // The remote config value is read as whole minutes. Integer.parseInt below throws if it is
        // not an integer, but it only runs when a selection timestamp is set.
        val config = FirebaseHelper.getInstance().getValue("user_address_validity_time").asString()

        val timeStap = System.currentTimeMillis() - BaseCMSFragment.mSelectedAddressTimestamp
        // A zero timestamp means there is no timed selection. E.g. a selection made 30 minutes ago
        // with a config of 20 gives 30 ≥ 20, so the timestamp is reset, location checking is
        // re-enabled and the selected address text is cleared while its coordinates stay.
        if (BaseCMSFragment.mSelectedAddressTimestamp != 0L && timeStap > 0) {
            val timeMin: Long = timeStap / 1000 / 60
            LogUtils.d(
                TAG, "getLastSelectAddress" +
                        " timeMin:" + timeMin
            )
            if (timeMin >= Integer.parseInt(config)){
                BaseCMSFragment.mNotCheckLocation = false
                BaseCMSFragment.mSelectedAddressTimestamp = 0L
                GlobalVarUtils.selecttedAddress = ""
                GlobalVarUtils.selecttedAddressShort = ""
            }
        }

        var addressBean: AddressBean? = AddressBean()
        // When location checking is on and the selected latitude differs from the current one, the
        // selected coordinates are replaced by the current ones; only latitude is compared.
        if (!BaseCMSFragment.mNotCheckLocation && GlobalVarUtils.selecttedAddressLat != GlobalVarUtils.currentLat ) { //重置地址
            GlobalVarUtils.selecttedAddressLat = GlobalVarUtils.currentLat
            GlobalVarUtils.selecttedAddressLont = GlobalVarUtils.currentLont
        }
        // Empty selected coordinates fall back to the current ones.
        val lat: String =
            if (GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat
        val lon: String =
            if (GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont

        // With no coordinates at all, the bean gets fixed default coordinates, the default_city
        // string for every name and a default city code. The home labels are refreshed with that
        // name.
        if (lat.isNullOrEmpty() || lon.isNullOrEmpty()) {
            val addressStr = BaseApplication.application.getString(R.string.default_city)
            addressBean?.latitude = "11.568231"
            addressBean?.longitude = "104.909059"
            addressBean?.address = addressStr
            addressBean?.addressShort = addressStr
            addressBean?.city = addressStr
            addressBean?.cityCode = "855120000" //地址编号默认值：855120000
            GlobalVarUtils.wownowdistrict = addressStr
            GlobalVarUtils.wownowprovince = addressStr
            EventBus.getDefault().post(RefreshHomeAddressEvent())
        } else {
            // Otherwise the bean mirrors the stored selection, pairing the chosen coordinates with
            // the selected address texts and city fields.
            addressBean!!.address = GlobalVarUtils.selecttedAddress
            addressBean!!.latitude = lat
            addressBean!!.longitude = lon
            addressBean!!.addressShort = GlobalVarUtils.selecttedAddressShort
            addressBean!!.city = GlobalVarUtils.selectedCityName
            addressBean!!.cityCode = GlobalVarUtils.selectedCityCode
        }

        LogUtils.d(
            TAG, "getLastSelectAddress" +
                    "----" + addressBean?.address +
                    "----" + addressBean?.addressShort +
                    "----" + addressBean?.city +
                    "----" + addressBean?.cityCode +
                    "----" + addressBean?.latitude +
                    "----" + addressBean?.longitude
        )

        return addressBean!!
    }
}

/*
 * Collects app-wide helpers for distances, prices, exchange rates, localized names, business hours
 * and delivery slots, cart conversion and re-submission, the location permission flow, top-bar
 * sizing and routing after login. Most language-dependent helpers compare GlobalVarUtils.lang with
 * the language_en, language_khmer and language_zh strings and fall back to the English field.
 * After login, loginSuccessEvent resets global selection state and calls handerCartBusiness. That
 * function uploads the locally saved cart and clears it, and only then does queryCartAfterSubmit
 * pass the store's refreshed cart to a listener. Number parsing goes through obj2Int, obj2Long and
 * obj2Float, which return 0 instead of throwing.
 */
package com.chaos.superapp.zcommon.util

import android.content.Context
import android.location.Location
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.model.Announcement
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.BusiScopeV2
import com.chaos.module_common_business.model.BusinessScopes
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.LanguageValueBean
import com.chaos.module_common_business.model.Name
import com.chaos.module_common_business.model.NameLang
import com.chaos.module_common_business.model.ProductProDetailRespDTO
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.util.extension.formatDollarAmount as formatContextDollarAmount
import com.chaos.module_common_business.util.extension.getDistance as getContextDistance
import com.chaos.module_common_business.util.extension.getScopeName as getContextScopeName
import com.chaos.module_common_business.util.obj2Double
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.fragment.login.LoginActivity
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.PropertyTrail
import com.chaos.superapp.zcommon.MainFragment
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.TreeMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBeanString
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartProductBeanString
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductPromotion
import com.chaos.module_common_business.model.ProductSpecRespDTO
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.fenmemex.map.MapConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.hd.location.LocationInterface
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import com.youth.banner.util.LogUtils
import io.reactivex.Observable
import io.reactivex.functions.Action
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own; its members read or write shared globals such as GlobalVarUtils and
 * BusinessGlobal.
 */
object FuncUtils {

    /**
     * Used only by algorithm inside this object; the file-level EARTH_RADIUS further down is in
     * kilometres, and it is the one the top-level getDistance uses.
     */
    const val EARTH_RADIUS = 6378137.0   //赤道半径(单位m)

    /**
     * 转化为弧度(rad):
     * */
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

    /**
     * 计算两经纬度之间的距离
     * @param lat1 第一点的纬度
     * @param lng1 第一点的经度
     * @param lat2 第二点的纬度
     * @param lng2 第二点的经度
     * @return 返回的距离，单位m
     **/
    fun algorithm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val a: Double
        val b: Double
        // Haversine formula on a sphere: a and b are the latitude and longitude differences in
        // radians, and s becomes the central angle before it is scaled by the radius.
        a = rad(lat1) - rad(lat2)
        b = rad(lng1) - rad(lng2)
        var s = 2 * asin(
            sqrt(sin(a / 2).pow(2.0) + cos(rad(lat1)) * cos(rad(lat2)) * sin(b / 2).pow(2.0))
        )
        s *= EARTH_RADIUS
        // Rounds to four decimal places of a metre, so 1234.56789 becomes 1234.5679.
        s = Math.round(s * 10000.0) / 10000.0
        return s
    }

    fun algorithmNew(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        // Delegates to the platform's Location.distanceTo, which works on an ellipsoid, so the
        // metres it returns can differ slightly from algorithm's spherical result for the same
        // points; the provider names are only labels.
        val loc1 = Location("location1")
        loc1.latitude = lat1
        loc1.longitude = lng1
        val loc2 = Location("location2")
        loc2.latitude = lat2
        loc2.longitude = lng2
        return loc1.distanceTo(loc2).toDouble()
    }

    /**
     * 获取评论数
     * */
    fun getReviewsStr(num: String): String {
        // Counts up to and including 10000 are returned as given; larger ones become whole
        // thousands, truncated, plus 'k+', so '12345' gives '12k+'. Text that obj2Int cannot read
        // counts as 0 and is returned unchanged.
        return if(num.obj2Int()<=10000) num else "${num.obj2Int()/1000}k+"
    }

    fun getLanguageName(context: Context, item:LanguageBean?):String{
        // A null item gives an empty string; an unmatched language falls back to en_US_2, and a
        // null field also becomes an empty string.
        if(item==null)return ""
        return when(GlobalVarUtils.lang){
            context.getString(R.string.language_en)-> item.en_US_2?:""
            context?.getString(R.string.language_khmer)-> item.km_KH_2?:""
            context?.getString(R.string.language_zh)-> item.zh_CN_2?:""
            else->item.en_US_2?:""
        }
    }

    fun getLanguageName(context: Context, item:LanguageValueBean?):String?{
        // Unlike the LanguageBean overload, a null field is returned as null rather than as an
        // empty string.
        if(item==null)return ""
        return when(GlobalVarUtils.lang){
            context.getString(com.chaos.superapp.R.string.language_en)-> item.value
            context.getString(com.chaos.superapp.R.string.language_khmer)-> item.valueKm
            context.getString(com.chaos.superapp.R.string.language_zh)-> item.valueZh
            else->item.value
        }
    }

    /**
     * 商圈名称
     * */
    fun getScopeName(context: Context, item: BusiScopeBean?):String?{
        return getContextScopeName(context, item)
    }

    /**
     * 营业时间
     * */
    fun getBusinessHour(mList: List<List<String>>): String? {
        // Each inner list is joined with '-' and the ranges with line breaks, so
        // [["09:00","12:00"],["14:00","22:00"]] gives '09:00-12:00' and '14:00-22:00' on two
        // lines, with no trailing break.
        if (mList.isEmpty()) return ""
        var result = ""
        mList.forEachIndexed { index, item ->
            item.forEachIndexed { _index, s ->
                if (_index != item.size - 1) result += (s + "-") else result += s
            }
            if (index != mList.size - 1) result += "\n"
        }
        return result
    }

    /**
     * 最近的营业时间
     * */
    fun getNextBusinessHour(mList: List<List<String>>): String {
        if (mList.isEmpty()) return ""
        // Builds the same 'start-end' text per range as getBusinessHour, but keeps the ranges
        // separate so that one can be picked.
        val listStr = mutableListOf<String>()
        mList.forEachIndexed { index, item ->
            var result = ""
            item.forEachIndexed { _index, s ->
                if (_index != item.size - 1) result += (s + "-") else result += s
            }
            listStr.add(result)
        }
        //排序
        if (listStr.size > 1) {
            // Sorts by the start text as a string, which matches time order only while hours are
            // written with two digits, such as '09:00'.
            listStr.sortBy { it.split("-")[0] }
        }
        // Returns the first range whose start hour is still ahead on the GMT+7 clock (see intime);
        // when every range has started, the earliest range is returned. Example: at 13:10, with
        // '10:00-14:00' and '17:00-22:00', the result is '17:00-22:00'.
        listStr.forEach {
            if (intime(it)) {
                return it
            }
        }
        return listStr[0]
    }

    fun intime(hour: String): Boolean {
        // Compares hours only, so at 10:59 a range starting '11:00' counts as ahead and one
        // starting '10:30' does not. The clock is fixed to GMT+7 whatever the device zone is.
        val instance = Calendar.getInstance()
        instance.timeZone = TimeZone.getTimeZone("GMT+7")
        val cur_hour = instance[Calendar.HOUR_OF_DAY]
        val s_hour = hour.split("-")[0].split(":")[0]
        return cur_hour < s_hour.obj2Int()
    }

    ///获取每个预约日期下所有的时间
    fun getAppointements(context: Context,asapTime:String,bsiTimeList:List<AvailableTime>):TreeMap<String,ArrayList<String>>{
        // Groups the slot timestamps by day: each key is the 'dd/MM/yyyy' text and each value
        // holds the 'HH:mm' times of that day; an empty list gives an empty map.
        val treeMap = TreeMap<String, ArrayList<String>>(compareBy<String> { it.split("/").reversed().joinToString("") })
        if (bsiTimeList.isEmpty()) return treeMap
        val keys = mutableListOf<Long>()
        val values = mutableListOf<Long>()
        bsiTimeList.forEach{
            keys.add(it.date.obj2Long())
        }
        //排序
        if (keys.size > 1) {
            // The timestamps are sorted first so that the times inside each day's list come out in
            // chronological order; the map itself orders the days.
            keys.sortBy { it }
        }
        keys.forEach {
            // Keys are "dd/MM/yyyy" strings; the TreeMap compares them by year, month, then day,
            // so e.g. "15/12/2024" sorts before "02/01/2025".
            val str= DateFormatUtils.getSdfTime(it.toString(), DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
            val str2= DateFormatUtils.getSdfTime(it.toString(), DateFormatUtils.getSimpleFormat("HH:mm"))
            // The first timestamp of a day creates its list and later ones append to it, so equal
            // times stay as repeated entries.
            if (treeMap[str]==null){
                treeMap[str]= ArrayList()
            }
            treeMap[str]?.add(str2)
        }
        return treeMap
    }


    private fun getIntevalTimeList(
        context: Context,
        asapTime: String,
        timeInteval: String
    ): ArrayList<String> {
        val timeList = ArrayList<String>()
        // Expects timeInteval as 'HH:mm-HH:mm' and asapTime as 'HH:mm'; a missing ':' or '-' makes
        // the index lookups throw.
        val s = timeInteval.split("-")
        ///asapTime  13:48
        var asapHour = asapTime.split(":")[0].obj2Int()
        var asapMinute = asapTime.split(":")[1].obj2Int()
        ///timeInteval  时间区间
        var firstHour = s[0].split(":")[0].obj2Int()
        var firstMinute = s[0].split(":")[1].obj2Int()
        var secondHour = s[1].split(":")[0].obj2Int()
        var secondMinute = s[1].split(":")[1].obj2Int()
        // Moves the earliest time up to the range start when it is earlier, so an asap time of
        // 09:15 in '10:00-22:00' becomes 10:00.
        if (asapHour < firstHour) {
            asapHour = firstHour
            asapMinute = firstMinute
        }else if (asapHour == firstHour) {
            if (asapMinute < firstMinute) {
                asapMinute = firstMinute
            }
        }
        var limitMinute = 0
        // Rounds the start up on the half-hour grid. Minute 0 gives the same hour at :30, minutes
        // 1–30 give the next hour at :00, and minutes 31–59 give the next hour at :30. So 13:48
        // becomes 14:30 and 13:20 becomes 14:00.
        if (asapMinute != 0) {
            if(1<=asapMinute && asapMinute<31){
                asapMinute = 0
                asapHour++
            }else{
                asapMinute = 30
                asapHour++
            }
        }else{
            asapMinute = 30
        }
        // Sets the last slot. An end on the hour steps back to the previous hour at :30, an end at
        // minutes 1–30 keeps the hour at :00, and later minutes keep the hour at :30. For
        // '10:00-22:00' the last slot is 21:30.
        if (secondMinute == 0) {
            limitMinute = 30
            secondHour--
        }else if (1<=secondMinute && secondMinute<31) {
            limitMinute = 0
        }else{
            limitMinute = 30
        }
        // Continuing the 13:48 and '10:00-22:00' example, getHalfHour(14, 30, 21, 30) yields
        // 14:30, 15:00 and so on up to 21:30.
        val timeItem: ArrayList<String> = getHalfHour(context,asapHour,asapMinute,secondHour,limitMinute)
        timeList.addAll(timeItem)
        return timeList;
    }

    private fun getHalfHour(context:Context,firstHour: Int, firstMinute: Int, secondHour: Int, secondMinute: Int): ArrayList<String> {
        val halfList = ArrayList<String>()
        // Produces nothing when the start lies after the end, and a single slot when the two are
        // equal.
        if (firstHour <= secondHour && (firstHour != secondHour || firstMinute <= secondMinute)) {
            if (firstHour == secondHour && firstMinute == secondMinute) {
                halfList.add(
                    formatTime(context, firstHour, firstMinute)
                )
            } else {
                var start = firstHour
                // Each pass covers one hour. With start minute 0 it adds hh:00, then hh:30 unless
                // this is the last hour and the limit is 0. With start minute 30 it adds hh:30
                // under the same condition, then the next hour's :00 while that is in range. Any
                // other start minute adds nothing. getHalfHour(10, 0, 11, 0) gives 10:00, 10:30,
                // 11:00.
                while (start <= secondHour) {
                    when(firstMinute){
                        0->{
                            halfList.add(
                                formatTime(context, start, 0)
                            )
                            if (start != secondHour || secondMinute == 30) {
                                halfList.add(
                                    formatTime(context, start, 30)
                                )
                            }
                        }
                        30->{
                            if (start != secondHour || secondMinute == 30) {
                                halfList.add(
                                    formatTime(context, start, 30)
                                )
                            }
                            if (start + 1 <= secondHour) {
                                halfList.add(
                                    formatTime(context, start + 1, 0)
                                )
                            }
                        }
                    }
                    if (start == secondHour) {
                        break
                    } else start++
                }
            }
        }
        return halfList
    }

    private fun formatTime(context: Context, hour: Int, minute: Int): String {
        val tempHour = when {
            // Hours above 24 wrap back by a day and negative hours forward by a day, while 24
            // itself is kept, so 25 prints as 01 and -1 as 23.
            hour > 24 -> hour - 24
            hour < 0 -> hour + 24
            else -> hour
        }
        // The zero-padded 'HH:mm' text fills the single placeholder of the delivery_time_about
        // string.
        return String.format(context.getString(com.chaos.superapp.R.string.delivery_time_about), "${String.format("%02d", tempHour)}:${String.format("%02d", minute)}")
    }

    /**
     * 店铺分类
     * */
    fun getType(context: Context, businessScopes: BusinessScopes?): String {
        var result = ""
        if (businessScopes.isNullOrEmpty()) return result
        // Each scope's name in the current language is followed by '、', and the final separator is
        // cut by substringBeforeLast; unmatched languages use the en-US name. Two scopes 'A' and
        // 'B' give 'A、B'.
        when (GlobalVarUtils.lang) {
            context.getString(com.chaos.superapp.R.string.language_en) -> {
                businessScopes.forEach {
                    result += (it.`en-US` + "、")
                }
            }
            context.getString(com.chaos.superapp.R.string.language_khmer) -> {
                businessScopes.forEach {
                    result += (it.`km-KH` + "、")
                }
            }
            context.getString(com.chaos.superapp.R.string.language_zh) -> {
                businessScopes.forEach {
                    result += (it.`zh-CN` + "、")
                }
            }
            else -> {
                businessScopes.forEach {
                    result += (it.`en-US` + "、")
                }
            }
        }
        return result.substringBeforeLast("、")
    }

    fun getTypeFirst2(businessScopes: List<String>?): String {
        var result = ""
        if (businessScopes.isNullOrEmpty()) return result
        // Only the first two entries are kept, so ['A', 'B', 'C'] gives 'A、B'.
        businessScopes.forEachIndexed { index, s ->
            if(index<2)
                result += (s + "、")
        }
        return result.substringBeforeLast("、")
    }

    fun getTypeV2(businessScopes: List<BusiScopeV2>?):String{
        var result = ""
        if (businessScopes.isNullOrEmpty()) return result
        // Each top-level classification is followed by its sub classifications in order, all
        // flattened into one list: a parent X with children Y and Z gives 'X、Y、Z'.
        businessScopes.forEach {
            result+=it.classificationName+"、"
            it.subClassifications?.let {
                it.forEach { it3->
                    result+=it3.classificationName+"、"
                }
            }
        }

        return result.substringBeforeLast("、")
    }
    fun getTypeClassificationV2(businessScopes: List<BusiScopeV2>?):String{
        var result = ""
        if (businessScopes.isNullOrEmpty()) return result
        // Same joining as getTypeV2, but only the top-level classification names are used.
        businessScopes.forEach {
            result+=it.classificationName+"、"
        }

        return result.substringBeforeLast("、")
    }
    fun getAnnoucement(context: Context, item: Announcement?):String?{
        if(item==null)return ""
        // Same language choice as getLanguageName; a null item gives an empty string and a null
        // field gives null.
        return when(GlobalVarUtils.lang){
            context.getString(com.chaos.superapp.R.string.language_en)-> item.`en-US`
            context.getString(com.chaos.superapp.R.string.language_khmer)-> item.`km-KH`
            context.getString(com.chaos.superapp.R.string.language_zh)-> item.`zh-CN`
            else->item.`en-US`
        }
    }
    fun getName(context: Context, item: Name?):String?{
        if(item==null)return ""
        // Reads the same _2 fields as the LanguageBean overload of getLanguageName, but returns a
        // null field as null.
        return when(GlobalVarUtils.lang){
            context.getString(com.chaos.superapp.R.string.language_en)-> item.en_US_2
            context.getString(com.chaos.superapp.R.string.language_khmer)-> item.km_KH_2
            context.getString(com.chaos.superapp.R.string.language_zh)-> item.zh_CN_2
            else->item.en_US_2
        }
    }
    fun getNameLang(context: Context, item: NameLang?):String?{
        if(item==null)return ""
        // Picks nameEn, nameKm or nameZh by language, with nameEn as the fallback.
        return when(GlobalVarUtils.lang){
            context.getString(com.chaos.superapp.R.string.language_en)-> item.nameEn
            context.getString(com.chaos.superapp.R.string.language_khmer)-> item.nameKm
            context.getString(com.chaos.superapp.R.string.language_zh)-> item.nameZh
            else->item.nameEn
        }
    }

    /**
     * 评分图标
     * */
    fun getRateIcon(level:Double):Int{
        // Three bands: 0 or below picks rate3, 4.0 and above picks rate1, and anything between,
        // such as 3.5, picks rate2.
        return when{
            level<=0-> com.chaos.superapp.R.mipmap.rate3
            level>=4.0-> com.chaos.superapp.R.mipmap.rate1
            else-> com.chaos.superapp.R.mipmap.rate2
        }
    }

    /**
     * 距离
     * */
    fun getDistance(l:Long):String?{
        return l.getContextDistance()
    }
    fun getDistance(d:Double):String?{
        // toLong drops the fraction before formatting, so 123.9 is treated as 123.
        return getDistance(d.toLong())
    }

    /**
     * $ Amount
     * */
    fun formatDollarAmount(amount: String?): String {
        return amount.formatContextDollarAmount()
    }

    /**
     * 订单格式化
     * */
    fun String.orderNoFormat(): String {
        // Inserts a tab after every full group of four characters, including the last group when
        // the length is a multiple of four: '12345678' gives '1234\t5678\t' and '123456' gives
        // '1234\t56'.
        val regex = "(.{4})".toRegex()
        return regex.replace(this,"$1\t")
    }

    /** The order number grouped as [orderNoFormat] does; null gives "". */
    @JvmName("orderNoFormatOf")
    fun orderNoFormat(orderNo: String?): String = orderNo?.orderNoFormat() ?: ""

    //判断属性是否完全相同
    fun isPropertiesSame(list1: ArrayList<Property>?, list2: ArrayList<Property>?): Boolean {
        // Null matches only null. Two null lists pass both checks, collect no ids and count as
        // equal.
        if ((list1==null && list2!=null) || (list1!=null && list2==null)) return false
        if ((list1?.size) != (list2?.size)) return false //list数量是否一致
        val list1ids = ArrayList<String?>()
        val list2ids = ArrayList<String?>()
        list1?.forEach {
            list1ids.add(it.id)
        }
        list2?.forEach {
            list2ids.add(it.id)
        }
        // Order is ignored: the lists count as the same when their sizes are equal and every id of
        // list2 appears somewhere in list1, so [a, b] and [b, a] match.
        return list1ids.containsAll(list2ids)
    }

    //判断属性是否完全相同
    fun isPropertiesSame2(list1: ArrayList<Property>?, list2: ArrayList<PropertyTrail>?): Boolean {
        // Same test as isPropertiesSame, comparing Property ids with PropertyTrail ids.
        if ((list1==null && list2!=null) || (list1!=null && list2==null)) return false
        if ((list1?.size) != (list2?.size)) return false //list数量是否一致
        val list1ids = ArrayList<String?>()
        val list2ids = ArrayList<String?>()
        list1?.forEach {
            list1ids.add(it.id)
        }
        list2?.forEach {
            list2ids.add(it.id)
        }
        return list1ids.containsAll(list2ids)
    }
    //判断属性是否完全相同
    fun isPropertieStringSame(list1: ArrayList<String>, list2: ArrayList<String>): Boolean {
        if ((list1.size) != (list2.size)) return false //list数量是否一致
        return list1.containsAll(list2)
    }

    fun getStoreStatusName(code: String): String {
        // 'M002' maps to 'REST', 'M003' to 'CLOSED', and every other code, including empty text,
        // to 'OPEN'.
        return when(code){
            "M002"->"REST"
            "M003"->"CLOSED"
            else->"OPEN"
        }
    }

    fun bMultiPropeties(list: List<ProductProDetailRespDTO>): Boolean {
        // Returns true as soon as one DTO has more than one selection, or exactly one selection
        // that is not required. DTOs with no selections or one required selection never decide the
        // result, and an empty list gives false.
        list.forEach{ dto ->
            dto?.selections?.let {
                //2个以上属性 2单选以上;1个属性 1必选;以上则是多属性
                if(it.size>1){
                    return true
                }else if(it.size==1){
                    if(dto?.required==false){
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 页面滚动时的不透明度
     * */
    fun unvisibleByScroll(cur:Float,start:Float,end:Float):Float{
        // Fades from 1 before start to 0 past end. Between them the value is (end - cur) / end, so
        // with start 0 and end 200 a scroll of 50 gives 0.75.
        if(cur<start)return 1.obj2Float()
        if(cur>end)return 0.obj2Float()
        return ((end-cur)/(end)).obj2Float()
    }
    fun visibleByScroll(cur:Float,start:Float,end:Float):Float{
        // The result is not clamped: with start 100 and end 200, cur 150 gives 0.5, cur 50 gives
        // -0.5 and cur 250 gives 1.5.
        return (cur-start)/(end-start)
    }

    /**
     * 登录成功后跳转
     * */
    fun loginSuccessEvent(fragment: BaseFragment<*>, path: String?, loginBundle: Bundle?){
        // Other screens learn of the login through this event. The saved address, payment and
        // redAreaLat values are then reset, so nothing chosen before login carries over.
        EventBus.getDefault().post(LoginEvent(""))
        //清除默认地址选择
        GlobalVarUtils.defaultAddress = ""
        GlobalVarUtils.selecttedAddressBean = ""
        GlobalVarUtils.selecttedAddressBeanOrder = ""
        GlobalVarUtils.payMethod = ""
        GlobalVarUtils.payOnlineMethod = 0
        GlobalVarUtils.shopPayOnLineWay = 0
        GlobalVarUtils.redAreaLat = ""
        // Refreshes user info in the background and ignores both result and error, so the
        // navigation below does not wait for it.
        LoginLoader.getInstance().getUserInfo().subscribe(Consumer {

        }, Consumer {

        })
        // With no target path, the local cart is merged without a listener. Then the login screen
        // closes, or the flag routes to /sp/mainfragment, or the stack pops back to MainFragment.
        if (path.isNullOrEmpty()) {
            handerCartBusiness(false, "", null)
            if (fragment.mActivity is LoginActivity) {
                (fragment.mActivity as LoginActivity).finish()
            } else if (BusinessGlobal.isOpenHomeFragmentDevivery == "0") {
                RouterUtil.navigateTo("/sp/mainfragment")
            } else {
                //回到首页已登录界面
                fragment.popTo(MainFragment::class.java, false)
            }
            return
        }
        when(path){
            "/user/main"->{
                RouterUtil.navigateTo("/home/home")
                handerCartBusiness(false,"", null)
                //回到首页已登录界面
                val mainPageFragment =
                    fragment?.activity?.supportFragmentManager?.fragments?.get(1)!!
                // Treats the activity's second fragment as the MainFragment to switch: fewer than
                // two fragments makes get(1) throw, and another fragment type skips the tab
                // change. Tab 3 is selected here, and tab 1 in the /discover/main case below.
                if (mainPageFragment is MainFragment) {
                    (fragment?.activity?.supportFragmentManager?.fragments!![1] as MainFragment).setCurrent(
                        3
                    )
                }
                fragment?.popTo(MainFragment::class.java, false)
            }
            "/discover/main"->{
                RouterUtil.navigateTo("/home/home")
                handerCartBusiness(false,"",null)
                //回到首页已登录界面
                val mainPageFragment =
                    fragment?.activity?.supportFragmentManager?.fragments?.get(1)!!
                if (mainPageFragment is MainFragment) {
                    (fragment?.activity?.supportFragmentManager?.fragments!![1] as MainFragment).setCurrent(
                        1
                    )
                }
                fragment?.popTo(MainFragment::class.java, false)
            }
            "/shop/homeFrgmnt"->{
                RouterUtil.navigateTo("/shop/mainFragment")
                // The shop main screen is opened first, and the tab change is sent as an event
                // with its two numbers as they stand.
                EventBus.getDefault().post(CommonTabChangeEvent(211,0))
            }
            "/shop/goods_special_topic"->{
                RouterUtil.navigateTo("/shop/mainFragment")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/goods_special_topic")
                        .withBoolean("red_sector",if(loginBundle!=null && loginBundle.getBoolean("red_sector"))true else false)
                )
            }
            "/shop/more"->{
                //跳转更多
                RouterUtil.navigateTo("/shop/mainFragment")
                EventBus.getDefault().post(CommonTabChangeEvent(211,3))
            }
            "/shop/order"->{
                //跳转store Order
                RouterUtil.navigateTo("/shop/mainFragment")
                EventBus.getDefault().post(CommonTabChangeEvent(211,2))
            }
            "/shop/help/detail"->{
                RouterUtil.navigateTo("/shop/mainFragment")
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/help/detail").withString("id",
                    loginBundle?.getString("id")))
            }
            "/shop/store_detail"->{
                if(fragment.mActivity is LoginActivity){
                    (fragment.mActivity as LoginActivity).finish()
                }
                // The common whitelist JSON picks the wallet call. A goBack value that is not '1'
                // and not null calls checkUserWalletOpened; this includes the empty default used
                // when the whitelist or its apollo part is missing. '1' or null calls
                // detailsByUserName, and both results are ignored.
                val whiteList = GsonUtils.fromJson<WhiteListBean>(
                    BusinessGlobal.jssdkWhiteListCommon,
                    object : TypeToken<WhiteListBean>() {}.type
                )
                var goBack: String? = ""
                if(whiteList!=null && whiteList.apollo!=null){
                    goBack = whiteList.apollo?.tNSupplierIncomePageGoBack
                }
                if(goBack!="1" && goBack!=null){
                    CommonApiLoader.checkUserWalletOpened().subscribe(Consumer {

                    }, Consumer {

                    })
                }else{
                    CommonApiLoader.detailsByUserName().subscribe(Consumer {

                    }, Consumer {

                    })
                }
            }
            "/home/cart_submit"->{
                RouterUtil.navigateTo("/home/home")
                // The bundle must carry a CartBean under 'cart_bean'; otherwise the cast throws.
                val cartBean=loginBundle?.getSerializable("cart_bean") as CartBean
                // Navigation waits until handerCartBusiness re-submits the local cart and finds
                // this store in the refreshed cart, and runs once per matching store entry. It
                // never runs when the user is logged out or no local cart is saved. The postcard
                // carries the original login bundle.
                handerCartBusiness(true,cartBean.storeNo){
                    val bundle=Bundle()
                    bundle.putSerializable("cart_bean",cartBean)
                    val postcard = ARouter.getInstance().build(path)
                    postcard.with(loginBundle)
                    RouterUtil.navigateTo(postcard)
                }
            }
            "/home/cart_submit_apollo"->{
                RouterUtil.navigateTo("/home/home")
                // Same flow as /home/cart_submit, for the apollo submit path.
                val cartBean=loginBundle?.getSerializable("cart_bean") as CartBean
                handerCartBusiness(true,cartBean.storeNo){
                    val bundle=Bundle()
                    bundle.putSerializable("cart_bean",cartBean)
                    val postcard = ARouter.getInstance().build(path)
                    postcard.with(loginBundle)
                    RouterUtil.navigateTo(postcard)
                }
            }
            "/home/add_new_address"->{
                RouterUtil.navigateTo("/home/home")
                handerCartBusiness(false,"",null)
                RouterUtil.navigateTo(
                    ARouter.getInstance().build(path).withString(
                        "type",
                        loginBundle?.getString("type")
                    ).withString("BusinessType","yumnow")
                )
            }
            "/home/merchant_detail_zh","/home/merchant_detail"->{
                //跳转wmmerchantdetail
                if(fragment.mActivity is LoginActivity){
                    (fragment.mActivity as LoginActivity).finish()
                }
                RouterUtil.navigateTo(WMConvert.merchantBuild().withString("store_no",loginBundle?.getString("store_no")))
            }
            "/group/merchant_detail"->{
                //跳转MerchantDetail
                RouterUtil.navigateTo(ARouter.getInstance().build(path).withSerializable("data",
                    loginBundle?.getSerializable("data")))
            }
            "/sp/coupon"->{
                //跳转MyCoupon
                if(fragment.mActivity is LoginActivity){
                    (fragment.mActivity as LoginActivity).finish()
                }
                RouterUtil.navigateTo("/sp/mainfragment")
                RouterUtil.navigateTo(ARouter.getInstance().build("/sp/coupon"))
            }
            "/group/product_detail"->{
                //跳转ProductDetail
                RouterUtil.navigateTo(ARouter.getInstance().build(path)
                    .withSerializable("productInfo",loginBundle?.getSerializable("productInfo"))
                    .withSerializable("merchantInfo",loginBundle?.getSerializable("merchantInfo")))
            }
            "/user/message"->{
                //跳转store message
                RouterUtil.navigateTo("/shop/mainFragment")
                RouterUtil.navigateTo(ARouter.getInstance().build("/supper/message_new").withString("businessLine",loginBundle?.getString("businessLine")))
            }
            "/group/order"->{
                //跳转group Order
                RouterUtil.navigateTo("/group/mainafragment")
                EventBus.getDefault().post(CommonTabChangeEvent(213,1))
            }
            "/home/messageSystem"->{
                RouterUtil.navigateTo("/group/mainafragment")
                EventBus.getDefault().post(CommonTabChangeEvent(213,2))
            }
            "/sp/mine"->{
                //跳转mine
                RouterUtil.navigateTo("/sp/mainfragment")
                EventBus.getDefault().post(CommonTabChangeEvent(210,3))
            }
            "/sp/order","/sp/order_common"->{
                RouterUtil.navigateTo("/sp/mainfragment")
                EventBus.getDefault().post(CommonTabChangeEvent(210,2))
            }
            "/sp/mainfragment"->{
                RouterUtil.navigateTo("/sp/mainfragment")
            }
            else->{
                // Bind links go to RouteUtil.getValidRoute on top of the main fragment. Any other
                // path is opened as an ARouter path after going home and merging the cart, and a
                // path that fails to build or navigate is dropped without notice.
                if(path.contains("SuperApp://SuperApp/bindTg")){
                    RouterUtil.navigateTo("/sp/mainfragment")
                    RouteUtil.getValidRoute(path)
                }else{
                    RouterUtil.navigateTo("/home/home")
                    handerCartBusiness(false, "", null)
                    try {
                        RouterUtil.navigateTo(ARouter.getInstance().build(path))
                    }catch (e:Exception){}
                }
            }
        }
    }

    fun formatWithDot(numStr: String): String? {
        // Empty text gives '0.00'. Other values get exactly two decimals with DecimalFormat's
        // half-even rounding, so '3.456' becomes '3.46' and '7' becomes '7.00'; the decimal mark
        // follows the default locale.
        if(numStr.isEmpty()) return "0.00"
        var decimalFormat = DecimalFormat("#0.00")
        return decimalFormat.format(numStr.obj2Double())
    }
}

/**
 * In kilometres. It is private to the file and sits outside FuncUtils, so the top-level
 * getDistance uses this radius, which is why that function multiplies its result by 1000.
 */
private const val EARTH_RADIUS = 6378.137

/**
 * describe: 购物车处理业务
 */
internal fun handerCartBusiness(bOnListen: Boolean, storeNo: String, listen: IListen?) {
    // Re-submits the locally stored cart: it does nothing when logged out, returns early when no
    // local cart is saved, and otherwise posts one add-to-cart request per saved item.
    val cartStr = GlobalVarUtils.cartLocal
    if (!LoginLoader.instance.isLogin()) {
        // 非登录情况
    } else {
        if (cartStr == null || cartStr.isEmpty()) {
            return
        }
        // 本地购物车数据 转成 CartAddParmsBean
        val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
        // The saved text must be BaseResponse JSON with a non-null data part, or the !! below
        // throws.
        val base: BaseResponse<CartResponse?>? = Gson().fromJson(cartStr, type)
        val addCartList = ArrayList<CartAddParmsBean>()
        val merchantCartDTOS = base!!.data!!.merchantCartDTOS
        if (merchantCartDTOS != null && merchantCartDTOS!!.isNotEmpty()) {
            for (cartBean in merchantCartDTOS!!) {
                if (cartBean!!.shopCartItemDTOS != null) {
                    for (item in cartBean!!.shopCartItemDTOS!!) {
                        // addDelta and purchaseQuantity both take the saved quantity, and the
                        // property ids are copied in order, so each item is added again with its
                        // full quantity and options.
                        val left = CartAddParmsBean().apply {
                            addDelta = item!!.purchaseQuantity
                            purchaseQuantity = item!!.purchaseQuantity
                            this.storeNo = cartBean!!.storeNo
                            storeId = cartBean!!.storeId
                            itemDisplayNo = item!!.itemDisplayNo
                            inEffectVersionId = item!!.inEffectVersionId
                            goodsId = item!!.goodsId
                            goodsSkuId = item!!.goodsSkuId
                            val propos = ArrayList<String>()
                            if (item!!.properties != null) {
                                for (pro in item!!.properties!!) {
                                    propos.add(pro!!.id)
                                }
                            }
                            propertyIds = propos
                        }
                        addCartList.add(left)
                    }
                }
            }
        }
        val iterator = addCartList.iterator()
        val apis: MutableList<Observable<BaseResponse<*>?>> = ArrayList()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            val tempCart = DataLoader.instance.addCartStorePage(bean)
            apis.add(tempCart as Observable<BaseResponse<*>?>)
        }

        // The local cart is cleared before the requests run, so a second call does not post the
        // same items again while these are in flight.
        GlobalVarUtils.setCartLocal("")
        // merge runs the requests concurrently. The first failure ends the stream and skips the
        // completion action, so the listener is reached only when every request succeeds. With no
        // items, the merged stream completes at once and the cart is still queried.
        val ob = Observable.merge(apis)
        ob.subscribe(
            Consumer { body -> },
            Consumer { throwable ->
                throwable.printStackTrace()
                GlobalVarUtils.setCartLocal("")
            },
            Action { queryCartAfterSubmit(bOnListen, listen, storeNo) })
    }
}

private fun queryCartAfterSubmit(bOnListen: Boolean, listen: IListen?, storeNo: String) {
    // Only callers that asked for a result and passed a listener trigger the extra cart query.
    if (!bOnListen || listen == null) {
        return
    }

    val observable = DataLoader.getInstance().queryCartList("10")
    observable.subscribe(Consumer { response: BaseResponse<CartResponse>? ->
        if (response?.getData() != null) {
            val merchantCartDTOS = response.data.merchantCartDTOS
            if (merchantCartDTOS != null && merchantCartDTOS.isNotEmpty()) {
                for (cartBean in merchantCartDTOS) {
                    // Every merchant cart whose storeNo equals the requested one goes to onSuc;
                    // with no match the listener is never called.
                    if (cartBean.storeNo.equals(storeNo)) {
                        listen.onSuc(cartBean)
                    }
                }
            }
        }
    }, Consumer { throwable ->
        throwable.printStackTrace()
        // A failure shows its message as a toast when it has one.
        val msg = throwable.message
        if (msg != null)
            ToastUtil.showToast(msg)
    })
}

@JvmName("obj2LongOf")
fun obj2Long(obj: Any?): Long = obj.obj2Long()

/**
 * Null, empty text, or text that is not a whole number, such as '12.5', gives 0; parse failures
 * are printed with printStackTrace instead of thrown.
 */
fun Any?.obj2Long(): Long {
    var result: Long = 0
    if (this != null && !this.toString().isNullOrEmpty()) {
        try {
            result = this.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

@JvmName("obj2IntOf")
fun obj2Int(obj: Any?): Int = obj.obj2Int()

/**
 * Parses through obj2Double and then toInt, which truncates toward zero, so 12.7 becomes 12; null
 * or empty gives 0.
 */
fun Any?.obj2Int(): Int {
    var result = 0
    if (this != null && !this.toString().isNullOrEmpty()) {
        try {
            result = this.toString().obj2Double().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * Uses String.toFloat directly; null, empty or unreadable text gives 0f.
 */
fun Any?.obj2Float(): Float {
    var result = 0f
    if (this != null && !this.toString().isNullOrEmpty()) {
        try {
            result = this.toString().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/** The same as [obj2Float] on the argument, for callers that pass the value in. */
@JvmName("obj2FloatOf")
fun obj2Float(obj: Any?): Float = obj.obj2Float()

/**
 * 格式化 1.0
 */

fun String?.formatPercent(): String {
    // Wraps the value read by obj2Double in parentheses with a percent sign; a Double's text shows
    // a trailing '.0' for whole values, so 12.0 prints as '(12.0%)'.
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        "(" + this.obj2Double() * 1 + "%)"
    }
}

/**
 * Three sources, tried in order: the amount text, then cent divided by 100 for USD, then cent
 * divided by centFactor. Each is shown with two decimals in US format after '$', so cent 1250 in
 * USD gives '$12.50'. The casts require cent and centFactor to hold Double values and throw
 * otherwise.
 */
fun Price?.formatPrice(): String {
    return if (this == null) {
        ""
    } else if (this.amount != null) {
        var amount = String.format(Locale.US, "%.2f", this.amount.obj2Double())
        "$$amount"
    } else if (this.currency == "USD") {
        var amount = String.format(Locale.US, "%.2f", ((this.cent as Double) / 100).obj2Double())
        "$$amount"
    } else {
        var amount = String.format(
            Locale.US,
            "%.2f",
            ((this.cent as Double) / (this.centFactor as Double)).obj2Double()
        )
        "$$amount"
    }
}

/** The same as [formatPrice] on the argument, for callers that pass the price in. */
@JvmName("formatPriceOf")
fun formatPrice(price: Price?): String = price.formatPrice()

fun Price?.exchangeRate(): String {
    // Reads the city rate kept in MerchantDetailViewModel and returns '' while that value is null.
    var cityExchangeRate: CityExchangeRate? = MerchantDetailViewModel.coCityExchangeRate
    return if (this == null || cityExchangeRate == null || cityExchangeRate.mainExchangeRate == null
        || GlobalVarUtils.getExchangeCurrency().equals("USD") == true
    ) {
        // 未配置汇率或者当前货币单位是USD则不展示汇率
        ""
    } else {
        // A custom rate takes precedence over the main rate.
        var exchangeRateBean = if (cityExchangeRate.customExchangeRate != null) {
            cityExchangeRate.customExchangeRate
        } else {
            cityExchangeRate.mainExchangeRate
        }
        // Example: amount 2.5 at rate 4100 gives 10250, which is formatted without grouping and
        // with at most two decimals, then reformatted as '10250.00' after exchangeUnit. The
        // comma-to-dot swap lets obj2Double read the text when the default locale writes decimals
        // with a comma.
        if (exchangeRateBean?.exchangeRate != null && exchangeRateBean?.exchangeUnit != null) {
            var orderPrice = NumCalculateUtils.mul(
                this.amount.obj2Double(),
                exchangeRateBean.exchangeRate.obj2Double()
            )
            var format: NumberFormat = NumberFormat.getInstance()
            //去掉千分位
            format.setGroupingUsed(false)
            //保留小数点后2位
            format.setMaximumFractionDigits(2)
            var r = format.format(orderPrice)
            //format返回的是字符串
            val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
            "${exchangeRateBean.exchangeUnit}$exchangeUnit"
        } else {
            ""
        }
    }
}

/**
 * Same conversion as the Price version, applied to this Double instead of a price amount.
 */
fun Double?.exchangeRate(): String {
    var cityExchangeRate: CityExchangeRate? = MerchantDetailViewModel.coCityExchangeRate
    return if (this == null || cityExchangeRate == null || cityExchangeRate.mainExchangeRate == null
        || GlobalVarUtils.getExchangeCurrency().equals("USD") == true
    ) {
        // 未配置汇率或者当前货币单位是USD则不展示汇率
        ""
    } else {
        var exchangeRateBean = if (cityExchangeRate.customExchangeRate != null) {
            cityExchangeRate.customExchangeRate
        } else {
            cityExchangeRate.mainExchangeRate
        }
        if (exchangeRateBean?.exchangeRate != null && exchangeRateBean?.exchangeUnit != null) {
            var orderPrice = NumCalculateUtils.mul(
                this.obj2Double(),
                exchangeRateBean.exchangeRate.obj2Double()
            )
            var format: NumberFormat = NumberFormat.getInstance()
            //去掉千分位
            format.setGroupingUsed(false)
            //保留小数点后2位
            format.setMaximumFractionDigits(2)

            //format返回的是字符串
            var r = format.format(orderPrice)
            val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
            "${exchangeRateBean.exchangeUnit}$exchangeUnit"
        } else {
            ""
        }
    }
}

fun Double?.orderExchangeRate(callback0: (rate: String, usdToKhrExchangePrice:String) -> Unit, callback1: (rate: String, priceKHR:String) -> Unit) {
    var cityExchangeRate: CityExchangeRate? = MerchantDetailViewModel.coCityExchangeRate
    // Because && binds tighter than ||, rates count as missing only when orderPageExchangeRate is
    // empty and there is no custom rate. In that case, and for a null value or USD display, both
    // callbacks get empty strings.
    if (this == null || cityExchangeRate == null || cityExchangeRate.orderPageExchangeRate.isNullOrEmpty() && cityExchangeRate.customExchangeRate == null
        || GlobalVarUtils.getExchangeCurrency().equals("USD") == true
    ) {
        // 未配置汇率或者当前货币单位是USD则不展示汇率
        callback0.invoke("","")
        callback1.invoke("","")
    } else {
        // Without a custom rate the order-page list is used as it is; otherwise a one-entry list
        // holding the custom rate replaces it, so callback1 is then never called.
        var exchangeRateBean = if (cityExchangeRate.customExchangeRate == null) {
            cityExchangeRate.orderPageExchangeRate
        } else {
            arrayListOf<ExchangeRateBean>().apply {
                cityExchangeRate.customExchangeRate?.let {
                    this.add(it)
                }
            }
        }
        // Entry 0 feeds callback0 and entry 1 feeds callback1; later entries are ignored. The
        // return inside this inline loop leaves orderExchangeRate itself, so an incomplete first
        // entry also skips callback1.
        exchangeRateBean?.forEachIndexed() { index, item ->
            if (index == 0) {
                if (item?.exchangeRate == null || item?.exchangeUnit == null) {
                    callback0.invoke("","")
                    return
                } else {
                    var orderPrice = NumCalculateUtils.mul(
                        this.obj2Double(),
                        item.exchangeRate.obj2Double()
                    )
                    var format: NumberFormat = NumberFormat.getInstance()
                    //去掉千分位
                    format.setGroupingUsed(false)
                    //保留小数点后2位
                    format.setMaximumFractionDigits(2)

                    //format返回的是字符串
                    var r = format.format(orderPrice)
                    val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
                    var price = "${item.exchangeUnit}$exchangeUnit"
                    // The rate label is '1USD=' followed by the rate and the currency code, such
                    // as '1USD=4100' plus the code. The price is formatted as in exchangeRate.
                    var exchangeRate = "1USD=${item.exchangeRate}${item.exchangeCurrency}"
                    callback0.invoke(exchangeRate,price)
                }
            }
            if (index == 1) {
                if (item?.exchangeRate == null || item?.exchangeUnit == null) {
                    callback1.invoke("","")
                    return
                } else {
                    var orderPrice = NumCalculateUtils.mul(
                        this.obj2Double(),
                        item.exchangeRate.obj2Double()
                    )
                    var format: NumberFormat = NumberFormat.getInstance()
                    //去掉千分位
                    format.setGroupingUsed(false)
                    //保留小数点后2位
                    format.setMaximumFractionDigits(2)

                    //format返回的是字符串
                    var r = format.format(orderPrice)
                    val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
                    var price = "${item.exchangeUnit}$exchangeUnit"
                    var exchangeRate = "1USD=${item.exchangeRate}${item.exchangeCurrency}"
                    callback1.invoke(exchangeRate,price)
                }
            }
        }

    }
}

/** The failure's text in a top snack bar over the view, as [showError] on the throwable does. */
@JvmName("showErrorOf")
fun showError(throwable: Throwable?, view: View) = throwable.showError(view)

/**
 * 网络异常统一处理
 */

fun Throwable?.showError(view: View) {
    // A CustException shows its msg; any other throwable shows its message, and a null throwable
    // passes null.
    if (this is CustException) {
        TopSnackUtil.showTopSnack(view, this.msg)
    } else {
        TopSnackUtil.showTopSnack(view, this?.message)
    }
}

/**
 * ProductBean & ProductSpecRespDTO 转CartProductBean
 */
fun ProductBean?.toCartProductBean(
    pro: ProductSpecRespDTO,
    propes: java.util.ArrayList<Property>
): CartProductBean {
    // A null product gives an empty CartProductBean.
    if (this == null) {
        return CartProductBean()
    } else {
        val productBean: ProductBean = this
        return CartProductBean().apply {
            if (productBean.effectVersion != null) {
                inEffectVersionId = productBean.effectVersion
            } else {
                inEffectVersionId = ""
            }
            availableStock = productBean.availableStock
            salePrice = salePrice
            salePrice = pro.salePrice
            // A missing discount becomes an empty Price, so later readers do not meet null.
            if (pro.discountPrice != null) {
                discountPrice = pro.discountPrice
            } else {
                discountPrice = Price()
            }

            goodsState = productBean.shelfStatus
            // Takes the first image path, so the product needs at least one; an empty list throws.
            picture = productBean.imagePaths[0]
            id = productBean.id
            goodsId = productBean.id
            goodsSkuId = pro.id
            goodsNameI18n = productBean.name
            goodsSkuNameI18n = pro.name
            // New cart lines always start at quantity 1 with the given properties.
            purchaseQuantity = "1"
            properties = propes
        }
    }
}

/**
 * Copies the cart line field by field and turns each Price into its amount text.
 */
fun CartProductBean?.toCartProductBeanString(): CartProductBeanString {
    if (this == null) {
        return CartProductBeanString()
    }
    val cartProduct: CartProductBean = this
    var cartProductBeanString = CartProductBeanString()
    cartProductBeanString.availableStock = cartProduct.availableStock
    cartProductBeanString.inEffectVersionId = cartProduct.inEffectVersionId
    cartProductBeanString.createTime = cartProduct.createTime
    cartProductBeanString.currency = cartProduct.currency
    cartProductBeanString.delState = cartProduct.delState
    // discountPrice, goodsSkuPrice and salePrice are read without null checks, so the source must
    // carry all three.
    cartProductBeanString.discountPrice = cartProduct.discountPrice.amount
    cartProductBeanString.goodsId = cartProduct.goodsId
    cartProductBeanString.goodsNameI18n = cartProduct.goodsNameI18n
    cartProductBeanString.goodsSkuId = cartProduct.goodsSkuId
    cartProductBeanString.goodsSkuNameI18n = cartProduct.goodsSkuNameI18n
    cartProductBeanString.goodsSkuPrice = cartProduct.goodsSkuPrice.amount
    cartProductBeanString.goodsState = cartProduct.goodsState
    cartProductBeanString.id = cartProduct.id
    cartProductBeanString.picture = cartProduct.picture
    cartProductBeanString.properties = cartProduct.properties ?: ArrayList()
    cartProductBeanString.purchaseQuantity = cartProduct.purchaseQuantity
    cartProductBeanString.salePrice = cartProduct.salePrice.amount
    // A missing or empty discount total becomes ''.
    cartProductBeanString.totalAmount = if (cartProduct.totalDiscountAmount?.amount.isNullOrEmpty())
        "" else cartProduct.totalDiscountAmount?.amount!!
    cartProductBeanString.itemDisplayNo = cartProduct.itemDisplayNo ?: ""
    cartProductBeanString.status = cartProduct.status
    cartProductBeanString.updateTime = cartProduct.updateTime
    cartProductBeanString.version = cartProduct.version
    cartProductBeanString.checked = cartProduct.checked
    cartProductBeanString.checkable = cartProduct.checkable
    cartProductBeanString.operateable = cartProduct.operateable
    cartProductBeanString.merchantId = cartProduct.merchantId
    cartProductBeanString.shareCode = cartProduct.shareCode
    return cartProductBeanString
}

fun CartBean?.toCartString(): CartBeanString {
    if (this == null) {
        return CartBeanString()
    }
    val cartBean: CartBean = this
    var cart = CartBeanString()

    cart.merchantDisplayNo = cartBean.merchantDisplayNo
    cart.merchantNo = cartBean.merchantNo
    cart.createTime = cartBean.createTime
    cart.currency = cartBean.currency
    cart.delState = cartBean.delState
    cart.id = cartBean.id
    cart.merchantStoreStatus = cartBean.merchantStoreStatus
    cart.packingFee = cartBean.packingFee?.amount
    var shopItems = ArrayList<CartProductBeanString>()
    // Each line goes through toCartProductBeanString, so the same Price-to-text rules apply to the
    // items.
    cartBean.shopCartItemDTOS?.forEach {
        shopItems.add(it.toCartProductBeanString())
    }
    cart.shopCartItemDTOS = shopItems
    cart.storeId = cartBean.storeId
    cart.storeNameI18n = cartBean.storeNameI18n
    cart.totalProductMoney = cartBean.totalProductMoney?.amount
    cart.updateTime = cartBean.updateTime
    // valueAddedTax is read without a null check. packingFee, total and requiredPrice become null
    // when absent.
    cart.valueAddedTax = cartBean.valueAddedTax.amount
    cart.version = cartBean.version
    cart.checked = cartBean.checked
    cart.checkable = cartBean.checkable
    cart.total = cartBean.total?.amount
    cart.vatRate = cartBean.vatRate
    cart.storeNo = cartBean.storeNo
    cart.requiredPrice = cartBean.requiredPrice?.amount
    return cart
}

fun BaseFragment<*>.updateLocale(activity: Activity) {
    // A finishing activity is left alone. The login screen is closed and the main activity is
    // opened in its place; any other activity is recreated in place. The
    // overridePendingTransition(0, 0) calls around each path keep both free of animations.
    if (activity.isFinishing) return
    if (activity is LoginActivity) {
        activity.finish()
        activity.overridePendingTransition(0,0)
        ARouter.getInstance().build("/home/main_activity").navigation()
        activity.overridePendingTransition(0,0)
    } else {
        activity.overridePendingTransition(0,0)
        activity.recreate()
        activity.overridePendingTransition(0,0)
    }
}

fun BaseFragment<*>.getLocation(
    needPermission: Boolean,
    singleUpdate: Boolean,
    callback: LocationInterface.ILocationResult,
    successClearStatus: Boolean = true
) {
    val baseFragment = this
    // When no permission is wanted, the caller gets onSuccess(null) at once, so onSuccess must
    // accept a null location.
    if (!needPermission) {
        baseFragment.clearStatus()
        callback.onSuccess(null)
        return
    }
    val locationInit: LocationInterface.ILocationResult = callback

    // Shown when location services are off. Its confirm button opens the system location settings
    // only if services are still off when tapped.
    val locationDisablePopView: ConfirmPopupView = getCommonConfirmDialog(
        baseFragment as Fragment,
        baseFragment.mActivity,
        baseFragment.getString(R.string.locataion_disable),
        baseFragment.getString(R.string.locataion_tips),
        baseFragment.getString(R.string.Cancel),
        baseFragment.getString(R.string.settings),
        {
            baseFragment.clearStatus()
            if (!LocationUtils.isLocServiceEnable(baseFragment.mActivity)) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                baseFragment.startActivity(intent)
            }
        },
        {
            baseFragment.clearStatus()
        },
        false,
        0
    )
    // Shown after a permanent denial. Its confirm button opens the app's settings page when the
    // fragment still has a context.
    val permissionTipsPopView: ConfirmPopupView = getCommonConfirmDialog(
        baseFragment as Fragment,
        baseFragment.mActivity,
        baseFragment.getString(R.string.locataion_disable),
        baseFragment.getString(R.string.locataion_tips),
        baseFragment.getString(R.string.Cancel),
        baseFragment.getString(R.string.settings),
        {
            if (baseFragment.context != null) {
                PermissionUtils.goToSet(baseFragment.context!!)
            }
        },
        {

        },
        false,
        0
    )
    // Location services are checked before permissions. When they are off, only the dialog
    // appears, no callback runs, and the dialog is not shown again while it is open.
    if (!LocationUtils.isLocServiceEnable(baseFragment.mActivity)) {
        baseFragment.clearStatus()
        if (locationDisablePopView.isDismiss) {
            locationDisablePopView.show()
        }
    } else {
        // An explanation layout is shown during the request and hidden as soon as a result
        // arrives.
        PermissionUtils.showPermissionLayout(
            true,
            baseFragment.context?.getString(com.chaos.lib_common.R.string.permissions_title_location),
            baseFragment.getContext()?.getString(com.chaos.lib_common.R.string.permissions_content_location),
            null
        )
        //获取定位权限
        RxPermissions(baseFragment as Fragment)
            .requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .subscribe(object : Consumer<Permission> {
                // requestEachCombined emits one combined Permission for fine and coarse location.
                // It is granted only when both are, and it carries the rationale flag when a
                // denied one may still be asked for.
                override fun accept(permission: Permission?) {
                    PermissionUtils.showPermissionLayout(false)
                    if (permission!!.granted) {
                        //正常定位
                        LocationResolver().getLocation(
                            baseFragment, singleUpdate,
                            object : LocationResolver.LocationResult() {
                                override fun gotLocation(location: LocationBean?) {
                                    // A null fix fails with code 0 and empty text.
                                    if (location == null) {
                                        baseFragment.clearStatus()
                                        locationInit.onFail(0, "")
                                        return
                                    } else if (location.latitude == 0.0 || location.longitude == 0.0) {
                                        //错误上报
                                        StatisticsUtils.onClickAction(
                                            baseFragment.activity,
                                            "errorlatlng",
                                            "location",
                                            StatisticsUtils.getStaticParams(
                                                "msg",
                                                location.latitude.toString() + "," + location.longitude.toString()
                                            )
                                        )
                                        // Coordinates of exactly 0.0 on either axis are logged
                                        // above as 'errorlatlng' and then treated as a failure
                                        // with code 0.
                                        baseFragment.clearStatus()
                                        locationInit.onFail(0, "")
                                    } else {
                                        // With successClearStatus false, the caller keeps its
                                        // loading state and must clear it itself.
                                        if (successClearStatus)
                                            baseFragment.clearStatus()

                                        // The new position is written into the RPC device info so
                                        // later requests carry it. Any error there is ignored and
                                        // does not block onSuccess.
                                        try {
                                            RpcService.mDeviceInfo.latitude =
                                                location.latitude.toString()
                                            RpcService.mDeviceInfo.longitude =
                                                location.longitude.toString()
                                            RpcService.getInstance().refreshDeviceInfo()
                                        } catch (e: Exception) {

                                        }
                                        locationInit.onSuccess(location)
                                    }
                                }
                            },
                            4000
                        )
                    } else {
                        // At least one permission is denied
                        if (permission!!.shouldShowRequestPermissionRationale) {
                            // Code 0 marks a denial that can still be asked again. A permanent
                            // denial below reports code 1 with 'reject' and also shows the
                            // settings dialog.
                            baseFragment.clearStatus()
                            locationInit.onFail(0, "shouldShowRequestPermissionRationale")
                            LogUtils.e("alex permission error")

                        } else {
                            //用户禁止了权限的申请
                            baseFragment.clearStatus()
                            locationInit.onFail(1, "reject")
                            permissionTipsPopView.show()
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                // A stream error reports code 1 with 'reject' but neither clears status nor shows
                // a dialog.
                override fun accept(t: Throwable) {
                    //申请权限失败
                    locationInit.onFail(1, "reject")
                }
            })
    }
}

//地图计算工具
fun rad(d: Double): Double {
    return d * Math.PI / 180.0
}

/**
 * 根据两点间的经纬度计算距离
 *
 * @return 格式化后的距离文本
 */
fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): String {
    // Same haversine as FuncUtils.algorithm, but with the file-level radius in kilometres, so the
    // rounding keeps four decimals of a kilometre.
    var radLat1 = rad(lat1)
    var radLat2 = rad(lat2)
    var a = radLat1 - radLat2
    var b = rad(lng1) - rad(lng2)
    var s =
        2 * asin(
            sqrt(
                sin(a / 2).pow(2.0) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2.0)
            )
        )
    s *= EARTH_RADIUS
    // Converted to metres as text before formatting: 1.2345 km becomes 1234.5 m and prints as
    // '1.2km', while 0.5 km prints as '500m'.
    s = Math.round(s * 10000.0) / 10000.0
    //单位转化
    return formatDistance((s * 1000).toString())
}

fun formatDistance(originDistance: String): String {
    // The text must be numeric, or toFloat throws.
    var distance = originDistance.toFloat()
    // Below 1000 m the value is shown as whole metres with grouping. From 1000 m on it is shown in
    // kilometres with one decimal. Float.MAX_VALUE gives ''.
    val result = if (distance < 1000) {
        getIntergeDecimal("$distance") + "m"
    } else {
        ""
    }
    val result2 = if (distance >= 1000) {
        getOneDecimal((distance / 1000).toString()) + "km"
    } else {
        result
    }
    return if (distance == Float.MAX_VALUE) {
        ""
    } else {
        result2
    }
}

fun String?.getAnonymousName(): String {
    // Masks a name: empty gives '', one character c gives 'c***', and longer text keeps only its
    // first and last characters, so 'Alice' gives 'A***e'.
    return if (this.isNullOrEmpty()) {
        ""
    } else if (this.length < 2) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(this).append("***")
        stringBuilder.toString()
    } else {
        val resultStr = StringBuilder()
        resultStr.append(this.take(1))
            .append("***")
            .append(this.takeLast(1))
        resultStr.toString()
    }
}

fun String?.formatPhone(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    // A remote switch picks between two rules for text starting with '855'. With 'fixFormatPhone'
    // 'on', a '0' is inserted after the prefix unless one already follows: '85512345678' becomes
    // '855012345678' and '855012345678' stays. Otherwise the '0' is always inserted, so
    // '855012345678' becomes '8550012345678'. Other text is returned unchanged.
    val value = FirebaseHelper.getInstance().getValue("fixFormatPhone").asString().equals("on")
    if (value) {
        if (this.startsWith("855") && !this.startsWith("8550")) {
            val index = this.indexOf("855")
            if (index == 0) {
                return "8550" + this.substring(3)
            }
        }
    } else {
        if (this.startsWith("855")) {
            val index = this.indexOf("855")
            if (index == 0) {
                return "8550" + this.substring(3)
            }
        }
    }

    return this
}

/** The same as [formatPhone] on the argument, for callers that pass the number in. */
@JvmName("formatPhoneOf")
fun formatPhone(phone: String?): String = phone.formatPhone()

fun getOneDecimal(num: String): String {
    // '###,##0.0' keeps one decimal and groups thousands with the locale's separator, so 12345.67
    // gives '12,345.7' in an English locale; rounding is half-even.
    var b = num.toDouble()
    return DecimalFormat("###,##0.0").format(b)
}

//取整, 带,
fun getIntergeDecimal(num: String): String {
    // '###,###' drops the fraction with half-even rounding and groups thousands, so 12345.4 gives
    // '12,345'.
    var b = num.toDouble()
    return DecimalFormat("###,###").format(b)
}

fun hasService(mContext: Context?): Boolean {
    // A null context counts as no Play services; otherwise only ConnectionResult.SUCCESS counts as
    // available.
    var currentApiVersion: Int? = null
    if (mContext != null)
        currentApiVersion =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)
    return (currentApiVersion != null && currentApiVersion == ConnectionResult.SUCCESS)
}

/** Whether a native map can be shown here, as [hasNativeMap] tells. */
@JvmName("contextHasNativeMap")
fun Context?.hasNativeMap(): Boolean = hasNativeMap(this)

/**
 * 是否支持原生地图
 */
fun hasNativeMap(context: Context?): Boolean {
    // When the H5 map switch is '1', the native map is never used. Otherwise the result is always
    // true. A GOOGLE-flavoured build without Play services first re-initializes MapConfig: with
    // the remote privacy switch on and the channel check passing, it keeps the GOOGLE flavor;
    // otherwise it switches to the MAPBOX flavor.
    val mapImpH5 = BusinessGlobal.getMapImpH5()
    if (mapImpH5 == "1") {
        return false
    }
    if (MapConfig.getInstance().getFlavor() == MapConfig.Flavor.GOOGLE && !hasService(context)) {
        val huawei_privacy_switch =
            FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on"
        if (huawei_privacy_switch && SdkUtil.isHuaweiChannel()) {
            MapConfig.getInstance().initApplication(
                context?.applicationContext,
                MapConfig.Flavor.GOOGLE
            )
        } else {
            MapConfig.getInstance().initApplication(
                context?.applicationContext,
                MapConfig.Flavor.MAPBOX
            )
        }
    }
    return true
}

fun skipToMessage() {
    // Logged-in users go straight to the message page; others go to login with the message page
    // set as login_skip_path.
    if (LoginLoader.getInstance().isLogin()) {
        val postcard: Postcard =
            ARouter.getInstance().build("/supper/message_new")
                .withString("businessLine", "YumNow")
        RouterUtil.navigateTo(postcard)
    } else {
        val postcard: Postcard = ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
            .withString("login_skip_path", "/supper/message_new")
        RouterUtil.navigateTo(postcard)
    }
}

fun main(args: Array<String>) {
    // Prints '10000', since getReviewsStr returns counts up to 10000 unchanged.
    print(FuncUtils.getReviewsStr("10000"))
}

fun preLoadImage(urlList: MutableList<String>) {
    // Loads each URL through GlideAdvancedHelper into a throwaway ImageView built on the
    // application context, so no screen needs to be showing; an empty list does nothing.
    val application = BaseApplication.getApplication()
    for (i in 0..urlList.size - 1) {
        GlideAdvancedHelper.getInstance(
            application,
            ImageView(application)
        ).setUrl(urlList.get(i)).loadImage()
    }
}

fun go2H5Map() {
    // Opens the address picker page, built from the H5 base URL, in the web container.
    ARouter.getInstance().build("/sp/web_container")
        .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/select-address")
        .navigation()
}

fun getUnionMap(map1: HashMap<String, Int>, map2: Map<String, Int>): HashMap<String, Int> {
    // On a key found in both maps, the value from map1 wins: {a=1} and {a=2, b=3} give {a=1, b=3}.
    // The result is a new map and neither input changes.
    val set1 = map1.keys
    val set2 = map2.keys
    val unionSet = set1.union(set2)
    var unionMap = HashMap<String, Int>()
    unionSet.forEach { key ->
        if (map1.containsKey(key)) {
            map1[key]?.let {
                unionMap.put(key, it)
            }
        } else {
            map2[key]?.let {
                unionMap.put(key, it)
            }
        }
    }
    return unionMap
}



fun Boolean.toInt() = if (this) 1 else 0


/**
 * 商品spu可以选必选规格，所以能计算最低加价
 */
fun getTotalPrice(
    salePrice: Double,
    productProDetailRespDTOList: List<ProductProDetailRespDTO>
): String {
    // Only required groups add to the price; optional ones are ignored. Sale price 5.0 with one
    // required group of maxSelection 1 and add-ons 1.0 and 0.5 gives 5.5 before formatting.
    var totalPrice = 0.0
    productProDetailRespDTOList.forEach {
        if (it.required) {
            // Selections are ordered from cheapest to dearest by their add-on price. The
            // cheapest maxSelection required options are summed to give the lowest possible price.
            val list: List<Property> = it.selections.sortedBy { it.additionalPrice.amount.obj2Double() }
            list.forEachIndexed { index, property ->
                if (index < it.maxSelection.obj2Int()) {
                    totalPrice = NumCalculateUtils.add(totalPrice, property.additionalPrice.amount.obj2Double())
                }
            }
        }
    }
    totalPrice = NumCalculateUtils.add(salePrice, totalPrice)
    return FuncUtils.formatDollarAmount(totalPrice.toString())
}

// 判断商品是否相同用来合并
fun checkTheSameGoodsItem(item1: CartProductBean, item2: CartProductBean): Boolean {
    // Two lines merge only when they have the same SKU and the same property ids in any order;
    // missing properties count as an empty list.
    val item1Properties = item1.properties?.map { it.id } ?: listOf()
    val item2Properties = item2.properties?.map { it.id } ?: listOf()
    return item1.goodsSkuId == item2.goodsSkuId && item1Properties.size == item2Properties.size && item1Properties.containsAll(item2Properties)

}

// 获取折扣价格
fun getDisCountPrice(salePrice: Double, discountPrice: Double, promotion: ProductPromotion): String {
    // Mode '10' takes value as a percentage off: sale 10.0 with value 20 gives 8.0. Mode '20'
    // subtracts value and stops at 0, so 10.0 minus 12 gives 0.0. Mode '30' uses discountPrice as
    // it is, and any other mode gives 0.0.
    var price = when (promotion.discountMode) {
        // 百分比打折，折扣率=100-value
        "10" -> {
            val mul = NumCalculateUtils.div(
                NumCalculateUtils.sub(100.0, promotion.value.obj2Double()),
                100.0
            )
            NumCalculateUtils.mul(salePrice, mul)
        }
        // 直接打折 直减列表价value
        "20" -> {
            val sub = NumCalculateUtils.sub(salePrice, promotion.value.obj2Double())
            if (sub < 0) 0.0 else sub
        }
        // 优先折扣价，
        "30" -> discountPrice
        else -> 0.0
    }
    return FuncUtils.formatDollarAmount(price.toString())
}

// 根据地址字段判断是否可以提交
fun checkAddressInfoComplete(addressBean: AddressBean, businessType: String): Boolean {
    // Reads the order-submit address check flags from the common whitelist. When they are absent,
    // the check is off for yumnow and on for tinhnow.
    var jssdkWhiteListCommon = GsonUtils.fromJson<WhiteListBean?>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean?>() {}.type
    )
    var yumNow = jssdkWhiteListCommon?.apollo?.orderSubmitNeedCheckAddress?.yumNow ?: false
    var tinhNow = jssdkWhiteListCommon?.apollo?.orderSubmitNeedCheckAddress?.tinhNow ?: true
    var provinceCode = !addressBean.provinceCode.isNullOrEmpty()
    var districtCode = !addressBean.districtCode.isNullOrEmpty()
    var communeCode = !addressBean.communeCode.isNullOrEmpty()
    // An address counts as incomplete only when province, district and commune codes are all empty
    // and that business's check is on, so any single code is enough. Unknown business types follow
    // the yumnow flag.
    return when (businessType) {
        "yumnow" -> {
            !(!(provinceCode || districtCode || communeCode) && yumNow)
        }
        "tinhnow" -> {
            !(!(provinceCode || districtCode || communeCode) && tinhNow)
        }
        else -> {
            !(!(provinceCode || districtCode || communeCode) && yumNow)
        }
    }
}

/** The same check on the receiver, for callers that call it on the address. */
@JvmName("checkAddressInfoCompleteOf")
fun AddressBean.checkAddressInfoComplete(businessType: String): Boolean =
    checkAddressInfoComplete(this, businessType)

fun hasStock(promotion: ProductPromotion): Boolean {
    // Limit type '10' always has stock. Any other type needs a stock count above 0, and unreadable
    // stock counts as 0.
    val stock = promotion.stock.obj2Int()
    return when (promotion.limitType) {
        "10" -> {
            true
        }
        else -> {
            stock > 0
        }
    }
}

/** The same check on the receiver; no promotion has no stock. */
@JvmName("hasStockOf")
fun ProductPromotion?.hasStock(): Boolean = this != null && hasStock(this)

//日期名称 + 时间
fun getWholeName(mContext: Context, time: String): String {
    // Joins the day label from getDateName with the delivery_time_about text holding the 'HH:mm'
    // part; the same time value feeds both.
    var simpleFormat = DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
    var date = DateFormatUtils.getSdfTime(time, simpleFormat)

    var day = getDateName(mContext, date);

    // 14:23
    var simpleFormat2 = DateFormatUtils.getSimpleFormat("HH:mm")
    var date2 = DateFormatUtils.getSdfTime(time, simpleFormat2)
    val string2 = mContext.getString(R.string.delivery_time_about)
    val aboutTime = String.format(string2, date2)
    return day + aboutTime
}

//${date} 周一 主要逻辑
private fun getDateName(context: Context, date:String): String {

    //start 时间转成format
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    //pos 为指针开始解析的位置
    val pos = ParsePosition(0)
    // date must be in 'dd/MM/yyyy'. Text that does not parse yields null, and the getTime call
    // then throws.
    val date2 = sdf.parse(date, pos)
    val time = date2.getTime().toString()
    //解析成 dd MMM 格式
    val loaction = DateFormatUtils.getSdfTime(time, DateFormatUtils.getSimpleFormat("dd MMM", Locale.US))

    // Today is detected by comparing the date text with the current date formatted the same way,
    // so the device's time zone decides.
    if (date ==  TimeUtils.getNowString(SimpleDateFormat("dd/MM/yyyy"))) {
        val string = context.getString(R.string.message_time_today)
        return "$string ($loaction)"

    } else {
        //周二 (17 Feb)
        val lang = GlobalVarUtils.getLang()
        // English takes the first three letters of the weekday plus '.', as in 'Tue. (17 Feb)'.
        // Khmer uses the same letters with no dot or space. Chinese uses the full Chinese weekday.
        // Other languages follow English.
        val string = context.getString(R.string.language_en)
        if (lang == string) {
            var dateName = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            val substring1 = dateName.take(3)
            return "$substring1. ($loaction)"
        } else if (lang == context.getString(R.string.language_khmer)) {
            var dateName = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            val substring1 = dateName.take(3)
            return "$substring1($loaction)"
        } else if (lang == context.getString(R.string.language_zh)) {
            var dateName = TimeUtils.getChineseWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            return "$dateName($loaction)"
        } else {
            var dateName = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            val substring1 = dateName.take(3)
            return "$substring1. ($loaction)"
        }

    }
}

//价格格式化,去掉最后一个0
fun com.chaos.module_common_business.model.Price?.formatPriceDropLastZero(): String {
    // Same three-way choice and two-decimal US formatting as formatPrice, for the business-module
    // Price type; the result then passes through formatNumWithoutDot.
    return if (this == null) {
        ""
    } else if (this.amount != null) {
        var amount = String.format(Locale.US, "%.2f", this.amount.obj2Double())
        ("$" + amount).formatNumWithoutDot()
    } else if (this.currency == "USD") {
        var amount = String.format(Locale.US, "%.2f", ((this.cent as Double) / 100).obj2Double())
        ("$" + amount).formatNumWithoutDot()
    } else {
        var amount = String.format(
            Locale.US,
            "%.2f",
            ((this.cent as Double) / (this.centFactor as Double)).obj2Double()
        )
        ("$" + amount).formatNumWithoutDot()
    }
}

//判断时间戳是否为今日
fun isToday(time: String, pattern: String = "yyyy-MM-dd"): Boolean {
    try {
        // time is epoch milliseconds as text, and anything toLong cannot read returns false. The
        // pattern sets the granularity, so 'yyyy-MM' tests for the same month instead of the same
        // day. Both dates are formatted in the device's time zone.
        val pre = Date(time.toLong())
        val df = SimpleDateFormat(pattern)
        val today = Date()
        if (df.format(pre) == df.format(today)) {
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

//周一到周日
fun getWeekday(mContext: Activity, weekdayCode: String?): String {
    if (weekdayCode != null) {
        // Upper-case English day names map to week1 for MONDAY through week7 for SUNDAY; null or
        // any other text gives ''.
        when (weekdayCode) {
            "SUNDAY" -> return mContext.getString(R.string.week7)
            "MONDAY" -> return mContext.getString(R.string.week1)
            "TUESDAY" -> return mContext.getString(R.string.week2)
            "WEDNESDAY" -> return mContext.getString(R.string.week3)
            "THURSDAY" -> return mContext.getString(R.string.week4)
            "FRIDAY" -> return mContext.getString(R.string.week5)
            "SATURDAY" -> return mContext.getString(R.string.week6)
        }
    }
    return ""
}

/**
 * 适配全面屏获取状态栏高度
 */
fun getStatusBarHeight(context: Fragment): Int {
    // Total top bar height: the theme's action bar height, or the simpleBarHeight dimension when
    // the theme gives none, plus the top inset. On SDK 35 and later the inset comes from
    // BaseActivity.getSystemBarTopHeight. Earlier, it is the status bar height when a transparent
    // status bar is supported, else 0.
    val statusBarHeight = if (StatusBarUtils.supportTransparentStatusBar()) BarUtils.getStatusBarHeight() else 0
    val activity = context.activity

    var actionBarHeight = if (activity != null) {
        getActionBarHeight(activity)
    } else {
        0
    }
    if (actionBarHeight <= 0) {
        actionBarHeight = context.resources.getDimensionPixelOffset(com.chaos.lib_common.R.dimen.simpleBarHeight)
    }
    return if (Build.VERSION.SDK_INT >= 35) {
        actionBarHeight + BaseActivity.getSystemBarTopHeight()
    } else {
        actionBarHeight + statusBarHeight
    }
}

fun getActionBarHeight(context: FragmentActivity): Int {
    val tv = TypedValue()
    // Returns 0 when the theme does not define actionBarSize.
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
    } else {
        0
    }
}

fun applyActionBar(view: View, context: Fragment) {
    val statusBarHeight =
        if (StatusBarUtils.supportTransparentStatusBar()) BarUtils.getStatusBarHeight() else 0
    // The view gets the full bar height with only the inset as top padding, so its content sits in
    // the action bar area below the status bar. The view must already have layout params.
    var paddingTop = statusBarHeight
    if (android.os.Build.VERSION.SDK_INT >= 35) {
        paddingTop = BaseActivity.getSystemBarTopHeight()
    }
    val toolBarHeight = getStatusBarHeight(context)
    view.layoutParams.height = toolBarHeight
    view.setPadding(0, paddingTop, 0, 0)
}

/** The same on the receiver view, for callers that call it on the bar. */
@JvmName("applyActionBarOn")
fun View.applyActionBar(context: Fragment) = applyActionBar(this, context)

fun getActivityLightTitleKey(context: Context): String {
    val lang = GlobalVarUtils.getLang()
    // Unknown languages get the English key.
    return if (lang == context.getString(R.string.language_en)) {
        "open.page.theme.area.name.en"
    } else if (lang == context.getString(R.string.language_khmer)) {
        "open.page.theme.area.name.km"
    } else if (lang == context.getString(R.string.language_zh)) {
        "open.page.theme.area.name.zh"
    } else {
        "open.page.theme.area.name.en"
    }
}

fun showNavigation(activity: Activity, mLat: String, mLnt: String, mAdsTitle: String) {
    // The title is URI-encoded so that spaces and symbols in it do not break the geo query.
    val uri = Uri.parse("geo:$mLat,$mLnt?q=$mLat,$mLnt(${Uri.encode(mAdsTitle)})")
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)

    // When no installed app handles the geo URI, the same point opens in a web map page instead.
    if (mapIntent.resolveActivity(activity.packageManager) == null) {
        val webIntent = Intent(Intent.ACTION_VIEW, uri)
        webIntent.action = Intent.ACTION_VIEW
        webIntent.data = Uri.parse(
            "http://maps.google.com/maps?mrt=loc&q=$mLat,$mLnt"
        )
        activity.startActivity(webIntent)
    } else {
        activity.startActivity(mapIntent)
    }
}

/** Opens a map app at the point (the web map when none is installed), as [showNavigation] does. */
@JvmName("showNavigationFrom")
fun Activity.showNavigation(mLat: String, mLnt: String, mAdsTitle: String) = showNavigation(this, mLat, mLnt, mAdsTitle)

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
import com.chaos.module_common_business.R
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

object FuncUtils {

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
        a = rad(lat1) - rad(lat2)
        b = rad(lng1) - rad(lng2)
        // Haversine formula on a sphere of EARTH_RADIUS; a and b are the latitude and longitude
        // differences in radians, and the asin term gives the central angle.
        var s = 2 * asin(
            sqrt(sin(a / 2).pow(2.0) + cos(rad(lat1)) * cos(rad(lat2)) * sin(b / 2).pow(2.0))
        )
        s *= EARTH_RADIUS
        // Rounds to four decimal places in metres, e.g. 1234.567891 becomes 1234.5679, so the
        // result is stable for display and comparison.
        s = Math.round(s * 10000.0) / 10000.0
        return s
    }

    /**
     * Uses the platform Location.distanceTo, which returns metres as a Float; results can differ
     * slightly from algorithm because that method uses an ellipsoid model rather than a fixed
     * sphere.
     */
    fun algorithmNew(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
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
        // Up to 10000 the raw string is returned unchanged; above that it is truncated to whole
        // thousands, e.g. "12345" gives "12k+". A value that obj2Int cannot parse falls into the
        // first branch only if it converts to 10000 or less.
        return if(num.obj2Int()<=10000) num else "${num.obj2Int()/1000}k+"
    }

    fun getLanguageName(context: Context, item:LanguageBean?):String{
        if(item==null)return ""
        return when(GlobalVarUtils.lang){
            context.getString(R.string.language_en)-> item.en_US_2?:""
            context?.getString(R.string.language_khmer)-> item.km_KH_2?:""
            context?.getString(R.string.language_zh)-> item.zh_CN_2?:""
            else->item.en_US_2?:""
        }
    }

    fun getLanguageName(context: Context, item:LanguageValueBean?):String?{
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
        return context.getContextScopeName(item)
    }

    /**
     * 营业时间
     * */
    fun getBusinessHour(mList: List<List<String>>): String? {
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
            // Sorts by the text before the first "-", so order is lexicographic: "09:00" sorts
            // before "10:00", but "9:00" would sort after "10:00". Times must be zero-padded for
            // this to match clock order.
            listStr.sortBy { it.split("-")[0] }
        }
        // Returns the first window whose start hour is still later than the current hour; minutes
        // are ignored, so a window starting at the current hour is skipped.
        listStr.forEach {
            if (intime(it)) {
                return it
            }
        }
        // When every window has already started today, falls back to the earliest one, which is
        // taken to mean the next day's opening.
        return listStr[0]
    }

    fun intime(hour: String): Boolean {
        val instance = Calendar.getInstance()
        // The current hour is read in GMT+7 regardless of the device time zone, so the comparison
        // assumes business hours are given in that zone.
        instance.timeZone = TimeZone.getTimeZone("GMT+7")
        val cur_hour = instance[Calendar.HOUR_OF_DAY]
        // Expects "HH:mm-HH:mm"; only the hour of the start time is used.
        val s_hour = hour.split("-")[0].split(":")[0]
        return cur_hour < s_hour.obj2Int()
    }

    ///获取每个预约日期下所有的时间
    fun getAppointements(context: Context,asapTime:String,bsiTimeList:List<AvailableTime>):TreeMap<String,ArrayList<String>>{
        val treeMap = TreeMap<String, ArrayList<String>>()
        if (bsiTimeList.isEmpty()) return treeMap
        val keys = mutableListOf<Long>()
        val values = mutableListOf<Long>()
        bsiTimeList.forEach{
            keys.add(it.date.obj2Long())
        }
        //排序
        if (keys.size > 1) {
            // Sorting the timestamps first means each day's list of times is built in ascending
            // order, and the TreeMap then orders the day keys.
            keys.sortBy { it }
        }
        keys.forEach {
            // Keys are "dd/MM/yyyy" strings, so TreeMap orders them by day first, not by calendar
            // date; e.g. "02/01/2025" sorts before "15/12/2024".
            val str= DateFormatUtils.getSdfTime(it.toString(), DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
            val str2= DateFormatUtils.getSdfTime(it.toString(), DateFormatUtils.getSimpleFormat("HH:mm"))
            // Several timestamps on the same day share one key and are appended to that day's
            // list.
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
        val s = timeInteval.split("-")
        ///asapTime  13:48
        var asapHour = asapTime.split(":")[0].obj2Int()
        var asapMinute = asapTime.split(":")[1].obj2Int()
        ///timeInteval  时间区间
        var firstHour = s[0].split(":")[0].obj2Int()
        var firstMinute = s[0].split(":")[1].obj2Int()
        var secondHour = s[1].split(":")[0].obj2Int()
        var secondMinute = s[1].split(":")[1].obj2Int()
        // The start time is clamped up to the window start when it lies before it.
        if (asapHour < firstHour) {
            asapHour = firstHour
            asapMinute = firstMinute
        }else if (asapHour == firstHour) {
            if (asapMinute < firstMinute) {
                asapMinute = firstMinute
            }
        }
        var limitMinute = 0
        // Rounds the start up to the next half-hour slot: 13:15 becomes 14:00, 13:45 becomes
        // 14:30, and an exact 13:00 becomes 13:30. Minutes 1 to 30 round to the next hour, 31 to
        // 59 to the next half hour.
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
        // Rounds the window end down to the last half-hour slot: 22:00 becomes 21:30, 22:20
        // becomes 22:00, 22:45 becomes 22:30.
        if (secondMinute == 0) {
            limitMinute = 30
            secondHour--
        }else if (1<=secondMinute && secondMinute<31) {
            limitMinute = 0
        }else{
            limitMinute = 30
        }
        val timeItem: ArrayList<String> = getHalfHour(context,asapHour,asapMinute,secondHour,limitMinute)
        timeList.addAll(timeItem)
        return timeList;
    }

    private fun getHalfHour(context:Context,firstHour: Int, firstMinute: Int, secondHour: Int, secondMinute: Int): ArrayList<String> {
        val halfList = ArrayList<String>()
        // Produces nothing when the start lies after the end; a start equal to the end produces
        // exactly that one slot.
        if (firstHour <= secondHour && (firstHour != secondHour || firstMinute <= secondMinute)) {
            if (firstHour == secondHour && firstMinute == secondMinute) {
                halfList.add(
                    formatTime(context, firstHour, firstMinute)
                )
            } else {
                var start = firstHour
                while (start <= secondHour) {
                    // firstMinute is only ever 0 or 30 here; any other value adds no slots for the
                    // hour but the loop still advances.
                    when(firstMinute){
                        0->{
                            halfList.add(
                                formatTime(context, start, 0)
                            )
                            // The ":30" slot of the last hour is added only when the end limit is
                            // 30.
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
                            // When starting on the half hour, each step emits hh:30 and then
                            // (hh+1):00, so the next hour's ":00" is not emitted twice.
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
            // Wraps hours outside 0 to 24 back into range, e.g. 25 becomes 1 and -1 becomes 23; 24
            // itself is kept as "24".
            hour > 24 -> hour - 24
            hour < 0 -> hour + 24
            else -> hour
        }
        // The hour and minute are zero-padded to "HH:mm" before being inserted into the localized
        // template.
        return String.format(context.getString(com.chaos.superapp.R.string.delivery_time_about), "${String.format("%02d", tempHour)}:${String.format("%02d", minute)}")
    }

    /**
     * 店铺分类
     * */
    fun getType(context: Context, businessScopes: BusinessScopes?): String {
        var result = ""
        // Names are joined with "、"; substringBeforeLast then removes the trailing separator. A
        // null name in the chosen language appears as the text "null".
        if (businessScopes.isNullOrEmpty()) return result
        when (GlobalVarUtils.lang) {
            context.getString(com.chaos.superapp.R.string.language_en) -> {
                businessScopes.forEach {
                    result += (it.en_US_2 + "、")
                }
            }
            context.getString(com.chaos.superapp.R.string.language_khmer) -> {
                businessScopes.forEach {
                    result += (it.km_KH_2 + "、")
                }
            }
            context.getString(com.chaos.superapp.R.string.language_zh) -> {
                businessScopes.forEach {
                    result += (it.zh_CN_2 + "、")
                }
            }
            else -> {
                businessScopes.forEach {
                    result += (it.en_US_2 + "、")
                }
            }
        }
        return result.substringBeforeLast("、")
    }

    fun getTypeFirst2(businessScopes: List<String>?): String {
        var result = ""
        if (businessScopes.isNullOrEmpty()) return result
        // Only the first two entries are kept, e.g. ["a","b","c"] gives "a、b".
        businessScopes.forEachIndexed { index, s ->
            if(index<2)
                result += (s + "、")
        }
        return result.substringBeforeLast("、")
    }

    fun getTypeV2(businessScopes: List<BusiScopeV2>?):String{
        var result = ""
        if (businessScopes.isNullOrEmpty()) return result
        // Each top-level name is followed by its sub-classification names in one flat list.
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
        businessScopes.forEach {
            result+=it.classificationName+"、"
        }

        return result.substringBeforeLast("、")
    }
    fun getAnnoucement(context: Context, item: Announcement?):String?{
        if(item==null)return ""
        return when(GlobalVarUtils.lang){
            context.getString(com.chaos.superapp.R.string.language_en)-> item.en_US_2
            context.getString(com.chaos.superapp.R.string.language_khmer)-> item.km_KH_2
            context.getString(com.chaos.superapp.R.string.language_zh)-> item.zh_CN_2
            else->item.en_US_2
        }
    }
    fun getName(context: Context, item: Name?):String?{
        if(item==null)return ""
        return when(GlobalVarUtils.lang){
            context.getString(com.chaos.superapp.R.string.language_en)-> item.en_US_2
            context.getString(com.chaos.superapp.R.string.language_khmer)-> item.km_KH_2
            context.getString(com.chaos.superapp.R.string.language_zh)-> item.zh_CN_2
            else->item.en_US_2
        }
    }
    fun getNameLang(context: Context, item: NameLang?):String?{
        if(item==null)return ""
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
        return when{
            // Zero or negative ratings map to rate3, 4.0 and above to rate1, and everything in
            // between to rate2.
            level<=0-> com.chaos.superapp.R.mipmap.rate3
            level>=4.0-> com.chaos.superapp.R.mipmap.rate1
            else-> com.chaos.superapp.R.mipmap.rate2
        }
    }

    /**
     * 距离
     * */
    fun getDistance(l:Long):String?{
        return getContextDistance(l)
    }
    fun getDistance(d:Double):String?{
        // Fractional values are truncated toward zero before formatting, e.g. 12.9 is formatted as
        // 12.
        return getDistance(d.toLong())
    }

    /**
     * $ Amount
     * */
    fun formatDollarAmount(amount: String?): String? {
        return formatContextDollarAmount(amount)
    }

    /**
     * 订单格式化
     * */
    fun String.orderNoFormat(): String {
        val regex = "(.{4})".toRegex()
        // Inserts a tab after every group of four characters, e.g. "12345678" becomes
        // "1234\t5678\t"; a trailing tab appears whenever the length is a multiple of four.
        return regex.replace(this,"$1\t")
    }

    //判断属性是否完全相同
    fun isPropertiesSame(list1: ArrayList<Property>?, list2: ArrayList<Property>?): Boolean {
        // Two null lists count as the same; a null list and a non-null list never do.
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
        // Compares ids as sets after an equal-size check, so duplicates can hide differences: ids
        // [a,a,b] and [a,b,b] are reported as the same.
        return list1ids.containsAll(list2ids)
    }

    //判断属性是否完全相同
    fun isPropertiesSame2(list1: ArrayList<Property>?, list2: ArrayList<PropertyTrail>?): Boolean {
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
        return when(code){
            "M002"->"REST"
            "M003"->"CLOSED"
            else->"OPEN"
        }
    }

    /**
     * Returns true when any entry has more than one selection, or exactly one selection that is
     * not required; all other entries count as single-property.
     */
    fun bMultiPropeties(list: List<ProductProDetailRespDTO>): Boolean {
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
        // Opacity is 1 before start and 0 after end. In between it is (end-cur)/end, which uses
        // end rather than end-start, so it equals 1 at cur = start only when start is 0.
        if(cur<start)return 1.obj2Float()
        if(cur>end)return 0.obj2Float()
        return ((end-cur)/(end)).obj2Float()
    }
    fun visibleByScroll(cur:Float,start:Float,end:Float):Float{
        // No clamping: the result goes below 0 before start and above 1 after end, and is
        // undefined when start equals end.
        return (cur-start)/(end-start)
    }

    /**
     * 登录成功后跳转
     * */
    fun loginSuccessEvent(fragment: BaseFragment<*>, path: String?, loginBundle: Bundle?){
        // Clears the address and payment selections cached for the previous session before any
        // navigation, so the new user does not inherit them.
        EventBus.getDefault().post(LoginEvent(""))
        //清除默认地址选择
        GlobalVarUtils.defaultAddress = ""
        GlobalVarUtils.selecttedAddressBean = ""
        GlobalVarUtils.selecttedAddressBeanOrder = ""
        GlobalVarUtils.payMethod = ""
        GlobalVarUtils.payOnlineMethod = 0
        GlobalVarUtils.shopPayOnLineWay = 0
        GlobalVarUtils.redAreaLat = ""
        // Refreshes user info; both success and error are ignored.
        LoginLoader.getInstance().getUserInfo().subscribe(Consumer {

        }, Consumer {

        })
        // With no target path, returns to the home entry: finishes LoginActivity if that is the
        // host, otherwise opens the main fragment or pops back to MainFragment.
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
                // The first argument selects a business line's main page (211 here) and the second
                // the tab index within it.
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
                val whiteList = GsonUtils.fromJson<WhiteListBean>(
                    BusinessGlobal.jssdkWhiteListCommon,
                    object : TypeToken<WhiteListBean>() {}.type
                )
                var goBack: String? = ""
                if(whiteList!=null && whiteList.apollo!=null){
                    goBack = whiteList.apollo?.tNSupplierIncomePageGoBack
                }
                // The wallet check runs only when the whitelist flag is present and not "1"; a
                // null flag, a missing whitelist or "1" leads to the user-name lookup instead.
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
                // The bundle must hold a CartBean under "cart_bean"; a null bundle or a missing
                // entry throws at this cast.
                val cartBean=loginBundle?.getSerializable("cart_bean") as CartBean
                // The cart is handled first, and the submit page opens only from the callback; the
                // new postcard receives the original loginBundle, not the local bundle.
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
                // Bind links are handed to RouteUtil after the main fragment opens instead of
                // being routed with ARouter.
                if(path.contains("SuperApp://SuperApp/bindTg")){
                    RouterUtil.navigateTo("/sp/mainfragment")
                    RouteUtil.getValidRoute(path)
                }else{
                    RouterUtil.navigateTo("/home/home")
                    handerCartBusiness(false, "", null)
                    // Unknown paths are routed with ARouter, and any exception from building or
                    // navigating is swallowed, so the user stays on home.
                    try {
                        RouterUtil.navigateTo(ARouter.getInstance().build(path))
                    }catch (e:Exception){}
                }
            }
        }
    }

    fun formatWithDot(numStr: String): String? {
        // An empty string gives "0.00"; otherwise the value is shown with two decimals, e.g.
        // "3.456" gives "3.46" under DecimalFormat's default HALF_EVEN rounding.
        if(numStr.isEmpty()) return "0.00"
        var decimalFormat = DecimalFormat("#0.00")
        return decimalFormat.format(numStr.obj2Double())
    }
}

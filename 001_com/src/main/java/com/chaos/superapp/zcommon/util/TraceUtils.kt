/*
 * Sends analytics events for the takeaway screens: each post method fills an ArrayMap of
 * parameters and hands it to LKDataManager.traceEvent with the category "other", an event id and a
 * display name, while the setTraceData builders either delegate to CommonTraceUtils or return the
 * parameters as JSON for later decoding by traceDataToArray. initTrackerHandler sets up two paths:
 * a Tracker callback that reshapes the parameters of a fragment's events, and fragment lifecycle
 * callbacks that keep a stack of top-level page names with their start times. The page stack also
 * drives a single waterfall-ad stay session. postHomeAdTraceDataClick calls start, and the next
 * page to begin timing is bound to the session and reports an entry event. When that page's timing
 * ends it reports the stay, and clear drops the session once the page leaves the stack. All of
 * this state lives in the object and is shared by every caller.
 */
package com.chaos.superapp.zcommon.util

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.superapp.home.model.Location
import me.jessyan.autosize.utils.LogUtils

/**
 * Event constants below hold an event id and a display name joined by "@"; callers split at "@"
 * and pass part 0 as the event id and part 1 as the name, so one id such as takeawayStoreClick is
 * reused under several names for different screens.
 */
object TraceUtils {
    //外卖-【外卖】-【[摘要]】  名称-【动作】 uri-事件名称
    /** 外卖首页-会进入外卖首页
     * source    String    来源
     * pageSource    Array
     */
    const val takeawayPageEnter: String = "takeawayPageEnter@外卖首页-进入外卖首页"

    /** 外卖首页-附近门店
     * pageName    String    参照产品定义文档中的页面名称
     * source    String    新版参照文档中的渠道名称定义;老版用sc
     * storeName    String    品牌名称
     * plateId    String    品牌ID。如有，则填充
     * shopName    String    门店名称
     * storeNo    String    增加字段。门店号
     * contentType    String    参照产品定义文档中的内容类型
     * contentId    String    参照产品定义文档中的内容ID
     * activityId    String    参照产品定义文档中的内容ID
     * position    String    参照产品定义文档中的位置
     * pageSource    Array
     */
    //门店-门店点击
    const val takeawayStoreClick: String = "takeawayStoreClick@外卖首页-附近门店点击"

    //门店-门店点击
    const val takeawayCategoryStoreClick: String = "takeawayStoreClick@分类-分类门店点击"

    //门店-门店点击
    const val takeawayFavStoreClick: String = "takeawayStoreClick@门店收藏-收藏门店点击"

    //门店-门店点击
    const val takeawayBrandStoreClick: String = "takeawayStoreClick@品牌列表门店点击"

    //商品-商品点击
    const val takeawayACFProductClick: String = "takeawayProductClick@按时吃饭列表-按时吃饭商品点击"

    //新店-新店点击
    const val takeawayNewStoreClick: String = "takeawayStoreClick@新店列表门店点击"

    //品牌-品牌点击
    const val takeawayBrandClick: String = "takeawayBrandClick@商品专题页-品牌点击"

    //商品-商品点击
    const val takeawayMerchantProductClick: String =
        "takeawayProductClick@门店页-门店页商品点击"

    //商品-商品点击
    const val takeawayZDYProductClick: String =
        "takeawayProductClick@自定义商品专题页-自定义专题页商品点击"

    //门店-点击结算
    const val takeawayMerchantClick: String = "takeawayStoreClick@门店页-点击结算"

    //搜索-有搜索结果显示
    const val takeawaySearchPageResult: String = "takeawaySearchPageResult@搜索-有搜索结果显示"

    //搜索-进入搜索页
    const val takeawaySearchPageEnter: String = "takeawayPageEnter@搜索-进入搜索页"

    //门店-搜索门店点击
    const val takeawaySearchStoreClick: String = "takeawayStoreClick@搜索-搜索门店点击"

    //门店-搜索门店曝光
    const val takeawaySearchStoreExposure: String =
        "takeawayStoreExposure@搜索-搜索门店曝光"

    //商品-搜索商品曝光
    const val takeawaySearchProductExposure: String =
        "takeawayProductExposure@搜索-搜索商品曝光"


    //广告-顶部快捷选项点击
    const val takeawayShortcutOptionClick: String = "takeawayAdvertClick@顶部快捷选项点击"


    //商品-自定义商品专题页商品曝光
    const val takeawayZDYProductExposure: String =
        "takeawayProductExposure@自定义商品专题页-自定义专题页商品曝光"

    //品牌-品牌曝光
    const val takeawayBrandExposure: String = "takeawayBrandExposure@商品专题页-品牌曝光"

    //外卖首页-免配送费
    const val takeawayStoreClick1: String = "takeawayStoreClick@外卖首页-免配送费点击"

    //商品-商品曝光
    const val takeawayMerchantProductExposure: String =
        "takeawayProductExposure@门店页-门店页商品曝光"

    //广告-活动精选专区点击
    const val takeawayActivityLightClick: String = "takeawayAdvertClick@活动精选专区点击"

    //门店-自定义门店专题页点击
    const val takeawayZDYStoreClick: String =
        "takeawayStoreClick@自定义门店专题页-自定义门店专题页点击"

    //外卖首页-免配送费曝光
    const val takeawayStoreExposure1: String = "takeawayStoreExposure@外卖首页-免配送费曝光"

    //门店-自定义门店专题页曝光
    const val takeawayZDYStoreExposure: String =
        "takeawayStoreExposure@自定义门店专题页-自定义门店专题页曝光"

    //门店-品牌列表门店曝光
    const val takeawayBrandStoreExposure: String =
        "takeawayStoreExposure@品牌列表门店曝光"

    //商品-商品曝光
    const val takeawayACFProductExposure: String =
        "takeawayProductExposure@按时吃饭列表-按时吃饭商品曝光"

    //门店-分类门店曝光
    const val takeawayCategoryStoreExposure: String =
        "takeawayStoreExposure@分类-分类门店曝光"

    //广告-顶部快捷选项曝光
    const val takeawayShortcutOptionExposure: String = "takeawayAdvertExposure@顶部快捷选项曝光"

    //新店-新店曝光
    const val takeawayNewStoreExposure: String = "takeawayStoreExposure@新店列表门店曝光"

    //门店-门店曝光
    const val takeawayStoreExposure: String = "takeawayStoreExposure@外卖首页-附近门店曝光"

    //广告-活动精选专区曝光
    const val takeawayActivityLightExposure: String = "takeawayAdvertExposure@活动精选专区曝光"

    //门店-门店曝光
    const val takeawayFavStoreExposure: String =
        "takeawayStoreExposure@门店收藏-收藏门店曝光"

    //门店页-停留下单页的时长
    const val takeawayMerchantPageResidenceTime: String =
        "takeawayPageResidenceTime@门店页-停留下单页的时长"

    //提交订单页-停留时长
    const val takeawayPageResidenceTime: String =
        "takeawayPageResidenceTime@提交订单页-提交订单页停留时长"

    //门店视频点击次数
    const val playVideoClickCount: String = "playVideoClickCount@门店视频点击次数"

    //门店视频完播次数
    const val playVideoFinishCount: String = "playVideoFinishCount@门店视频完播次数"

    //播放下单数
    const val playVideoOrderCount: String = "playVideoOrderCount@播放下单数"

    /**
     * Parameter key names for callers building event maps; the methods below write the same keys
     * as literal strings.
     */
    const val pageName = "pageName"
    const val pageSource = "pageSource"
    const val plateId = "plateId"
    const val type = "type"

    /**
     * Id of the current search, set by callers; postTraceDataToSearchForOrder sends it with the
     * next order and then resets it to empty, and an empty value means there is no search to link.
     */
    var searchUUID = ""

    /**
     * Store number to plateId for paid stores seen by postToPayTraceDataGlance; paid click and
     * order events are sent only for stores found here, and nothing in this object removes
     * entries.
     */
    var toPayStoreNoMap = ArrayMap<String, String>()//付费-门店id:plateId

    /**
     * Start time in ms of each page currently being timed, keyed by fragment class simple name; an
     * entry exists from startPageTiming until endPageTiming, and its absence tells the destroy
     * callback that the page below must start timing again.
     */
    private var pageStartTimeMap = ArrayMap<String,Long>()

    /**
     * Names of top-level pages in the order they started; the last element is treated as the
     * visible page. A name appears at most once because handlePageTransition only adds names not
     * already present.
     */
    private var pageStack = mutableListOf<String>()

    /**
     * Stay session key to the page name it is bound to; an empty string means start has run but no
     * page has started timing since.
     */
    private val stayMap = ArrayMap<String,String>()

    /**
     * Stay session key to the parameter map given to start, sent with both the entry and the stay
     * events.
     */
    private val stayParamsMap = ArrayMap<String, ArrayMap<String, Any?>>()


    /**
     * With a fragment, the Tracker callback turns each event's parameters into one request: source
     * is copied, and every value under a key containing "pageSource_" is appended after a space
     * into one pageSource, or "Other" if there is none. The other keys are then copied over. For
     * example source "banner", pageSource_1 "Home" and pageSource_2 "Store" give pageSource " Home
     * Store", in the map's iteration order. With a FragmentActivity, lifecycle callbacks keep the
     * page stack and the timings.
     */
    fun initTrackerHandler(fragment: Fragment?, activity: Activity?) {
        fragment?.let {
            Tracker.init(it) { fragment, eventId, params ->
                //处理事件数据，例如发送到服务器
                LogUtils.e("onEvent eventId:\nevent:${eventId} \nparams:${params.toString()}")

                // Any exception while building or sending is logged and the event is dropped, for
                // example a non-String source, or an eventId without "@", whose split then has no
                // element 1.
                try {
                    var pageSource = ""
                    val requestParams = ArrayMap<String, Any?>()
                    if (params.containsKey("source")) {
                        requestParams["source"] = params["source"] as String
                    }

                    val pageSourceParams = params.filterKeys { it.contains("pageSource_") }
                    pageSourceParams.forEach { (key, value) ->
                        pageSource += " $value"
                    }
                    if(pageSource.length>0){
                        requestParams["pageSource"] = pageSource
                    }else {
                        requestParams["pageSource"] = "Other"
                    }


                    // source is copied a second time here with the same value; the pageSource_
                    // keys are left out, so only the joined pageSource reaches the request.
                    val otherParams = params.filterKeys { !it.contains("pageSource_") }
                    otherParams.forEach { (key, value) ->
                        requestParams[key] = value
                    }

                    // The eventId is split at "@": part 0 is the event id and part 1 the display
                    // name, matching the constants above.
                    LKDataManager.traceEvent(
                        "other",
                        eventId.split("@")[0],
                        eventId.split("@")[1],
                        requestParams,
                        fragment
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("onEvent eventId error:" + e.message)

                }

            }
        }


        // Passing true makes the callbacks fire for nested fragments as well, so each callback
        // filters out child and ViewPager fragments and only top-level pages are timed.
        if (activity != null && activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // Example: page A starts, giving stack [A] with A timed; page B starts, so A's
                    // timing ends and its stay may be reported, then B is timed and the stack is
                    // [A, B].
                    if (!isChildFragment(f) && !isViewPagerFragment(f)) {
                        val currentPageName = getTrackablePageName(f)
                        handlePageTransition(currentPageName, f)
                    }
                }

                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    if (!isChildFragment(f) && !isViewPagerFragment(f)) {
                        val pageName = getTrackablePageName(f)
                        endPageTiming(pageName, f)
                        // remove deletes the name wherever it sits, not only at the top; clear
                        // then checks whether the stay session's page has left the stack.
                        pageStack.remove(pageName)
                        clear()
                        // Continuing the example, destroying B leaves [A]. A has no start time,
                        // since its timing ended when B started, so A is timed again; if A is the
                        // stay session's page, its entry event is sent again. The destroyed
                        // fragment is passed as the fragment for those events.
                        if (pageStack.isNotEmpty()) {
                            val nextPage = pageStack.last()
                            if (!pageStartTimeMap.containsKey(nextPage)) {
                                startPageTiming(nextPage, f)
                            }
                        }
                    }
                }
            }, true)
        }
    }

    /**
     * Begins a stay session. The key holds the entry event id before "@" and the stay event id
     * after it, and the empty binding waits for the next page to start timing. params is stored as
     * given, so the later "time" changes are made on the caller's map. A new call points
     * nearbyAdStay at the new key.
     */
    fun start(key:String,params: ArrayMap<String, Any?>){
        nearbyAdStay = key
        stayMap[nearbyAdStay] = ""
        stayParamsMap[nearbyAdStay] = params
    }

    /**
     * The stay entry is removed only when its bound page is no longer on the page stack.
     */
    fun clear(){
        // Does nothing while the session is unbound or absent, so a session started before its
        // page appears survives the destruction of other pages.
        val boundPage = stayMap[nearbyAdStay]
        if(!boundPage.isNullOrEmpty() && !pageStack.contains(boundPage)){
            stayMap.remove(nearbyAdStay)
            stayParamsMap.remove(nearbyAdStay)
            nearbyAdStay = ""
        }
    }

    /**
     * Key of the current stay session set by start; empty when no session is active.
     */
    private var nearbyAdStay = ""


    /**
     * Runs each time a page starts timing. The first page timed after start is bound to the
     * session, and the entry event is then sent whenever that page starts timing. "time" is
     * removed first, so the value from an earlier stay report does not go out with the entry. The
     * event id is the key's part before "@", for example nearbyWaterfallAdInto.
     */
    private fun reportIntoTime(pageName:String,tragment:Fragment?) {
        if(nearbyAdStay.length>0){
            if(stayMap[nearbyAdStay].isNullOrEmpty()){
                stayMap[nearbyAdStay] = pageName
            }
        }

        if(nearbyAdStay.length>0){
            if(stayMap[nearbyAdStay] == pageName){
                val params = stayParamsMap[nearbyAdStay]
                params?.remove("time")

                LKDataManager.traceEvent(
                    "other",
                    nearbyAdStay.split("@")[0],
                    "外卖首页-瀑布流广告-进入",
                    stayParamsMap[nearbyAdStay],
                    tragment
                )
            }
        }
    }

    /**
     * Runs when a page's timing ends; only the bound page reports, and only after more than 500
     * ms. duration is in ms and is sent as whole seconds: 2750 ms gives "2", while 700 ms passes
     * the check but gives "0". The event id is the key's part after "@", for example
     * nearbyWaterfallAdStay.
     */
    private fun reportStayTime(pageName:String,tragment:Fragment?,duration:Long){
        if(nearbyAdStay.length>0){
            if(stayMap[nearbyAdStay] == pageName){
                val durationSeconds = duration
                if(durationSeconds >500){
                    val params = stayParamsMap[nearbyAdStay]
                    params?.put("time",(durationSeconds/1000).toString())
                    LKDataManager.traceEvent(
                        "other",
                        nearbyAdStay.split("@")[1],
                        "外卖首页-瀑布流广告-停留时间",
                        stayParamsMap[nearbyAdStay],
                        tragment
                    )
                }

            }
        }

    }

    // 开始计时页面
    private fun startPageTiming(pageName: String,tragment:Fragment?) {
        // Each timing start also gives the stay session a chance to bind to this page and send its
        // entry event.
        pageStartTimeMap[pageName] = System.currentTimeMillis()
        reportIntoTime(pageName,tragment)
        LogUtils.d("traces 开始计时页面: $pageName")
    }

    // 结束计时页面并打印停留时长
    private fun endPageTiming(pageName: String,tragment:Fragment?) {
        if (pageStartTimeMap.containsKey(pageName)) {
            // A page that was never started has no entry, so ending it does nothing; the entry is
            // removed after reporting, so the next start for this name is seen as new.
            val duration = System.currentTimeMillis() - pageStartTimeMap[pageName]!!
            reportStayTime(pageName,tragment,duration)
            pageStartTimeMap.remove(pageName)
           LogUtils.d("traces 页面 $pageName 停留时长: ${duration}ms")
        }
    }

    // 处理页面跳转，更新计时并记录新页面
    private fun handlePageTransition(currentPageName: String,tragment:Fragment?) {
        // The previous top page stops timing when a different page starts above it; a page
        // starting again while already on top keeps its timing running.
        if (pageStack.isNotEmpty() && pageStack.last() != currentPageName) {
            endPageTiming(pageStack.last(),tragment)
        }
        // A name already on the stack, such as a lower page starting again, is neither pushed nor
        // timed here; its timing restarts only in the destroy callback.
        if (!pageStack.contains(currentPageName)) {
            startPageTiming(currentPageName,tragment)
            pageStack.add(currentPageName)
        }
    }

    // 判断是否为子 Fragment
    private fun isChildFragment(fragment: Fragment): Boolean {
        // A fragment hosted by another fragment is not a page; only fragments attached directly to
        // the activity count.
        return fragment.parentFragment != null
    }

    // 判断是否为 ViewPager 中的 Fragment
    private fun isViewPagerFragment(fragment: Fragment): Boolean {
        // With && binding tighter than ||, tags starting with "f" count only together with a
        // parent, which isChildFragment already excludes, so for top-level fragments only tags
        // containing "android:switcher:" are filtered here.
        return fragment.tag?.startsWith("f") == true && fragment.parentFragment != null ||
                (fragment.tag?.contains("android:switcher:") ?: false)
    }

    // 获取可跟踪的页面名称
    private fun getTrackablePageName(fragment: Fragment): String {
        // The class simple name is the page key, so all instances of one fragment class share one
        // timing entry and one stack entry.
        return fragment::class.java.simpleName
    }


    /**
     * @Description: 外卖-【首页】-【点击门店】
     * plateId    String    品牌ID。如有，则填充
     * type    String    数据上传类型
     * content    Array    数据内容
     *      contentId    String    参照产品定义文档中的内容ID
     *      position    String    参照产品定义文档中的位置
     * orderNo    String    订单Id
     * topicPageId  String    专题页ID
     */

    fun setTraceData(
        plateId: String? = null,
        type: String? = null,
        content: Array<String>? = null,
        orderNo: String? = null,
        topicPageId: String? = null,
        from: Any? = null,
        name: Any? = null
    ): String {
        return CommonTraceUtils.setTraceData(
            plateId,
            type,
            content,
            orderNo,
            topicPageId,
            from,
            name
        )
    }

    /**
     * Trace data of a store entered from a list or page: the store, where it was tapped (page
     * path, action or the shipping-method list) and its name, as JSON for the "content" extra.
     */
    fun setTraceData(
        storeNo: String?,
        pagePath: String? = null,
        action: String? = null,
        shippingMethodShow: String? = null,
        storeName: String?,
        cartPageType: String? = null
    ): String {
        // Nulls become empty strings, so these five keys are always present in the JSON.
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["storeNo"] = storeNo ?: ""
        tempArrayMap["pagePath"] = pagePath ?: ""
        tempArrayMap["action"] = action ?: ""
        tempArrayMap["shippingMethodShow"] = shippingMethodShow ?: ""
        tempArrayMap["storeName"] = storeName ?: ""
        // The cart page names its list when it opens a store ("cart_list"); other callers leave it out.
        if (cartPageType != null) tempArrayMap["cartPageType"] = cartPageType
        return GsonUtils.toJson(tempArrayMap)
    }

    /**
     * Trace data of an element clicked on a page: content (the store or product id), pageLocation
     * (the page it sits on) and elementName (its shown name), as JSON.
     */
    fun setTraceData(
        content: String?,
        pageLocation: String?,
        elementName: String?
    ): String {
        // Nulls become empty strings, so the JSON always has all three keys.
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["content"] = content ?: ""
        tempArrayMap["pageLocation"] = pageLocation ?: ""
        tempArrayMap["elementName"] = elementName ?: ""
        return GsonUtils.toJson(tempArrayMap)
    }

    /**
     * traceData 数据转字典
     */
    fun traceDataToArray(traceData: String?): ArrayMap<String, Any?> {
        // postTraceDataForOrder and postIntoStoreTraceData send the map returned here as event
        // parameters.
        return CommonTraceUtils.traceDataToArray(traceData)
    }

    /**
     * @Description: 埋点上传-点击
     * fragment: Fragment  当前Fragment
     * plateId    品牌ID。如有，则填充
     * type    数据上传类型
     * content    数据内容
     *      contentId    参照产品定义文档中的内容ID
     *      position    参照产品定义文档中的位置
     * orderNo    订单Id
     * topicPageId  专题页ID
     * clickType    点击类型
     * time    时间
     * areaName    区域名称
     */
    fun postTraceDataClick(
        fragment: Fragment?,
        plateId: String? = null,
        type: String? = null,
        content: Array<String>? = null,
        orderNo: String? = null,
        topicPageId: String? = null,
        clickType: String? = null,
        time: Long? = 0,
        areaName: String? = null
    ) {
        CommonTraceUtils.postTraceDataClick(
            fragment,
            plateId,
            type,
            content,
            orderNo,
            topicPageId,
            clickType,
            time,
            areaName
        )
    }

    /**
     * A behaviour on a topic page (eventAction, e.g. "TOPIC_STAY" with the stay time in ms as
     * dwellTime; customerNode is the topic's id), reported as a click event.
     */
    fun postTraceDataClick(
        fragment: Fragment?,
        eventAction: String,
        customerNode: String?,
        dwellTime: Long
    ) {
        // dwellTime is sent as a decimal string and a null customerNode as an empty string, all
        // under the generic clickBtn event.
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["eventAction"] = eventAction
        tempArrayMap["customerNode"] = customerNode ?: ""
        tempArrayMap["dwellTime"] = dwellTime.toString()
        LKDataManager.traceEvent("other", "clickBtn", "点击按钮", tempArrayMap, fragment)
    }

    /**
     * @Description: H5-全局-【进入某个页面】
     */
    fun browserTraceDataToLink(
        url: String,
        themeNo: String? = "",
        type: String? = "",
        from: String? = "",
        name: String? = "",
        scSource: String? = ""
    ): String {
        return CommonTraceUtils.browserTraceDataToLink(url,themeNo,type,from,name,scSource)
    }

    //浏览通知
    fun postTraceDataGlance(
        fragment: Fragment?,
        homeNoticeNo: String? = null,
        phone: String? = null,
        userName: String? = null
    ) {
        // Missing values are sent as empty strings, so the browserHomeNotice event always carries
        // all three keys.
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["homeNoticeNo"] = homeNoticeNo ?: ""
        params["phone"] = phone ?: ""
        params["userName"] = userName ?: ""

        LKDataManager.traceEvent(
            "other",
            "browserHomeNotice",
            "浏览通知",
            params,
            fragment
        )

    }

    fun postTraceDataToSearch(fragment: Fragment?, id: String, keyword: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["searchId"] = id
        // geo is a JSON string of a Location built from the imported GlobalVarUtils position,
        // while phone and userName come from the user info in com.chaos.rpc.utils.GlobalVarUtils.
        params["geo"] = GsonUtils.toJson(Location(GlobalVarUtils.currentLat, GlobalVarUtils.currentLont))
        params["keyword"] = keyword
        params["lang"] = GlobalVarUtils.lang
        params["phone"] = com.chaos.rpc.utils.GlobalVarUtils.userInfo.mobile
        params["userName"] = com.chaos.rpc.utils.GlobalVarUtils.userInfo.nickName
        params["time"] = System.currentTimeMillis()//毫秒

        LKDataManager.traceEvent("other", "takeawaySearch", "搜索", params, fragment)

    }

    fun postTraceDataForOrder(fragment: Fragment?, traceString: String?, orderNo: String) {
        // A null trace string sends no placeOrder event; otherwise the decoded map gains orderNo
        // and is sent.
        traceString?.let {
            val params = traceDataToArray(traceString)
            params["orderNo"] = orderNo
            LKDataManager.traceEvent("other", "placeOrder", "下单", params, fragment)
        }
    }

    fun postTraceDataToSearchForOrder(fragment: Fragment?, orderNo: String) {
        // An order is linked to at most one search: without a search id nothing is sent, and the
        // id is cleared after sending, so later orders are not counted for it.
        if (searchUUID.isEmpty()) return
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["searchId"] = searchUUID
        params["orderNo"] = orderNo
        params["time"] = System.currentTimeMillis()//毫秒

        LKDataManager.traceEvent(
            "other",
            "takeawaySearchAtPlaceOrder",
            "下单",
            params,
            fragment
        )
        searchUUID = ""
    }


    /**
     * @Description: 【首页】-【进店】
     * data 由 setTraceData() 方法获取
     */
    fun postIntoStoreTraceData(fragment: Fragment?, data: String?) {
        // data is the JSON string from setTraceData; null sends nothing.
        data?.let {
            LKDataManager.traceEvent(
                "other", "intoStore", "进店", traceDataToArray(data), fragment
            )
        }
    }

    /**
     * @Description: 付费首页-[门店曝光]
     * fragment: Fragment  当前Fragment
     * plateId    品牌ID。如有，则填充
     * storeNo    门店No
     * activityId    活动ID。如有，则填充
     * position    位置。如有，则填充
     */
    fun postToPayTraceDataGlance(fragment: Fragment?, extMap: ArrayMap<String, Any?>) {
        // The casts throw if plateId or storeNo is missing or not a String, and nothing here
        // catches that, so the exposure is not sent.
        val plateId = extMap["plateId"] as String
        val storeNo = extMap["storeNo"] as String

        // Storing the plateId lets the later click and order events for this store carry it; a
        // later exposure of the same store replaces it.
        toPayStoreNoMap[storeNo] = plateId

        LKDataManager.traceEvent(
            "other",
            "sortStoreExposure",
            "【付费门店曝光】",
            extMap,
            fragment
        )
    }

    /**
     * @Description: 付费首页-[点击门店]
     * fragment: Fragment  当前Fragment
     * storeNo    门店No
     */
    fun postToPayTraceDataClick(fragment: Fragment?, storeNo: String) {
        // A store never seen in a paid exposure sends no click event.
        if (!toPayStoreNoMap.contains(storeNo)) return
        val plateId = toPayStoreNoMap[storeNo]

        val params: ArrayMap<String, Any?> = ArrayMap()
        params["plateId"] = plateId
        params["storeNo"] = storeNo

        LKDataManager.traceEvent(
            "other",
            "sortClickStore",
            "【点击门店，进入门店详情】",
            params,
            fragment
        )
    }

    /**
     * @Description: 付费首页-[下单]
     * fragment: Fragment  当前Fragment
     * storeNo    门店No
     * orderNo    订单号
     */
    fun postToPayTraceDataForOrder(fragment: Fragment?, storeNo: String, orderNo: String) {
        // Same gate as the click: only stores seen in a paid exposure report the order.
        if (!toPayStoreNoMap.contains(storeNo)) return
        val plateId = toPayStoreNoMap[storeNo]

        val params: ArrayMap<String, Any?> = ArrayMap()
        params["plateId"] = plateId
        params["storeNo"] = storeNo
        params["orderNo"] = orderNo

        LKDataManager.traceEvent("other", "sortCreateOrder", "下单", params, fragment)
    }

    /**
     * @Description: 首页-[门店页面]-门店页面点击
     * fragment: Fragment  当前Fragment
     * type    图标点击类型
     * storeNo    商店编号
     * shareIcon:分享icon点击，时间字段(time)
     * searchIcon：搜索icon点击，时间字段(time)
     * collectIcon:收藏icon点击，时间字段(time)
     * messageIcon:消息icon点击，时间字段(time)
     * generatePictureIcon:生成图片icon点击，时间字段(time)
     */
    fun postStoreClickTraceData(fragment: Fragment?, storeNo: String, type: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["type"] = type
        params["storeNo"] = storeNo
        params["time"] = System.currentTimeMillis()

        // Only these five types are reported, and any other type returns before sending; for
        // example "shareIcon" is sent under event id shareIcon with the name 分享icon点击.
        val name = when (type) {
            "shareIcon" -> "分享icon点击"
            "searchIcon" -> "搜索icon点击"
            "collectIcon" -> "收藏icon点击"
            "messageIcon" -> "消息icon点击"
            "generatePictureIcon" -> "生成图片icon点击"
            else -> ""
        }
        if (name.isEmpty()) {
            return
        }
        LKDataManager.traceEvent("other", type, name, params, fragment)
    }

    /**
     * @Description: enterNote-进入备注详情
     * fragment: Fragment  当前Fragment
     */
    fun postEnterNoteTraceData(fragment: Fragment?) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["type"] = "enterRemarkDetail"
        params["time"] = System.currentTimeMillis()

        LKDataManager.traceEvent(
            "other",
            "enterRemarkDetail",
            "进入备注详情",
            params,
            fragment
        )
    }

    /**
     * @Description: noteClick-快捷备注点击
     * fragment: Fragment  当前Fragment
     * fastCode    备注码
     */
    fun postNoteClickTraceData(fragment: Fragment?, fastCode: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["type"] = "touchFastIocn"
        params["time"] = System.currentTimeMillis()
        params["fastCode"] = fastCode

        LKDataManager.traceEvent(
            "other", "touchFastIocn", "快捷备注点击", params, fragment
        )
    }

    /**
     * @Description: FreeTabClick-Tab点击
     * fragment: Fragment  当前Fragment
     */
    fun postFreeTabClickTraceData(fragment: Fragment?) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["type"] = "freeDeliveryIocn"
        params["time"] = System.currentTimeMillis()

        LKDataManager.traceEvent(
            "other", "freeDeliveryIocn", "免配送费点击", params, fragment
        )
    }

    /**
     * @Description: 外卖-【首页】-【门店曝光】
     * fragment: Fragment  当前Fragment
     * extMap: extMap
     */
    fun postHomeStoreTraceDataGlance(fragment: Fragment?, extMap: ArrayMap<String, Any?>) {
        // extMap is sent unchanged; unlike postToPayTraceDataGlance, nothing is recorded for later
        // events.
        LKDataManager.traceEvent(
            "other",
            "merchantExposureInPage",
            "门店出现在手机屏幕",
            extMap,
            fragment
        )
    }


    /**
     * @Description: 外卖-【首页】-【门店点击】
     * fragment: Fragment  当前Fragment
     * storeNo: 门店号
     * iconType:图标点击类型
     */
    fun postHomeStoreTraceDataClick(fragment: Fragment?, storeNo: String, iconType: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["type"] = "merchantClick"
        params["storeNo"] = storeNo
        params["iocntype"] = iconType
        params["time"] = System.currentTimeMillis()

        LKDataManager.traceEvent(
            "other",
            "merchantClick",
            "门店点击",
            params,
            fragment
        )

    }

    /**
     * @Description: 外卖-【首页】-【门店分享点击】
     * fragment: Fragment  当前Fragment
     * storeNo: 门店号
     * thirdPartyType:相应第三方点击
     */
    fun postShareTraceDataClick(fragment: Fragment?, storeNo: String, thirdPartyType: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["type"] = "thirdPartyShare"
        params["thirdPartyType"] = thirdPartyType
        params["storeNo"] = storeNo
        params["time"] = System.currentTimeMillis()

        // Unlike postStoreClickTraceData, an unknown thirdPartyType is still sent, with an empty
        // display name.
        val name = when (thirdPartyType) {
            "facebook" -> "facebook分享"
            "wechat" -> "点击微信"
            "telegram" -> "telegram"
            else -> ""
        }

        LKDataManager.traceEvent("other", "thirdPartyShare", name, params, fragment)
    }

    /**
     * 门店视频点击
     */
    fun postStoreVideoClick(fragment: Fragment?, storeNo: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        // The constant is split at "@" into event id playVideoClickCount and its display name; the
        // id is also sent as type.
        params["type"] = playVideoClickCount.split("@")[0]
        params["storeNo"] = storeNo
        params["time"] = System.currentTimeMillis()

        LKDataManager.traceEvent(
            "other",
            playVideoClickCount.split("@")[0],
            playVideoClickCount.split("@")[1],
            params,
            fragment
        )

    }

    /**
     * 门店视频完播
     */
    fun postStoreVideoPlayFinish(fragment: Fragment?, storeNo: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        // Same split as the click event, here giving playVideoFinishCount.
        params["type"] = playVideoFinishCount.split("@")[0]
        params["storeNo"] = storeNo
        params["time"] = System.currentTimeMillis()

        LKDataManager.traceEvent(
            "other",
            playVideoFinishCount.split("@")[0],
            playVideoFinishCount.split("@")[1],
            params,
            fragment
        )

    }

    /**
     * 门店播放下单
     */
    fun postStoreVideoPlayOrder(fragment: Fragment?, storeNo: String) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        // Same split again, giving playVideoOrderCount.
        params["type"] = playVideoOrderCount.split("@")[0]
        params["storeNo"] = storeNo
        params["time"] = System.currentTimeMillis()

        LKDataManager.traceEvent(
            "other",
            playVideoOrderCount.split("@")[0],
            playVideoOrderCount.split("@")[1],
            params,
            fragment
        )

    }


    /**
     * 外卖-【首页 瀑布流广告】-[广告位展示]
     */
    /**
     * 外卖-【首页】-[广告位展示]
     *
     */
    fun postHomeAdTraceDataGlance(fragment: Fragment?, id:String) {
        // An empty ad id sends nothing; source and position are fixed values for this ad slot.
        if(id.isEmpty())return
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["adNo"] = id
        params["source"] = "Android"
        params["position"] = "nearby"

        LKDataManager.traceEvent(
            "other",
            "nearbyWaterfallAdExposure",
            "外卖首页-瀑布流广告-曝光",
            params,
            fragment
        )

    }

    /**
     * 外卖-【首页】-[广告位点击]
     *
     */
    fun postHomeAdTraceDataClick(fragment: Fragment?,id:String) {
        // An empty ad id sends neither the click nor a stay session.
        if(id.isEmpty())return
        val params = ArrayMap<String, Any?>()
        params["adNo"] = id
        params["source"] = "Android"
        params["position"] = "nearby"

        LKDataManager.traceEvent(
            "other",
            "nearbyWaterfallAdClick",
            "外卖首页-瀑布流广告-点击",
            params,
            fragment
        )

        // The same params map starts the stay session after the click is sent. The next page to
        // start timing becomes the ad's page: it reports nearbyWaterfallAdInto on entry and
        // nearbyWaterfallAdStay with "time" when its timing ends, and that "time" is written into
        // this map.
        start("nearbyWaterfallAdInto@nearbyWaterfallAdStay",params)

    }





}

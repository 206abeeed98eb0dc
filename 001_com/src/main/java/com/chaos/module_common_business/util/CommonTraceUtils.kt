/*
 * Builds tracking payloads as ArrayMap instances and either turns them into JSON strings with
 * GsonUtils or passes them, with a fragment, to LKDataManager.traceEvent for reporting. Trace data
 * can travel as a JSON string: setTraceData produces one, traceDataToArray turns such a string
 * back into a map, and browserTraceDataToLink appends a similar JSON to a URL under content=. The
 * two kingKong exposure methods check object-level sets first, and nothing here clears those sets,
 * so each name is reported once per set while the object lives. Missing values are mostly replaced
 * with empty strings or "other", so each payload keeps the same keys.
 */
package com.chaos.module_common_business.util

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.chaos.lib_common.utils.GsonUtils

object CommonTraceUtils {

    val TAG = "CommonTraceUtils"

    //流量入口来源
    const val FROM_AD = "ad"//广告位
    const val FROM_WATERFALL = "waterfall"//瀑布流
    const val FROM_BANNER = "banner"//banner
    const val FROM_SEARCH = "search"//搜索
    const val FROM_ORDER_DETAIL = "order_detail"//订单详情
    const val FROM_ORDER_LIST = "order_list"//订单列表
    const val FROM_EOT = "eot"//eot
    const val FROM_CART_LIST = "cart_list"//购物车列表
    const val FROM_FAV_STORE = "fav_store"//收藏门店
    const val FROM_STORE_THEME = "store_theme"//门店专题页
    const val FROM_MESSAGE_CENTER = "message_center"//消息中心
    const val FROM_CATEGORY_STORE_LIST = "category_store_list"//分类下门店列表
    const val FROM_PRODUCT_DETAIL = "product_detail"//商品详情页
    const val FROM_KKD = "kkd"//金刚区1
    const val FROM_KKD_2 = "kkd2"//金刚区2
    const val FROM_PRODUCT_THEME = "product_theme"//商品专题页
    const val FROM_APP_SEARCH = "app_search"//搜索
    const val FROM_BRAND_THEME = "brand_theme"//品牌专题页

    /**
     * 设置H5传入的数据到url
     */
    fun browserTraceDataToLink(url: String, plateId: String? = "", type: String? = "", from: String? = "", name: String? = "", scSource: String? = ""): String {
        // Only four keys go into the link payload; content, orderNo and topicPageId, which
        // setTraceData writes, are not included.
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["plateId"] = plateId ?: ""
        tempArrayMap["type"] = type ?: ""
        tempArrayMap["from"] = from ?: ""
        tempArrayMap["name"] = name ?: ""
        // The Gson output is joined directly after content= with no encoding applied in this
        // method.
        val traceData = "content=" + GsonUtils.toJson(tempArrayMap)
        var scSourceData = ""
        // Null and empty scSource both skip the extra parameter, so the link then carries only
        // content=.
        if (!scSource.isNullOrEmpty()) {
            scSourceData = "&standardcollection_source=$scSource"
        }
        // The separator depends on an existing query: "page" becomes "page?content={...}", while
        // "page?x=1" becomes "page?x=1&content={...}".
        return if (url.contains("?")) "$url&$traceData$scSourceData" else "$url?$traceData$scSourceData"
    }

    /**
     * 设置埋点内容
     */
    fun setTraceData(plateId: String? = null, type: String? = null, content: Array<String>? = null, orderNo: String? = null,
                     topicPageId: String? = null, from: Any? = null, name: Any? = null): String {
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["plateId"] = plateId ?: ""
        // Type is kept only when plateId is non-empty, e.g. plateId "" with type "banner" still
        // stores type "".
        if (plateId==null || plateId.isNullOrEmpty()){
            tempArrayMap["type"] = ""
        }else{
            tempArrayMap["type"] = type ?: ""
        }
        // A non-null array is stored as the array itself and serialized as a JSON array; null
        // becomes an empty string.
        tempArrayMap["content"] = content ?: ""
        tempArrayMap["orderNo"] = orderNo ?: ""
        tempArrayMap["topicPageId"] = topicPageId ?: ""
        // From and name default to "other" instead of the empty string used for the other keys,
        // and accept any value type.
        tempArrayMap["from"] = from ?: "other"
        tempArrayMap["name"] = name ?: "other"
        return GsonUtils.toJson(tempArrayMap)
    }

    /**
     * traceData字符串转成ArrayMap对象
     */
    fun traceDataToArray(traceData: String?): ArrayMap<String, Any?> {
        // Null or empty input skips parsing and falls through to the default map at the end.
        if (traceData != null && traceData.isNotEmpty()) {
            return try {
                // Input that Gson cannot parse as a JSON object throws, and the catch returns the
                // default map instead of failing.
                GsonUtils.fromJson(traceData, ArrayMap::class.java) as ArrayMap<String, Any?>
            } catch (e: Exception) {
                // Same seven empty keys as the final default, so callers get the same shape on a
                // parse failure as on empty input.
                val tempArrayMap = ArrayMap<String, Any?>()
                tempArrayMap["plateId"] = ""
                tempArrayMap["type"] = ""
                tempArrayMap["content"] = ""
                tempArrayMap["orderNo"] = ""
                tempArrayMap["topicPageId"] = ""
                tempArrayMap["from"] = ""
                tempArrayMap["name"] = ""
                tempArrayMap
            }
        }
        // Default for null or empty traceData: the seven keys setTraceData writes, each set to "".
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["plateId"] = ""
        tempArrayMap["type"] = ""
        tempArrayMap["content"] = ""
        tempArrayMap["orderNo"] = ""
        tempArrayMap["topicPageId"] = ""
        tempArrayMap["from"] = ""
        tempArrayMap["name"] = ""
        return tempArrayMap
    }

    /**
     * 埋点-点击按钮
     */
    fun postTraceDataClick(fragment: Fragment?, plateId: String? = null, type: String? = null, content: Array<String>? = null,
                           orderNo: String? = null, topicPageId: String? = null, clickType: String? = null, time: Long? = 0L,
                           areaName: String? = null) {
        val tempArrayMap = ArrayMap<String, Any?>()
        tempArrayMap["plateId"] = plateId ?: ""
        tempArrayMap["type"] = type ?: ""
        tempArrayMap["areaName"] = areaName ?: ""
        tempArrayMap["content"] = content ?: ""
        tempArrayMap["orderNo"] = orderNo ?: ""
        tempArrayMap["topicPageId"] = topicPageId ?: ""
        tempArrayMap["clickType"] = clickType ?: ""
        // Null time gives the string "null" here, while the default 0L gives "0".
        tempArrayMap["time"] = time.toString()
        // Uses the traceEvent form with a single map, unlike the page-view methods below, which
        // pass a page map and an extra map.
        LKDataManager.traceEvent("other", "clickBtn", "点击按钮", tempArrayMap, fragment)
    }

    //已上报过曝光的金刚区名称，同一名称只上报一次
    private val kingKongNameSet = HashSet<Any?>()
    private val kingKong2NameSet = HashSet<Any?>()

    /**
     * 金刚区1曝光埋点
     */
    fun postWmKingKongBrowseTraceData(fragment: Fragment?, name: Any?) {
        // HashSet.add returns false for a name already in the set, so a repeat returns before
        // logging or reporting; a null name is also recorded once.
        if (!kingKongNameSet.add(name)) return
        val map = ArrayMap<String, Any?>()
        map["type"] = "kkd"
        map["areaName"] = name
        LogUtils.d(TAG, "postWmKingKongBrowseTraceData: $map")
        LKDataManager.traceEvent("other", "takeawayKKDExposure", "金刚区曝光", map, fragment)
    }

    /**
     * 金刚区2曝光埋点
     */
    fun postWmKingKong2BrowseTraceData(fragment: Fragment?, name: Any?) {
        // Uses its own set, so a name already logged by the first exposure method is still
        // logged here once.
        if (!kingKong2NameSet.add(name)) return
        val map = ArrayMap<String, Any?>()
        map["type"] = "kkd2"
        map["areaName"] = name
        LogUtils.d(TAG, "postWmKingKongBrowseTraceData: $map")
        LKDataManager.traceEvent("other", "takeawayKKD2Exposure", "金刚区2曝光", map, fragment)
    }

    /**
     * 浏览埋点-专题页
     */
    fun postWmTopicBrowseTraceData(fragment: Fragment?, topicId: Any?, from: Any?, name: Any?, id: Any?) {
        // The page id and the entrance details go in two separate maps, which traceEvent takes as
        // separate arguments.
        val pageParam = ArrayMap<String, Any?>()
        pageParam["topicPageId"] = topicId
        val extDataMap = ArrayMap<String, Any?>()
        extDataMap["entranceType"] = from ?: "other"
        extDataMap["entranceName"] = name ?: "other"
        // EntranceId has no default, so a null id is passed on as null, while type and name fall
        // back to "other".
        extDataMap["entranceId"] = id
        LogUtils.d(TAG, "postWmTopicBrowseTraceData: $pageParam $extDataMap")
        LKDataManager.traceEvent("other", "topic_page_pv", "浏览专题页", pageParam, extDataMap, fragment)
    }

    /**
     * 浏览埋点-分类列表页
     */
    fun postWmCategoryBrowseTraceData(fragment: Fragment?, scopeCode: Any?, from: Any?, name: Any?, id: Any?) {
        val pageParam = ArrayMap<String, Any?>()
        // The scopeCode argument is reported under the key categoryId.
        pageParam["categoryId"] = scopeCode
        val extParam = ArrayMap<String, Any?>()
        extParam["entranceType"] = from ?: "other"
        extParam["entranceName"] = name ?: "other"
        extParam["entranceId"] = id
        LogUtils.d(TAG, "postWmCategoryBrowseTraceData: $pageParam $extParam")
        LKDataManager.traceEvent("other", "store_list_pv", "浏览分类列表页", pageParam, extParam, fragment)
    }

    /**
     * 浏览埋点-支付成功页
     */
    fun postWmPaySuccessBrowseTraceData(fragment: Fragment?, orderNo: Any?, from: Any?, name: Any?, id: Any?) {
        val pageParam = ArrayMap<String, Any?>()
        pageParam["orderNo"] = orderNo
        val extParam = ArrayMap<String, Any?>()
        extParam["entranceType"] = from ?: "other"
        extParam["entranceName"] = name ?: "other"
        extParam["entranceId"] = id
        LogUtils.d(TAG, "postWmPaySuccessBrowseTraceData: $pageParam $extParam")
        LKDataManager.traceEvent("other", "pay_success_pv", "浏览支付成功页", pageParam, extParam, fragment)
    }

    /**
     * 优惠券默认弹窗点击使用
     */
    fun postGodCouponsUseTraceData(fragment: Fragment?, activityNo: String?, taskNo: String?, position: String, couponNos: List<String>?, popupUrl: String?, collectionType: String?) {
        // The three coupon methods build the same seven-key map and differ only in the event id
        // and description passed to traceEvent.
        val extDataMap = ArrayMap<String, Any?>()
        extDataMap["activityNo"] = activityNo
        extDataMap["taskNo"] = taskNo
        // The trigger time is taken when this method runs, in epoch milliseconds, not supplied by
        // the caller.
        extDataMap["triggerTime"] = System.currentTimeMillis()
        extDataMap["triggerPosition"] = position
        extDataMap["couponNos"] = couponNos
        extDataMap["popupUrl"] = popupUrl
        extDataMap["collectionType"] = collectionType
        LogUtils.d(TAG, "postGodCouponsUseTraceData: $extDataMap")
        LKDataManager.traceEvent("other", "couponDefaultPopUpWindowAdUse", "优惠券默认弹窗点击使用", extDataMap, fragment)
    }

    /**
     * 优惠券默认弹窗点击全部收下
     */
    fun postGodCouponsAllUseTraceData(fragment: Fragment?, activityNo: String?, taskNo: String?, position: String, couponNos: List<String>?, popupUrl: String?, collectionType: String?) {
        val extDataMap = ArrayMap<String, Any?>()
        extDataMap["activityNo"] = activityNo
        extDataMap["taskNo"] = taskNo
        // Couldn't be passed in, so two calls for the same popup give different trigger times.
        extDataMap["triggerTime"] = System.currentTimeMillis()
        extDataMap["triggerPosition"] = position
        extDataMap["couponNos"] = couponNos
        extDataMap["popupUrl"] = popupUrl
        extDataMap["collectionType"] = collectionType
        LogUtils.d(TAG, "postGodCouponsAllUseTraceData: $extDataMap")
        LKDataManager.traceEvent("other", "couponDefaultPopUpWindowAdAllAccepted", "优惠券默认弹窗点击全部收下", extDataMap, fragment)
    }

    /**
     * 优惠券默认弹窗点击关闭按钮
     */
    fun postGodCouponsCloseTraceData(fragment: Fragment?, activityNo: String?, taskNo: String?, position: String, couponNos: List<String>?, popupUrl: String?, collectionType: String?) {
        val extDataMap = ArrayMap<String, Any?>()
        extDataMap["activityNo"] = activityNo
        extDataMap["taskNo"] = taskNo
        extDataMap["triggerTime"] = System.currentTimeMillis()
        extDataMap["triggerPosition"] = position
        extDataMap["couponNos"] = couponNos
        extDataMap["popupUrl"] = popupUrl
        extDataMap["collectionType"] = collectionType
        LogUtils.d(TAG, "postGodCouponsCloseTraceData: $extDataMap")
        LKDataManager.traceEvent("other", "couponDefaultPopUpWindowAdClose", "优惠券默认弹窗点击关闭按钮", extDataMap, fragment)
    }
}

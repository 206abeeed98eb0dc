package com.chaos.module_common_business.cms.view

import android.location.Location
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.R
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.Preference
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.model.getCityCode
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew : CMSViewBase() {

    var mAlreadyLoadCashed = false
    private var mResponse: BaseResponse<CMSBean>? = null
    private fun initWaterFallList(loadMoreUrl: String, lat: String, lon: String, queryParm: String? = null) {
        // The -1 arguments and null values leave paging and the other options of updateDataSource
        // unset for the first waterfall request.
        updateDataSource(loadMoreUrl, -1, -1, lat, lon, null, queryParm, "", null)
    }

    /**
     * Only the home and mine caches are cleared. The HomeNew caches and the per-label preferences
     * are left as they are.
     */
    private fun clearCash() {
        BusinessGlobal.setCmsDataCashHomePageCN("")
        BusinessGlobal.setCmsDataCashHomePageUS("")
        BusinessGlobal.setCmsDataCashHomePageKH("")
        BusinessGlobal.setCmsDataCashMinePageCN("")
        BusinessGlobal.setCmsDataCashMinePageUS("")
        BusinessGlobal.setCmsDataCashMinePageKH("")
    }

    override fun loadCash(pageLabel: String?) {
        var cmsCash = ""
        // When the remote flag "fix_cms_load_cash_two" is "on", the cache is applied at most once
        // per view, because the flag is set only after a non-empty cache is parsed. With the flag
        // off, every call may reapply the cache.
        if (FirebaseHelper.getInstance().getValue("fix_cms_load_cash_two").asString() == "on") {
            if (mAlreadyLoadCashed) {
                return
            }
        }
        if (!pageLabel.isNullOrEmpty()) {
            mPageLabel = pageLabel
            val tem = checkFireBasePageLabel(pageLabel)
            if (tem.isNotEmpty()) {
                mPageLabel = tem
            }
        }
        // The page label is resolved before this check, so it is updated even when live data
        // already exists. The cache is read only while no usable response is held, so it never
        // replaces fresh data.
        if (!dataIsEmpty()) {
            return
        }
        // Each fixed page label has its own per-language cache. An empty stored cache falls back
        // to the matching Default value, and an unrecognised language uses the US cache.
        if (mPageLabel == "QUANERA_HOME3.0_O2O") {
            try {
                cmsCash = if (GlobalVarUtils.getLang() == context.getString(R.string.language_en)) {
                    if (BusinessGlobal.getCmsDataCashHomeNewPageUS().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomeNewPageUS()
                    } else {
                        BusinessGlobal.getCmsDataCashHomeNewPageUSDefault()
                    }
                } else if (GlobalVarUtils.getLang() == context.getString(R.string.language_khmer)) {
                    if (BusinessGlobal.getCmsDataCashHomeNewPageKH().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomeNewPageKH()
                    } else {
                        BusinessGlobal.getCmsDataCashHomeNewPageKHDefault()
                    }
                } else if (GlobalVarUtils.getLang() == context.getString(R.string.language_zh)) {
                    if (BusinessGlobal.getCmsDataCashHomeNewPageCN().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomeNewPageCN()
                    } else {
                        BusinessGlobal.getCmsDataCashHomeNewPageCNDefault()
                    }
                } else {
                    if (BusinessGlobal.getCmsDataCashHomeNewPageUS().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomeNewPageUS()
                    } else {
                        BusinessGlobal.getCmsDataCashHomeNewPageUSDefault()
                    }
                }
            } catch (e: Exception) {
            }
        } else if (mPageLabel == "QUANERA_HOME") {
            try {
                cmsCash = if (GlobalVarUtils.getLang() == context.getString(R.string.language_en)) {
                    if (BusinessGlobal.getCmsDataCashHomePageUS().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomePageUS()
                    } else {
                        BusinessGlobal.getCmsDataCashHomePageUSDefault()
                    }
                } else if (GlobalVarUtils.getLang() == context.getString(R.string.language_khmer)) {
                    if (BusinessGlobal.getCmsDataCashHomePageKH().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomePageKH()
                    } else {
                        BusinessGlobal.getCmsDataCashHomePageKHDefault()
                    }
                } else if (GlobalVarUtils.getLang() == context.getString(R.string.language_zh)) {
                    if (BusinessGlobal.getCmsDataCashHomePageCN().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomePageCN()
                    } else {
                        BusinessGlobal.getCmsDataCashHomePageCNDefault()
                    }
                } else {
                    if (BusinessGlobal.getCmsDataCashHomePageUS().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashHomePageUS()
                    } else {
                        BusinessGlobal.getCmsDataCashHomePageUSDefault()
                    }
                }
            } catch (e: Exception) {
            }
        } else if (mPageLabel == "QUANERA_MINE") {
            try {
                cmsCash = if (GlobalVarUtils.getLang() == context.getString(R.string.language_en)) {
                    if (BusinessGlobal.getCmsDataCashMinePageUS().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashMinePageUS()
                    } else {
                        BusinessGlobal.getCmsDataCashMinePageUSDefault()
                    }
                } else if (GlobalVarUtils.getLang() == context.getString(R.string.language_khmer)) {
                    if (BusinessGlobal.getCmsDataCashMinePageKH().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashMinePageKH()
                    } else {
                        BusinessGlobal.getCmsDataCashMinePageKHDefault()
                    }
                } else if (GlobalVarUtils.getLang() == context.getString(R.string.language_zh)) {
                    if (BusinessGlobal.getCmsDataCashMinePageCN().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashMinePageCN()
                    } else {
                        BusinessGlobal.getCmsDataCashMinePageCNDefault()
                    }
                } else {
                    if (BusinessGlobal.getCmsDataCashMinePageUS().isNotEmpty()) {
                        BusinessGlobal.getCmsDataCashMinePageUS()
                    } else {
                        BusinessGlobal.getCmsDataCashMinePageUSDefault()
                    }
                }
            } catch (e: Exception) {
            }
        } else if (checkFireBasePageLabelCash(mPageLabel).isNotEmpty()) {
            try {
                // Languages other than these three give an empty preference name.
                val prefName = when (GlobalVarUtils.getLang()) {
                    context.getString(R.string.language_en) -> {
                        "cmsCash-${mPageLabel}-en"
                    }
                    context.getString(R.string.language_khmer) -> {
                        "cmsCash-${mPageLabel}-kh"
                    }
                    context.getString(R.string.language_zh) -> {
                        "cmsCash-${mPageLabel}-zh"
                    }
                    else -> {
                        ""
                    }
                }
                val cash by Preference(prefName, "")
                cmsCash = cash
            } catch (e: Exception) {
            }
        }
        try {
            if (cmsCash.isNotEmpty()) {
                val response: BaseResponse<CMSBean>? =
                    GsonUtils.fromJson(cmsCash, object : TypeToken<BaseResponse<CMSBean>>() {}.type)
                if (response != null) {
                    CMSUtil.filterData(response)
                }
                // This is set before updateData, so a failure further down still counts as a
                // completed cache load.
                mAlreadyLoadCashed = true
                // The empty select-address view is hidden only when the cached cards pass
                // checkCMSCardISEmptyOrAllDate.
                if (!checkCMSCardISEmptyOrAllDate(response)) {
                    showEmptySelectAddressView(false)
                }
                updateData(response, true)
                response?.data?.plugins?.forEach {
                    when (it.itemType) {
                        // Plugins of itemType 2 carry JSON. Malformed content throws inside the
                        // outer try, which skips checkTopView and loadPluginView for the whole
                        // cache load.
                        2 -> {
                            it.pluginContent?.let { content ->
                                val json = JSONObject(content)
                                if (json.has("backgroundColor")) {
                                    mPluginCallBack?.setBackground(json.optString("backgroundColor", ""))
                                }
                            }
                        }
                    }
                }
                checkTopView(response?.data?.plugins)
                mPluginCallBack?.loadPluginView(response?.data?.plugins)
            }
        } catch (ignore: Exception) {
        }
    }

    fun getMResponse(): BaseResponse<CMSBean>? {
        return mResponse
    }

    fun setMResponse(mResponse: BaseResponse<CMSBean>?) {
        this.mResponse = mResponse
    }

    fun algorithmNew(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val location = Location("location1")
        location.latitude = lat1
        location.longitude = lng1
        val location1 = Location("location2")
        location1.latitude = lat2
        location1.longitude = lng2
        // The result is the distance in metres, widened from Float. For example, two points 0.01°
        // of latitude apart give about 1110 m.
        return location.distanceTo(location1).toDouble()
    }

    override fun dataIsEmpty(): Boolean {
        // The view counts as empty when there is no response, no data, or when both the cards and
        // the discover categories are null or empty. A response with only discover categories is
        // not empty.
        return mResponse == null || mResponse?.data == null ||
                ((mResponse?.data?.cards.isNullOrEmpty()) && mResponse?.data?.dataDiscoverCategory.isNullOrEmpty())
    }

    private fun checkCityCode(method: () -> Unit): Boolean {
        if (FirebaseHelper.getInstance().getValue("cms_check_city_code").asDouble() == 1.0) {
            if (!mLat.isNullOrEmpty() && !mLon.isNullOrEmpty()) {
                var distance = 0.0
                // Distance is measured only when a previous check point exists and both latitude
                // and longitude changed. A move along just one axis leaves the distance at 0 and
                // triggers no new query.
                if (!mLatCheck.isNullOrEmpty() && !mLonCheck.isNullOrEmpty() && mLatCheck != mLat && mLonCheck != mLon) {
                    val lat1 = mLatCheck?.toDoubleOrNull() ?: 0.0
                    val lon1 = mLonCheck?.toDoubleOrNull() ?: 0.0
                    val lat2 = mLat?.toDoubleOrNull() ?: 0.0
                    val lon2 = mLon?.toDoubleOrNull() ?: 0.0
                    distance = algorithmNew(obj2Double(lat1), obj2Double(lon1), obj2Double(lat2), obj2Double(lon2))
                }
                // Query the city again when nothing was checked yet or the location moved more than 1000 m
                if ((mLatCheck.isNullOrEmpty() || mLonCheck.isNullOrEmpty() || mCityCodeCheck.isNullOrEmpty()) || distance > 1000) {
                    // The check point is stored before the request starts. Later calls measure
                    // from this position even while the query is still pending.
                    mLatCheck = mLat
                    mLonCheck = mLon
                    CommonApiLoader.fuzzyQueryCitylist("", "", mLat.toString(), mLon.toString(), false).subscribe({
                        if (it.data.isNotEmpty()) {
                            mCityCode = getCityCode(it.data)
                            if (mCityCode.isNullOrEmpty()) {
                                // An empty code from the lookup falls back to the same fixed code
                                // as an empty list or a failed request. This keeps mCityCode
                                // non-empty after every query.
                                mCityCode = "855120000"
                            }
                        } else {
                            mCityCode = "855120000"
                        }
                        // mCityCodeCheck is non-empty after every query. Together with the stored
                        // check point, it stops a repeat query until the position moves more than
                        // 1000 m.
                        mCityCodeCheck = mCityCode
                        method.invoke()
                    }, {
                        it.printStackTrace()
                        mCityCode = "855120000"
                        mCityCodeCheck = mCityCode
                        method.invoke()
                    })
                    // True means a query was started and method will run later from the callback,
                    // on success and on error alike. False means no query was made and the caller
                    // must continue on its own.
                    return true
                }
            }
        }
        return false
    }

    companion object {
        fun checkDiscoverListDelivery(type: String, data: MutableList<DiscoverBean>?) {
            // Only type "12" stamps its template type onto every item. Other types and a null list
            // leave the data unchanged.
            if (type == "12" && data != null) {
                data.forEach {
                    it.pageTemplateType = type
                }
            }
        }

    }
}

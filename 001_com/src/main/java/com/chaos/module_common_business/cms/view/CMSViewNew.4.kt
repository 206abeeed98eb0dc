package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewTabListAdapter
import com.chaos.module_common_business.cms.adapter.CustomizeCardView
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.view.WMStoreFilterView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CMSViewBase(context, attrs, defStyle) {

    private val mDisposables = CompositeDisposable()
    var mCMSCardViewAdapter: CMSCardViewAdapter? = null
    private var mCMSCardViewTabListAdapter: CMSCardViewTabListAdapter? = null
    private var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null
    private var mOnRefreshing = false
    private val mCustomizeCardViewList: MutableList<CustomizeCardView> = ArrayList()

    private var wm_store_filter_view: WMStoreFilterView? = null
    private var wm_store_filter_view_is_show: Boolean = false
    private var openWaterFallList: Boolean? = null
    private val tag = javaClass.simpleName

    private var isUpdateDriverStatus = false
    private var mCardID: String? = ""
    private var mPageNum = 0
    private var mQueryParam = ""
    private var mUpdateCount = 0
    private var mWaterFallMapMore: Map<String, Any>? = null
    private var mWaterFallCategorySelectType = ""
    private var mWaterFallCategoryUrl = ""
    private var mWaterFallCategoryType = ""
    private var mPageSize = 0
    private var mLoadMoreUrl = ""
    private var mSecondTitleParam: MutableMap<String, Any> = LinkedHashMap()

    companion object {
        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // Only type "12" stamps its template type onto every item; other types and null lists
            // are left untouched.
            if (type == "12" && data != null) {
                for (bean in data) {
                    bean.pageTemplateType = type
                }
            }
        }
    }

    override fun refresh(
        pageLabel: String,
        cityCode: String?,
        lat: String,
        lon: String,
        pageName: String,
        pageSize: Int?
    ) {
        LogUtils.d(tag, "pageLabel:${pageLabel}  pageName:${pageName}  pageSize:${pageSize}", true)
        try {
            if (pageLabel.isEmpty()) {
                if (!mOnRefreshing) mOnRefreshCallBack?.onResult(false)
                return
            }
        } catch (e: Exception) {
        }
        // A refresh already in flight wins; this call is dropped, not queued, and the empty-label
        // callback above is also suppressed while one runs.
        if (mOnRefreshing) return
        mOnRefreshing = true
        mLat = lat
        mLon = lon
        mCityCode = cityCode
        // The checked label replaces mPageLabel only when non-empty; the request below still sends
        // the checked value even when it is empty.
        val checkPageLabel = checkFireBasePageLabel(pageLabel)
        if (checkPageLabel.isNotEmpty()) {
            mPageLabel = checkPageLabel
        }
        loadCash()
        mRefreshPaperName = pageName
        mCMSCardViewAdapter?.mPaperName = pageName
        // All paging, waterfall and filter state is reset here so a new page never inherits
        // cursors, selected category or load-more URL from the previous one.
        mPageNum = 0
        // A null or zero pageSize keeps the previous size rather than overwriting it.
        if (null != pageSize && pageSize != 0) {
            mPageSize = pageSize
        }
        mUpdateCount = 0
        showEmptySelectAddressView(false)
        wm_store_filter_view?.dismissPop()
        wm_store_filter_view?.resetSortView()
        mSecondTitleParam = LinkedHashMap()
        openWaterFallList = null
        wm_store_filter_view_is_show = false
        mWaterFallCategorySelectType = ""
        mCMSCardViewAdapter?.mWaterFallCategorySelectType = ""
        mCMSCardViewAdapter?.mWaterFallCategorySelectPosition = 0
        mCMSCardViewDiscoverListAdapter?.mWaterFallCategory = ""
        mQueryParam = ""
        mCardID = ""
        mWaterFallMapMore = null
        mWaterFallCategoryType = ""
        mWaterFallCategoryUrl = ""
        mLoadMoreUrl = ""
        // Load-more stays off until the waterfall source from this response re-enables it.
        mLoadMoreEnable = false
        mOnLoadMoreCallBack?.loadMoreEnable(false)
        // When checkCityCode takes over, the guard flag is cleared first so the re-entrant refresh
        // with the checked coordinates is not rejected by the in-flight check above.
        if (checkCityCode {
                mOnRefreshing = false
                refresh(mPageLabel, mCityCode, mLatCheck ?: "", mLonCheck ?: "", mPageName, mPageSize)
            }) return
        CommonApiLoader.getCMSContent(checkPageLabel, cityCode, lat, lon).doOnSubscribe {
            mDisposables.add(it)
        }.subscribe({ response ->
            mOnRefreshing = false
            mCardID = response?.data?.pageNo

            mCMSCardViewAdapter?.pageTemplateType = response?.data?.pageTemplateType
            mOnPageTemplateCallBack?.onResult(response?.data?.pageTemplateType ?: "")
            try {
                if (!response?.data?.plugins.isNullOrEmpty()) {
                    CMSUtil.filterData(response!!)
                }

                response?.data?.plugins?.forEach { plugin ->
                    if (plugin.itemType == 2) {
                        plugin.pluginContent?.let {
                            val jsonObject = JSONObject(it)
                            if (jsonObject.has("backgroundColor")) {
                                mPluginCallBack?.setBackground(jsonObject.optString("backgroundColor", ""))
                            }
                        }
                    }
                }

                checkTopView(response?.data?.plugins)
                mPluginCallBack?.loadPluginView(response?.data?.plugins)
            } catch (e: Exception) {
            }

            // Runs even if the guarded block above threw, and the non-null assertion throws here
            // when the response is null.
            CMSUtil.filterData(response!!)
            response.data?.pageName?.let {
                mPageName = it
            }

            response.data?.pageTemplate?.let { pageTemplate ->

                if (!CMSUtil.checkIsExitTemplate(pageTemplate) && pageTemplate.isNotEmpty()) {
                    (JSONObject(pageTemplate))?.let { jsonObject ->
                        if (pageTemplate.contains("categoryDataSource")) {
                            jsonObject.optString("categoryDataSource", "").let {
                                if (it != null && it.isNotEmpty()) {
                                    var body: MutableMap<String, Any>? = null
                                    response.data?.let { data ->
                                        response.data?.pageNo?.let { pageNo ->
                                            if (data.pageTemplateType == "12")
                                                body = mutableMapOf("no" to pageNo)
                                        }
                                    }
                                    mWaterFallCategoryUrl = it
                                    updateDataSource(mWaterFallCategoryUrl, -1, -1, lat, lon, body)
                                }
                            }
                        }

                        if (pageTemplate.contains("waterfallDataSource")) {
                            jsonObject.optString("waterfallDataSource", "").let {
                                if (it != null && it.isNotEmpty()) {

                                    // The loading view is shown only when a category source was
                                    // found and the tab list has no data yet, so an existing list
                                    // is not blanked.
                                    if (mWaterFallCategoryUrl.isNotEmpty()) {
                                        if (mCMSCardViewTabListAdapter?.data.isNullOrEmpty()) {
                                            showLoading()
                                        }
                                    }

                                    mLoadMoreUrl = it
                                    mLoadMoreLat = lat
                                    mLoadMoreLon = lon
                                    // Type "12" pages skip the immediate waterfall request.
                                    if (response.data?.pageTemplateType != "12") {
                                        initWaterFallList(mLoadMoreUrl, mLoadMoreLat, mLoadMoreLon)
                                    }
                                }
                            }
                        }


                    }
                }
            }

            // Posted so it runs after the current layout pass, once the template sources above
            // have been recorded.
            post { openWaterFallList(false, "refresh") }


            var cardList: List<CMSCardBean>? = response.data?.cards
            if (!cardList.isNullOrEmpty()) {
                try {
                    // Cards are sorted before indexes are handed out, so each index passed to
                    // updateDataSource matches the card's position in the stored list.
                    cardList = response.data?.cards?.sortedWith(CardSortComparator())
                    if (cardList.isNullOrEmpty()) {
                        mOnRefreshCallBack?.onResult(false)
                    } else {
                        // The cast assumes the sorted result is a mutable list; a failure lands in
                        // the catch below and reports a failed refresh.
                        response.data?.cards = cardList as MutableList<CMSCardBean>
                        mResponse = response
                        cardList.forEachIndexed { index, cmsCardBean ->
                            val cardModelLabel = cmsCardBean?.cardModelLabel

                            cmsCardBean.cardContent?.let { cardContent ->
                                if (cardContent.contains("dataSource")) {
                                    JSONObject(cardContent).let { jsonObject ->
                                        jsonObject?.optString("dataSource", "")?.let { dataSourceUrl ->
                                            if (dataSourceUrl.isNotEmpty()) {

                                                // Counts outstanding per-card requests; together
                                                // with the empty check below, a count above zero
                                                // keeps the empty-address view hidden.
                                                mUpdateCount++
                                                var body: MutableMap<String, Any>? = null
                                                // A registered custom card view whose identifier
                                                // matches the label supplies the request body; the
                                                // last match wins.
                                                if (cardModelLabel != null && cardModelLabel.isNotEmpty()) {
                                                    mCustomizeCardViewList.forEach {
                                                        if (cardModelLabel == it.cardViewIdentify()) {
                                                            body = it.postParams()
                                                        }
                                                    }
                                                }
                                                // Without a custom body, the card number is sent as
                                                // "cardId".
                                                if (null == body)
                                                    body = mutableMapOf("cardId" to cmsCardBean.cardNo.toString())

                                                updateDataSource(dataSourceUrl, index, -1, lat, lon, body, cardModelLabel = cmsCardBean.cardModelLabel)

                                            }
                                        }
                                    }
                                }
                            }

                            // Item types 32 and 33 fetch the fixed home-info endpoint and then
                            // update the driver status, with the status flag cleared first.
                            if (cmsCardBean.itemType == 32 || cmsCardBean.itemType == 33) {
                                isUpdateDriverStatus = false
                                updateDataSource("go-now/app/user/getPageHomeInfoV3", index, -1, lat, lon, cardModelLabel = cmsCardBean.cardModelLabel) {
                                }
                                updateDriverStatus()
                            }

                            cmsCardBean?.nodes?.let { nodes ->
                                if (nodes.isNotEmpty()) {
                                    // Nodes are sorted before iterating so nodeIndex refers to the
                                    // position in the list stored back on the card.
                                    val nodeList = nodes.sortedWith(NodeSortComparator()) as MutableList<CMSNodeBean>
                                    if (nodeList.isNotEmpty()) {
                                        cmsCardBean.nodes = nodeList
                                        for ((nodeIndex, node) in nodeList.withIndex()) {
                                            node.nodeContent?.let { nodeContent ->
                                                if (nodeContent.contains("dataSource")) {
                                                    JSONObject(nodeContent)?.let { jsonObject ->
                                                        jsonObject?.optString("dataSource", "")?.let { dataSourceUrl ->
                                                            if (dataSourceUrl.isNotEmpty() && dataSourceUrl != "CMSDataSourceCurrentVersion" && dataSourceUrl != "CMSDataSourceCurrentLanguage") {
                                                                mUpdateCount++
                                                                updateDataSource(dataSourceUrl, index, nodeIndex, lat, lon)

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }


                        }
                        response.data?.cards = cardList
                    }
                } catch (e: Exception) {
                    mOnRefreshCallBack?.onResult(false)
                }

            } else {
                mOnRefreshCallBack?.onResult(false)
            }


            mResponse = response
            // The empty-address view is shown only when the cards check passes and no data-source
            // requests were started.
            if (checkCMSCardISEmptyOrAllDate(response) && mUpdateCount == 0) showEmptySelectAddressView()

            updateData(mResponse)
        }, {

            // On a failed request the cache is cleared and reloaded, the guard is released so a
            // later refresh can run, and a failed result is reported.
            if (!isRefreshing) showEmptySelectAddressView()
            clearCash()
            loadCash()
            mOnRefreshing = false
            mOnRefreshCallBack?.onResult(false)
        })
    }

}

/*
 * Displays a page assembled from content-management data: a vertical list of cards, a page
 * background, and a header that sticks to the top while the list scrolls. refresh is the main
 * entry point. It maps the page label through remote config and shows any cached copy first. It
 * then fetches the page and, for every card or node that names a dataSource, fires a second
 * request through updateDataSource, which writes into the shared mResponse and re-renders through
 * updateData. Paging state (mPageNum, mLoadMoreUrl, category type) is shared between refresh,
 * loadMore and the request callbacks. RVOnScroll keeps a copy of the navigation-bar card pinned in
 * mTopLayout.
 */
package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CustomizeCardView
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.model.LanguageLowBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * Every constructor ends in initView, so the view tree and adapter exist as soon as the view is
 * built, whichever constructor the layout inflater uses.
 */
class CMSView : CMSViewBase {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var mRecyclerView: RecyclerView? = null
    private var mBgIgv: ImageView? = null
    private var mBgCl: ConstraintLayout? = null
    private var mUpdateCount: Int = 0

    /**
     * Index of the waterfall card in the sorted card list; loadMore requests pages for this
     * position.
     */
    private var mLoadMorePosCard: Int = 0
    /**
     * Last page response from a successful network refresh, mutated in place by every dataSource
     * callback. Cache loads never assign it.
     */
    private var mResponse: BaseResponse<CMSBean>? = null

    var mCMSCardViewAdapter: CMSCardViewAdapter? = null

    private var mTopLayout: FrameLayout? = null

    private var mRVOnScroll: RVOnScroll? = null

    private var mListLayout: View? = null
    private val mDisposables = CompositeDisposable()

    private val tag = "CMSView"
    protected val mRVOnScrollDebug: Boolean = false

    /**
     * Shared by reference with the adapter, which receives the whole list again each time a view
     * is added.
     */
    private val mCustomizeCardViewList: MutableList<CustomizeCardView> = mutableListOf()

    /**
     * Endpoint for the waterfall category list, read from the page template's categoryDataSource;
     * empty when the template has none.
     */
    private var mWaterFallCategoryUrl: String = ""
    /**
     * Category sent as contentCategory with each waterfall page; selecting the type that is
     * already active does nothing.
     */
    private var mWaterFallCategoryType: String = ""
    /**
     * Number of the last waterfall page requested. updateDataSource increments it before sending,
     * and failures or end-of-data decrement it again.
     */
    var mPageNum = 0
    private var mPageSize = 10
    /**
     * Guards refresh against overlapping requests; cleared when a refresh completes or fails, and
     * on detach.
     */
    private var mOnRefreshing = false

    /**
     * Endpoint for waterfall pages, taken from the page template's waterfallDataSource; refresh
     * resets it to empty.
     */
    internal var mLoadMoreUrl: String = ""

    /**
     * Views added after the adapter exists still reach it, because the full list is passed again
     * on every call.
     */
    fun addCustomizeCardView(customizeCardView: CustomizeCardView) {
        mCustomizeCardViewList.add(customizeCardView)
        mCMSCardViewAdapter?.addCustomizeCardView(mCustomizeCardViewList)
    }

    override fun initView(context: Context) {
        // Returns once the layout has been inflated, so a second call does not add another copy of
        // the list layout.
        if (mListLayout != null) {
            return
        }
        mListLayout = LayoutInflater.from(context).inflate(R.layout.cms_layout_back, null)
        addView(mListLayout)
        mTopLayout = mListLayout?.findViewById<FrameLayout>(R.id.top_layout_fl)
        mRecyclerView = mListLayout?.findViewById<RecyclerView>(R.id.cms_recyclerView)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is given the hosting context's simple class name plus the shared custom card
        // list, then bound to the recycler.
        mCMSCardViewAdapter = CMSCardViewAdapter(context.javaClass.simpleName, mCustomizeCardViewList)
        mCMSCardViewAdapter?.bindToRecyclerView(mRecyclerView)
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.WaterFallCategorySelectCallBack {
            override fun onSelect(type: String, queryParam: String?, showMoreLayout: Boolean?) {
                // Changing the category restarts paging at 0, so the loadMore that follows asks
                // for page 1 of the new category.
                if (type == mWaterFallCategoryType) {
                    return
                }
                mWaterFallCategoryType = type
                mPageNum = 0
                loadMore(queryParam = queryParam)
            }
        })

        // Kept in a field so updateData and updateListData can call checkTopView after the data
        // changes.
        mRVOnScroll = RVOnScroll()
        mRecyclerView?.addOnScrollListener(mRVOnScroll!!)

        mBgCl = mListLayout?.findViewById<ConstraintLayout>(R.id.cms_bg_cl)
        mBgIgv = mListLayout?.findViewById<ImageView>(R.id.cms_bg_igv)

        // Card click handler. It works out a link for tracing, then either hands the click to an
        // outer callback or routes directly.
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.OnClickCallBack {
            override fun onclick(positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean?) {
                Log.d("setOnClick", "$cardBean----$nodeBean")
                val nodeName = nodeBean?.nodeName ?: ""
                val nodePublishNo = nodeBean?.nodePublishNo ?: ""
                val content = nodeBean?.nodeContent
                val jo = if (!content.isNullOrEmpty()) JSONObject(content) else null

                // Link resolution order: the node's link, replaced by a non-empty iconLink. If it
                // is still empty, the card's subTitleLink is used for subtitle clicks, then the
                // card's titleLink. Example: node content {"link":"a","iconLink":"b"} gives "b"; a
                // title click with no node content falls through to titleLink.
                var link = ""
                if (nodeBean != null) {
                    link = jo?.optString("link", "") ?: ""
                    if (jo?.has("iconLink") == true) {
                        val r = jo.optString("iconLink", "")
                        if (r.isNotEmpty()) {
                            try {
                                link = r
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                val contentCard = cardBean.cardContent
                val jocard = if (!contentCard.isNullOrEmpty()) JSONObject(contentCard) else null
                if (isSubTitle == true) {
                    val subTitleLink = jocard?.optString("subTitleLink", "")
                    if (!subTitleLink.isNullOrEmpty()) {
                        try {
                            if (link.isEmpty()) {
                                link = subTitleLink
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                val titleLink = jocard?.optString("titleLink", "")
                if (!titleLink.isNullOrEmpty()) {
                    try {
                        if (link.isEmpty()) {
                            link = titleLink
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The resolved link and the node publish number are sent only as trace parameters;
                // a tracing failure is swallowed so the click still proceeds.
                try {
                    val params = LKDataManager.getStaticParams("route", link)
                    if (nodePublishNo.isNotEmpty()) {
                        params.put("nodePublishNo", nodePublishNo)
                    }
                    LKDataManager.traceEvent("click", "@click", nodeName, mPageName, cardBean.cardName + "@" + positionCard, "$nodeName@$positionNode", params)
                } catch (_: Exception) {}

                // When an outer callback is set it receives every click. Only the two synthetic
                // node names built in refresh get extra handling here: a trace event per plugin,
                // then navigation.
                if (mOnClickCallBack != null) {
                    mOnClickCallBack?.onclick(positionCard, cardBean, positionNode, nodeBean, isSubTitle)
                    if (nodeBean != null) {
                        when (nodeBean.nodeName) {
                            "searchEveryThing" -> {
                                try {
                                    val plugins = mResponse?.data?.plugins
                                    if (plugins != null) {
                                        for (item in plugins) {
                                            val mPluginName = item.pluginName
                                            val params = LKDataManager.getStaticParams("pluginName", mPluginName)
                                            LKDataManager.traceEvent(
                                                "click",
                                                "@click",
                                                "click_navigationBarPlugin_search",
                                                mPageName,
                                                mPluginName,
                                                "search",
                                                params
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                // Opens search with the coordinates and city code stored by the
                                // last refresh.
                                RouterUtil.navigateTo(
                                    ARouter.getInstance().build("/sp/search")
                                        .withString("cityCode", mCityCode)
                                        .withString("selectted_lati", mLat)
                                        .withString("selectted_longt", mLon)
                                )
                            }

                            "routeCitySelect" -> {
                                try {
                                    val plugins = mResponse?.data?.plugins
                                    if (plugins != null) {
                                        for (item in plugins) {
                                            val mPluginName = item.pluginName
                                            val params = LKDataManager.getStaticParams("pluginName", mPluginName)
                                            LKDataManager.traceEvent(
                                                "click",
                                                "@click",
                                                "click_navigationBarPlugin_lbs",
                                                mPageName,
                                                mPluginName,
                                                "lbs",
                                                params
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                // Tells the city-name provider a selection is starting before
                                // opening the city picker, limited by onlyCity.
                                mGetCityNameCallBack?.setSelect()
                                RouterUtil.navigateTo(
                                    ARouter.getInstance().build("/home/search/city")
                                        .withString("currentCity", mCityCode)
                                        .withString("onlyCity", "1")
                                )
                            }
                        }
                    }
                } else {
                    // Without an outer callback, navigation uses only the node's plain link, not
                    // iconLink. Card title or subtitle links are used only when no node was
                    // clicked.
                    if (nodeBean != null) {
                        val link = jo?.optString("link", "")
                        if (!link.isNullOrEmpty()) {
                            try {
                                RouteUtil.getValidRoute(link)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (isSubTitle == true) {
                            val subTitleLink = jocard?.optString("subTitleLink", "")
                            if (!subTitleLink.isNullOrEmpty()) {
                                try {
                                    RouteUtil.getValidRoute(subTitleLink)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            val titleLink = jocard?.optString("titleLink", "")
                            if (!titleLink.isNullOrEmpty()) {
                                try {
                                    RouteUtil.getValidRoute(titleLink)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Renders a page response. Null data reports a failed refresh and leaves the current list
     * untouched. isLoadCash is true only for responses replayed from the cache.
     */
    private fun updateData(response: BaseResponse<CMSBean>?, isLoadCash: Boolean? = false) {
        if (response?.data == null) {
            mOnRefreshCallBack?.onResult(false)
            return
        }

        // Fresh network data for the two page labels checked here is serialised on a background
        // thread into the global slot for the current language. Cache replays skip this, so they
        // never rewrite the cache.
        if (mPageLabel == "QUANERA_HOME" && isLoadCash == false) {
            Thread {
                try {
                    if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_en)) {
                        BusinessGlobal.cmsDataCashHomePageUS = GsonUtils.toJson(response)
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashHomePageKH = GsonUtils.toJson(response)
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashHomePageCN = GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }.start()
        } else if (mPageLabel == "QUANERA_MINE" && isLoadCash == false) {
            Thread {
                try {
                    if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_en)) {
                        BusinessGlobal.cmsDataCashMinePageUS = GsonUtils.toJson(response)
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashMinePageKH = GsonUtils.toJson(response)
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashMinePageCN = GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }.start()
        }

        val data = response.data

        if (!data?.pageColor.isNullOrEmpty()) {
            mBgCl?.setBackgroundColor(AppUtils.parseColor(data?.pageColor))
        }

        if (!data?.pageBackgroundPic.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(context, mBgIgv)
                .setUrl(data?.pageBackgroundPic)
                .loadImage()
        }

        // Clearing the pinned position forces checkTopView to inflate the sticky header again for
        // the new card list.
        mRVOnScroll?.showTopLayoutPosition = -1
        mCMSCardViewAdapter?.setNewData(data?.cards)
        mRVOnScroll?.checkTopView()
        mOnRefreshCallBack?.onResult(true)
    }

    /**
     * Returns true only when a navigation-bar plugin in the last network response has
     * enableLocation set to true in its JSON. A missing response, data or plugin list gives false.
     * A parse error stops the scan and keeps whatever was found before it.
     */
    override fun openSelectCity(): Boolean {
        val plugins = try {
            val data = (mResponse ?: return false).data ?: return false
            data.plugins ?: return false
        } catch (e: Exception) {
            return false
        }
        var enableLocation = false
        try {
            for (plugin in plugins) {
                if (plugin.modleLable == "CMSPluginIdentifyNavigationBar") {
                    val content = plugin.pluginContent
                    if (content != null && content.contains("enableLocation")) {
                        val jo = JSONObject(content)
                        if (jo.optBoolean("enableLocation", false)) {
                            enableLocation = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return enableLocation
    }

    /**
     * Writes the current city name into every routeCitySelect node of the navigation-bar plugin
     * cards as {"cityName": ...}. The header and the list are then redrawn so both show it.
     */
    override fun updateListData() {
        mCMSCardViewAdapter?.data?.forEach {
            if (it.cardModelLabel == "CMSCardIdentifyNavigationBarPlugin") {
                it.nodes?.forEach {
                    if (it.nodeName == "routeCitySelect") {
                        it.nodeContent = JSONObject().put("cityName", mGetCityNameCallBack?.getName()).toString()
                    }
                }
            }
        }
        mRVOnScroll?.checkTopView()
        mCMSCardViewAdapter?.notifyDataSetChanged()
    }

    override fun isRefreshing(): Boolean {
        return mOnRefreshing
    }

    /**
     * Coordinates and city code are stored before the in-flight check. A call made during a
     * refresh therefore updates them but does not start a second request.
     */
    override fun refresh(pageLabel: String, cityCode: String?, lat: String, lon: String, pageName: String, pageSize: Int?) {
        mLat = lat
        mLon = lon
        mCityCode = cityCode

        if (mOnRefreshing) {
            return
        }
        mOnRefreshing = true

        // The label may be replaced through the remote-config mapping before it is used for both
        // the cache lookup and the request.
        var label = checkFireBasePageLabel(pageLabel)
        mPageLabel = label
        // Shows cached or default content immediately, but only while nothing has been loaded from
        // the network yet.
        loadCash()

        mRefreshPaperName = pageName
        mCMSCardViewAdapter?.setMPaperName(pageName)
        // Paging, category selection and waterfall endpoints are all reset, and load-more is
        // disabled until a waterfall response reports hasNextPage.
        mPageNum = 0
        if (pageSize != null && pageSize != 0) {
            mPageSize = pageSize
        }
        mCMSCardViewAdapter?.setMWaterFallCategorySelectType("")
        mCMSCardViewAdapter?.setMWaterFallCategorySelectPosition(0)
        mWaterFallCategoryType = ""
        mWaterFallCategoryUrl = ""
        mLoadMoreUrl = ""
        mLoadMoreEnable = false
        mOnLoadMoreCallBack?.loadMoreEnable(mLoadMoreEnable)
        CommonApiLoader.getCMSContent(label, cityCode, lat, lon).doOnSubscribe { disposables -> mDisposables.add(disposables) }.subscribe({ response ->
            mOnRefreshing = false
            try {
                if (mPluginCallBack != null) {
                    mPluginCallBack?.loadPluginView(response?.data?.plugins)
                }
                // Each plugin with itemType 2 and content becomes a synthetic card at index 0. Its
                // nodes are the plugin content itself, a search node and a city node carrying the
                // current city name. These node names are the ones the click handler reacts to.
                response?.data?.plugins?.forEach {
                    if (it.itemType == 2) {
                        val content = it.pluginContent
                        if (content != null) {
                            val jocontent = JSONObject(content)
                            if (jocontent.has("backgroundColor")) {
                                mPluginCallBack?.setBackground(jocontent.optString("backgroundColor", ""))
                            }

                            val nodeList: MutableList<CMSNodeBean> = mutableListOf()
                            nodeList.add(CMSNodeBean("", it.pluginContent, "", "", null, it.pluginNo))
                            nodeList.add(CMSNodeBean("888888", "", "", "", "searchEveryThing"))
                            val cityName = JSONObject().put("cityName", mGetCityNameCallBack?.getName()).toString()
                            nodeList.add(CMSNodeBean("888888", cityName, "", "", "routeCitySelect"))
                            response?.data?.cards?.add(0, CMSCardBean(it.pluginName, "0", it.modleLable, it.pluginContent, nodeList, null))
                        }
                    }
                }

            } catch (e: Exception) {
            }
            // CMSUtil.filterData runs on the response after the plugin cards are inserted and
            // before the template and card loop below read it.
            CMSUtil.filterData(response!!)
            if (response.data?.pageName != null) {
                mPageName = response.data?.pageName ?: ""
            }
            // The template's waterfallDataSource adds an empty waterfall card with location "1000"
            // and becomes the load-more endpoint. Its categoryDataSource becomes the category
            // endpoint.
            response.data?.pageTemplate?.let { pageTemplate ->
                if (pageTemplate.isNotEmpty()) {
                    val jo = JSONObject(pageTemplate)
                    if (pageTemplate.contains("waterfallDataSource")) {
                        val waterfallDataSource = jo.optString("waterfallDataSource", "")
                        if (waterfallDataSource.isNotEmpty()) {
                            mLoadMoreUrl = waterfallDataSource

                            if (response.data?.cards.isNullOrEmpty()) {
                                response.data?.cards = mutableListOf()
                            }

                            response.data?.cards?.add(CMSCardBean("", "1000", "CMSCardIdentifyWaterfallDataSourceCard", "", mutableListOf(), mutableListOf()))
                        }
                    }
                    if (pageTemplate.contains("categoryDataSource")) {
                        val categoryDataSource = jo.optString("categoryDataSource", "")
                        if (categoryDataSource.isNotEmpty()) {
                            mWaterFallCategoryUrl = categoryDataSource
                        }
                    }
                }
            }
            // With no cards there is nothing to sort or load; updateData below reports the one
            // result of this refresh.
            if (!response.data?.cards.isNullOrEmpty()) {
                try {
                    // Cards are ordered by location parsed as an integer. Non-numeric or missing
                    // locations give null, which sortedBy puts first. Example: locations "5", "0",
                    // "1000" become "0", "5", "1000", so the plugin card leads and the waterfall
                    // card follows the others unless one has a location above 1000.
                    val cards = response.data?.cards?.sortedBy { it.location?.toIntOrNull() }?.toMutableList()
                    if (!cards.isNullOrEmpty()) {
                        response.data?.cards = cards
                        // Set before any dataSource request starts, because updateDataSource reads
                        // the requested card from mResponse at call time.
                        mResponse = response
                        val lat = lat
                        val lon = lon
                        for (index in cards.indices) {
                            val cardBean = cards[index]
                            // For the waterfall card, its index and the coordinates are recorded
                            // for later loadMore calls. Page 1 is requested, and the category list
                            // too when an endpoint exists.
                            if (cardBean.cardModelLabel != null && cardBean.cardModelLabel?.contains("CMSCardIdentifyWaterfallDataSourceCard") == true) {
                                mLoadMorePosCard = index
                                mLoadMoreLat = lat
                                mLoadMoreLon = lon

                                updateDataSource(mLoadMoreUrl, index, -1, lat, lon)
                                if (mWaterFallCategoryUrl.isNotEmpty()) {
                                    updateDataSource(mWaterFallCategoryUrl, index, -1, lat, lon)
                                }
                            }

                            // A card whose content names a dataSource is fetched for its position.
                            // The post body comes from the last custom card view whose identifier
                            // matches the card's model label.
                            cardBean.cardContent?.let { content ->
                                if (content.contains("dataSource")) {
                                    val url = JSONObject(content).optString("dataSource", "")
                                    if (url.isNotEmpty()) {
                                        mUpdateCount++
                                        var params: Map<String, Any?>? = null
                                        if (cardBean.cardModelLabel != null && cardBean.cardModelLabel?.isNotEmpty() == true)
                                            for (cardView in mCustomizeCardViewList) {
                                                if (cardBean.cardModelLabel == cardView.cardViewIdentify()) {
                                                    params = cardView.postParams()
                                                }
                                            }
                                        updateDataSource(url, index, -1, lat, lon, params)
                                    }
                                }
                            }

                            // Nodes are sorted by nodeLocation the same way cards are, and the
                            // sorted list is stored back on the card before requests are made with
                            // node indices.
                            cardBean.nodes?.let { nodes ->
                                val nodes = nodes.sortedBy { it.nodeLocation?.toIntOrNull() }.toMutableList()
                                if (nodes.isNullOrEmpty()) {
                                    return@let
                                }

                                cardBean.nodes = nodes
                                for (postNodes in nodes.indices) {
                                    val nodeBean = nodes[postNodes]
                                    nodeBean.nodeContent?.let { content ->
                                        if (content.contains("dataSource")) {
                                            val url = JSONObject(content).optString("dataSource", "")
                                            if (url.isNotEmpty()) {

                                                // These two dataSource values are not fetched;
                                                // return@let leaves only this node's block, so later
                                                // nodes are still processed.
                                                if (url == "CMSDataSourceCurrentVersion" || url == "CMSDataSourceCurrentLanguage") {
                                                    return@let
                                                }

                                                mUpdateCount++

                                                updateDataSource(url, index, postNodes, lat, lon)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (cards.isNotEmpty()) {
                            response.data?.cards = cards
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // The response is kept and rendered even when it has no cards, so the sticky header
            // and refresh callback still update.
            mResponse = response

            updateData(mResponse)
        }, {
            // On a failed request every cached slot is cleared, so loadCash falls back to the
            // bundled default copy for the label and language, if the list is still empty.
            clearCash()
            loadCash()
            mOnRefreshing = false
            mOnRefreshCallBack?.onResult(false)
        })
    }

    private fun clearCash() {
        BusinessGlobal.cmsDataCashHomePageCN = ""
        BusinessGlobal.cmsDataCashHomePageUS = ""
        BusinessGlobal.cmsDataCashHomePageKH = ""
        BusinessGlobal.cmsDataCashMinePageCN = ""
        BusinessGlobal.cmsDataCashMinePageUS = ""
        BusinessGlobal.cmsDataCashMinePageKH = ""
    }

    /**
     * A non-empty label argument replaces mPageLabel, mapped through remote config when a mapping
     * exists.
     */
    override fun loadCash(pageLabel: String?) {
        if (!pageLabel.isNullOrEmpty()) {
            mPageLabel = pageLabel
            val label = checkFireBasePageLabel(pageLabel)
            if (label.isNotEmpty()) {
                mPageLabel = label
            }
        }
        // Cached content is never drawn over data that dataIsEmpty does not consider empty.
        if (!dataIsEmpty()) {
            return
        }
        // Picks the cache slot by page label and current language, falling back to the default
        // copy when the slot is empty. Other labels or languages give an empty string and nothing
        // is drawn.
        val v =
            if (mPageLabel == "QUANERA_HOME") {
                try {
                    if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_en)) {
                        if (BusinessGlobal.cmsDataCashHomePageUS.isNotEmpty()) BusinessGlobal.cmsDataCashHomePageUS else BusinessGlobal.cmsDataCashHomePageUSDefault
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                        if (BusinessGlobal.cmsDataCashHomePageKH.isNotEmpty()) BusinessGlobal.cmsDataCashHomePageKH else BusinessGlobal.cmsDataCashHomePageKHDefault
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                        if (BusinessGlobal.cmsDataCashHomePageCN.isNotEmpty()) BusinessGlobal.cmsDataCashHomePageCN else BusinessGlobal.cmsDataCashHomePageCNDefault
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    ""
                }
            } else if (mPageLabel == "QUANERA_MINE") {
                try {
                    if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_en)) {
                        if (BusinessGlobal.cmsDataCashMinePageUS.isNotEmpty()) BusinessGlobal.cmsDataCashMinePageUS else BusinessGlobal.cmsDataCashMinePageUSDefault
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                        if (BusinessGlobal.cmsDataCashMinePageKH.isNotEmpty()) BusinessGlobal.cmsDataCashMinePageKH else BusinessGlobal.cmsDataCashMinePageKHDefault
                    } else if (GlobalVarUtils.getLang() == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                        if (BusinessGlobal.cmsDataCashMinePageCN.isNotEmpty()) BusinessGlobal.cmsDataCashMinePageCN else BusinessGlobal.cmsDataCashMinePageCNDefault
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    ""
                }
            } else {
                ""
            }
        try {
            if (v.isNotEmpty()) {
                val response = com.blankj.utilcode.util.GsonUtils.fromJson(
                    v,
                    object : TypeToken<BaseResponse<CMSBean>>() {}.type
                ) as BaseResponse<CMSBean>?
                if (response != null) {
                    CMSUtil.filterData(response)
                }
                // Passing true keeps updateData from writing this replay back into the cache.
                // mResponse is not assigned, so dataIsEmpty stays true until a network refresh
                // succeeds.
                updateData(response, true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Data counts as present when the last response has cards, or when its template declares a
     * waterfall source, since that page can fill itself by paging.
     */
    override fun dataIsEmpty(): Boolean {
        val templateResult =
            if (!mResponse?.data?.pageTemplate.isNullOrEmpty() && mResponse?.data?.pageTemplate?.contains(
                    "waterfallDataSource"
                ) == true
            ) {
                true
            } else {
                false
            }

        if (mResponse?.data != null && !mResponse?.data?.cards.isNullOrEmpty() || templateResult) {
            return false
        }
        return true
    }

    /**
     * Posts a dataSource request and merges the result into mResponse. posNodes of -1 targets the
     * card itself; any other value targets that node of the card.
     */
    private fun updateDataSource(url: String, posCard: Int, posNodes: Int, lat: String, lon: String, mapMore: Map<String, Any?>? = null) {
        val map = HashMap<String, Any?>()
        mapMore?.let {
            map.putAll(it)
        }
        // Every request carries the coordinates as a nested location object, and the operator
        // number when the user is logged in.
        val location = HashMap<String, Any?>()
        location["lat"] = lat
        location["lon"] = lon
        map["location"] = location
        if (LoginLoader.getInstance().isLogin()) {
            map["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
        }
        // Load-more requests advance the page before sending. Example: after refresh mPageNum is
        // 0, so the first waterfall request sends pageNum 1.
        if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
            mPageNum++
            map["pageNum"] = mPageNum
            map["pageSize"] = mPageSize
            map["contentCategory"] = mWaterFallCategoryType
        }
        // The card is captured now because cards may be removed or reordered before the response
        // arrives.
        val requestCard = mResponse?.data?.cards?.getOrNull(posCard)
        // The base server URL is joined with the path after a leading slash is dropped, so "/a/b"
        // and "a/b" reach the same endpoint.
        CommonApiLoader.getInstance().getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + if (url.startsWith("/")) url.substring(1) else url, map).doOnSubscribe { disposables -> mDisposables.add(disposables) }.subscribe({ baseResponse ->
            val cardIndex = requestCard?.let { card -> mResponse?.data?.cards?.indexOfFirst { it === card } ?: -1 } ?: posCard
            // The index was looked up again by identity, so a removal made by another callback
            // does not redirect this result. A card no longer present gives -1, and a card missing
            // at request time keeps the original index.
            val posCard = cardIndex
            if (baseResponse == null) {
                mOnLoadMoreCallBack?.onLoadMoreResult(false)
            }
            // A null body or an empty data string is reported as a failed load-more, whatever
            // endpoint was requested.
            baseResponse?.let { baseResponse ->
                if (baseResponse.data.toString().isEmpty()) {
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                    return@let
                }
                // Only a response whose rspCd equals the expected code is applied; otherwise the
                // load-more branch at the end rolls back.
                if (baseResponse.rspCd == "00000") {
                    val result = baseResponse.data.toString()
                    if (mResponse?.data?.cards.isNullOrEmpty()) {
                        return@let
                    }
                    var updateSuccess = true
                    try {
                        // Node requests store the returned data.count string, "0" when absent, as
                        // the node's nodeData if the card and node index are still in range.
                        if (posNodes != -1) {
                            val updateCount = JSONObject(result).getJSONObject("data").optString("count", "0")
                            mResponse?.data?.cards?.let { cards ->
                                if (cards.size >= posCard + 1 && cards[posCard].nodes.isNullOrEmpty().not()) {
                                    cards[posCard].nodes?.let { nodes ->
                                        if (nodes.size >= posNodes + 1) {
                                            nodes[posNodes].nodeData = updateCount
                                        }
                                    }
                                }
                            }
                        } else if (posCard != -1 && posNodes == -1) {
                            val jo = JSONObject(result)
                            // Waterfall page. The list is applied unless it is empty on page 1; in
                            // that case the page number is rolled back and the waterfall card is
                            // removed.
                            if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
                                val response = com.blankj.utilcode.util.GsonUtils.fromJson(
                                    result,
                                    object : TypeToken<BaseResponse<BaseListData<DiscoverBean>>>() {}.type
                                ) as BaseResponse<BaseListData<DiscoverBean>>

                                if ((response.data.list.isNullOrEmpty() && mPageNum == 1).not() ||
                                    !response.data.list.isNullOrEmpty()
                                ) {
                                    val cardBean = mResponse?.data?.cards?.let { cards ->
                                        if (cards.size >= posCard + 1) cards[posCard] else null
                                    }

                                    // When the card has no categories yet, a default category is
                                    // created so the first page has somewhere to go.
                                    val discoverBeanList = response.data.list as MutableList<DiscoverBean>
                                    if (cardBean?.dataDiscoverCategory.isNullOrEmpty()) {
                                        cardBean?.dataDiscoverCategory = mutableListOf()
                                        (cardBean?.dataDiscoverCategory as? MutableList<DiscoverCategoryBean>)?.add(DiscoverCategoryBean(LanguageLowBean("all", "all", "all"), "", mutableListOf()))
                                    }
                                    // Items go to each category whose associatedValue equals the
                                    // type sent in this request: replaced on page 1, appended on
                                    // later pages.
                                    val type = map["contentCategory"]

                                    cardBean?.dataDiscoverCategory?.forEach { category ->
                                        if (category.associatedValue == type) {
                                            if (mPageNum == 1) {
                                                category.data = discoverBeanList
                                            } else {
                                                (category.data as? MutableList<DiscoverBean>)?.addAll(discoverBeanList)
                                            }
                                        }
                                    }
                                } else {
                                    mPageNum--
                                    mResponse?.data?.cards?.removeAt(posCard)
                                }
                                // At the last page the counter drops back, so a further loadMore
                                // asks for the same page number again. Example: page 3 without a
                                // next page leaves mPageNum at 2.
                                if (response.data.hasNextPage.not()) {
                                    mPageNum--
                                }
                                mLoadMoreEnable = response.data.hasNextPage
                                mOnLoadMoreCallBack?.loadMoreEnable(response.data.hasNextPage)
                            } else if (mWaterFallCategoryUrl.isNotEmpty() && url.contains(mWaterFallCategoryUrl)) {
                                val response = com.blankj.utilcode.util.GsonUtils.fromJson(
                                    result,
                                    object : TypeToken<BaseResponse<BaseListData<DiscoverCategoryBean>>>() {}.type
                                ) as BaseResponse<BaseListData<DiscoverCategoryBean>>
                                if (!response.data.list.isNullOrEmpty()) {
                                    val cardBean = mResponse?.data?.cards?.let { cards ->
                                        if (cards.size >= posCard + 1) cards[posCard] else null
                                    }
                                    val list = response.data.list as MutableList<DiscoverCategoryBean>
                                    cardBean?.dataDiscoverCategory?.let { background ->
                                        if (background.isNotEmpty() && background.size == 1) {
                                            val data = background[0].data
                                            if (!data.isNullOrEmpty() && list.isNotEmpty()) {
                                                list[0].data = data
                                            }
                                        }
                                    }
                                    cardBean?.dataDiscoverCategory = list
                                }
                            } else {
                                // Other card data becomes the card's content, and each element of
                                // its nodes array becomes a node holding that element's string.
                                // Empty data removes the card from the page.
                                jo.optString("data", "").let { data ->
                                    if (data.isNotEmpty()) {
                                        val cardBean = mResponse?.data?.cards?.let { cards ->
                                            if (cards.size >= posCard + 1) {
                                                cards[posCard]
                                            } else null
                                        }

                                        cardBean?.cardContent = data
                                        val result = JSONObject(data)
                                        val nodes = result.optJSONArray("nodes")
                                        if (nodes?.length() != 0) {
                                            val nodeBeanList: MutableList<CMSNodeBean> = mutableListOf()
                                            result.optJSONArray("nodes")?.let {
                                                val count = it.length()
                                                repeat(count) { index ->
                                                    nodeBeanList.add(CMSNodeBean("", it.get(index).toString(), "", ""))
                                                }
                                                if (nodeBeanList.isNotEmpty()) {
                                                    cardBean?.nodes = nodeBeanList
                                                }
                                            }
                                        }
                                        // Writes the card back at its index, only while that index
                                        // is still within the card list.
                                        mResponse?.data?.cards?.let { cards ->
                                            if (cardBean != null && cards.size >= posCard + 1) {
                                                cards[posCard] = cardBean
                                            }
                                        }
                                    } else {
                                        mResponse?.data?.cards?.removeAt(posCard)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse or index error marks the update as failed, which keeps the
                        // list as it was instead of re-rendering.
                        updateSuccess = false
                    }

                    // A successful merge re-renders the whole page from mResponse; a failed
                    // load-more gives back the page number it had taken.
                    if (updateSuccess) updateData(mResponse)
                    else if (url.contains(mLoadMoreUrl)) {
                        mPageNum--
                    }

                    if (url.contains(mLoadMoreUrl)) {
                        mOnLoadMoreCallBack?.onLoadMoreResult(updateSuccess)
                    }
                } else if (url.contains(mLoadMoreUrl)) {
                    // A response with the wrong rspCd gives back the page number and reports the
                    // load-more as failed.
                    mPageNum--
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
            }
        }, {
            // Network errors only notify the load-more callback; the page counter keeps its
            // increment.
            mOnLoadMoreCallBack?.onLoadMoreResult(false)
        })
    }

    /**
     * Maps a page label through the remote-config value "cms_page_mapping", a JSON object from
     * label to replacement label. Example: {"A":"B"} turns "A" into "B". An empty input, a missing
     * or empty mapping, or a parse error returns the input.
     */
    private fun checkFireBasePageLabel(inputLabel: String): String {
        if (inputLabel.isEmpty()) {
            return inputLabel
        }
        var label = inputLabel
        try {
            val labelListJson = FirebaseHelper.getInstance().getValue("cms_page_mapping").asString()
            Log.d(tag, "inputLabel:$inputLabel----------checkFireBasePageLabel----labelListJson:$labelListJson")
            if (labelListJson.isNotEmpty() && labelListJson.contains(inputLabel)) {
                val jo = JSONObject(labelListJson)
                if (jo.has(inputLabel)) {
                    val result = jo.optString(inputLabel, "")
                    if (result.isNotEmpty()) {
                        label = result
                    }
                }
            }
        } catch (e: Exception) {
        }
        Log.d(tag, "outputLabel:$label")
        return label
    }

    /**
     * Requests the next waterfall page for the recorded card position, but only when both
     * coordinates are given; otherwise only the page size changes.
     */
    override fun loadMore(pageSize: Int?, lat: String?, lon: String?, queryParam: String?, mapMore: Map<String, Any>?) {
        if (pageSize != null && pageSize != 0) {
            mPageSize = pageSize
        }
        if (lat != null && lon != null) {
            updateDataSource(mLoadMoreUrl, mLoadMorePosCard, -1, lat, lon)
        }
    }

    /**
     * Accepted but ignored by this view.
     */
    override fun setUrlParams(params: MutableMap<String, String>?) {}

    /**
     * Keeps a copy of the navigation-bar card pinned in mTopLayout while the list scrolls, and
     * pushes it upward when the next such card reaches it.
     */
    inner class RVOnScroll : RecyclerView.OnScrollListener() {
        var firstVisibleItemPosition: Int = 0
        var layoutManager: RecyclerView.LayoutManager? = null
        /**
         * Height of the pinned layout, refreshed whenever the scroll state changes.
         */
        var mSuspensionBarHeight: Int = 0
        /**
         * Adapter position currently copied into the pinned layout, or -1 when nothing is pinned.
         */
        var showTopLayoutPosition = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mTopLayout?.let { mSuspensionBarHeight = it.height }
            if (mRVOnScrollDebug) {
                Log.d(
                    "RVOnScroll",
                    "onScrollStateChanged-----firstVisibleItemPosition:${firstVisibleItemPosition}-------mSuspensionBarHeight:${mSuspensionBarHeight}"
                )
            }
        }

        /**
         * Tracks the first visible adapter position and re-evaluates the pinned header on every
         * scroll step; errors are swallowed so scrolling continues.
         */
        override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(r, dx, dy)
            try {
                layoutManager = r.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }

                if (mRVOnScrollDebug) {
                    Log.d("RVOnScroll", "onScrolled-----firstVisibleItemPosition:${firstVisibleItemPosition}-----------${showTopLayoutPosition}")
                }

                checkTopView()
            } catch (_: Exception) {
            }
        }

        /**
         * When the first visible card is a navigation bar with a laid-out view at a new position,
         * the adapter's layout for that item type is inflated into mTopLayout and bound with the
         * card. No branch here resets the position to -1; updateData does that.
         */
        fun checkTopView() {
            try {
                val bean = mCMSCardViewAdapter?.data?.let { it.get(firstVisibleItemPosition) }
                bean?.let { cardBean ->
                    val isShow = checkShowTopLayout(cardBean.cardModelLabel)
                    // Requires the row's view to exist, so a position that has not been laid out
                    // yet is not pinned.
                    val view = layoutManager?.findViewByPosition(firstVisibleItemPosition)
                    if (mTopLayout != null && view != null) {
                        if (isShow) {
                            if (showTopLayoutPosition != firstVisibleItemPosition) {
                                showTopLayoutPosition = firstVisibleItemPosition

                                mTopLayout?.removeAllViews()

                                val viewType = mCMSCardViewAdapter?.getItemViewType(showTopLayoutPosition)
                                val layoutId = viewType?.let { mCMSCardViewAdapter?.getLayoutId(it) }

                                layoutId?.let {
                                    val view = LayoutInflater.from(context).inflate(it, null)
                                    mTopLayout?.addView(view)
                                    mTopLayout?.visibility = VISIBLE
                                    updateViewData(view, showTopLayoutPosition, cardBean)
                                }

                                if (mRVOnScrollDebug) Log.d("RVOnScroll", "onScrolled-----viewType:${viewType}------layoutId:${layoutId}")
                            }
                        }
                    }
                    if (mRVOnScrollDebug) Log.d("RVOnScroll", "onScrolled-----isShow:${cardBean.cardModelLabel}------isShow:${isShow}")
                }

                // With nothing pinned, the layout is emptied and hidden so it takes no space.
                if (showTopLayoutPosition == -1) {
                    mTopLayout?.removeAllViews()
                    mTopLayout?.visibility = GONE
                } else {
                    // If the following card is also a navigation bar and its top has reached the
                    // pinned layout, the layout is shifted up by the overlap. Example: height 120
                    // and next top 80 give y = -40. Otherwise it sits at 0.
                    mCMSCardViewAdapter?.data?.let { data ->
                        val bean = data.get(firstVisibleItemPosition + 1)
                        val view = layoutManager?.findViewByPosition(firstVisibleItemPosition + 1)
                        if (view != null && checkShowTopLayout(bean.cardModelLabel)) {
                            if (view.top <= mSuspensionBarHeight) {
                                mTopLayout?.y = -(mSuspensionBarHeight - view.top).toFloat()
                            } else {
                                mTopLayout?.y = 0F
                            }
                        } else {
                            mTopLayout?.y = 0F
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Only the navigation-bar plugin label makes a card eligible to be pinned.
     */
    private fun checkShowTopLayout(cardModelLabel: String?): Boolean {
        return !cardModelLabel.isNullOrEmpty() && cardModelLabel == "CMSPluginIdentifyNavigationBar"
    }

    /**
     * Binding is left to the adapter so the pinned copy shows the same data as the row it mirrors.
     */
    private fun updateViewData(v: View, position: Int, bean: CMSCardBean) {
        mCMSCardViewAdapter?.updateTopLayoutData(v, position, bean)
    }

    override fun initOutLayout(view: View, isUp: Boolean, addRun: Runnable) {
    }

    /**
     * Clearing the disposables cancels pending requests so their callbacks do not run after
     * detach. The refresh flag is reset so a later refresh is not blocked.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the composite usable for requests made after the view is
        // attached again.
        mDisposables.clear()
        mOnRefreshing = false
    }

    override fun setTaskNo(taskNo: String?) {
    }

    override fun scrollToTopForScreen() {
    }
}

/*
 * Shows a server-driven page as a vertical card list with a pinned copy of any navigation-bar
 * card, a page background and a draggable floating image. refresh fetches the page, turns plugins
 * into a leading card or the floating image, appends a waterfall placeholder when the template
 * names one, sorts cards by location and fires updateDataSource requests for the data-source URLs
 * in cards, nodes and the template. Each answer patches mResponse in place and redraws through
 * updateData, which also saves home and mine pages per language for loadCash to draw before the
 * network answers. Taps are traced, then handed to mOnClickCallBack or routed from node or card
 * links.
 */
package com.chaos.module_common_business.cms.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.chaos.lib_common.widget.DragFrameLayout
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import top.maxim.im.common.utils.ScreenUtils

/**
 * Callers set the callbacks before refresh, since each response reads them when it arrives; every
 * request made here goes into mDisposables and is dropped when the view is detached.
 */
@SuppressLint("CheckResult", "AutoDispose")
class CMSViewBack : FrameLayout {
    /**
     * Gates every RVOnScroll Log.d call; while false, none of them run.
     */
    protected val mRVOnScrollDebug = false

    /**
     * Root view from cms_layout_back. Being non-null also marks initView as done, so a repeated
     * call returns before inflating again.
     */
    private var mListLayout: View? = null

    /**
     * Holder for the pinned copy of a navigation-bar card; RVOnScroll.checkTopView fills it, hides
     * it and moves it up as the next such card arrives.
     */
    private var mTopLayout: FrameLayout? = null

    /**
     * Kept so updateData and updateListData can run checkTopView directly, without waiting for a
     * scroll event.
     */
    private var mRVOnScroll: RVOnScroll? = null

    /**
     * Grows by one for each card or node data-source request that refresh starts.
     */
    private var mUpdateCount = 0

    /**
     * Set when a refresh request starts and cleared on its success, its error or detach; while
     * set, further refresh calls only store the location and return.
     */
    private var mOnRefreshing = false

    /**
     * Holds the refresh and data-source subscriptions. onDetachedFromWindow clears it, which
     * disposes them but leaves the container usable for requests made after re-attaching.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Adapter for the card list; it also supplies the layout and binding that RVOnScroll reuses
     * for the pinned copy.
     */
    var mCMSCardViewAdapter: CMSCardViewAdapter? = null

    private var mRecyclerView: RecyclerView? = null
    private var mBgCl: ConstraintLayout? = null
    private var mBgIgv: ImageView? = null
    /**
     * Told false when a refresh fails or a response has no data, and true from every updateData
     * call that has data.
     */
    var mOnRefreshCallBack: CMSViewBase.OnRefreshCallBack? = null
    /**
     * When set, it receives every tap and the default link routing in the tap handler is skipped.
     */
    var mOnClickCallBack: CMSCardViewAdapter.OnClickCallBack? = null
    /**
     * Told whether more waterfall pages exist and whether each load-more request worked.
     */
    var mOnLoadMoreCallBack: CMSViewBase.OnLoadMoreCallBack? = null
    /**
     * Receives the backgroundColor string of a navigation-bar plugin (itemType 2).
     */
    var mPluginCallBack: CMSViewBase.PluginCallBack? = null
    /**
     * Supplies the city name placed in the routeCitySelect node, and gets setSelect before the
     * city picker route opens.
     */
    var mGetCityNameCallBack: CMSViewBase.GetCityNameCallBack? = null
    var mBgCallBack: CMSViewBase.BgCallBack? = null

    /**
     * Page model currently shown from the network. updateDataSource answers find their card in its
     * cards list and edit it in place, so refresh assigns it before starting those requests.
     */
    var mResponse: BaseResponse<CMSBean>? = null

    private val logTag: String = "CMSView"

    /**
     * Shared with the adapter at construction; refresh also matches each card's cardModelLabel
     * against cardViewIdentify to take that view's postParams for the card's request.
     */
    private val mCustomizeCardViewList: MutableList<CustomizeCardView> = mutableListOf()

    /**
     * Appends to the shared list and passes the whole list to the adapter again, so views added
     * after construction reach it too.
     */
    fun addCustomizeCardView(customizeCardView: CustomizeCardView) {
        mCustomizeCardViewList.add(customizeCardView)
        mCMSCardViewAdapter?.addCustomizeCardView(mCustomizeCardViewList)
    }

    /**
     * Mirrors the last hasNextPage from a waterfall answer; refresh resets it to false.
     */
    var mLoadMoreEnable: Boolean = false

    /**
     * Page name from the latest response, sent as the page in click traces.
     */
    var mPageName: String = ""
    /**
     * Page label after the remote-config mapping; it chooses which saved copy updateData writes
     * and loadCash reads.
     */
    var mPageLabel: String = ""
    /**
     * Latest city and coordinates from refresh, passed to the search and city-picker routes.
     */
    var mCityCode: String? = ""
    var mLat: String? = ""
    var mLon: String? = ""

    /**
     * Index of the waterfall card in the sorted list, used by loadMore.
     */
    private var mLoadMorePosCard = 0

    /**
     * Category data-source URL from the page template; empty when the template has none.
     */
    private var mWaterFallCategoryUrl = ""
    /**
     * Selected category, sent as contentCategory with each waterfall page request; empty after
     * refresh.
     */
    private var mWaterFallCategoryType = ""

    /**
     * Location of the last refresh, used as loadMore's default coordinates.
     */
    private var mLoadMoreLat = ""
    private var mLoadMoreLon = ""

    /**
     * Floating image from an itemType 1 plugin, inside a DragFrameLayout that refresh hides first
     * and shows only when the plugin has an image.
     */
    private var mFloatingIgv: ImageView? = null
    private var mDragFrameLayout: DragFrameLayout? = null

    /**
     * Each constructor runs initView, which builds the view tree once.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Builds the view tree, binds the adapter and wires category selection, scrolling and tap
     * handling; the early return keeps a second call from adding another copy.
     */
    private fun initView(context: Context) {
        if (mListLayout != null) return
        // Inflated without a parent, so the root's own layout attributes are not applied and
        // addView gives it FrameLayout's default params.
        mListLayout = LayoutInflater.from(context).inflate(R.layout.cms_layout_back, null)
        addView(mListLayout)
        mDragFrameLayout = mListLayout?.findViewById(R.id.layout_floating)
        mFloatingIgv = mListLayout?.findViewById(R.id.igv_floating)

        mTopLayout = mListLayout?.findViewById(R.id.top_layout_fl)

        mRecyclerView = mListLayout?.findViewById(R.id.cms_recyclerView)
        // RVOnScroll reads the first visible position only from a LinearLayoutManager, so the
        // pinned copy depends on this manager type.
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Given the context's class simple name and the same list instance that
        // addCustomizeCardView fills.
        mCMSCardViewAdapter =
            CMSCardViewAdapter(context.javaClass.simpleName, mCustomizeCardViewList)
        mCMSCardViewAdapter?.bindToRecyclerView(mRecyclerView)
        // A new category type restarts paging: mPageNum goes to 0 and loadMore raises it to 1, so
        // the answer replaces that category's items instead of appending. Picking the type already
        // selected does nothing.
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.WaterFallCategorySelectCallBack {
            override fun onSelect(type: String, queryParam: String?, showMoreLayout: Boolean?) {
                if (type != mWaterFallCategoryType) {
                    mWaterFallCategoryType = type
                    mPageNum = 0
                    loadMore()
                }
            }
        })

        mRVOnScroll = RVOnScroll()

        mRecyclerView?.addOnScrollListener(mRVOnScroll!!)

        mBgCl = mListLayout?.findViewById(R.id.cms_bg_cl)
        mBgIgv = mListLayout?.findViewById(R.id.cms_bg_igv)

        // Each tap first works out a link for the trace event, then either hands the tap to
        // mOnClickCallBack or routes it by default.
        mCMSCardViewAdapter?.setOnClick { positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean? ->

            //region log
            Log.d("setOnClick", "${cardBean.toString()}----${nodeBean}")
            val nodeName: String = nodeBean?.nodeName ?: ""
            val nodePublishNo: String = nodeBean?.nodePublishNo ?: ""
            val nodeContent: String? = nodeBean?.nodeContent
            // nodeContent is parsed outside any try, so it must be JSON whenever it is non-empty.
            val data: JSONObject? =
                if (!nodeContent.isNullOrEmpty()) JSONObject(nodeContent) else null

            // Link priority for the trace: a non-empty node iconLink beats the node link; the card
            // subTitleLink (subtitle taps only) and then titleLink are used only while the link is
            // still empty. Example: node link empty and card titleLink "x" gives "x".
            var link: String = ""
            if (nodeBean != null) {
                link = data?.optString("link", "") ?: ""
                if (data != null && data.has("iconLink")) {
                    val iconLink: String? = data.optString("iconLink", "")
                    if (!iconLink.isNullOrEmpty()) {
                        link = iconLink
                    }
                }
            }

            val cardContent: String? = cardBean.cardContent
            // Card JSON is parsed the same way; both parsed objects also serve the default routing
            // further down.
            val dataCard: JSONObject? =
                if (!cardContent.isNullOrEmpty()) JSONObject(cardContent) else null

            if (isSubTitle == true) {
                val subTitleLink: String? = dataCard?.optString("subTitleLink", "")
                if (!subTitleLink.isNullOrEmpty() && link.isEmpty()) {
                    link = subTitleLink
                }
            }

            val titleLink: String? = dataCard?.optString("titleLink", "")
            if (!titleLink.isNullOrEmpty() && link.isEmpty()) {
                link = titleLink
            }

            try {
                // The resolved link goes to LKDataManager.getStaticParams and the node's publish
                // number is added; any exception here, including a null params at the !!, only
                // drops the trace event and the tap still goes on.
                val params = LKDataManager.getStaticParams("route", link)
                if (nodePublishNo.isNotEmpty()) {
                    params!!["nodePublishNo"] = nodePublishNo
                }

                // cardName@position and nodeName@position locate the tap; for a card-title tap the
                // node name is empty.
                LKDataManager.traceEvent(
                    "click",
                    "@click",
                    nodeName,
                    mPageName,
                    cardBean.cardName + "@" + positionCard,
                    nodeName + "@" + positionNode,
                    params
                )
            } catch (e: Exception) {
            }
            //endregion

            //region dispatch to business function
            if (null != mOnClickCallBack) {
                // With a callback set, the two nodes that refresh builds for a navigation-bar
                // plugin also get fixed routes here, and the default routing is never reached.
                mOnClickCallBack?.onclick(
                    positionCard,
                    cardBean,
                    positionNode,
                    nodeBean,
                    isSubTitle
                )
                // Opens the search route with the stored city code and coordinates.
                if (nodeBean?.nodeName == "searchEveryThing") {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/sp/search")
                            .withString("cityCode", mCityCode)
                            .withString("selectted_lati", mLat)
                            .withString("selectted_longt", mLon)
                    )
                } else if (nodeBean?.nodeName == "routeCitySelect") {
                    // setSelect runs before the city picker route opens, which receives the stored
                    // city code as currentCity.
                    mGetCityNameCallBack?.setSelect()

                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/home/search/city")
                            .withString(
                                /* key = */ "currentCity",
                                /* value = */ mCityCode
                            )
                    )

                }
                return@setOnClick
            }
            //endregion

            //region default function
            if (nodeBean != null) {
                // Default routing uses only the node's link key, not iconLink, and ignores card
                // links for node taps; failures from RouteUtil.getValidRoute are printed and
                // dropped.
                val link: String? = data?.optString("link", "")
                if (!link.isNullOrEmpty()) {
                    try {
                        RouteUtil.getValidRoute(link)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Without a node, a subtitle tap routes the card's subTitleLink and any other tap
                // its titleLink.
                if (isSubTitle == true) {
                    val subTitleLink = dataCard?.optString("subTitleLink", "")
                    if (!subTitleLink.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(subTitleLink)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    val titleLink = dataCard?.optString("titleLink", "")
                    if (!titleLink.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(titleLink)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            //endregion
        }
    }

    /**
     * Same as assigning mOnClickCallBack; taps read it when they happen.
     */
    fun setClickCallback(clickCallBack: CMSCardViewAdapter.OnClickCallBack) {
        this.mOnClickCallBack = clickCallBack
    }

    /**
     * Draws a response: background colour and picture, card list and pinned copy, then reports to
     * the refresh callback. cash is true only for loadCash, which keeps a cached copy from being
     * saved again. It does not assign mResponse.
     */
    private fun updateData(response: BaseResponse<CMSBean>?, cash: Boolean? = false) {
        // A missing response or data counts as a failed refresh.
        if (response?.data == null) {
            mOnRefreshCallBack?.onResult(false)
            return
        }
        // Only live responses for the home and mine pages are saved, one copy per language. The
        // response is serialised on the calling thread, and only the write runs off the main
        // thread.
        if (mPageLabel == "QUANERA_HOME" && cash == false) {
            // Only a cash value of false saves, so a null cash behaves like a cached draw. The
            // language is read inside the thread; a language other than the three compared below
            // saves nothing.
            val json = GsonUtils.toJson(response)
            Thread {
                val lang = GlobalVarUtils.lang
                if (lang == context.getString(com.chaos.lib_common.R.string.language_en)) {
                    BusinessGlobal.cmsDataCashHomePageUS =
                        json
                } else if (lang == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                    BusinessGlobal.cmsDataCashHomePageKH =
                        json
                } else if (lang == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                    BusinessGlobal.cmsDataCashHomePageCN =
                        json
                }
            }.start()
        }else if(mPageLabel == "QUANERA_MINE" && cash == false){
            // Same per-language save as the home page, into the mine-page slots.
            val json = GsonUtils.toJson(response)
            Thread {
                val lang = GlobalVarUtils.lang
                if (lang == context.getString(com.chaos.lib_common.R.string.language_en)) {
                    BusinessGlobal.cmsDataCashMinePageUS =
                        json
                } else if (lang == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                    BusinessGlobal.cmsDataCashMinePageKH=
                        json
                } else if (lang == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                    BusinessGlobal.cmsDataCashMinePageCN =
                        json
                }
            }.start()
        }
        // BG
        val bgDataItem = response.data!!
        // An empty pageColor leaves the previous background colour in place; a non-empty one must
        // be in a form AppUtils.parseColor accepts.
        if (!bgDataItem.pageColor.isNullOrEmpty()) {
            mBgCl?.setBackgroundColor(
                AppUtils.parseColor(
                    bgDataItem.pageColor!!
                )
            )
        }
        // The picture loads only when a URL is present; an empty value keeps whatever was shown
        // before.
        if (!bgDataItem.pageBackgroundPic.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(context, mBgIgv)
                .setUrl(bgDataItem.pageBackgroundPic)
                .loadImage()
        }
        // Reset so checkTopView rebuilds the pinned copy from the new data; otherwise an unchanged
        // first visible position would keep the copy bound to the old card.
        mRVOnScroll?.showTopLayoutPosition = -1
        // The list is replaced before the pinned copy is checked, so checkTopView reads the new
        // data.
        mCMSCardViewAdapter?.setNewData(bgDataItem.cards)
        mRVOnScroll?.checkTopView()
        // updateData is also reached from loadCash and from each successful updateDataSource
        // answer, and each of those reports true here too.
        mOnRefreshCallBack?.onResult(true)
    }

    /**
     * Writes the current city name from mGetCityNameCallBack into every routeCitySelect node of
     * cards labelled CMSCardIdentifyNavigationBarPlugin, then redraws the list.
     */
    @Throws(JSONException::class)
    fun updateListData() {
        mCMSCardViewAdapter?.data?.forEach { card ->
            if (card?.cardModelLabel.equals("CMSCardIdentifyNavigationBarPlugin")) {
                card?.nodes?.forEach { node ->
                    if (node?.nodeName.equals("routeCitySelect")) {
                        node?.nodeContent =
                            JSONObject()
                                .put("cityName", mGetCityNameCallBack?.getName())
                                .toString()
                    }
                }
            }
        }
        // Unlike updateData, showTopLayoutPosition is not reset first, so checkTopView keeps a
        // pinned copy already built and only repositions it.
        mRVOnScroll?.checkTopView()
        mCMSCardViewAdapter?.notifyDataSetChanged()
    }

    /**
     * Same as assigning mOnRefreshCallBack.
     */
    fun setRefreshCallBack(onRefreshCallBack: CMSViewBase.OnRefreshCallBack) {
        this.mOnRefreshCallBack = onRefreshCallBack
    }

    /**
     * Keeps a copy of a navigation-bar card pinned in mTopLayout while the list scrolls. Once such
     * a card has been first visible, its copy stays until updateData resets showTopLayoutPosition,
     * and a following navigation-bar card pushes the copy up as it reaches the top.
     */
    inner class RVOnScroll : RecyclerView.OnScrollListener() {
        /**
         * Adapter position whose copy is in mTopLayout, or -1 when none is shown.
         */
        var showTopLayoutPosition: Int = -1
        /**
         * Updated only in onScrolled, so it stays 0 until the first scroll.
         */
        var firstVisibleItemPosition: Int = 0
        /**
         * Height of mTopLayout, read on each scroll-state change; it is 0 until the first one.
         */
        var mSuspensionBarHeight: Int = 0
        /**
         * Taken in onScrolled; before the first scroll it is null, so checkTopView finds no item
         * view and builds no copy.
         */
        var layoutManager: RecyclerView.LayoutManager? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (mTopLayout != null) mSuspensionBarHeight = mTopLayout?.height!!
            if (mRVOnScrollDebug) {
                Log.d(
                    "RVOnScroll",
                    "onScrollStateChanged-----firstVisibleItemPosition:${firstVisibleItemPosition}" + "-------mSuspensionBarHeight:${mSuspensionBarHeight}"
                )
            }
        }

        /**
         * Records the first visible position and re-runs checkTopView; any exception is caught
         * here and does not reach the RecyclerView.
         */
        override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(r, dx, dy)
            try {
                layoutManager = r.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    firstVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                }
                if (mRVOnScrollDebug) {
                    Log.d(
                        "RVOnScroll",
                        "onScrolled-----firstVisibleItemPosition:${firstVisibleItemPosition}" + "-----------${showTopLayoutPosition}"
                    )
                }
//region check what to show
                checkTopView()
//endregion

            } catch (e: Exception) {

            }

        }

        /**
         * Two steps: rebuild the copy when a navigation-bar card becomes the top item, then hide
         * the holder if nothing is pinned, or else slide it up while the next card, if it is also
         * a navigation-bar card, moves under it.
         */
        fun checkTopView() {
            try {
//region check view what's visibility
                mCMSCardViewAdapter?.let { mAdapter ->
                    mAdapter.data?.let { mData ->
                        val vLastBean = mData.get(firstVisibleItemPosition)
                        // Only the exact label CMSPluginIdentifyNavigationBar qualifies for a
                        // copy.
                        vLastBean?.let { bCurrentCardBean ->
                            val isShow =
                                checkShowTopLayout(bCurrentCardBean.cardModelLabel)
                            val v =
                                layoutManager?.findViewByPosition(
                                    firstVisibleItemPosition
                                )
                            mTopLayout?.let { tempTopLayout ->
                                if (null != v && isShow) {
                                    // Rebuild only when the top card changed, so scrolling within
                                    // the same card does not inflate again.
                                    if (showTopLayoutPosition != firstVisibleItemPosition) {
                                        showTopLayoutPosition = firstVisibleItemPosition
                                        // The copy is inflated from the layout id the adapter uses
                                        // for that position's view type and bound through
                                        // updateTopLayoutData, so it looks like the list item it
                                        // mirrors.
                                        tempTopLayout.removeAllViews()
                                        val viewType = mCMSCardViewAdapter?.getItemViewType(
                                            showTopLayoutPosition
                                        )
                                        val layoutId = viewType?.let {
                                            mCMSCardViewAdapter?.getLayoutId(
                                                it
                                            )
                                        }
                                        if (null != layoutId) {
                                            val mTopView =
                                                LayoutInflater.from(context)
                                                    .inflate(layoutId, null)
                                            tempTopLayout.addView(mTopView)
                                            tempTopLayout.visibility = View.VISIBLE
                                            updateViewData(
                                                mTopView,
                                                showTopLayoutPosition,
                                                bCurrentCardBean
                                            )
                                        }
                                        if (mRVOnScrollDebug) {
                                            Log.d(
                                                "RVOnScroll",
                                                "onScrolled-----viewType:${viewType}" + "------layoutId:${layoutId}"
                                            )
                                        }
                                    }
                                }
                            }
                            if (mRVOnScrollDebug) {
                                Log.d(
                                    "RVOnScroll",
                                    "onScrolled-----isShow:${bCurrentCardBean.cardModelLabel}" + "------isShow:${isShow}"
                                )
                            }
                        }
                    }
                }
                // -1 means no copy was built since the last updateData, so the holder is emptied
                // and hidden.
                if (showTopLayoutPosition == -1) {
                    mTopLayout?.let { topLayout ->
                        topLayout.removeAllViews()
                        topLayout.visibility = View.GONE
                    }
                } else {
                    // At the last item the get of the next position throws, and the catch leaves
                    // the holder where it was.
                    mCMSCardViewAdapter?.data?.let { mData ->
                        val cardBean = mData.get(firstVisibleItemPosition + 1)
                        val v =
                            layoutManager?.findViewByPosition(
                                firstVisibleItemPosition + 1
                            )
                        mTopLayout?.let { tempTopLayout ->
                            if (v != null && checkShowTopLayout(cardBean?.cardModelLabel)) {
                                // Push-up effect: with a 120px holder and the next card's top at
                                // 80, y becomes -40, sliding the copy out as the card arrives; at
                                // 120 or more it stays at 0.
                                if (v.top <= mSuspensionBarHeight) {
                                    tempTopLayout.y = (-(mSuspensionBarHeight - v.top)).toFloat()
                                } else {
                                    tempTopLayout.y = 0f
                                }
                            } else {
                                // Any other next card leaves the copy at its resting place.
                                tempTopLayout.y = 0f
                            }
                        }
                    }
                }
//endregion
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Decides which cards get a pinned copy.
     */
    private fun checkShowTopLayout(cardModelLabel: String?): Boolean {
        return !cardModelLabel.isNullOrEmpty() && cardModelLabel == "CMSPluginIdentifyNavigationBar"
    }

    @Throws(JSONException::class)
    private fun updateViewData(view: View, position: Int, bean: CMSCardBean?) {
        mCMSCardViewAdapter?.updateTopLayoutData(view, position, bean)
    }

    /**
     * Last waterfall page requested. updateDataSource raises it before each waterfall request and
     * lowers it when a page fails, comes back empty as the first page, or reports no next page.
     */
    var mPageNum = 0
    /**
     * Waterfall data-source URL from the page template; while empty, updateDataSource adds no
     * paging fields.
     */
    var mLoadMoreUrl = ""
    /**
     * Page size sent with waterfall requests; refresh and loadMore change it only for a non-zero
     * argument.
     */
    private var mPageSize = 10

    companion object {
        /**
         * Key whose value in a card's or node's content JSON is a data-source URL.
         */
        const val POST_DATA_TAG = "dataSource"

        /**
         * Page-template key for the waterfall URL.
         */
        const val POST_DATA_WATER_FALL_TAG = "waterfallDataSource"

        /**
         * Page-template key for the waterfall category URL.
         */
        const val POST_DATA_CATE_TAG = "categoryDataSource"

        /**
         * Label of the placeholder card that refresh appends for the waterfall; cards whose label
         * contains it get the paging requests.
         */
        const val CARD_ITEM_TYPE_WATER_FALL = "CMSCardIdentifyWaterfallDataSourceCard"
    }

    /**
     * Reloads the page. The location is stored even when a refresh is already running; then the
     * label is mapped, a saved copy is drawn if nothing is shown yet, paging and category state
     * are reset and the page is requested.
     */
    fun refresh(
        pageLabel: String,
        cityCode: String? = "",
        lat: String,
        lon: String,
        pageName: String,
        pageSize: Int? = 0
    ) {
        mLat = lat
        mLon = lon
        mCityCode = cityCode
        // Only one refresh at a time; a call during one is dropped after the location update
        // above.
        if (mOnRefreshing) return
        mOnRefreshing = true
        //region check fire base page label
        var pageL = pageLabel
        // A remote-config mapping may replace the label; both the request and the saved-copy slots
        // use the mapped value.
        pageL = checkFireBasePageLabel(pageLabel)
        this.mPageLabel = pageL
//endregion
        loadCash()
        mCMSCardViewAdapter?.setMPaperName(pageName)
        mPageNum = 0
        // 0 or null keeps the current page size, 10 at first.
        if (null != pageSize && 0 != pageSize) {
            mPageSize = pageSize
        }
        // Category selection goes back to the first entry with no type, matching
        // mWaterFallCategoryType cleared below.
        mCMSCardViewAdapter?.setMWaterFallCategorySelectType("")
        mCMSCardViewAdapter?.setMWaterFallCategorySelectPosition(0)
        mWaterFallCategoryType = ""
        mWaterFallCategoryUrl = ""
        mLoadMoreUrl = ""
        mLoadMoreEnable = false
        // Load-more stays off until a waterfall answer reports a next page.
        mOnLoadMoreCallBack?.loadMoreEnable(false)
        CommonApiLoader
            .getCMSContent(pageL, cityCode, lat, lon)
            .doOnSubscribe {
                mDisposables.add(it)
            }
            .subscribe({ response ->
                mOnRefreshing = false
                // An exception while handling one plugin skips the remaining plugins, but the rest
                // of the response is still processed.
                try {
                    // Hidden on every refresh; only an itemType 1 plugin with an image shows it
                    // again.
                    mDragFrameLayout?.visibility = View.GONE
                    response?.data?.plugins?.forEach {
                        when (it.itemType) {
                            //region BG
                            2 -> {
                                // itemType 2 is a navigation-bar plugin: its backgroundColor goes
                                // to mPluginCallBack, and it becomes a new card built from three
                                // nodes.
                                val pluginContent = it.pluginContent
                                if (null != pluginContent) {
                                    val dataSourceJson = JSONObject(pluginContent)
                                    if (dataSourceJson.has("backgroundColor")) {
                                        mPluginCallBack?.setBackground(
                                            dataSourceJson.optString(
                                                "backgroundColor",
                                                ""
                                            )
                                        )
                                    }
                                    // Node 0 carries the plugin content and number; nodes 1 and 2
                                    // carry the searchEveryThing and routeCitySelect strings that
                                    // the tap handler and updateListData look for, the last with
                                    // the current city name as JSON.
                                    var mNodes = mutableListOf<CMSNodeBean>()
                                    mNodes.add(
                                        CMSNodeBean(
                                            "", it.pluginContent, "", "",
                                            null,
                                            it.pluginNo
                                        )
                                    )
                                    mNodes.add(
                                        CMSNodeBean(
                                            "888888", "", "", "",
                                            "searchEveryThing"
                                        )
                                    )
                                    mNodes.add(
                                        CMSNodeBean(
                                            "888888",
                                            JSONObject()
                                                .put("cityName", mGetCityNameCallBack?.getName())
                                                .toString(),
                                            "",
                                            "",
                                            "routeCitySelect"
                                        )
                                    )

                                    // Inserted at index 0 before sorting, so the sort decides its
                                    // final place; if the response has no card list, nothing is
                                    // added.
                                    response.data?.cards?.add(
                                        0,
                                        CMSCardBean(
                                            it.pluginName,
                                            "0",
                                            it.modleLable,
                                            it.pluginContent,
                                            mNodes,
                                            null
                                        )
                                    )
                                }
                            }
                            //endregion
                            //region floating
                            1 -> {
                                // itemType 1 is the floating image: width and height, in dp, are
                                // applied only when both keys are present.
                                val pluginContent = it.pluginContent
                                if (null != pluginContent) {
                                    val dataSourceJson = JSONObject(pluginContent)
                                    if (dataSourceJson.has("width") && dataSourceJson.has("height")) {
                                        val layoutParams: ViewGroup.LayoutParams? =
                                            mFloatingIgv?.layoutParams
                                        layoutParams?.width =
                                            ScreenUtils.dp2px(
                                                dataSourceJson.optInt(
                                                    "width",
                                                    ScreenUtils.dp2px(100f)
                                                )
                                            )
                                        layoutParams?.height =
                                            ScreenUtils.dp2px(
                                                dataSourceJson.optInt(
                                                    "height",
                                                    ScreenUtils.dp2px(
                                                        100f
                                                    )
                                                )
                                            )
                                        mFloatingIgv?.layoutParams = layoutParams
                                    }
                                    // An image key shows the floating holder; a link key also
                                    // makes a tap on it go to RouteUtil.getValidRoute.
                                    if (dataSourceJson.has("image")) {
                                        mDragFrameLayout?.visibility = View.VISIBLE
                                        GlideAdvancedHelper.getInstance(context, mFloatingIgv)
                                            .setUrl(dataSourceJson.optString("image", ""))
                                            .loadImage()
                                        if (dataSourceJson.has("link")) {
                                            mDragFrameLayout?.setDragImageListener(object :
                                                DragFrameLayout.DragImageClickListener {
                                                override fun onClick() {
                                                    RouteUtil.getValidRoute(
                                                        dataSourceJson.optString(
                                                            "link",
                                                            ""
                                                        )
                                                    )
                                                }
                                            })
                                        }
                                    }
                                }
                            }
                            //endregion
                        }
                    }
                } catch (e: Exception) {

                }
                // filterData runs after plugin cards are inserted, so they pass through it too.
                CMSUtil.filterData(response!!)
                response.data?.pageName?.let {
                    mPageName = it
                }
                // The page template is JSON that may name a waterfall URL and a category URL.
                response.data?.pageTemplate?.let { itemPageTemplate ->
                    if (!itemPageTemplate.isNullOrEmpty()) {
                        val dataSourceTemplate = JSONObject(itemPageTemplate)

                        // A raw-text check first, then the key is read; an empty value adds
                        // nothing.
                        if (itemPageTemplate.contains(POST_DATA_WATER_FALL_TAG)) {
                            dataSourceTemplate.optString(POST_DATA_WATER_FALL_TAG, "")
                                .takeIf { tmp ->
                                    tmp.isNotEmpty()
                                }?.let { waterFallUrl ->

                                    mLoadMoreUrl = waterFallUrl

                                    // An empty or missing card list is replaced with a new list so
                                    // the placeholder can be added.
                                    if (response.data?.cards.isNullOrEmpty()) {
                                        response.data?.cards = mutableListOf()
                                    }

                                    // Placeholder card for the waterfall with no content or nodes
                                    // of its own; its items arrive through updateDataSource.
                                    response.data?.cards?.add(
                                        CMSCardBean(
                                            "", "1000",
                                            CARD_ITEM_TYPE_WATER_FALL,
                                            "",
                                            mutableListOf(),
                                            mutableListOf()
                                        )
                                    )
                                }
                        }

                        // Only stored here; the request for it goes out when the waterfall card is
                        // reached below.
                        if (itemPageTemplate.contains(POST_DATA_CATE_TAG)) {
                            dataSourceTemplate.optString(POST_DATA_CATE_TAG, "")
                                .takeIf { tmp ->
                                    tmp.isNotEmpty()
                                }?.let { waterFallCateUrl ->
                                    mWaterFallCategoryUrl = waterFallCateUrl
                                }
                        }

                    }
                }

                // Cards are sorted by numeric location; a null location sorts first. A location
                // that is not a number throws, the catch skips every data-source request, and the
                // unsorted response is still drawn below.
                if (!response.data?.cards.isNullOrEmpty()) {
                    try {
                        response.data?.cards?.sortedBy { card ->
                            card.location?.toLong()
                        }?.toMutableList()?.takeIf { sortedCards ->
                            sortedCards.isNotEmpty()
                        }?.let { sortedCards ->

                            response.data?.cards = sortedCards

                            // Assigned before any request, since updateDataSource captures its
                            // target card from mResponse when it starts.
                            mResponse = response

                            val llat = lat
                            val llon = lon

                            // Index in the sorted list, passed as the card position of each
                            // request.
                            var cardNewIndex = 0

                            sortedCards.forEach { itemCard ->

                                val itemCardModelLabel = itemCard.cardModelLabel

                                if (null != itemCardModelLabel) {
                                    // The waterfall card gets the first page request, which raises
                                    // mPageNum from 0 to 1. With a category URL, a second request
                                    // for the same card fetches the categories, and the two
                                    // answers may arrive in either order.
                                    if (itemCardModelLabel.contains(
                                            CARD_ITEM_TYPE_WATER_FALL
                                        )
                                    ) {
                                        // Kept so loadMore can later ask for the next page of this
                                        // card at this location.
                                        mLoadMorePosCard = cardNewIndex
                                        mLoadMoreLat = llat
                                        mLoadMoreLon = llon

                                        updateDataSource(
                                            mLoadMoreUrl,
                                            cardNewIndex,
                                            -1,
                                            llat,
                                            llon
                                        )

                                        if (mWaterFallCategoryUrl.isNotEmpty()) {
                                            updateDataSource(
                                                mWaterFallCategoryUrl,
                                                cardNewIndex,
                                                -1,
                                                llat,
                                                llon
                                            )
                                        }

                                    }
                                }

                                //update card
                                val itemCardContent = itemCard.cardContent
                                if (null != itemCardContent) {
                                    // A card whose content holds a dataSource URL gets its content
                                    // from that URL.
                                    if (itemCardContent.contains(POST_DATA_TAG)) {
                                        val dataSourceJson = JSONObject(itemCardContent)
                                        val url = dataSourceJson.optString(POST_DATA_TAG, "")
                                        //update server data to card content
                                        if (url.isNotEmpty()) {
                                            mUpdateCount += 1

                                            //region post params of the matching customized card view
                                            var outPostParams: Map<String, Any?>? = null
                                            // Extra post params come from the customize card view
                                            // whose cardViewIdentify equals the card label; with
                                            // several matches the last one wins.
                                            mCustomizeCardViewList.let { list ->
                                                if (null != itemCardModelLabel && itemCardModelLabel.isNotEmpty()) {
                                                    for (customizeCardView in list) {
                                                        if (itemCardModelLabel == customizeCardView.cardViewIdentify()) {
                                                            outPostParams =
                                                                customizeCardView.postParams()
                                                        }
                                                    }
                                                }
                                            }
//endregion

                                            updateDataSource(
                                                url,
                                                cardNewIndex,
                                                -1,
                                                llat,
                                                llon,
                                                outPostParams,
                                            )
                                        }
                                    }
                                }

                                //update node
                                val dataNodes = itemCard.nodes
                                if (null != dataNodes && dataNodes.isNotEmpty()) {
                                    // Nodes are sorted by numeric nodeLocation and stored back, so
                                    // the node index given to each request matches the stored
                                    // order.
                                    val sortedNodes: MutableList<CMSNodeBean> = dataNodes
                                        .sortedBy { node -> node.nodeLocation?.toLong() }
                                        .toMutableList()

                                    if (sortedNodes.isNotEmpty()) {
                                        itemCard.nodes = sortedNodes

                                        var cardNodesNewIndex = 0

                                        sortedNodes.forEach { node ->
                                            //update node
                                            val nodeContent = node.nodeContent
                                            if (null != nodeContent) {
                                                if (nodeContent.contains(POST_DATA_TAG)) {
                                                    val dataSourceJson =
                                                        JSONObject(nodeContent)
                                                    val url =
                                                        dataSourceJson.optString(
                                                            POST_DATA_TAG,
                                                            ""
                                                        )
                                                    if (url.isNotEmpty()) {
                                                        // These two values start no request.
                                                        if (url == "CMSDataSourceCurrentVersion" ||
                                                            url == "CMSDataSourceCurrentLanguage"
                                                        ) {
                                                            //do nothing
                                                        } else {
                                                            // Node answers fill only that node's nodeData with a
                                                            // count.
                                                            mUpdateCount += 1
                                                            updateDataSource(
                                                                url,
                                                                cardNewIndex,
                                                                cardNodesNewIndex,
                                                                llat,
                                                                llon
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // Counted for every node, with or without a request,
                                            // so it stays equal to the node's index.
                                            cardNodesNewIndex++
                                        }
                                    }
                                }
                                // Likewise counted for every card, so it stays equal to the card's
                                // index in the sorted list.
                                cardNewIndex++
                            }

                            response.data?.cards = sortedCards

                        }
                    } catch (e: Exception) {
                    }
                }

                // The list is shown from the sorted response even when the data-source requests
                // are still pending. Each request that comes back redraws it with updateData. This
                // updateData reports the one result of this refresh.
                mResponse = response
                updateData(mResponse)
            }, { error ->
                clearCash()
                // After clearing, loadCash falls back to the built-in default copy for the page
                // and language, and only when nothing is shown yet.
                loadCash()
                // Reported after the fallback draw, which itself may already have reported true
                // through updateData.
                mOnRefreshing = false
                mOnRefreshCallBack?.onResult(false)
            })
    }

    /**
     * Empties every saved copy for both pages and all three languages, so loadCash falls back to
     * the defaults.
     */
    private fun clearCash() {
        BusinessGlobal.cmsDataCashHomePageCN = ""
        BusinessGlobal.cmsDataCashHomePageUS = ""
        BusinessGlobal.cmsDataCashHomePageKH = ""
        BusinessGlobal.cmsDataCashMinePageCN = ""
        BusinessGlobal.cmsDataCashMinePageUS = ""
        BusinessGlobal.cmsDataCashMinePageKH = ""
    }

    private fun loadCash() {
        // The return exits loadCash itself when something is already shown. Otherwise the saved
        // copy for the page label and language is chosen, or that slot's default when nothing was
        // saved; any other page or language gives an empty string.
        val localTemplateContent =
            if (!dataIsEmpty()) return
            else if (mPageLabel == "QUANERA_HOME") {
                try {
                    val lang = GlobalVarUtils.lang
                    if (lang == context.getString(com.chaos.lib_common.R.string.language_en)) {
                        if (BusinessGlobal.cmsDataCashHomePageUS.isNotEmpty())
                            BusinessGlobal.cmsDataCashHomePageUS
                        else BusinessGlobal.cmsDataCashHomePageUSDefault
                    } else if (lang == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                        if (BusinessGlobal.cmsDataCashHomePageKH.isNotEmpty())
                            BusinessGlobal.cmsDataCashHomePageKH
                        else BusinessGlobal.cmsDataCashHomePageKHDefault
                    } else if (lang == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                        if (BusinessGlobal.cmsDataCashHomePageCN.isNotEmpty())
                            BusinessGlobal.cmsDataCashHomePageCN
                        else BusinessGlobal.cmsDataCashHomePageCNDefault
                    } else {
                        ""
                    }
                } catch (e: java.lang.Exception) {
                    ""
                }
            } else if (mPageLabel == "QUANERA_MINE") {
                try {
                    val lang = GlobalVarUtils.lang
                    if (lang == context.getString(com.chaos.lib_common.R.string.language_en)) {
                        if (BusinessGlobal.cmsDataCashMinePageUS.isNotEmpty())
                            BusinessGlobal.cmsDataCashMinePageUS
                        else BusinessGlobal.cmsDataCashMinePageUSDefault
                    } else if (lang == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                        if (BusinessGlobal.cmsDataCashMinePageKH.isNotEmpty())
                            BusinessGlobal.cmsDataCashMinePageKH
                        else BusinessGlobal.cmsDataCashMinePageKHDefault
                    } else if (lang == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                        if (BusinessGlobal.cmsDataCashMinePageCN.isNotEmpty())
                            BusinessGlobal.cmsDataCashMinePageCN
                        else BusinessGlobal.cmsDataCashMinePageCNDefault
                    } else {
                        ""
                    }
                } catch (e: java.lang.Exception) {
                    ""
                }
            } else {
                ""
            }

        try {
            // An empty choice draws nothing.
            if (0 < localTemplateContent.length) {
                // A copy that fails to parse is dropped without a draw.
                val localTemplate = com.blankj.utilcode.util.GsonUtils.fromJson<BaseResponse<CMSBean>?>(
                    localTemplateContent,
                    object : TypeToken<BaseResponse<CMSBean?>?>() {}.type
                )
                localTemplate?.let { CMSUtil.filterData(it) }
                // cash=true keeps this copy from being saved again. updateData does not set
                // mResponse, so dataIsEmpty still reports empty and a later loadCash draws the
                // copy again.
                updateData(localTemplate, true)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * True until a network response with at least one card has been assigned to mResponse.
     */
    fun dataIsEmpty(): Boolean {
        return null == mResponse || null == mResponse?.data || null == mResponse?.data?.cards || mResponse?.data?.cards!!.isEmpty()
    }

    /**
     * Posts to one data-source URL and merges the answer into mResponse. posNodes -1 targets the
     * whole card at posCard, any other value that node of the card; mapMore adds extra body
     * fields.
     */
    private fun updateDataSource(
        url: String,
        posCard: Int,
        posNodes: Int,
        lat: String,
        lon: String,
        mapMore: Map<String, Any?>? = null
    ) {
        // Body: extra params first, then location with lat and lon, and operatorNo only when
        // logged in.
        val map: MutableMap<String, Any?> = mutableMapOf()
        if (null != mapMore) {
            map.putAll(mapMore)
        }
        val location: MutableMap<String?, Any?> = mutableMapOf()
        location["lat"] = lat
        location["lon"] = lon
        map["location"] = location
        if (LoginLoader.getInstance().isLogin()) map["operatorNo"] =
            com.chaos.rpc.utils.GlobalVarUtils.operatorNo
        // Waterfall requests also carry paging; the counter is raised before sending, so after
        // refresh the first request asks for page 1.
        if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
            mPageNum++
            map["pageNum"] = mPageNum
            map["pageSize"] = mPageSize
            map["contentCategory"] = mWaterFallCategoryType
        }
        // Captured now and found again by identity when the answer arrives; null when posCard is
        // out of range, and then the raw position is used.
        val requestCard = mResponse?.data?.cards?.getOrNull(posCard)
        // A leading slash is removed before the path is appended to the base server URL, so "/a/b"
        // and "a/b" reach the same address.
        CommonApiLoader.getInstance()
            .getObservableRequest(
                RpcService.getInstance().getmBaseServerUrl() + if (url.startsWith("/")) url.substring(
                    1
                ) else url, map
            )
            .doOnSubscribe {
                mDisposables.add(it)
            }
            .subscribe({ source ->
                // The card is looked up again by identity, since other cards may have been removed.
                val posCard = requestCard?.let { card -> mResponse?.data?.cards?.indexOfFirst { it === card } ?: -1 } ?: posCard
                // Only a non-null answer with data, rspCd "00000" and a non-empty card list is
                // merged.
                if (null != source && 0 != source.data.toString().length) {
                    if ("00000" == source.rspCd) {
                        val data = source.data.toString()
                        if ((null != mResponse) && null != mResponse?.data?.cards && mResponse?.data?.cards?.isNotEmpty()!!) {
                            var success = false
                            try {
                                // A node answer stores data.count, "0" when missing, as the node's
                                // nodeData. If the card was removed meanwhile, posCard is -1, get
                                // throws and the answer counts as failed.
                                if (-1 != posNodes) {
                                    //update data in node
                                    val nodeData: String =
                                        JSONObject(data).getJSONObject("data")
                                            .optString("count", "0")
                                    mResponse?.data?.cards?.let { cards ->
                                        if (cards.size >= posCard + 1) {
                                            cards.get(posCard)?.nodes?.let { nodes ->
                                                if (nodes.size >= posNodes + 1) {
                                                    nodes.get(posNodes)?.nodeData = nodeData
                                                }
                                            }

                                        }
                                    }

                                } else if (-1 != posCard && -1 == posNodes) {
                                    //update data in card
                                    val apiResp: JSONObject = JSONObject(data)
                                    // Card answers come in three kinds, chosen by URL: waterfall
                                    // page, waterfall categories, or plain card content. If the
                                    // card was removed meanwhile, posCard is -1, none of them runs
                                    // and the list is just redrawn.
                                    if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
                                        val respBk: BaseResponse<BaseListData<DiscoverBean>> =
                                            com.blankj.utilcode.util.GsonUtils.fromJson(
                                                data,
                                                object :
                                                    TypeToken<BaseResponse<BaseListData<DiscoverBean>>>() {}.type
                                            )

                                        // Page items in a list; hasNextPage decides whether
                                        // load-more stays on.
                                        val newLoadMoreList = respBk.data?.list

                                        // An empty list is kept when this is not the first page or
                                        // the card already has categories. Otherwise an empty first
                                        // page means the waterfall has
                                        // nothing to show, so its placeholder card is taken out of
                                        // the list and the page counter is rolled back.
                                        if (!newLoadMoreList.isNullOrEmpty() || mPageNum != 1 ||
                                            !mResponse?.data?.cards?.getOrNull(posCard)?.dataDiscoverCategory.isNullOrEmpty()
                                        ) {

                                            // Target card, or null when posCard is past the end of
                                            // the list.
                                            val cardBean =
                                                if (mResponse?.data?.cards?.size!! >= posCard + 1) {
                                                    mResponse?.data?.cards?.get(
                                                        posCard
                                                    )
                                                } else {
                                                    null
                                                }

                                            // A null list reaching this cast throws, and the
                                            // failure path then rolls the page back.
                                            val discoverList =
                                                respBk.data?.list as MutableList<DiscoverBean>

                                            //region make sure the "all" category exists
                                            if (cardBean?.dataDiscoverCategory.isNullOrEmpty()) {
                                                // A card with no categories gets a single "all"
                                                // entry, so the items have somewhere to go before
                                                // the category answer arrives.
                                                cardBean?.dataDiscoverCategory = arrayListOf(
                                                    DiscoverCategoryBean(
                                                        LanguageLowBean("all", "all", "all"),
                                                        "",
                                                        ArrayList()
                                                    )
                                                )
                                            }
//endregion

                                            val contentCategory = map["contentCategory"]
                                            // Items go to each category whose associatedValue
                                            // equals the contentCategory sent: page 1 replaces its
                                            // data, later pages append, so page 2 adds its items
                                            // after those of page 1.
                                            cardBean?.dataDiscoverCategory?.forEach { category ->
                                                if (category.associatedValue == contentCategory) {
                                                    if (mPageNum == 1) {
                                                        category.data = discoverList
                                                    } else {
                                                        category.data = category.data?.plus(discoverList)
                                                    }
                                                }
                                            }

                                        } else {
                                            mPageNum--
                                            mResponse?.data?.cards?.removeAt(posCard)
                                        }

                                        // No next page also steps the counter back, and load-more
                                        // is turned off through the callback.
                                        if (!respBk.data!!.hasNextPage) {
                                            mPageNum--
                                        }

                                        mLoadMoreEnable = respBk.data!!.hasNextPage
                                        mOnLoadMoreCallBack?.loadMoreEnable(respBk.data!!.hasNextPage)

                                    } else if (mWaterFallCategoryUrl.isNotEmpty() && url.contains(mWaterFallCategoryUrl)) {

                                        // The category answer replaces the card's category list
                                        // when it is non-empty.
                                        val respBk: BaseResponse<BaseListData<DiscoverCategoryBean>> =
                                            com.blankj.utilcode.util.GsonUtils.fromJson(
                                                data,
                                                object :
                                                    TypeToken<BaseResponse<BaseListData<DiscoverCategoryBean>>>() {}.type
                                            )

                                        val newLoadMoreList = respBk.data?.list

                                        if (!newLoadMoreList.isNullOrEmpty()) {

                                            val cardBean =
                                                if (mResponse?.data?.cards?.size!! >= posCard + 1) {
                                                    mResponse?.data?.cards?.get(
                                                        posCard
                                                    )
                                                } else {
                                                    null
                                                }

                                            val categoryList =
                                                respBk.data?.list as MutableList<DiscoverCategoryBean>

                                            // If a waterfall page arrived first, the card holds
                                            // only the single "all" entry; its items move to the
                                            // first fetched category so they are not lost when the
                                            // list is replaced.
                                            cardBean?.dataDiscoverCategory?.let { dc ->
                                                if (dc.isNotEmpty()
                                                    && 1 == dc.size
                                                ) {
                                                    dc[0].data?.let { dd ->
                                                        if (dd.isNotEmpty() && categoryList.isNotEmpty()) {
                                                            categoryList[0].data = dd
                                                        }
                                                    }
                                                }
                                            }

                                            cardBean?.dataDiscoverCategory = categoryList
                                        }
                                    } else {
                                        // A plain card takes the answer's data string as its new
                                        // cardContent; each entry of its nodes array becomes a
                                        // node whose content is that entry's JSON.
                                        val cardContent = apiResp.optString("data", "")
                                        if (cardContent.isNotEmpty()) {
                                            val cardBean =
                                                if (mResponse?.data?.cards?.size!! >= posCard + 1) {
                                                    mResponse?.data?.cards?.get(
                                                        posCard
                                                    )
                                                } else {
                                                    null
                                                }
                                            // When posCard is past the end, cardBean is null and
                                            // the content is still parsed but stored nowhere.
                                            cardBean?.cardContent = cardContent
                                            val cardContentObject: JSONObject? =
                                                JSONObject(cardContent)
                                            if (null != cardContentObject) {
                                                val nodesJson: JSONArray? =
                                                    cardContentObject.optJSONArray("nodes")
                                                if (null != nodesJson && 0 != nodesJson.length()) {
                                                    val nodes: MutableList<CMSNodeBean> =
                                                        ArrayList<CMSNodeBean>()
                                                    val nodesArray: JSONArray? =
                                                        cardContentObject.optJSONArray("nodes")
                                                    if (null != nodesArray) {
                                                        val nodesJson = nodesArray
                                                        val nodeCount = nodesJson.length()
                                                        for (i in 0 until nodeCount) {
                                                            val nodeJson =
                                                                nodesArray.get(i).toString()
                                                            nodes.add(
                                                                CMSNodeBean(
                                                                    "",
                                                                    nodeJson,
                                                                    "", ""
                                                                )
                                                            )
                                                        }
                                                        // Nodes are replaced only when at least one was
                                                        // parsed and the card exists; otherwise the old
                                                        // nodes stay.
                                                        if (nodes.isNotEmpty() && null != cardBean) {
                                                            cardBean.nodes =
                                                                nodes
                                                        }
                                                    }
                                                }
                                            }

                                            // Written back at the same index; cardBean is the
                                            // object already there, so the list keeps its order.
                                            mResponse?.data?.cards?.let { cards ->
                                                if (null != cardBean) {
                                                    if (cards.size >= posCard + 1) {
                                                        cards.set(posCard, cardBean)
                                                    }
                                                }
                                            }
                                        } else {
                                            // An empty card payload removes the card.
                                            mResponse?.data?.cards?.removeAt(posCard)
                                        }
                                    }
                                }
                                // Reached only when no step above threw.
                                success = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // A successful merge redraws the whole list; a failed waterfall
                            // request rolls its page number back.
                            if (success) {
                                updateData(mResponse)
                            } else {
                                if (url.contains(mLoadMoreUrl)) {
                                    mPageNum--
                                }
                            }
                            // Waterfall requests report their outcome to the load-more callback
                            // whether or not the merge worked.
                            if (url.contains(mLoadMoreUrl)) {
                                mOnLoadMoreCallBack?.onLoadMoreResult(success)
                            }
                        }
                    } else {
                        // A response code other than "00000" counts as failure: waterfall requests
                        // roll back the page and report it.
                        if (url.contains(mLoadMoreUrl)) {
                            mPageNum--
                            mOnLoadMoreCallBack?.onLoadMoreResult(false)
                        }
                    }
                } else {
                    // A missing or empty answer reports a failed load-more for any URL, without a
                    // page rollback.
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
            }, { error ->
                if (url.contains(mLoadMoreUrl)) {
                    // Network errors only reach waterfall requests; other requests fail with no
                    // callback.
                    mPageNum--
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
            })
    }

    /**
     * Maps a page label through the cms_page_mapping remote-config value, a JSON object from old
     * label to new label. Example: with {"A":"B"}, "A" becomes "B" and "C" stays "C". An empty
     * input, a missing or unreadable mapping, or an empty new label keep the input.
     */
    private fun checkFireBasePageLabel(inputLabel: String): String {
        if (0 == inputLabel.length) {
            return inputLabel
        }

        var labelListJson = ""
        var outputLabel: String = inputLabel

        try {
            labelListJson =
                FirebaseHelper.getInstance().getValue("cms_page_mapping").asString()
            Log.d(
                logTag,
                "inputLabel:${inputLabel}" + "----------checkFireBasePageLabel----labelListJson:${labelListJson}"
            )

            // The raw-text check is a quick filter; the key lookup decides.
            if (0 < labelListJson.length && labelListJson.contains(inputLabel)) {
                val labelMapping = JSONObject(labelListJson)
                if (labelMapping.has(inputLabel)) {
                    val newLabel: String = labelMapping.optString(inputLabel, "")
                    if (0 < newLabel.length) {
                        outputLabel = newLabel
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            //do nothing
        }

        Log.d(
            logTag,
            "outputLabel:${outputLabel}"
        )
        return outputLabel
    }

    /**
     * Asks for the next waterfall page of the card found by refresh. Defaults are read at call
     * time, so they give the location of the last refresh; a non-zero pageSize replaces the page
     * size for this and later requests.
     */
    fun loadMore(pageSize: Int? =0, llat: String? =mLoadMoreLat, llon: String? = mLoadMoreLon) {
        if (null != pageSize && 0 != pageSize) {
            mPageSize = pageSize
        }
        // Only an explicit null coordinate skips the request.
        if (null != llat &&  null !=llon){
            updateDataSource(mLoadMoreUrl, mLoadMorePosCard, -1, llat, llon)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing in-flight requests also drops the refresh's own callbacks, which would
        // otherwise clear mOnRefreshing.
        mDisposables.clear()
        // Reset here so a refresh after re-attaching is not blocked.
        mOnRefreshing = false
    }


}

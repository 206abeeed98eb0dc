/*
 * Renders a CMS-configured page and keeps it up to date as the network answers. refresh resets the
 * paging and waterfall state, can look up the city again, shows any cached copy, then requests the
 * page description. Cards and nodes whose JSON names a dataSource start more requests through
 * updateDataSource, which writes the answers into the shared mResponse and redraws through
 * CMSCardViewAdapter. A page template may add a category tab row and a paged waterfall list, and
 * openWaterFallList switches the card adapter between two RecyclerViews to suit. Remote flags read
 * through FirebaseHelper choose layouts, caching rules and fallback steps, and every subscription
 * sits in one CompositeDisposable that is cleared on detach.
 */
package com.chaos.module_common_business.cms.view

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.Preference
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewTabListAdapter
import com.chaos.module_common_business.cms.adapter.CustomizeCardView
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSCarBean
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.CMSPluginsBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.DiscoverBeanBase
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.model.LanguageLowBean
import com.chaos.module_common_business.model.getCityCode
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.WMStoreFilterView
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew : CMSViewBase {
    /**
     * Task number handed to both card adapters; setTaskNo pushes it into adapters that already
     * exist, and the discover adapter reads it when it is created later.
     */
    private var mTaskNo: String? = null

    /**
     * URL parameters handed to both adapters, in the same way as mTaskNo.
     */
    private var mParams: MutableMap<String, String>? = null

    /**
     * Query parameter that loadMore reuses when a caller passes null; refresh sets it to an empty
     * string.
     */
    private var mQueryParam: String? = null

    /**
     * Waterfall page counter. updateDataSource raises it before each paged request, and it is
     * lowered again on a failed request or an empty first page. Unless discover_load_more_fix is
     * on, it is also lowered when no next page exists. Example: after refresh it is 0, so the
     * first paged request sends pageNum 1.
     */
    private var mPageNum = 0

    /**
     * Page data now on screen. dataSource answers, driver status and ride info updates all change
     * its cards in place, and dataIsEmpty and isDeliveryUI read it.
     */
    private var mResponse: BaseResponse<CMSBean>? = null


    /**
     * refresh sets this false before the home info request for item types 32 and 33; while it is
     * true, a successful answer to that request returns early without touching the cards.
     */
    private var isUpdateDriverStatus = false

    /**
     * Blocks overlapping refresh runs; cleared by both result handlers of the page request, by the
     * city lookup callback and on detach.
     */
    private var mOnRefreshing //是否正在刷新
            = false

    /**
     * Collects every request subscription so that onDetachedFromWindow can drop them together.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Main card adapter, created once in initView; openWaterFallList moves it between
     * cms_recyclerView and cms_recyclerView_collapsed.
     */
    private var mCMSCardViewAdapter: CMSCardViewAdapter? = null

    /**
     * Waterfall item adapter, created on the first non-empty waterfall page and bound to
     * vp_discover_list.
     */
    private var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null

    /**
     * Category tab adapter for ty_title_list, created on the first category answer and kept for
     * later ones.
     */
    private var mCMSCardViewTabListAdapter: CMSCardViewTabListAdapter? = null

    private val tag = javaClass.simpleName

    private var ns_discover_list: ConstraintLayout? = null

    private var vp_discover_list: RecyclerView? = null

    private var ty_title_list: RecyclerView? = null

    /**
     * Custom card views added by callers. The same list object goes to the card adapter, and
     * refresh matches each card's cardModelLabel against cardViewIdentify to choose a request
     * body.
     */
    private val mCustomizeCardViewList: MutableList<CustomizeCardView> = ArrayList()

    /**
     * Set once a cached page has been parsed; with the fix_cms_load_cash_two flag on, loadCash
     * returns at once after that.
     */
    private var mAlreadyLoadCashed = false

    private var mOnlyTestShowSecondTitle = false


    private var app_bar_layout: AppBarLayout? = null

    private var cl_second_title: ConstraintLayout? = null

    private var cms_ns_collapsed: NestedScrollView? = null

    private var cms_recyclerView: RecyclerView? = null

    private var cms_recyclerView_collapsed: RecyclerView? = null

    private var debug = false

    private var loading_fail_tv: TextView? = null

    private var loading_layout: ConstraintLayout? = null

    /**
     * Runnable that comes with the outside layout view; it runs before each re-attach of
     * mLayoutOutView or mLayoutOutViewBottom.
     */
    private var mAddOutLayoutRunnable: Runnable? = null

    private var mBgCl: CoordinatorLayout? = null

    private var mBgIgv: ImageView? = null

    /**
     * pageNo of the last page answer, sent as cardId on each updateDataSource request unless
     * mapMore holds its own cardId.
     */
    private var mCardID: String? = null

    /**
     * Records whether the V2 outside view was last placed in a waterfall container.
     */
    private var mCurrentLayoutOutViewIsFallList = false

    /**
     * Chooses the top or the down container pair for the V2 outside view; only initOutLayoutV2
     * sets it, and openWaterFallList reuses it on each switch.
     */
    private var mCurrentLayoutOutViewIsUp = false

    /**
     * Outside view placed in the top containers, or the only outside view in V2 mode.
     */
    private var mLayoutOutView: View? = null

    /**
     * Second outside view, used only by the V1 layout for the lower containers.
     */
    private var mLayoutOutViewBottom: View? = null

    private var mListLayout: View? = null

    private var mLoadMorePosCard = 0

    private var mTopLayout: FrameLayout? = null

    /**
     * Counts the dataSource requests started during one refresh; refresh shows the change-address
     * view only when this is zero and the page looks empty.
     */
    private var mUpdateCount = 0

    private var mWaterFallCategorySelectPosition = 0

    /**
     * Filter parameters from the second title row; loadMore uses them whenever the caller passes
     * no mapMore of its own.
     */
    private var mWaterFallMapMore: MutableMap<String, Any>? = null

    /**
     * Three states: null after refresh, so the next openWaterFallList call is always applied; true
     * while the waterfall layout shows; false for the plain card list.
     */
    private var openWaterFallList: Boolean? = null

    private var out_layout_contain_bottom: FrameLayout? = null

    private var out_layout_contain_bottom_down: FrameLayout? = null

    private var out_layout_contain_down: FrameLayout? = null

    private var out_layout_contain_top: FrameLayout? = null

    private var txtLocationDetail: TextView? = null

    private var wm_store_filter_view: WMStoreFilterView? = null

    /**
     * Makes sure the filter listener is registered only once between refreshes.
     */
    private var wm_store_filter_view_is_show = false

    private val mLogTag = "CMSViewNew"

    /**
     * associatedValue of the selected category tab; once it is set, updateWaterFallListUI drops
     * answers tagged for any other tab.
     */
    private var mWaterFallCategorySelectType = ""

    /**
     * Logo display type copied into every DiscoverBean by initDiscoverBeanType.
     */
    private var mStoreLogoShowType = ""

    /**
     * Display title of the selected category, handed to the discover adapter.
     */
    private var mWaterFallCategorySelectTitle = ""

    /**
     * categoryDataSource path from the page template; an answer whose url equals it exactly goes
     * to updateWaterFallCategoryUI.
     */
    private var mWaterFallCategoryUrl = ""

    /**
     * Category now requested. onWaterFallSelect ignores a repeat of it, and updateDataSource sends
     * it as contentCategory on paged requests.
     */
    private var mWaterFallCategoryType = ""

    /**
     * Page size for paged requests; stays 10 unless refresh or loadMore is given a non-zero size.
     */
    private var mPageSize = 10

    /**
     * waterfallDataSource path. Requests whose url contains it are paged, and an exact url match
     * sends the answer to updateWaterFallListUI.
     */
    private var mLoadMoreUrl = ""

    /**
     * Latest filter parameters from the store filter view; refresh replaces them with an empty
     * map.
     */
    private var mSecondTitleParam: MutableMap<String, Any> = LinkedHashMap()


    /**
     * Every constructor inflates the layout at once; initView returns early if a layout already
     * exists.
     */
    constructor(context: Context) : super(context) {initView(context)}


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initView(context)}


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    	initView(context)
    }



    /**
     * Stores the number and forwards it to whichever adapters exist at this moment.
     */
    override fun setTaskNo(taskNo: String?) {
        mTaskNo = taskNo
        mCMSCardViewAdapter?.setMActivityNo(taskNo)
        mCMSCardViewDiscoverListAdapter?.mActivityNo = mTaskNo
    }


    /**
     * Same pattern as setTaskNo, for the URL parameters.
     */
    override fun setUrlParams(params: MutableMap<String, String>?) {
        mParams = params
        mCMSCardViewAdapter?.setMParams(params)
        mCMSCardViewDiscoverListAdapter?.mParams = mParams
    }


    /**
     * Appends the view and hands the whole list to the adapter again, so adding the same view
     * twice stores it twice.
     */
    fun addCustomizeCardView(customizeCardView: CustomizeCardView) {
        mCustomizeCardViewList.add(customizeCardView)
        mCMSCardViewAdapter?.addCustomizeCardView(mCustomizeCardViewList)
    }



    /**
     * Inflates one of two layouts, chosen by the cms_out_layout_switch flag, then finds the views
     * by id. An id that the chosen layout lacks leaves its field null; later code reaches these
     * views through safe calls.
     */
    override fun initView(context: Context) {
        // Every constructor calls initView, so this check stops a second layout from being added.
        if (mListLayout != null) return
        mListLayout = if (FirebaseHelper.getInstance().getValue("cms_out_layout_switch").asString() == "on") {
            LayoutInflater.from(context).inflate(R.layout.cms_layout_with_outlayout, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.cms_layout, null)
        }
        addView(mListLayout)

        app_bar_layout = mListLayout?.findViewById(R.id.app_bar_layout)
        // App bar offsets are passed on to the inherited mOnOffsetListener.
        app_bar_layout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mOnOffsetListener?.offset(appBarLayout, verticalOffset)
        })

        ty_title_list = mListLayout?.findViewById(R.id.ty_title_list)
        cl_second_title = mListLayout?.findViewById(R.id.cl_second_title)
        wm_store_filter_view = mListLayout?.findViewById(R.id.wm_store_filter_view)
        val linearLayoutStr = LinearLayoutManager(context)
        linearLayoutStr.orientation = LinearLayoutManager.HORIZONTAL
        // The tab row scrolls horizontally.
        ty_title_list?.layoutManager = linearLayoutStr

        cms_ns_collapsed = mListLayout?.findViewById(R.id.cms_ns_collapsed)

        ns_discover_list = mListLayout?.findViewById(R.id.ns_discover_list)
        vp_discover_list = mListLayout?.findViewById(R.id.vp_discover_list)
        // Scroll-state changes are reported with ONSCROLLTYPE_DISCOVER, so listeners can tell the
        // waterfall list apart from the card list.
        vp_discover_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mOnScrollListener?.onScroll(newState, ONSCROLLTYPE_DISCOVER)
            }
        })



        loading_layout = mListLayout?.findViewById(R.id.loading_layout)
        loading_fail_tv = mListLayout?.findViewById(R.id.loading_fail_tv)




        mTopLayout = mListLayout?.findViewById(R.id.top_layout_fl)

        out_layout_contain_top = mListLayout?.findViewById(R.id.out_layout_contain_top)
        out_layout_contain_down = mListLayout?.findViewById(R.id.out_layout_contain_down)

        cms_recyclerView_collapsed = mListLayout?.findViewById(R.id.cms_recyclerView_collapsed)
        cms_recyclerView_collapsed?.layoutManager = LinearLayoutManager(context)



        out_layout_contain_bottom = mListLayout?.findViewById(R.id.out_layout_contain_bottom)
        out_layout_contain_bottom_down = mListLayout?.findViewById(R.id.out_layout_contain_bottom_down)

        cms_recyclerView = mListLayout?.findViewById(R.id.cms_recyclerView)
        cms_recyclerView?.layoutManager = LinearLayoutManager(context)
        // The card list reports its scroll states with ONSCROLLTYPE_NOT_DISCOVER.
        cms_recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mOnScrollListener?.onScroll(newState, ONSCROLLTYPE_NOT_DISCOVER)
            }
        })
        val activityName: String = context.javaClass.simpleName
        // Built during construction, before setTaskNo or setUrlParams can run, so it starts with
        // the null values that those setters later replace.
        mCMSCardViewAdapter = CMSCardViewAdapter(activityName, mCustomizeCardViewList, mTaskNo, mParams).apply {
            mIgnoreWaterFall = true
        }
        mCMSCardViewAdapter?.bindToRecyclerView(cms_recyclerView)
        // A category chosen inside a card goes through onWaterFallSelect, the same path a tab tap
        // takes.
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.WaterFallCategorySelectCallBack {
            override fun onSelect(type: String, queryParam: String?, hasCouponDialogShow: Boolean?) {
                onWaterFallSelect(type, queryParam, hasCouponDialogShow, "initView")
            }
        })

        mBgCl = mListLayout?.findViewById(R.id.cms_bg_cl)
        mBgIgv = mListLayout?.findViewById(R.id.cms_bg_igv)


        // Card click handler. It works out a link for tracking and records a click event, then
        // either hands the click to mOnClickCallBack or routes by the card or node JSON.
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.OnClickCallBack {


            override fun onclick(positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean?) {
                Log.d(tag, "setOnClick----$cardBean----$nodeBean")

                val mTargetName = nodeBean?.nodeName ?: ""
                val mNodePublishNo = nodeBean?.nodePublishNo ?: ""
                val nodeContent = nodeBean?.nodeContent
                val nodeContentJSONObj: JSONObject? = if (!nodeContent.isNullOrEmpty()) {
                    JSONObject(nodeContent)
                } else {
                    null
                }


                // Tracking target order: the node link first. A non-empty node iconLink replaces
                // it. subTitleLink, for subtitle clicks, and then titleLink are used only while
                // the target is still empty. Example: a node whose link and iconLink are both set
                // reports iconLink. A subtitle click on a card with only titleLink reports
                // titleLink.
                var target = if (nodeBean != null) {
                    val link = nodeContentJSONObj?.optString("link", "")
                    if (link.isNullOrEmpty()) "" else link
                } else {
                    ""
                }
                if (nodeBean != null) {
                    if (nodeContentJSONObj != null) {
                        if (nodeContentJSONObj.has("iconLink")) {
                            val iconLink = nodeContentJSONObj.optString("iconLink", "")
                            try {
                                if (iconLink.isNotEmpty()) {
                                    target = iconLink
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }


                val cardContent = cardBean.cardContent
                val cardContentJSONObj: JSONObject? = if (cardContent != null) {
                    if (cardContent.isNotEmpty()) {
                        JSONObject(cardContent)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (isSubTitle == true) {
                    val subTitleLink = cardContentJSONObj?.optString("subTitleLink", "")
                    try {
                        if (subTitleLink != null) {
                            if (subTitleLink.isNotEmpty()) {
                                if (target.isEmpty()) {
                                    target = subTitleLink
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val titleLink = cardContentJSONObj?.optString("titleLink", "")
                try {
                    if (titleLink != null) {
                        if (titleLink.isNotEmpty()) {
                            if (target.isEmpty()) {
                                target = titleLink
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // Errors in tracking are swallowed, including a null params map reaching the !!,
                // so routing below still runs.
                try {
                    val params =
                        LKDataManager.getStaticParams(
                            "route",
                            target
                        )
                    // The node's publish number joins the tracking parameters only when it is
                    // present.
                    if (mNodePublishNo.isNotEmpty()) {
                        params!!.put("nodePublishNo", mNodePublishNo)
                    }
                    LKDataManager.traceEvent(
                        "click",
                        "@click",
                        mTargetName,
                        mPageName,
                        "${cardBean.cardName}@${positionCard}",
                        "${mTargetName}@${positionNode}",
                        params
                    )
                } catch (e: Exception) {
                }


                // A host callback takes over the click and default routing below is skipped. Only
                // the node names searchEveryThing and routeCitySelect still open search or the
                // city picker, using the current city and coordinates.
                if (mOnClickCallBack != null) {
                    mOnClickCallBack?.onclick(
                        positionCard,
                        cardBean,
                        positionNode,
                        nodeBean,
                        isSubTitle
                    )

                    if (nodeBean != null && nodeBean.nodeName != null && nodeBean.nodeName == "searchEveryThing") {
                        val postcard = ARouter.getInstance().build("/sp/search")
                            .withString("cityCode", mCityCode)
                            .withString("selectted_lati", mLat)
                            .withString("selectted_longt", mLon)
                        RouterUtil.navigateTo(postcard)
                    } else if (nodeBean != null && nodeBean.nodeName != null && nodeBean.nodeName == "routeCitySelect") {
                        // The city-name callback is told about the selection before the city
                        // picker opens.
                        mGetCityNameCallBack?.setSelect()
                        val postcard = ARouter.getInstance().build("/home/search/city")
                            .withString("currentCity", mCityCode)
                            .withString("onlyCity", "1")
                        RouterUtil.navigateTo(postcard)
                    }
                    return
                }


                // Default routing uses the raw link fields, not the iconLink preference used for
                // tracking. A node click routes by the node link, a subtitle click by
                // subTitleLink, and anything else by titleLink.
                if (nodeBean != null) {
                    //使用默认操作路由跳转:点击图片或标题
                    val urlHaveReplace = nodeContentJSONObj?.optString("link", "")
                    if (!urlHaveReplace.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(urlHaveReplace)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (isSubTitle == true) {
                    //使用默认操作路由跳转:点击子标题
                    val subTitleUrlHaveReplace = cardContentJSONObj?.optString("subTitleLink", "")
                    if (!subTitleUrlHaveReplace.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(subTitleUrlHaveReplace)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    //使用默认操作路由跳转:点击主标题
                    val titleUrlHaveReplace = cardContentJSONObj?.optString("titleLink", "")
                    if (!titleUrlHaveReplace.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(titleUrlHaveReplace)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        })

    }


    /**
     * Applies a page answer. Null data reports failure. Otherwise the answer may be cached, the
     * background colour and image are applied, the adapter gets the cards and success is reported.
     * isRefresh false marks a network result, true a cache load, and null a dataSource update;
     * only false writes the cache.
     */
    private fun updateData(response: BaseResponse<CMSBean>?, isRefresh: Boolean? = null) {
        if (response?.data == null) {
            mOnRefreshCallBack?.onResult(false)
            return
        }
        // Cache the first (non-refresh) response of known pages per language
        if (mPageLabel.equals("QUANERA_HOME3.0_O2O") && isRefresh == false) {
            // JSON is written on a plain thread into one slot per language. English, Khmer and
            // Chinese have separate slots, and any other language is not cached.
            Thread(Runnable {
                try {
                    val currentLanguage = GlobalVarUtils.getLang()
                    if (currentLanguage == context.getString(R.string.language_en)) {
                        BusinessGlobal.cmsDataCashHomeNewPageUS =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashHomeNewPageKH =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashHomeNewPageCN =
                            GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }).start()

        } else if (mPageLabel.equals("QUANERA_HOME") && isRefresh == false) {
            // Same per-language caching for QUANERA_HOME, into separate slots.
            Thread(Runnable {
                try {
                    val currentLanguage = GlobalVarUtils.getLang()
                    if (currentLanguage == context.getString(R.string.language_en)) {
                        BusinessGlobal.cmsDataCashHomePageUS =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashHomePageKH =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashHomePageCN =
                            GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }).start()

        } else if (mPageLabel.equals("QUANERA_MINE") && isRefresh == false) {
            // Same per-language caching for QUANERA_MINE.
            Thread(Runnable {
                try {
                    val currentLanguage = GlobalVarUtils.getLang()
                    if (currentLanguage == context.getString(R.string.language_en)) {
                        BusinessGlobal.cmsDataCashMinePageUS =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashMinePageKH =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashMinePageCN =
                            GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }).start()

        } else if (checkFireBasePageLabelCash(mPageLabel).isNotEmpty()) {
            try {
                var fixPageKeyStr: String = ""
                val currentLanguage = GlobalVarUtils.getLang()
                if (currentLanguage == context.getString(R.string.language_en)) {
                    fixPageKeyStr = "cmsCash-" + mPageLabel + "-en"
                } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                    fixPageKeyStr = "cmsCash-" + mPageLabel + "-kh"
                } else if (currentLanguage == context.getString(R.string.language_zh)) {
                    fixPageKeyStr = "cmsCash-" + mPageLabel + "-zh"
                }
                Thread(Runnable {
                    try {
                        // Assigning through the Preference delegate writes the JSON under
                        // fixPageKeyStr.
                        var mPageRCMSCMMAutoLoginTime: String by Preference(fixPageKeyStr, "")
                        mPageRCMSCMMAutoLoginTime = GsonUtils.toJson(response)
                    } catch (e: Exception) {
                    }
                }).start()

            } catch (_: Exception) {
            }
        }
        // The page color is applied to the background for every page except "QUANERA_HOME3.0_O2O",
        // which keeps its own background; an empty or null color leaves the current one unchanged.
        if (!response?.data?.pageColor.isNullOrEmpty() && mPageLabel != "QUANERA_HOME3.0_O2O") {
            mBgCl?.setBackgroundColor(AppUtils.parseColor(response?.data?.pageColor))
        }
        // A background picture is loaded through Glide when present; if the answer has none, the
        // current picture stays.
        if (!response?.data?.pageBackgroundPic.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(context, mBgIgv)
                .setUrl(response?.data?.pageBackgroundPic)
                .loadImage()

        }
        // The adapter gets the cards list held by the answer. updateDataSource later changes that
        // same list and calls updateData again to redraw it.
        mCMSCardViewAdapter?.setNewData(response?.data?.cards)
        mOnRefreshCallBack?.onResult(true)
    }


    /**
     * True only if some plugin labelled CMSPluginIdentifyNavigationBar has JSON content with
     * enableLocation true. The substring check skips parsing when the key is absent, and a parse
     * error returns the result found so far.
     */
    override fun openSelectCity(): Boolean {
        var openCitySelect = false
        try {
            mResponse?.apply {
                this.data?.apply {
                    this.plugins?.apply {
                        for (item in this) {
                            if (item.modleLable == "CMSPluginIdentifyNavigationBar") {
                                if (item?.pluginContent?.contains("enableLocation") == true) {
                                    val data = JSONObject(item?.pluginContent)
                                    //解析参数
                                    if (data.optBoolean("enableLocation", false)) {
                                        openCitySelect = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return openCitySelect
        } catch (_: Exception) {
            return openCitySelect
        }
    }


    /**
     * Shows the city name that the callback supplies in the navigation bar's location text.
     */
    override fun updateListData() {
        txtLocationDetail?.text = mGetCityNameCallBack?.getName()
    }


    override fun isRefreshing(): Boolean {
        return mOnRefreshing
    }

    /**
     * Starts a full reload. It rejects empty labels, ignores calls while a refresh runs and maps
     * the label through cms_page_mapping. It shows cached data, resets paging, filter and
     * waterfall state, may look up the city again, and then requests the page.
     */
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
                // An empty label reports failure only when no refresh is running, so a running
                // refresh still delivers its own result.
                if (!mOnRefreshing) mOnRefreshCallBack?.onResult(false)
                return
            }
        } catch (e: Exception) {
        }
        if (mOnRefreshing) return
        mOnRefreshing = true
        mLat = lat
        mLon = lon
        mCityCode = cityCode
        // checkPageLabel is either the mapped label or pageLabel itself, so it is never empty
        // here. Example: with the mapping {"A":"B"}, label A is requested and cached as B.
        val checkPageLabel = checkFireBasePageLabel(pageLabel)
        if (checkPageLabel.isNotEmpty()) {
            mPageLabel = checkPageLabel
        }
        // Runs after the label is resolved, so a cached copy of the mapped page appears before the
        // network answers, but only when nothing is on screen yet.
        loadCash()
        mRefreshPaperName = pageName
        mCMSCardViewAdapter?.mPaperName = pageName
        mPageNum = 0
        // A null or zero pageSize keeps the size used last time.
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
        // Load-more stays off until a waterfall answer reports hasNextPage, and listeners are told
        // at once.
        mLoadMoreEnable = false
        mOnLoadMoreCallBack?.loadMoreEnable(false)
        // If checkCityCode starts a lookup, it returns true and this call ends. The lookup
        // callback clears mOnRefreshing and calls refresh again with the checked coordinates. That
        // second call passes the check, because the checked and current coordinates now match and
        // a city code is stored.
        if (checkCityCode {
                mOnRefreshing = false
                refresh(mPageLabel, mCityCode, mLatCheck ?: "", mLonCheck ?: "", mPageName, mPageSize)
            }) return
        // Subscriptions are registered on subscribe, so that detaching the view cancels them.
        CommonApiLoader.getCMSContent(checkPageLabel, cityCode, lat, lon).doOnSubscribe {
            mDisposables.add(it)
        }.subscribe({ response ->
            mOnRefreshing = false
            // The page number is kept as mCardID, and every dataSource request of this page sends
            // it.
            mCardID = response?.data?.pageNo

            mCMSCardViewAdapter?.pageTemplateType = response?.data?.pageTemplateType
            mOnPageTemplateCallBack?.onResult(response?.data?.pageTemplateType ?: "")
            try {
                // Plugin handling sits in its own try block, so malformed plugin JSON does not
                // stop card processing; filterData runs again after the block either way.
                if (!response?.data?.plugins.isNullOrEmpty()) {
                    CMSUtil.filterData(response!!)
                }

                // Only plugins with itemType 2 are checked for a backgroundColor.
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

            CMSUtil.filterData(response!!)
            response.data?.pageName?.let {
                mPageName = it
            }

            // The page template, when checkIsExitTemplate returns false for it and it is not
            // empty, is searched for categoryDataSource and waterfallDataSource paths.
            response.data?.pageTemplate?.let { pageTemplate ->

                if (!CMSUtil.checkIsExitTemplate(pageTemplate) && pageTemplate.isNotEmpty()) {
                    (JSONObject(pageTemplate))?.let { jsonObject ->
                        if (pageTemplate.contains("categoryDataSource")) {
                            jsonObject.optString("categoryDataSource", "").let {
                                if (it != null && it.isNotEmpty()) {
                                    // For template type 12, the category request carries the page
                                    // number as no; other templates send no body.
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

                                    // The loading view appears only when a category url exists and
                                    // no tabs are loaded yet.
                                    if (mWaterFallCategoryUrl.isNotEmpty()) {
                                        if (mCMSCardViewTabListAdapter?.data.isNullOrEmpty()) {
                                            showLoading()
                                        }
                                    }

                                    mLoadMoreUrl = it
                                    mLoadMoreLat = lat
                                    mLoadMoreLon = lon
                                    // For template type 12 the waterfall is not requested here;
                                    // the first tab selection in updateWaterFallCategoryUI loads
                                    // it instead.
                                    if (response.data?.pageTemplateType != "12") {
                                        initWaterFallList(mLoadMoreUrl, mLoadMoreLat ?: "", mLoadMoreLon ?: "")
                                    }
                                }
                            }
                        }


                    }
                }
            }

            // Posted to run after the current work. Since refresh reset openWaterFallList to null,
            // it switches to the plain card list unless that state is already set.
            post { openWaterFallList(false, "refresh") }


            var cardList: List<CMSCardBean>? = response.data?.cards
            if (!cardList.isNullOrEmpty()) {
                try {
                    // Cards are sorted by CMSViewNewCardLocationComparator before any index is
                    // taken, so every posCard below is a position in the sorted order.
                    cardList = response.data?.cards?.sortedWith(CMSViewNewCardLocationComparator())
                    if (!cardList.isNullOrEmpty()) {
                        // The cast assumes the sorted result is a mutable list; a failure lands in
                        // the catch below, and updateData reports the one result of this refresh.
                        response.data?.cards = cardList as MutableList<CMSCardBean>
                        // mResponse is set before the dataSource requests start, so their handlers
                        // find these cards.
                        mResponse = response
                        cardList.forEachIndexed { index, cmsCardBean ->
                            val cardModelLabel = cmsCardBean?.cardModelLabel

                            cmsCardBean.cardContent?.let { cardContent ->
                                if (cardContent.contains("dataSource")) {
                                    JSONObject(cardContent).let { jsonObject ->
                                        jsonObject?.optString("dataSource", "")?.let { dataSourceUrl ->
                                            if (dataSourceUrl.isNotEmpty()) {

                                                // Each card dataSource request raises the count that
                                                // decides the empty-page view.
                                                mUpdateCount++
                                                var body: MutableMap<String, Any>? = null
                                                // A custom card view with a matching identifier
                                                // supplies the request body through postParams; if
                                                // several match, the last one wins. Otherwise the
                                                // body is just cardId set to the card's cardNo.
                                                if (cardModelLabel != null && cardModelLabel.isNotEmpty()) {
                                                    mCustomizeCardViewList.forEach {
                                                        if (cardModelLabel == it.cardViewIdentify()) {
                                                            body = it.postParams()?.toMutableMap()
                                                        }
                                                    }
                                                }
                                                if (null == body)
                                                    body = mutableMapOf("cardId" to cmsCardBean.cardNo.toString())

                                                updateDataSource(dataSourceUrl, index, -1, lat, lon, body, cardModelLabel = cmsCardBean.cardModelLabel)

                                            }
                                        }
                                    }
                                }
                            }

                            // Cards of item type 32 or 33 always get the home info request and a
                            // driver status check, whether or not their content names a
                            // dataSource.
                            if (cmsCardBean.itemType == 32 || cmsCardBean.itemType == 33) {
                                isUpdateDriverStatus = false
                                updateDataSource("go-now/app/user/getPageHomeInfoV3", index, -1, lat, lon, cardModelLabel = cmsCardBean.cardModelLabel) {
                                }
                                updateDriverStatus()
                            }

                            cmsCardBean?.nodes?.let { nodes ->
                                if (nodes.isNotEmpty()) {
                                    // Nodes are sorted the same way as cards, so nodeIndex refers
                                    // to the sorted node list stored back on the card.
                                    val nodeList = nodes.sortedWith(CMSViewNewNodeLocationComparator()) as MutableList<CMSNodeBean>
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
                        // The card list is replaced by a copy after all requests are queued. The
                        // copy holds the same card objects, so later answers still find their
                        // cards by identity.
                        response.data?.cards = cardList.toMutableList()
                    }
                } catch (e: Exception) {
                }

            }


            mResponse = response
            // The change-address view appears only when the page looks empty and no dataSource
            // request is pending that could fill it.
            if (checkCMSCardISEmptyOrAllDate(response) && mUpdateCount == 0) showEmptySelectAddressView()

            // false marks this as a network result, which is what lets updateData cache it.
            updateData(mResponse, false)
        }, {

            // On failure the refresh guard is released and the built-in cache slots are wiped.
            // loadCash then runs again, and if it gets past its early returns, those labels fall
            // back to their default copies.
            mOnRefreshing = false
            if (!isRefreshing()) showEmptySelectAddressView()
            clearCash()
            loadCash()
            mOnRefreshCallBack?.onResult(false)
        })
    }


    /**
     * Starts the waterfall from the load-more url with no body or card position; paging fields are
     * added by updateDataSource.
     */
    private fun initWaterFallList(loadMoreUrl: String, lat: String, lon: String, queryParm: String? = null) {
        updateDataSource(loadMoreUrl, -1, -1, lat, lon, null, queryParm, "", null)
    }


    /**
     * Empties only the six home and mine slots; the home 3.0 slots and the preference entries stay
     * as they are.
     */
    private fun clearCash() {
        BusinessGlobal.setCmsDataCashHomePageCN("")
        BusinessGlobal.setCmsDataCashHomePageUS("")
        BusinessGlobal.setCmsDataCashHomePageKH("")
        BusinessGlobal.setCmsDataCashMinePageCN("")
        BusinessGlobal.setCmsDataCashMinePageUS("")
        BusinessGlobal.setCmsDataCashMinePageKH("")
    }


    /**
     * Shows a cached page before the network answers. For the three built-in labels it takes the
     * current language's slot, then that label's default copy when the slot is empty; any other
     * language uses the English slots. Approved labels read their preference entry instead. The
     * cache is then parsed and shown.
     */
    override fun loadCash(pageLabel: String?) {
        var cmsCash = ""
        // With this flag on, a cache is parsed at most once for the life of the view.
        if (FirebaseHelper.getInstance().getValue("fix_cms_load_cash_two").asString() == "on") {
            if (mAlreadyLoadCashed) {
                return
            }
        }
        // A label passed in replaces mPageLabel, and a mapped value from cms_page_mapping wins
        // over it.
        if (!pageLabel.isNullOrEmpty()) {
            mPageLabel = pageLabel
            val tem = checkFireBasePageLabel(pageLabel)
            if (tem.isNotEmpty()) {
                mPageLabel = tem
            }
        }
        // A page already on screen is never replaced by cache.
        if (!dataIsEmpty()) {
            return
        }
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
                // For a language not listed here the key is empty.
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
                // Read through the Preference delegate; a missing entry gives the empty default,
                // so nothing is shown.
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
                // Marked as loaded even when parsing gives null.
                mAlreadyLoadCashed = true
                if (!checkCMSCardISEmptyOrAllDate(response)) {
                    showEmptySelectAddressView(false)
                }
                // true stops updateData from writing this cache back.
                updateData(response, true)
                // Plugin background colours and plugin views are applied from the cache in the
                // same way as from a network answer.
                response?.data?.plugins?.forEach {
                    when (it.itemType) {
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


    /**
     * Exposes the page data that all update paths change in place.
     */
    fun getMResponse(): BaseResponse<CMSBean>? {
        return mResponse
    }


    fun setMResponse(mResponse: BaseResponse<CMSBean>?) {
        this.mResponse = mResponse
    }


    /**
     * Distance in metres between two points, using android.location.Location.distanceTo.
     */
    fun algorithmNew(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val location = Location("location1")
        location.latitude = lat1
        location.longitude = lng1
        val location1 = Location("location2")
        location1.latitude = lat2
        location1.longitude = lng2
        return location.distanceTo(location1).toDouble()
    }


    /**
     * Empty means no answer, no data, or both no cards and no discover categories. Example: an
     * answer with no cards but one category counts as non-empty.
     */
    override fun dataIsEmpty(): Boolean {
        return mResponse == null || mResponse?.data == null ||
                ((mResponse?.data?.cards.isNullOrEmpty()) && mResponse?.data?.dataDiscoverCategory.isNullOrEmpty())
    }


    /**
     * Active only when the cms_check_city_code flag reads 1.0 and coordinates exist. A lookup
     * starts when no point or city was checked before, or when the new point is more than 1000 m
     * from the checked one. Distance is measured only when both latitude and longitude changed;
     * otherwise it stays 0. Returns true once a lookup starts, and method then runs on success or
     * failure.
     */
    private fun checkCityCode(method: () -> Unit): Boolean {
        if (FirebaseHelper.getInstance().getValue("cms_check_city_code").asDouble() == 1.0) {
            if (!mLat.isNullOrEmpty() && !mLon.isNullOrEmpty()) {
                var distance = 0.0
                if (!mLatCheck.isNullOrEmpty() && !mLonCheck.isNullOrEmpty() && mLatCheck != mLat && mLonCheck != mLon) {
                    // Text that does not parse as a number becomes 0.0.
                    val lat1 = mLatCheck?.toDoubleOrNull() ?: 0.0
                    val lon1 = mLonCheck?.toDoubleOrNull() ?: 0.0
                    val lat2 = mLat?.toDoubleOrNull() ?: 0.0
                    val lon2 = mLon?.toDoubleOrNull() ?: 0.0
                    distance = algorithmNew(obj2Double(lat1), obj2Double(lon1), obj2Double(lat2), obj2Double(lon2))
                }
                // Query the city again when nothing was checked yet or the location moved more than 1000 m
                if ((mLatCheck.isNullOrEmpty() || mLonCheck.isNullOrEmpty() || mCityCodeCheck.isNullOrEmpty()) || distance > 1000) {
                    // The checked point is stored before the answer arrives, so a call made
                    // meanwhile compares against it.
                    mLatCheck = mLat
                    mLonCheck = mLon
                    CommonApiLoader.fuzzyQueryCitylist("", "", mLat.toString(), mLon.toString(), false).doOnSubscribe {
                        mDisposables.add(it)
                    }.subscribe({
                        // A fixed fallback code is used when the result list is empty or gives no
                        // code, and also on request failure below.
                        if (it.data.isNotEmpty()) {
                            mCityCode = it.data.getCityCode()
                            if (mCityCode.isNullOrEmpty()) {
                                mCityCode = "855120000"
                            }
                        } else {
                            mCityCode = "855120000"
                        }
                        // Storing the checked code is what lets the repeated refresh pass this
                        // check.
                        mCityCodeCheck = mCityCode
                        method.invoke()
                    }, {
                        it.printStackTrace()
                        mCityCode = "855120000"
                        mCityCodeCheck = mCityCode
                        method.invoke()
                    })
                    return true
                }
            }
        }
        return false
    }


    /**
     * 更新指定 cardID 下内容
     */
    private fun updateDataSource(
        url: String,
        posCard: Int,
        posNodes: Int,
        lat: String?,
        lon: String?,
        mapMore: Map<String, Any>? = null,
        queryParam: String? = null,
        cardModelLabel: String? = null,
        onComplete: (() -> Unit)? = null
    ) {
        //根据指定ID 请求对应数据更新到指定的 card/nodes 位置
        val map = HashMap<String, Any>()
        // Remembers the card object, so the answer can find its current index after other cards
        // were removed; posCard -1 or an out-of-range index gives null.
        val cardAtRequest = mResponse?.data?.cards?.getOrNull(posCard)
        // A bean built from cardModelLabel alone; the itemType it reports picks which extra fields
        // are added below.
        val cmsCard = CMSCardBean("", "", cardModelLabel, "", null, null, "")
        val geo = CommonApiLoader.Companion.Location(lat?.obj2Double() ?: 0.0, lon?.obj2Double() ?: 0.0)
        when (cmsCard.itemType) {
            26 -> {
                map["space"] = "ADS001"
                map["geo"] = geo
                map["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
            }
            27 -> {
                map["type"] = "TT001"
                map["geoPointDTO"] = geo
            }
            28 -> {
                map["space"] = "ADS002"
                map["geo"] = geo
                map["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
            }
            29 -> {
                map["type"] = "TT003"
                map["geoPointDTO"] = geo
            }
            30 -> {
                map["type"] = "TT002"
                map["geoPointDTO"] = geo
                map["newPromotionTag"] = true
            }
            31 -> {
                map["space"] = "ADS005"
                map["geo"] = geo
                map["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
            }
            32, 33 -> {
                if (lat != null) {
                    map["lat"] = lat
                }
                if (lon != null) {
                    map["lon"] = lon
                }
            }
        }

        // Coordinates are sent as a nested location map; a null lat or lon is left out.
        val location: MutableMap<String, String?> = HashMap<String, String?>()
        val channel = mChannel
        if (!channel.isNullOrEmpty()) {
            map.put("channel", channel)
        }
        if (!queryParam.isNullOrEmpty()) {
            map.put("queryParam", queryParam)
        }
        val cardId = mCardID
        if (!cardId.isNullOrEmpty()) {
            map.put("cardId", cardId)
        }

        // mapMore is merged after channel, queryParam and cardId, so its keys replace those.
        // location, operatorNo, areaCode and the paging keys set below replace mapMore's.
        mapMore?.let {
            map.putAll(mapMore)
        }


        if (lat != null) {
            location["lat"] = lat
        }
        if (lon != null) {
            location["lon"] = lon
        }
        map["location"] = location
        // operatorNo is added for logged-in users, and some item types above add it as well.
        if (LoginLoader.getInstance().isLogin()) {
            map["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
        }
        val cityCode = mCityCode
        if (cityCode != null) {
            map["areaCode"] = cityCode
        }
        // Paged requests raise the counter before sending. Example: counter 0 sends pageNum 1 with
        // pageSize 10 and contentCategory set to the current category type.
        if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
            map["pageNum"] = ++mPageNum
            map["pageSize"] = mPageSize
            map["contentCategory"] = mWaterFallCategoryType
        }
        // One leading slash is removed from the path before joining, so /a/b and a/b reach the
        // same address.
        CommonApiLoader.getInstance()
            .getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + url.removePrefix("/"), map)
            .doOnSubscribe {
                mDisposables.add(it)
            }.subscribe(Consumer { response: BaseResponse<Any>? ->
                // The card is looked up again by identity, since other cards may have been removed.
                val posCard = cardAtRequest?.let { card -> mResponse?.data?.cards?.indexOfFirst { it === card } ?: -1 } ?: posCard
                // A null answer or empty data string reports a failed load-more whatever the url,
                // then still runs the empty check and onComplete below.
                if (response == null || response.data.toString().isEmpty()){
                    mOnLoadMoreCallBack?.onLoadMoreResult(success = false)
                }else if (response?.rspCd == "00000") {
                    val dataStr = response.data.toString()
                    // Exact url equality sends the answer to the waterfall list, while the paging
                    // fields above were added on contains.
                    if (mLoadMoreUrl.isNotEmpty() && url == mLoadMoreUrl) {
                        updateWaterFallListUI(dataStr, map["contentCategory"].toString())
                        if (onComplete != null) {
                            onComplete()
                        }
                        return@Consumer
                    }

                    // Category answers go to the tab row and never touch the cards.
                    if (mWaterFallCategoryUrl.isNotEmpty() && url == mWaterFallCategoryUrl) {
                        updateWaterFallCategoryUI(dataStr)
                        if (onComplete != null) {
                            onComplete()
                        }
                        return@Consumer
                    }
                    // While isUpdateDriverStatus is set, the home info answer leaves the cards
                    // alone.
                    if (url == "go-now/app/user/getPageHomeInfoV3" && isUpdateDriverStatus) {
                        if (onComplete != null) {
                            onComplete()
                        }
                        return@Consumer
                    }

                    // A parse error in either branch returns from run and skips updateData; the
                    // empty check below still runs.
                    if (mResponse?.data?.cards?.isNotEmpty() == true) run {
                        try {
                            // 更新指定位置
                            if (posNodes != -1) {
                                // For a node only data.count is kept, as text defaulting to "0".
                                // The takeIf checks skip cards and nodes that no longer exist at
                                // those positions.
                                var nodeData = JSONObject(dataStr).getJSONObject("data").optString("count", "0")
                                //更新Node 数据
                                mResponse?.data?.cards?.takeIf { it.size >= posCard + 1 }
                                    ?.get(posCard)?.nodes?.takeIf { it.size >= posNodes + 1 }?.get(posNodes)?.apply {
                                        this.nodeData = nodeData
                                    }
                            } else if (posCard != -1 && posNodes == -1) {
                                //更新 Card 数据
                                var cardData = JSONObject(dataStr).optString("data", "")
                                //有新数据就使用新的数据刷新
                                if (cardData.isNotEmpty()) {
                                    val cmsCardBean = mResponse?.data?.cards?.takeIf { it.size >= posCard + 1 }?.get(posCard)
                                    // For the home info answer the earlier driverStatusBean is
                                    // kept. The new data is parsed, given the old status and
                                    // serialized again, so a status stored by updateDriverStatus
                                    // survives an answer that lands later.
                                    if (url == "go-now/app/user/getPageHomeInfoV3"){
                                        if (cmsCardBean?.cardData.isNullOrEmpty()){
                                            cmsCardBean?.cardData = cardData
                                        }else{
                                            val carBean: CMSCarBean = com.blankj.utilcode.util.GsonUtils.fromJson<CMSCarBean>(
                                                cmsCardBean?.cardData,
                                                object : TypeToken<CMSCarBean>() {}.type
                                            )
                                            if (carBean.driverStatusBean != null){
                                                val newCarBean: CMSCarBean = com.blankj.utilcode.util.GsonUtils.fromJson<CMSCarBean>(
                                                    cardData,
                                                    object : TypeToken<CMSCarBean>() {}.type
                                                )
                                                newCarBean.driverStatusBean = carBean.driverStatusBean
                                                cmsCardBean?.cardData = GsonUtils.toJson(newCarBean)
                                            }else{
                                                cmsCardBean?.cardData = cardData
                                            }
                                        }
                                    }else{
                                        cmsCardBean?.cardData = cardData
                                    }

                                    //更新 nodes 数据
                                    // 获取 nodes 节点，判断 nodes 节点是否有数据;
                                    // 如果有，就把 nodes 数据字符串转换为 List<CMSNodeBean> 再赋值给 cmsCardBean.nodes
                                    try {
                                        // When the answer holds a non-empty nodes array, the
                                        // card's nodes are rebuilt from it.
                                        val dataJsonObj = JSONObject(cardData)
                                        val nodesArray = dataJsonObj.optJSONArray("nodes")
                                        if (nodesArray == null || nodesArray.length() == 0) {
                                            // 如果 nodes 节点为空，什么都不做，保持原有的 cardBean 即可
                                        } else {
                                            // 如果 nodes 节点不为空，把 nodes 节点中的每一个 node 赋值给 CMSNodeBean
                                            // 然后，把 node list 赋给 cmsCardBean nodes
                                            val nodesList = ArrayList<CMSNodeBean>()
                                            val nodesArrayto = dataJsonObj.optJSONArray("nodes")
                                            nodesArrayto?.let {
                                                for (i in 0 until it.length()) {
                                                    // Each rebuilt node holds only nodeData, the raw
                                                    // JSON of one array element.
                                                    val node = CMSNodeBean(
                                                        nodeNo = "", nodeContent = "", nodeLocation = "",
                                                        nodeData = it[i].toString()
                                                    )
                                                    nodesList.add(node)
                                                }
                                                if (nodesList.isNotEmpty()) {
                                                    //说明需要更新 cmsCardBean 的 nodes
                                                    cmsCardBean?.nodes = nodesList
                                                }

                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // The card object was already changed in place, so the list
                                    // holds the new data either way; the explicit set runs only
                                    // while fix_dateSource_update is off.
                                    if (FirebaseHelper.getInstance().getValue("fix_dateSource_update").asString() == "off"){
                                        mResponse?.data?.cards?.takeIf { it.size >= posCard + 1 && cmsCardBean != null }?.set(posCard,cmsCardBean as CMSCardBean)
                                    }
                                } else {
                                    // 没有新数据，移除这个 card
                                    mResponse?.data?.cards?.removeAt(posCard)
                                }
                            }
                        } catch (e: Exception) {
                            return@run
                        }
                        updateData(mResponse)
                    }
                } else if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
                    //加载数据请求失败
                    mPageNum--
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
                //检测数据是否为空或者全是空数据
                if (checkCMSCardISEmptyOrAllDate(mResponse)) {
                    //CMS 数据全为空
                    showEmptySelectAddressView()
                } else {
                    showEmptySelectAddressView(false)
                }
                if (onComplete != null) {
                    onComplete()
                }
            }, Consumer { throwable: Throwable? ->
                showEmptySelectAddressView(false)
                if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
                    //加载数据请求失败
                    mPageNum--
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
                if (onComplete != null) {
                    onComplete()
                }
            })
    }


    //更新代驾状态
    private fun updateDriverStatus(){
        // Logged-in users only. The uncompleted order is stored as driverStatusBean in the
        // cardData of the last card with item type 32 or 33, and that item is redrawn. A card
        // without data gets a new CMSCarBean, and errors are ignored.
        if (!LoginLoader.getInstance().isLogin()) {
            return
        }
        CommonApiLoader
            .checkUncompletedOrder()
            .doOnSubscribe {
                mDisposables.add(it)
            }.subscribe(Consumer {
            if (it?.data == null){
                return@Consumer
            }
            var cardBean:CMSCardBean? = null
            var i = -1
            var dataStr:String? = null
            // 取最后一个车相关的 card
            mResponse?.data?.cards?.forEachIndexed { index, card ->
                if (card.itemType == 32 || card.itemType == 33){
                    dataStr = card.cardData
                    i = index
                }
            }
            val carBean: CMSCarBean = if (!dataStr.isNullOrEmpty()){
                com.blankj.utilcode.util.GsonUtils.fromJson<CMSCarBean>(dataStr, object : TypeToken<CMSCarBean>() {}.type)!!
            }else{
                CMSCarBean()
            }
            carBean.driverStatusBean = it.data
            // getOrNull returns null for index -1, so a page without such a card changes nothing.
            cardBean = mResponse?.data?.cards?.getOrNull(i)
            cardBean?.cardData = GsonUtils.toJson(carBean)
            if (i >= 0){
                if (cardBean != null) {
                    mResponse?.data?.cards?.set(i, cardBean)
                }
                mCMSCardViewAdapter?.notifyItemChanged(i)
            }
        },Consumer<Throwable> {
        })
    }


    /**
     * 刷新订单行程信息
     * @param order 订单编号
     * @param distance 剩余距离
     * @param time 剩余时间
     */
    override fun refreshRideInfo(
        order: String,
        distance: Long,
        time: Long
    ) {
        // 1. 找到卡片位置
        val targetIndex = mResponse?.data?.cards?.indexOfFirst { card ->
            card.itemType == 32 || card.itemType == 33
        } ?: -1
        if (targetIndex == -1) return

        // 2. 取出卡片
        val card = mResponse?.data?.cards?.get(targetIndex)
        val cardData = card?.cardData
        if (card == null || cardData.isNullOrEmpty()) return

        // 3. 反序列化
        val type = object : TypeToken<CMSCarBean>() {}
        val carBean = GsonUtils.fromJson<CMSCarBean>(cardData, type.type)
        val taxiStatusBean = carBean.driverStatusBean ?: return

        // 4. 更新行程信息
        if (
            taxiStatusBean.orderNo == order &&
            taxiStatusBean.ongoingCount == 1 &&
            (
                    taxiStatusBean.rideStatus == 2 ||
                            taxiStatusBean.rideStatus == 5
                    )
        ) {
            taxiStatusBean.remainingTime = time
            taxiStatusBean.remainingDistance = distance
            card.cardData = GsonUtils.toJson(carBean)
            mResponse?.data?.cards?.set(targetIndex, card)

            // 5. 通知刷新
            mCMSCardViewAdapter?.notifyItemChanged(
                targetIndex,
                "UPDATE_TAXI"
            )
        }
    }


    /**
     * Maps a label through the JSON object in cms_page_mapping and returns the mapped string when
     * it is present and non-empty, else the input. The substring check avoids parsing when the
     * label cannot be in the JSON. Example: {"HOME":"HOME_V2"} maps HOME to HOME_V2, and invalid
     * JSON returns HOME unchanged.
     */
    private fun checkFireBasePageLabel(pageLabel: String): String {
        if (pageLabel.isEmpty()) {
            return pageLabel
        }
        return try {
            val labelListJson =
                FirebaseHelper.getInstance().getValue("cms_page_mapping")
                    .asString()
            Log.d(
                tag,
                "inputLabel:$pageLabel" + "----------checkFireBasePageLabel----labelListJson:$labelListJson"
            )
            if (labelListJson.isNotEmpty() && labelListJson.contains(pageLabel)) {
                val json = JSONObject(labelListJson)
                if (json.has(pageLabel)) {
                    json.optString(pageLabel, "").apply {
                        if (this.isNotEmpty()) {
                            return this
                        }
                    }
                }
            }
            pageLabel
        } catch (e: Exception) {
            pageLabel
        }
    }


    /**
     * Returns the label when cms_cash_all is on or when the label is a key of the cms_cash_mapping
     * JSON, else an empty string; the mapped value itself is not used.
     */
    private fun checkFireBasePageLabelCash(pageLabel: String): String {
        if (pageLabel.isEmpty()) {
            return ""
        }
        val allCash = FirebaseHelper.getInstance().getValue("cms_cash_all").asString()
        //如果配置了all_cash显示，则所有的cash cms都显示
        if (allCash == "on") {
            return pageLabel
        }
        return try {
            val labelListJson =
                FirebaseHelper.getInstance().getValue("cms_cash_mapping")
                    .asString()
            if (labelListJson.isNotEmpty() && labelListJson.contains(pageLabel)) {
                val json = JSONObject(labelListJson)
                if (json.has(pageLabel)) {
                    return pageLabel
                }
            }
            ""
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Requests the next waterfall page from mLoadMoreUrl, only when both lat and lon are given. A
     * non-null queryParam is remembered for later calls, and a non-zero pageSize replaces the
     * current size.
     */
    override fun loadMore(
        pageSize: Int?,
        lat: String?,
        lon: String?,
        queryParam: String?,
        mapMore: Map<String, Any>?
    ) {
        if (queryParam != null) {
            mQueryParam = queryParam
        }
        pageSize?.let {
            if (pageSize != 0) {
                mPageSize = pageSize
            }
        }
        if (lat != null && lon != null) {
            val pageUrl = mLoadMoreUrl
            val posCard = mLoadMorePosCard
            updateDataSource(
                pageUrl,
                posCard,
                -1,
                lat,
                lon,
                if (mapMore.isNullOrEmpty() && !mWaterFallMapMore.isNullOrEmpty()) {
                    mWaterFallMapMore
                } else {
                    mapMore
                },
                mQueryParam
            )
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions are cleared on detach so that responses arriving later do not touch views
        // that are gone; the refresh they belonged to no longer blocks the next one.
        mDisposables.clear()
        mOnRefreshing = false
    }


    /**
     * Scrolls the card list to the top and opens the app bar again.
     */
    override fun scrollToTopForScreen() {
        cms_recyclerView?.scrollToPosition(0)
        app_bar_layout?.setExpanded(true)
    }


    private fun checkShowTopLayout(cardModelLabel: String?): Boolean =
        !cardModelLabel.isNullOrEmpty() && cardModelLabel == "CMSPluginIdentifyNavigationBar"


    @Throws(JSONException::class)
    private fun updateViewData(
        v: View,
        position: Int,
        bean: CMSCardBean
    ) {
        mCMSCardViewAdapter?.apply {
            updateTopLayoutData(v, position, bean)
        }
    }


    /**
     * Switches layouts. Open shows the app bar, tab row and waterfall list and moves the card
     * adapter into the collapsed RecyclerView; closed hides them and puts the adapter back into
     * cms_recyclerView. Asking for the current state returns at once. The fix_cms_out_layout flag
     * chooses between the V1 container rules and addLayoutOutViewV2.
     */
    private fun openWaterFallList(open: Boolean, tag: String) {
        if (openWaterFallList == open) {
            return
        }
        openWaterFallList = open
        if (open) {
            app_bar_layout?.visibility = View.VISIBLE
            ty_title_list?.visibility = View.VISIBLE
            ns_discover_list?.visibility = View.VISIBLE
            cms_recyclerView?.apply {
                if (childCount > 0) {
                    // Old item views are dropped from the list being hidden, since the adapter
                    // moves to the other RecyclerView.
                    removeAllViews()
                }
                visibility = View.GONE
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                out_layout_contain_top?.visibility = View.VISIBLE
                out_layout_contain_down?.visibility = View.VISIBLE
                out_layout_contain_bottom?.visibility = View.GONE
                out_layout_contain_bottom_down?.visibility = View.GONE
            }
            cms_recyclerView_collapsed?.apply {
                visibility = View.VISIBLE
                adapter = mCMSCardViewAdapter
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                addLayoutOutView(true)
                addLayoutOutViewDown(true)
            } else {
                addLayoutOutViewV2(mCurrentLayoutOutViewIsUp, true)
            }
        } else {
            app_bar_layout?.visibility = View.GONE
            ty_title_list?.visibility = View.GONE
            ns_discover_list?.visibility = View.GONE
            cms_recyclerView_collapsed?.apply {
                if (childCount > 0) {
                    removeAllViews()
                }
                visibility = View.GONE
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                out_layout_contain_top?.visibility = View.GONE
                out_layout_contain_down?.visibility = View.GONE
                out_layout_contain_bottom?.visibility = View.VISIBLE
                out_layout_contain_bottom_down?.visibility = View.VISIBLE
            }
            cms_recyclerView?.apply {
                visibility = View.VISIBLE
                adapter = mCMSCardViewAdapter
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                addLayoutOutView(false)
                addLayoutOutViewDown(false)
            } else {
                addLayoutOutViewV2(mCurrentLayoutOutViewIsUp, false)
            }
        }
    }


    /**
     * The fix_cms_out_layout flag picks the placement scheme, and openWaterFallList reads the same
     * flag so both stay consistent.
     */
    override fun initOutLayout(view: View, isLayoutUp: Boolean, addRun: Runnable) {
        if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                .asString() == "off"
        ) {
            initOutLayoutV1(view, isLayoutUp, addRun)
        } else {
            initOutLayoutV2(view, isLayoutUp, addRun)
        }
    }


    /**
     * V1 keeps separate upper and lower views and places them only when openWaterFallList runs.
     */
    private fun initOutLayoutV1(view: View, isLayoutUp: Boolean, addRun: Runnable) {
        if (isLayoutUp) {
            mLayoutOutView = view
        } else {
            mLayoutOutViewBottom = view
        }
        mAddOutLayoutRunnable = addRun
    }


    /**
     * V2 keeps a single outside view and places it at once in the plain-list container of the
     * chosen side.
     */
    private fun initOutLayoutV2(view: View, isLayoutUp: Boolean, addRun: Runnable) {
        mLayoutOutView = view
        mAddOutLayoutRunnable = addRun
        mCurrentLayoutOutViewIsUp = isLayoutUp
        addLayoutOutViewV2(isLayoutUp, false)
    }


    /**
     * The upper outside view goes into the top container while the waterfall is open and into the
     * bottom container otherwise; both are emptied first.
     */
    private fun addLayoutOutView(isUp: Boolean) {
        if (mLayoutOutView == null) {
            return
        }
        mAddOutLayoutRunnable?.run()
        out_layout_contain_top?.removeAllViews()
        out_layout_contain_bottom?.removeAllViews()
        if (isUp) {
            out_layout_contain_top?.addView(mLayoutOutView)
        } else {
            out_layout_contain_bottom?.addView(mLayoutOutView)
        }
    }


    private fun addLayoutOutViewDown(isUp: Boolean) {
        if (mLayoutOutViewBottom == null) {
            return
        }
        mAddOutLayoutRunnable?.run()
        out_layout_contain_down?.removeAllViews()
        out_layout_contain_bottom_down?.removeAllViews()
        if (isUp) {
            out_layout_contain_down?.addView(mLayoutOutViewBottom)
        } else {
            out_layout_contain_bottom_down?.addView(mLayoutOutViewBottom)
        }
    }


    /**
     * isUp picks the top or the down container pair, and isFallList picks within it. Example: isUp
     * true and isFallList false puts the view into out_layout_contain_bottom. Emptying all four
     * containers first frees the view from its old parent, which addView requires.
     */
    private fun addLayoutOutViewV2(isUp: Boolean, isFallList: Boolean) {
        if (mLayoutOutView == null) {
            return
        }
        mCurrentLayoutOutViewIsFallList = isFallList
        if (mAddOutLayoutRunnable != null) {
            mAddOutLayoutRunnable?.run()
        }

        out_layout_contain_top?.removeAllViews()

        out_layout_contain_down?.removeAllViews()

        out_layout_contain_bottom?.removeAllViews()

        out_layout_contain_bottom_down?.removeAllViews()
        if (isUp) {
            out_layout_contain_top?.visibility = View.VISIBLE

            out_layout_contain_bottom?.visibility = View.VISIBLE

            out_layout_contain_down?.visibility = View.GONE

            out_layout_contain_bottom_down?.visibility = View.GONE
            if (isFallList) {
                out_layout_contain_top?.addView(mLayoutOutView)
            } else {
                out_layout_contain_bottom?.addView(mLayoutOutView)
            }
        } else {
            out_layout_contain_top?.visibility = View.GONE

            out_layout_contain_bottom?.visibility = View.GONE

            out_layout_contain_down?.visibility = View.VISIBLE

            out_layout_contain_bottom_down?.visibility = View.VISIBLE
            if (isFallList) {
                out_layout_contain_down?.addView(mLayoutOutView)
            } else {
                out_layout_contain_bottom_down?.addView(mLayoutOutView)
            }
        }
    }



    /**
     * Switches the waterfall to a category, ignoring a repeat of the current type. When the
     * category already holds items, they and its page number come back without a request, and
     * templates other than type 12 stop there. In every other case loading shows, paging restarts,
     * the list is cleared and loadMore runs.
     */
    private fun onWaterFallSelect(
        type: String,
        queryParam: String? = null,
        b: Boolean? = null,
        tag: String
    ) {
        if (type == mWaterFallCategoryType) {
            return
        }
        mWaterFallCategoryType = type
        // The filter row shows when the category asks for sort filtering.
        val showTv = (b == true) || mOnlyTestShowSecondTitle
        showSecondTitle(showTv)
        mResponse?.data?.let { cmsBean ->
            cmsBean.dataDiscoverCategory?.let { dataDisc ->
                for (bean in dataDisc) {
                    if (bean.associatedValue == mWaterFallCategoryType) {
                        val list = bean.data
                        if (!list.isNullOrEmpty()) {
                            mPageNum = bean.pageNum
                            initDiscoverBeanType(list)
                            mCMSCardViewDiscoverListAdapter?.setNewData(
                                CMSUtil.filterDiscoverData(
                                    list.toMutableList()
                                )
                            )
                            showLoading(false)
                            // The delayed scroll to the top runs only if the user has not switched
                            // category in the meantime.
                            vp_discover_list?.postDelayed({
                                if (bean.associatedValue == mWaterFallCategoryType) {
                                    vp_discover_list?.scrollToPosition(0)
                                }
                            }, 100)
                            // With discover_load_more_fix on, load-more is turned back on for the
                            // restored category after a short delay.
                            if (FirebaseHelper.getInstance()
                                .getValue("discover_load_more_fix").asString == "on"
                            ) {
                                vp_discover_list?.postDelayed({
                                    mLoadMoreEnable = true
                                    mOnLoadMoreCallBack?.loadMoreEnable(mLoadMoreEnable)
                                    mOnRefreshCallBack?.onResult(mLoadMoreEnable)
                                    mOnLoadMoreCallBack?.onLoadMoreResult(mLoadMoreEnable)
                                }, 200)
                            }
                            if (!isDeliveryUI("onWaterFallSelect")) {
                                return
                            }
                        }
                        return@let
                    }
                }
            }
        }
        showLoading()
        mPageNum = 0
        mCMSCardViewDiscoverListAdapter?.setNewData(ArrayList())
        loadMore(
            queryParam = queryParam,
            mapMore = if (showTv && !mSecondTitleParam.isNullOrEmpty()) mSecondTitleParam else null
        )
    }


    /**
     * Parses the category list of a categoryDataSource answer: a paged list for ordinary
     * templates, a plain array for type 12. It then stores the list in mResponse, fills the tab
     * adapter and applies the first tab.
     */
    private fun updateWaterFallCategoryUI(dataStr: String) {
        mCMSCardViewTabListAdapter?.mSelectPos = 0
        var list: MutableList<DiscoverCategoryBean>? = null
        try {
            if (!isDeliveryUI("updateWaterFallCategoryUI-json-to-bean")) {
                list = GsonUtils.fromJson<BaseResponse<BaseListData<DiscoverCategoryBean?>?>>(
                    dataStr,
                    object : TypeToken<BaseResponse<BaseListData<DiscoverCategoryBean?>?>>() {}.type
                ).data?.list as MutableList<DiscoverCategoryBean>
            } else {
                val json = GsonUtils
                    .fromJson<BaseResponse<MutableList<DiscoverCategoryBean>?>>(
                        dataStr,
                        object : TypeToken<BaseResponse<MutableList<DiscoverCategoryBean>?>>() {}.type
                    )
                list = json.data as MutableList<DiscoverCategoryBean>
                try {
                    if (json.rspCd == "00000") {
                        val optJSONArray: JSONArray? = JSONObject(dataStr).optJSONArray("data")
                        if (optJSONArray != null && optJSONArray.length() != 0) {
                            // Keep each category's raw JSON and give it a unique key
                            for (index in 0 until optJSONArray.length()) {
                                try {
                                    list?.get(index)?.dataJson = optJSONArray.get(index).toString()
                                    // Each category gets a fresh random key every time, so keys
                                    // from older answers do not match new tabs.
                                    list?.get(index)?.associatedValue = UUID.randomUUID().toString()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                try {
                    if (!list.isNullOrEmpty()) {
                        // Only the first category decides whether the filter row appears and which
                        // logo type is used.
                        if (list[0]?.sortFilter == true) {
                            showSecondTitle(true)
                        }
                    }
                    if (!list.isNullOrEmpty()) {
                        if (!list[0]?.storeLogoShowType.isNullOrEmpty()) {
                            list[0]?.storeLogoShowType?.let {
                                mStoreLogoShowType = it
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        if (list != null) {
            mResponse?.data?.dataDiscoverCategory?.let { dataDisc ->
                if (dataDisc.isNotEmpty()) {
                    // When exactly one old category exists and it already holds items, those items
                    // carry over into the new first category. This keeps a waterfall page that
                    // arrived before the categories, stored under a placeholder category.
                    if (dataDisc.size == 1) {
                        val oldData = dataDisc[0].data
                        if (!oldData.isNullOrEmpty()) {
                            if (list.isNotEmpty()) {
                                list[0].data = oldData
                            }
                        }
                    }
                }
            }
            // The tab adapter is created once; later answers only replace its data.
            if (mCMSCardViewTabListAdapter == null) {
                mCMSCardViewTabListAdapter = CMSCardViewTabListAdapter(mResponse?.data?.pageTemplateType)
                ty_title_list?.adapter = mCMSCardViewTabListAdapter
                mCMSCardViewTabListAdapter?.setOnItemClickListener { adapter, view, position ->
                    waterFallCategoryItemClick(view, position)
                }
            }
            try {
                // Template keys set the selected colour, font size, default colour and underline
                // colour of the tabs; empty or zero values keep the adapter's own.
                mResponse?.data?.pageTemplate?.let { pageTemplate ->
                    JSONObject(pageTemplate).let { jsonObject ->
                        val categoryColor = jsonObject.optString("categoryColor", "")
                        if (categoryColor.isNotEmpty()) {
                            mCMSCardViewTabListAdapter?.mSelectColor = categoryColor
                        }
                        val categoryFont = jsonObject.optInt("categoryFont", 0)
                        if (categoryFont != 0) {
                            mCMSCardViewTabListAdapter?.mTxtSize = categoryFont
                        }
                        val categoryDefaultColor =
                            jsonObject.optString("categoryDefaultColor", "")
                        if (categoryDefaultColor.isNotEmpty()) {
                            mCMSCardViewTabListAdapter?.mDefaultColor = categoryDefaultColor
                        }
                        val categoryBottomLineColor =
                            jsonObject.optString("categoryBottomLineColor", "")
                        if (categoryBottomLineColor.isNotEmpty()) {
                            mCMSCardViewTabListAdapter?.mBottomLineColor =
                                categoryBottomLineColor
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // For type 12 the waterfall layout opens as soon as tabs exist.
            if (isDeliveryUI("updateWaterFallCategoryUI-setNewData")) {
                if (!list.isNullOrEmpty()) {
                    post {
                        openWaterFallList(true, "updateWaterFallCategoryUI")
                    }
                }
            }
            mResponse?.data?.dataDiscoverCategory = list
            mCMSCardViewTabListAdapter?.setNewData(mResponse?.data?.dataDiscoverCategory)
            val mWaterFallCategoryTitle = if (isDeliveryUI("updateWaterFallCategoryUI-mWaterFallCategorySelectTitle"))
                FuncUtils.getLanguageNameUp(context, DiscoverCategoryBean.dataJsonToName(mResponse?.data?.dataDiscoverCategory?.get(0)?.dataJson,"updateWaterFallCategoryUI-mWaterFallCategorySelectTitle"))
            else
                FuncUtils.getLanguageName(context, mResponse?.data?.dataDiscoverCategory?.get(0)?.title)
            mWaterFallCategorySelectTitle = mWaterFallCategoryTitle
            mCMSCardViewDiscoverListAdapter?.mWaterFallCategory = mWaterFallCategoryTitle
            // Type 12 selects tab 0, which loads its waterfall. Other templates only record the
            // first tab's key, since refresh already requested their waterfall.
            if (isDeliveryUI("updateWaterFallCategoryUI----mCMSCardViewTabListAdapter == null")) {
                waterFallCategoryItemClick(0)
            } else {
                initWaterFallCategoryType()
            }
        }
    }



    /**
     * Applies one waterfall page for the category key tab. Type 12 keeps each item's raw JSON. An
     * empty first page shows a message; otherwise items go into the matching category, page 1
     * replacing the list and later pages appending. Load-more state and success are reported at
     * the end.
     */
    private fun updateWaterFallListUI(dataStr: String,tab:String){ // 底部瀑布流数据
        // Example: selected tab A and an answer tagged B means the answer is dropped; with no tab
        // selected every answer is accepted.
        if (tab != mWaterFallCategorySelectType && mWaterFallCategorySelectType.isNotEmpty()) return

        val dataList: BaseResponse<BaseListData<Any>> = if (isDeliveryUI("updateWaterFallListUI-json-to-bean")) {
            GsonUtils.fromJson(dataStr, object : TypeToken<BaseResponse<BaseListData<DiscoverBeanBase>>>() {}.type)
        } else {
            GsonUtils.fromJson(dataStr, object : TypeToken<BaseResponse<BaseListData<DiscoverBean>>>() {}.type)
        }
        val delivery = isDeliveryUI("updateWaterFallListUI-json-to-bean")
        if (delivery){
            // The labelled run lets a missing data or list field skip the raw JSON copy without
            // failing the whole update.
            run patch@{
                try {
                    val beanList = when(dataList.rspCd){
                        "00000" -> {
                            // 获取 data 字段的原始 JSON 字符串
                            val dataJson = JSONObject(dataStr).optString("data", "")
                            if(dataJson.isEmpty()){
                                return@patch
                            }
                            // 从 data 对象中获取 list 数组
                            val listArray = JSONObject(dataJson).optJSONArray("list")
                            if(listArray == null || listArray.length() == 0){
                                return@patch
                            }
                            listArray
                        }
                        else -> return@patch
                    }

                    val length = beanList.length()
                    for (index in 0 until length){
                        try {
                            val jsonObject = beanList.get(index)
                            (dataList.data.list[index] as DiscoverBeanBase).dataJson = jsonObject.toString()
                            (dataList.data.list[index] as DiscoverBeanBase).pageTemplateType = "12"
                        }catch (e:Exception){
                            continue
                        }
                    }
                }catch (e:Exception){}
            }
        }

        // An empty first page: the message depends on the template. When no tabs exist, a
        // placeholder card labelled emptyData is appended to the cards after 500 ms. The page
        // counter returns to 0.
        if (dataList.data.list.isEmpty() && mPageNum == 1){ // 列表没数据
            vp_discover_list?.post {
                if (isDeliveryUI("换发现页分类，如果数据为空则修改UI\"加载中\"")) {
                    loading_fail_tv?.text = context.resources.getString(R.string.waterfall_delivery_empty_content)
                }else{
                    loading_fail_tv?.text = context.resources.getString(R.string.empty_view_no_data)
                }

                if ((mCMSCardViewTabListAdapter?.data.isNullOrEmpty()) ||
                    (mCMSCardViewTabListAdapter?.data?.isEmpty() == true)){
                    val listNodeBeanTmp = mutableListOf<CMSCardBean>().apply {
                        mResponse?.data?.cards?.let {
                            addAll(it)
                        }
                        add(
                            CMSCardBean(
                            "",
                            "",
                            "emptyData",
                            "",
                            null,
                            null
                        ))
                    }
                    vp_discover_list?.postDelayed({
                        mCMSCardViewAdapter?.setNewData(listNodeBeanTmp)
                    },500)
                }
            }
            mPageNum--
        }else{
            var mDiscoverData: MutableList<DiscoverBean> = arrayListOf()
            if (isDeliveryUI("updateWaterFallListUI-json-to-bean")){
                (dataList.data.list as MutableList<DiscoverBeanBase>).forEach {
                    mDiscoverData.add(DiscoverBean(it.pageTemplateType,it.dataJson))
                }
            }else{
                mDiscoverData = dataList.data.list as MutableList<DiscoverBean>
            }
            mDiscoverData = CMSUtil.filterDiscoverData(mDiscoverData)

            // 瀑布流数据
            if (mResponse?.data?.dataDiscoverCategory.isNullOrEmpty()){
                mResponse?.data?.dataDiscoverCategory = mutableListOf()
                mResponse?.data?.dataDiscoverCategory?.add(DiscoverCategoryBean(LanguageLowBean("all","all","all"),"",mutableListOf()))
            }

            // The adapter is created once: a linear list for type 12, otherwise a two-column
            // staggered grid.
            if (mCMSCardViewDiscoverListAdapter  == null){// 发现瀑布流列表布局
                mCMSCardViewDiscoverListAdapter = CMSCardViewDiscoverListAdapter(mTaskNo,mParams)
                vp_discover_list?.post {
                    vp_discover_list?.apply {

                        layoutManager = if (isDeliveryUI("updateWaterFallListUI-layoutManager")){
                            LinearLayoutManager(context)
                        }else{
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        }

                        mCMSCardViewDiscoverListAdapter?.let {
                            it.bindToRecyclerView(this)
                            it.setOnClick(CMSViewNewWaterFallListClickCallBack())
                        }
                    }
                }
            }

            post {
                openWaterFallList(true,"updateWaterFallListUI")
            }

            mCMSCardViewDiscoverListAdapter?.mWaterFallCategory = mWaterFallCategorySelectTitle
            mCMSCardViewDiscoverListAdapter?.mCurrentPage = mPageName

            initWaterFallCategoryType()

            showLoading(false)


            // Only the first category whose key equals tab receives the page, or the first
            // category of all when tab is empty.
            run loop@{
                mResponse?.data?.dataDiscoverCategory?.forEach { dataDiscoverCategory ->

                    if (dataDiscoverCategory.associatedValue == tab || tab.isEmpty()){

                        dataDiscoverCategory.pageNum = mPageNum
                        if (mPageNum == 1){
                            dataDiscoverCategory.data = mDiscoverData

                            vp_discover_list?.post {// 修改发现列表
                                // With filter_cms_video_switch on, items whose contentNo appears
                                // after a comma in removedDiscoverNodes are dropped. Example:
                                // ",c1,c2" removes the item with contentNo c2.
                                if (FirebaseHelper.getInstance().getValue("filter_cms_video_switch").asString() == "on"){
                                    val adapter = mCMSCardViewDiscoverListAdapter
                                    dataDiscoverCategory.data = dataDiscoverCategory.data?.filter {
                                        !BusinessGlobal.removedDiscoverNodes.contains("," + it.contentNo)
                                    } as MutableList<DiscoverBean>?

                                    initDiscoverBeanType(dataDiscoverCategory.data)
                                    adapter?.setNewData(dataDiscoverCategory.data)
                                }else{
                                     initDiscoverBeanType(dataDiscoverCategory.data)

                                     dataDiscoverCategory.data?.apply {
                                         mCMSCardViewDiscoverListAdapter?.setNewData(CMSUtil.filterDiscoverData(this.toMutableList()))
                                     }
                                }

                                vp_discover_list?.postDelayed({
                                    if (dataDiscoverCategory.associatedValue == mWaterFallCategorySelectType){
                                        vp_discover_list?.scrollToPosition(0)
                                    }},100
                                )
                            }
                        }else{
                            initDiscoverBeanType(mDiscoverData)
                            // plus builds a new combined list for the category, while only the new
                            // items are appended to the adapter.
                            dataDiscoverCategory.data = dataDiscoverCategory.data?.plus(mDiscoverData)
                            vp_discover_list?.post {
                                dataDiscoverCategory.data?.apply {
                                    try {
                                        // The new items are appended to the adapter's own list.
                                        // If that throws, a full refresh is tried instead.
                                        mCMSCardViewDiscoverListAdapter?.addData(mDiscoverData)
                                    }catch (e:Exception){
                                        try {
                                            mCMSCardViewDiscoverListAdapter?.notifyDataSetChanged()
                                        }catch (e:Exception){}
                                    }
                                }
                            }
                        }
                        return@loop
                    }
                }
            }
        }

        // With discover_load_more_fix on, the counter stays put even without a next page;
        // otherwise it steps back, so a later load asks for the same page number again.
        if (FirebaseHelper.getInstance().getValue("discover_load_more_fix").asString() == "on") {

        } else if (!dataList.data.hasNextPage) {
            mPageNum--
        }
        // Load-more follows the answer's hasNextPage, and listeners hear of it on the list's next
        // frame.
        mLoadMoreEnable = dataList.data.hasNextPage
        vp_discover_list?.post {
            mOnLoadMoreCallBack?.loadMoreEnable(dataList.data.hasNextPage)
        }
        mOnRefreshCallBack?.onResult(true)
        mOnLoadMoreCallBack?.onLoadMoreResult(true)
    }

    private fun initPluginBarView(v: View?, bean: CMSPluginsBean) {
        val bg_cl = v?.findViewById<ConstraintLayout>(R.id.bg_cl)
        val bg_igv = v?.findViewById<ImageView>(R.id.bg_igv)
        val igv_icon = v?.findViewById<ImageView>(R.id.igv_icon)
        val search_txt = v?.findViewById<TextView>(R.id.search_txt)

        val pluginName = bean.pluginName
        val pluginContent = bean.pluginContent
        var json: JSONObject? = null
        if (pluginContent != null) {
            json = JSONObject(pluginContent!!)
        }
        search_txt?.setOnClickListener { v ->
            try {
                val cmsParamsMap = LKDataManager.getStaticParams("pluginName", pluginName)
                LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_search", this.mPageName,
                        pluginName, "search", cmsParamsMap)
            } catch (e: Exception) {
            }

            BusinessGlobal.setStandardcollectionSource(this.mPageName + "." + pluginName + ".search")
            RouterUtil.navigateTo(ARouter.getInstance().build("/sp/search")
                    .withString("cityCode", this.mCityCode)
                    .withString("selectted_lati", this.mLat)
                    .withString("selectted_longt", this.mLon))
        }
        val txt_location = v?.findViewById<TextView>(R.id.txt_location)
        txt_location?.maxWidth = ScreenUtils.getScreenWidth(this.context)
        txt_location?.setOnClickListener { v ->
            try {
                val cmsParamsMap = LKDataManager.getStaticParams("pluginName", pluginName)
                LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_lbs", this.mPageName,
                        pluginName, "lbs", cmsParamsMap)
            } catch (e: Exception) {
            }

            mGetCityNameCallBack?.setSelect()
            BusinessGlobal.setStandardcollectionSource(this.mPageName + "." + pluginName + ".rightButton")
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/search/city")
                    .withString("currentCity", this.mCityCode)
                    .withString("onlyCity", "1"))
        }
        if (v != null) {
            txtLocationDetail = v.findViewById(R.id.txt_location_detail)
        }
        txtLocationDetail?.maxWidth = ScreenUtils.getScreenWidth(this.context)
        txtLocationDetail?.setOnClickListener { v ->
            try {
                val cmsParamsMap = LKDataManager.getStaticParams("pluginName", pluginName)
                LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_lbs", this.mPageName,
                        pluginName, "lbs", cmsParamsMap)
            } catch (e: Exception) {
            }

            mGetCityNameCallBack?.setSelect()
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/search/city")
                    .withString("currentCity", this.mCityCode)
                    .withString("onlyCity", "1"))
        }
        if (txtLocationDetail != null) {
            txtLocationDetail!!.text = if (mGetCityNameCallBack == null) null else mGetCityNameCallBack?.getName()
        }
        val backgroundColor = json?.optString("backgroundColor", "#FC2040")
        bg_cl?.setBackgroundColor(AppUtils.parseColor(backgroundColor))
        val backgroundImage = json?.optString("backgroundImage", "")
        bg_igv?.visibility = View.GONE
        if (!TextUtils.isEmpty(backgroundImage)) {
            bg_igv?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(this.context, bg_igv).setUrl(backgroundImage).loadImage()
        }
        val icon = json?.optString("icon", "")
        if (!TextUtils.isEmpty(icon)) {
            GlideAdvancedHelper.getInstance(this.context, igv_icon).setUrl(icon).loadImage()
        } else {
            igv_icon?.setImageResource(R.drawable.quanera_index_icon)
        }
        val link = json?.optString("link", "")
        igv_icon?.setOnClickListener { v ->
            if (link != null && link.length > 0) {
                try {
                    val cmsParamsMap = LKDataManager.getStaticParams("route", link)
                    LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_icon", this.mPageName,
                            pluginName, "icon", cmsParamsMap)
                } catch (e: Exception) {
                }

                val trackedLink = LKDataManager.addSourceAndAssociatedId(link, this.mPageName + "." + pluginName + ".icon", "")
                RouteUtil.getValidRoute(trackedLink!!)
            }
        }
        var enableSearch = json?.optBoolean("enableSearch", true)
        if (enableSearch == null) {
            enableSearch = true
        }

        search_txt?.visibility = View.VISIBLE
        search_txt?.visibility = if (enableSearch) View.VISIBLE else View.GONE
        var enableLocation = json?.optBoolean("enableLocation", true)
        if (enableLocation == null) {
            enableLocation = true
        }

        txt_location?.visibility = View.VISIBLE
        txtLocationDetail?.visibility = View.VISIBLE

        txt_location?.visibility = if (enableLocation) View.VISIBLE else View.GONE
        txtLocationDetail?.visibility = if (enableLocation) View.VISIBLE else View.GONE
        val igv_right_icon = v?.findViewById<ImageView>(R.id.igv_right_icon)
        val rightImage = json?.optString("rightImage", "")
        if (!TextUtils.isEmpty(rightImage)) {
            igv_right_icon?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(this.context, igv_right_icon).setUrl(rightImage).loadImage()
        } else {
            igv_right_icon?.visibility = View.GONE
        }
        val rightLink = json?.optString("rightImageLink", "")
        igv_right_icon?.setOnClickListener { v ->
            if (!rightLink.isNullOrEmpty()) {
                try {
                    val cmsParamsMap = LKDataManager.getStaticParams("route", rightLink)
                    LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_rightButton", this.mPageName,
                            pluginName, "rightButton", cmsParamsMap)
                } catch (e: Exception) {
                }

                RouteUtil.getValidRoute(rightLink)
            }
        }
    }


    // 是否为配送UI
    private fun isDeliveryUI(tag: String): Boolean {
        return mResponse?.data?.pageTemplateType == "12"
    }


    /**
     * 每日发现：发现主分类点击事件
     * @param view
     * @param position
     */
    private fun waterFallCategoryItemClick(view: View, position: Int) {
        if (mResponse != null && mResponse!!.data != null && mResponse!!.data.dataDiscoverCategory != null
                && mResponse!!.data.dataDiscoverCategory!!.size <= position) {
            return
        }
        val fastYa = FirebaseHelper.getInstance().getValue("h5_pay_empty_fix").asString()
        if (TextUtils.equals(fastYa, "on")) {
            try {
                if (debug) {
                    Log.d(tag, "updateWaterFallCategoryUI---setOnItemClickListener---" +
                            view.left + "--" + view.right + "---" + (view.right - view.left) + "---"
                            + ScreenUtils.getScreenWidth(context) + "----" + view.x)
                }
                if (view.right >= ScreenUtils.getScreenWidth(context) - (view.right - view.left) / 2) {
                    //靠近右边缘时多滚动一位
                    if (mCMSCardViewTabListAdapter != null && mCMSCardViewTabListAdapter!!.data != null
                            && position + 1 <= mCMSCardViewTabListAdapter!!.data.size) {
                        ty_title_list?.smoothScrollToPosition(position + 1)
                    } else {
                        ty_title_list?.smoothScrollToPosition(position)
                    }
                } else {
                    ty_title_list?.smoothScrollToPosition(position)
                }
            } catch (e: Exception) {
                ty_title_list?.smoothScrollToPosition(position)
            }
        } else {
            ty_title_list?.smoothScrollToPosition(position)
        }
        waterFallCategoryItemClick(position)
    }


    /**
     * 每日发现：发现主分类点击事件
     * @param position
     */
    private fun waterFallCategoryItemClick(position: Int) {
        mCMSCardViewTabListAdapter?.setSelectPos(position)
        //这里必须赋个值，更新一下原来的
        if (mResponse != null && mResponse!!.data != null && mResponse!!.data.dataDiscoverCategory != null) {
            val response = mResponse
            for (it in response!!.data.dataDiscoverCategory!!) {
                if (it.associatedValue == mWaterFallCategorySelectType) {
                    it.pageNum = mPageNum
                }
            }
        }
        if (mResponse != null && mResponse!!.data != null && mResponse!!.data.dataDiscoverCategory != null) {
            // Indexes without a bounds check; the view-based overload checks the position first.
            val discoverCategoryBean = mResponse!!.data.dataDiscoverCategory!![position]
            if (discoverCategoryBean != null) {
                val associatedValue = discoverCategoryBean.associatedValue
                if (associatedValue != null && associatedValue != mWaterFallCategorySelectType) {
                    if (isDeliveryUI("updateWaterFallCategoryUI-mWaterFallCategorySelectTitle-setOnItemClickListener")) {
                        mWaterFallCategorySelectTitle = FuncUtils.getLanguageNameUp(context, DiscoverCategoryBean.dataJsonToName(discoverCategoryBean.dataJson, "updateWaterFallCategoryUI-mWaterFallCategorySelectTitle-setOnItemClickListener"))
                    } else {
                        mWaterFallCategorySelectTitle = FuncUtils.getLanguageName(context, discoverCategoryBean.title)
                    }

                    mCMSCardViewDiscoverListAdapter?.mWaterFallCategory = mWaterFallCategorySelectTitle
                    mWaterFallCategorySelectType = associatedValue
                    mWaterFallCategorySelectPosition = position
                    discoverCategoryBean.storeLogoShowType?.let {
                        mStoreLogoShowType = discoverCategoryBean.storeLogoShowType ?: ""
                    }
                    onWaterFallSelect(mWaterFallCategorySelectType, discoverCategoryBean.queryParam, discoverCategoryBean.sortFilter, "waterFallCategoryItemClick")
                }
            }
        }
    }


    /**
     * Shows or hides the filter row, and registers the filter listener the first time it shows
     * after a refresh.
     */
    private fun showSecondTitle(isShow: Boolean?) {
        cl_second_title?.visibility = if (isShow == true) View.VISIBLE else View.GONE
        if (isShow == true && !wm_store_filter_view_is_show) {
            wm_store_filter_view_is_show = true
            wm_store_filter_view?.apply {
                onPrepare(object : WMStoreFilterView.StoreFilterListener {
                    // Scrolling to the start collapses the app bar without animation, then runs
                    // the filter's own callback.
                    override fun onScrollToStart(method:()-> Unit) {
                        expandedWaterfallList("onScrollToStart")
                        method.invoke()
                    }

                    // The filter's values are copied into a new map
                    // before being kept as the current second-title parameters.
                    override fun onParams(params: Map<String, Any>) {
                        val map = mutableMapOf<String, Any>()
                        for ((key, value) in params) {
                            map[key] = value as Any
                        }
                        mSecondTitleParam = map
                        secondTitleSelect(mSecondTitleParam)
                    }
                })
            }
        }
    }


    private fun expandedWaterfallList(tag:String) {
        app_bar_layout?.setExpanded(false, false)
    }


    /**
     * A filter change keeps the map for loadMore, restarts paging, clears the list and loads again
     * with default arguments.
     */
    private fun secondTitleSelect(mapMore:MutableMap<String,Any>?) {
        mWaterFallMapMore = mapMore
        showLoading()
        mPageNum = 0
        mCMSCardViewDiscoverListAdapter?.setNewData(ArrayList())
        loadMore()
    }



    /**
     * Falls back to the first category's key when no type is set, so paged requests send a
     * contentCategory.
     */
    private fun initWaterFallCategoryType() {
        if (mWaterFallCategoryType.isEmpty()) {
            mResponse?.data?.dataDiscoverCategory?.let {
                if (it.size > 0) {
                    it[0].associatedValue?.let { c->
                        mWaterFallCategoryType = c
                    }
                }
            }
        }
    }


    private fun initDiscoverBeanType(list:List<DiscoverBean>? = null) {
        list?.forEach { discoverBean->discoverBean.storeLogoShowType = mStoreLogoShowType }
    }


    /**
     * Shows or hides the loading layout; the text is changed only when showing, by default to the
     * loading string.
     */
    private fun showLoading(isShow:Boolean = true, loadingStrResId:Int = R.string.loading) {
        loading_layout?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) loading_fail_tv?.text =  context.resources.getString(loadingStrResId)
    }


    /**
     * true only when the template has neither categoryDataSource nor waterfallDataSource and the
     * cards count as empty. That means no cards, or every card is dataSource-driven and none has
     * cardData other than empty or "[]". Errors give false. Example: two dataSource cards with
     * "[]" and null give true; one card without dataSource gives false.
     */
    private fun checkCMSCardISEmptyOrAllDate(response:BaseResponse<CMSBean>?) :Boolean {
        try {
            //等于true，代表未包含
            var plugIsEmpty = true
            var plugIsEmptyOrAllPlaceHolder = true
            response?.data?.pageTemplate?.let {str ->
                plugIsEmpty = !str.contains("categoryDataSource")
                plugIsEmptyOrAllPlaceHolder = !str.contains("waterfallDataSource")
            } ?: run {
                plugIsEmptyOrAllPlaceHolder = true
                plugIsEmpty = true
            }
            var isEmpty = response?.data?.cards?.isEmpty() ?: true
            var dataSourceSum = 0
            response?.data?.cards?.forEach {
                if (it.cardContent?.contains("dataSource") == true) dataSourceSum ++
            }
            response?.data?.cards?.let {
                if (dataSourceSum == it.size) {
                    isEmpty = true
                    for (card in it) {
                        if (card.cardData?.length?: 0 > 0 && card.cardData != "[]") isEmpty = false
                    }
                }
            }
            if (plugIsEmpty && plugIsEmptyOrAllPlaceHolder && isEmpty) return true else return false
        }catch (e:Exception) {
            return false
        }
    }



    /**
     * Does nothing while checkCMSIsEmptyAndShowChangeAddress is off. Otherwise it toggles the view
     * and, on each call, binds its button to the address page.
     */
    private fun showEmptySelectAddressView(isShow:Boolean = true) {
        if ( FirebaseHelper.getInstance().getValue("checkCMSIsEmptyAndShowChangeAddress").asString() == "off") return
        mListLayout?.findViewById<ConstraintLayout>(R.id.change_address_layout)?.visibility = if (isShow) View.VISIBLE else View.GONE
        mListLayout?.findViewById<TextView>(R.id.change_address_fail_go)?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/address")
                    .withString("from", "common"))

        }
    }



    override fun checkTopView(plugins: MutableList<CMSPluginsBean>?) {



    }


    /**
     * Shared helper that needs no view instance.
     */
    companion object {
        /**
         * 模版类型为"12"时，把模版类型设置到列表的每一项
         *
         */
        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // Stamps the type onto every item only when the type is "12" and the list is
            // non-empty; other inputs are left unchanged.
            if ("12" == type && null != data && data.isNotEmpty()) {
                val iterable: Iterator<*> = data.iterator()
                while (iterable.hasNext()) {
                    val next: DiscoverBean = iterable.next() as DiscoverBean
                    next.pageTemplateType = type
                }
            }
        }
    }
}

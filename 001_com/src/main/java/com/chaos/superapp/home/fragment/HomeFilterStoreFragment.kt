/*
 * Shows one tab of store listings on the delivery home page: either the nearby-store feed or one
 * of the "other" store lists selected by otherStoreType. Data flows one way: initData or
 * onLoadMore asks the shared HomeViewModel for a page, the LiveData observers registered in
 * initViewObservable receive the reply, and fillNearByData or fillOtherData flattens it into
 * HomeMultiBean rows in HomeAdapter. In the nearby tab, ads and theme modules are then spliced in
 * at computed positions. Paging state, filter choices and ad insertion cursors live in the view
 * model, which is shared with the parent fragment, so every tab reads and writes the same
 * counters. The scope, sort and label filters open XPopup views anchored on the filter header, and
 * each selection restarts the nearby list from page 1.
 */
package com.chaos.superapp.home.fragment

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.ClassificationName
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.OtherStoreTypeEnum
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.model.StoreTypeEnum
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.HomePromotionsPopView
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.module_common_business.view.ISelect
import com.chaos.module_common_business.view.LinkedMenuBottomPopView
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentHomeFilterStoreBinding
import com.chaos.superapp.home.adapter.HomeAdapter
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.superapp.home.dialog.HomeFilterPopView
import com.chaos.superapp.home.dialog.HomeFilterPopZhView
import com.chaos.superapp.home.events.DeliveryHomeEvent
import com.chaos.superapp.home.events.NearByErrorEvent
import com.chaos.superapp.home.events.OtherStoreErrorEvent
import com.chaos.superapp.home.model.HomeMultiBean
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FirebaseUtil
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.checkVisibility
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import me.jessyan.autosize.utils.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The parent HomeDeliveryFragment is passed in rather than looked up, because it is the
 * ViewModelStoreOwner used by createViewModel.
 */
class HomeFilterStoreFragment constructor(private val layoutFragment: HomeDeliveryFragment) :
    BaseMvvmFragment<FragmentHomeFilterStoreBinding, HomeViewModel>() {

    companion object {
        /**
         * Packs the tab's identity into arguments under the keys "type", "otherType" and
         * "typeName", which initViewObservable reads back. Both strings default to empty.
         */
        fun getInstance(
            parent: HomeDeliveryFragment,
            enum: StoreTypeEnum,
            otherType: String = "",
            typeName: String = ""
        ) = HomeFilterStoreFragment(parent).apply {
            arguments = Bundle().apply {
                putInt("type", enum.type)
                putString("otherType", otherType)
                putString("typeName", typeName)
            }
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_home_filter_store
    }

    override fun onBindViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * These three popups are built on demand by initBusiScopeView, initSorByPopularClick and
     * initLabelsPopView. They are dismissed and nulled when the fragment goes invisible or its
     * view is destroyed, so each opening builds a fresh popup with the current view model state.
     */
    var cuisinePopView: BasePopupView? = null
    var sortPopView: BasePopupView? = null
    var activityPopView: BasePopupView? = null
    /**
     * This is true while the adapter holds rows restored from GlobalVarUtils.nearbyCache and not
     * yet replaced by a network page. While it is true, exposure tracking and visibility checks
     * are skipped so that cached rows are not reported.
     */
    private var neayByCache = false
    /**
     * This placeholder instance is replaced in initView by one that has error callbacks. Observers
     * and listeners read the field at call time, so they use whichever instance is current.
     */
    private var homeAdapter: HomeAdapter = HomeAdapter()
    /**
     * Stays at NEARBY until initViewObservable copies the "type" argument. initView, initData and
     * every listener branch on it.
     */
    private var storeType: Int = StoreTypeEnum.NEARBY.type
    private var typeName: String = ""
    private var otherStoreType: String = ""
    /**
     * Holds the cuisine/scope tree for the scope popup. initBusiScopeDatas fills it with an "all"
     * header followed by the server scopes, and initBusiScopeView does nothing while it is empty.
     */
    private val scopList = arrayListOf<BusiScopeBean>()
    /**
     * Holds the label filter options copied by initLabelsData. It is filled only when at least one
     * option has non-empty params.
     */
    private val markingList = arrayListOf<MarkingTypeBean>()
    /**
     * Holds the adapter positions already seen by checkVisibility for exposure reporting. It is
     * shared across scroll callbacks and cleared when a fresh first page is drawn, so it describes
     * only the current list.
     */
    var visibleAdapterIndexs = mutableSetOf<Int>()
    /**
     * Set by postTrackInAdapter, and passed to HomeAdapter.onTrack for the "other" store tabs.
     */
    var visibleFree = false
    override fun createViewModel(): HomeViewModel {
        // Scopes HomeViewModel to the parent fragment, not this one. Every tab therefore observes
        // the same LiveData and shares pageNum, filters and scroll offset. Per-tab state for the
        // "other" lists is kept in maps keyed by otherStoreType for this reason.
        return ViewModelProvider(layoutFragment, onBindViewModelFactory())[getVmClazz(this)]
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    override fun initViewObservable() {
        // The arguments are read here before any observer is chosen, because storeType decides
        // which LiveData this tab listens to. typeName is also needed later by initView for
        // setPageTypeName.
        arguments?.run {
            storeType = getInt("type")
            otherStoreType = getString("otherType", "")
            typeName = getString("typeName", "")
        }
        // The nearby tab subscribes to labels, the store list, interval ads, the single banner,
        // scopes and theme modules. The other tabs subscribe only to their own list.
        if (storeType == StoreTypeEnum.NEARBY.type) {
            mViewModel.storeMarkingType.observe(
                viewLifecycleOwner
            ) { t -> initLabelsData(t) }
            // Each nearby page is first flattened into rows, and then the same response is used to
            // decide whether a theme module should be fetched for the next slot.
            mViewModel.storeNearByFilter.observe(viewLifecycleOwner, { it ->
                fillNearByData(it.data)

                // 处理品牌,店铺,商品热销榜模块数据
                getStoreListThemeData(it)
            })

            // Interval ads may arrive after the stores they go between. They are inserted into
            // whatever rows the adapter already holds, and fillNearByData repeats the call for
            // later pages.
            mViewModel.nearbyMultiAd.observe(viewLifecycleOwner) { t ->
                setUpNearbyMultiAdData(
                    homeAdapter.data,
                    t,
                    StoreCommonConvert.isZh(context)
                )
            }

            mViewModel.nearbyBannerData?.observe(viewLifecycleOwner, { it ->
                if (homeAdapter.data.filter { (it as HomeMultiBean).homeType == 5 }.size <= 0) {
                    setUpNearbyAdData(homeAdapter.data, it)
                    homeAdapter.notifyDataSetChanged()
                }
            })
            // Scope data is only stored here, and the popup is built when the user opens it.
            mViewModel.getLiveDataBusiScope()?.observe(viewLifecycleOwner,
                { it ->
                    initBusiScopeDatas(it.data)
                })
            // 首页品牌,店铺,商品热销榜模块数据
            mViewModel.homeStoreListThemeType.observe(viewLifecycleOwner, { t ->
                val key =
                    t.keyAt(0)
                // Only the first key of the emitted map is used, and that key is taken as the
                // adapter position of the theme module.
                t.get(key)?.let { bean ->
                    if (bean.refresh) {
                        homeAdapter.data[key] = bean
                        homeAdapter.notifyItemChanged(key)
                    } else {
                        val firstList =
                            homeAdapter.data.filter { (it as HomeMultiBean).homeType == 5 }
                        // On page 1, when no homeType 5 row exists, the module goes one slot
                        // earlier than its key. For example, key 11 is inserted at index 10.
                        if (firstList.size <= 0 && mViewModel.pageNum == 1) {
                            homeAdapter.addData(key - 1, bean)
                            homeAdapter.notifyItemChanged(key - 1)
                        } else {
                            homeAdapter.addData(key, bean)
                            homeAdapter.notifyItemChanged(key)
                        }
                    }
                }
            })
        } else {
            // Each "other" tab resets its page counter and installs a fresh SingleLiveEvent under
            // its own otherStoreType key. The shared view model then routes a reply only to the
            // tab that asked for it.
            mViewModel.otherPageNumMap[otherStoreType] = 1
            mViewModel.storeFilterMap[otherStoreType] =
                SingleLiveEvent<BaseResponse<BaseListData<HomeBean>>>()
            mViewModel.storeFilterMap[otherStoreType]?.observe(viewLifecycleOwner, {
                fillOtherData(it.data)
            })
        }

        // The header background follows the parent's fold state: white when folded, transparent
        // when expanded.
        mViewModel.headerFoldOrExpand.observe(viewLifecycleOwner, { withHeadFoldOrExpand(it) })

        // Any pending load-more spinner is stopped first. The scroll to the top is posted 100 ms
        // later, so it runs after the layout has settled.
        mViewModel.scrollTopWithChild.observe(viewLifecycleOwner, {
            mBinding?.refreshLayout?.finishLoadMore()
            mBinding?.refreshLayout?.postDelayed({
                mBinding?.recyclerView?.scrollToPosition(0)
            }, 100)
        })
    }


    override fun initView() {
        clearStatus()
        // Builds the real adapter with error callbacks. The retry path clears all rows and signals
        // refreshHome, and a theme module's retry is routed to refreshStoreListThemeData with that
        // row's item type and position.
        homeAdapter = HomeAdapter(iError = object : HomeAdapter.IError {
            override fun refresh() {
                homeAdapter.setNewData(emptyList())
                mViewModel.refreshHome.call()
            }

            override fun refreshTheme(themeItemViewType: Int, position: Int) {
                refreshStoreListThemeData(themeItemViewType, position)
            }
        })
        homeAdapter.setIWmListener(object : IWMBusinessListener {
            override fun forTrack(view: View, position: Int) {
                run {
                    LogUtils.d("adapter:$homeAdapter storeType:$storeType")
                    // For the "other" tabs, the exposure event name is chosen by otherStoreType.
                    // It stays empty if none of the three known types matches.
                    if (storeType == StoreTypeEnum.OTHER.type) {
                        var eventName = ""
                        if (OtherStoreTypeEnum.DELIVERY_FEE.type == otherStoreType) {
                            eventName = "takeawayStoreExposure@外卖首页-免配送费曝光"
                        }
                        if (OtherStoreTypeEnum.NEW_STORE.type == otherStoreType) {
                            eventName = "takeawayStoreExposure@新店列表门店曝光"
                        }
                        if (OtherStoreTypeEnum.BRAND.type == otherStoreType) {
                            eventName = "takeawayStoreExposure@品牌列表门店曝光"
                        }
                        homeAdapter.onTrack(
                            view,
                            position,
                            this@HomeFilterStoreFragment,
                            eventName,
                            visibleFree
                        )
                    } else {
                        // This return leaves forTrack, so cached nearby rows produce no exposure
                        // events until real data replaces them.
                        if (neayByCache) {
                            return
                        }
                        // The position is read straight from adapter data, which can change
                        // between binding and tracking. The catch silently drops any failure from
                        // that lookup or from tracking.
                        try {
                            val multiBean = homeAdapter.data[position]
                            // Item types 15 and 16 are traced as ad glances instead of store
                            // exposures.
                            if (
                                multiBean.itemType != 15
                                && multiBean.itemType != 16
                            ) {
                                homeAdapter.onTrack(
                                    view,
                                    position,
                                    this@HomeFilterStoreFragment,
                                    "takeawayStoreExposure@外卖首页-附近门店曝光"
                                )
                            } else {
                                view.post {
                                    // nearbyAdShowIndex is a set, so add returns true only the
                                    // first time a position is seen. Each ad position is therefore
                                    // traced once per set lifetime.
                                    if (mViewModel.nearbyAdShowIndex.add(position)) {
                                        TraceUtils.postHomeAdTraceDataGlance(
                                            this@HomeFilterStoreFragment,
                                            multiBean.mHomeBannerBean.advertisingNo.orEmpty()
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
        homeAdapter.setFragment(this@HomeFilterStoreFragment)
        homeAdapter.setPageTypeName(typeName)
        homeAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as HomeMultiBean
            // homeType 1 rows are interspersed ads, and homeType 0, 9, 10 and 11 rows are stores.
            // Other row types have no click handling here.
            when (bean.homeType) {
                // 广告点击
                1 -> {
                    val mAdvBean = bean.mAdvBean
                    // Records the ad click through AdsContentBean.submit and uses the link it
                    // returns as the route to open. A null or empty link skips navigation but
                    // still posts the click trace.
                    val link = AdsContentBean.submit(
                        AdsContentBean.eventName_ad_click,
                        adsBean = AdsBean(
                            mAdvBean.detailId,
                            System.currentTimeMillis().toString(),
                            mAdvBean.jumpLink,
                            mAdvBean.h5Link,
                            mAdvBean.bannerUrl,
                            AdsBean.action_enter,
                            AdsBean.bannerlocation_yn_storeInsert,
                            mAdvBean.title,
                            businessLine = AdsBean.businessLine_yn
                        ),
                        url = mAdvBean.jumpLink
                    )
                    if (!link.isNullOrEmpty()) {
                        try {
                            // The route is tagged with a source that includes the clicked
                            // position. Any failure while building or validating it is printed and
                            // swallowed, so the click trace below still runs.
                            val route = LKDataManager.addSourceAndAssociatedId(
                                link,
                                "外卖首页.推荐门店@$position",
                                ""
                            )
                            RouteUtil.getValidRoute(route!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        TraceUtils.postTraceDataClick(
                            this@HomeFilterStoreFragment,
                            content = arrayOf(mAdvBean.detailId),
                            type = "INTERSPERSED"
                        )
                        StatisticsUtils.onClickAction(context, "下单转化_入口_首页")
                    } catch (e: Exception) {
                    }
                }
                // 门店点击: 跳转门店并埋点
                0, 9, 10, 11 -> {
                    StatisticsUtils.onClickAction(context, "下单转化_入口_首页")
                    // Works out the source label sent to the store page. The nearby tab and the
                    // three known other types use a fixed default when typeName is empty and
                    // otherwise prefix typeName. An unknown other type sends typeName as is.
                    var sourceName = typeName
                    if (storeType == StoreTypeEnum.NEARBY.type) {
                        sourceName = if (typeName.isEmpty()) "外卖首页_推荐门店" else "外卖首页_$sourceName"
                    } else {
                        if (otherStoreType == OtherStoreTypeEnum.DELIVERY_FEE.type) {
                            sourceName = if (typeName.isEmpty()) "外卖首页_免配送费" else "外卖首页_$sourceName"
                        }
                        if (otherStoreType == OtherStoreTypeEnum.NEW_STORE.type) {
                            sourceName = if (typeName.isEmpty()) "外卖首页_新店开业" else "外卖首页_$sourceName"
                        }
                        if (otherStoreType == OtherStoreTypeEnum.BRAND.type) {
                            sourceName = if (typeName.isEmpty()) "外卖首页_品牌商家" else "外卖首页_$sourceName"
                        }
                    }
                    // Opens the merchant page with the store number, the action id, the source
                    // label and a waterfall trace payload. SkipWithTrack links it to the clicked
                    // view as the referrer.
                    RouterUtil.navigateTo(
                        SkipWithTrack.withReferrerTrackNode(
                            WMConvert.merchantBuild(mRouter)
                                .withString("store_no", bean.getHomeStoreBean().storeNo)
                                .withString("statistics_actionid", "下单转化_入口_首页")
                                .withString("standardcollection_source", sourceName)
                                .withString(
                                    "content",
                                    TraceUtils.setTraceData(
                                        bean.getHomeStoreBean().storeNo,
                                        type = "waterfall",
                                        name = bean.getHomeStoreBean().storeNameI18n
                                    )
                                ),
                            view
                        )
                    )
                    TraceUtils.postTraceDataClick(this@HomeFilterStoreFragment, type = "NEARBY")
                    // Nearby clicks always post both a store trace and a track event. In the other
                    // tabs, only the free-delivery tab posts the store trace, and the track event
                    // name may be empty for an unknown type.
                    if (storeType == StoreTypeEnum.NEARBY.type) {
                        TraceUtils.postHomeStoreTraceDataClick(
                            this@HomeFilterStoreFragment,
                            bean.getHomeStoreBean().storeNo,
                            "nearbyMerchant"
                        )
                        Tracker.postTrack(
                            view!!,
                            this@HomeFilterStoreFragment,
                            "takeawayStoreClick@外卖首页-附近门店点击"
                        )
                    } else {
                        var eventName = ""
                        if (otherStoreType == OtherStoreTypeEnum.DELIVERY_FEE.type) {
                            TraceUtils.postHomeStoreTraceDataClick(
                                this@HomeFilterStoreFragment,
                                bean.getHomeStoreBean().storeNo,
                                "freeDelivery"
                            )
                            eventName = "takeawayStoreClick@外卖首页-免配送费点击"
                        }
                        if (otherStoreType == OtherStoreTypeEnum.NEW_STORE.type) {
                            eventName = "takeawayStoreClick@新店列表门店点击"
                        }
                        if (otherStoreType == OtherStoreTypeEnum.BRAND.type) {
                            eventName = "takeawayStoreClick@品牌列表门店点击"
                        }
                        Tracker.postTrack(view!!, this@HomeFilterStoreFragment, eventName)
                    }
                }
            }
        }
        // The adapter is bound to the RecyclerView here. From then on, the notify calls elsewhere
        // in this class refresh visible rows.
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            homeAdapter.bindToRecyclerView(this)
            // Only the new home layout gets 8 dp of top spacing between rows.
            if (FirebaseUtil.newHomePage()) {
                addItemDecoration(
                    SpacesItemDecoration(
                        this.dp(8),
                        SpacesItemDecoration.TOP_SPACE
                    )
                )
            }
        }
        // Pull-to-refresh is turned off here; refreshLayout is used only for its load-more footer.
        mBinding?.refreshLayout?.setEnableRefresh(false)
        // The filter header, with its scope, sort and label buttons, is shown only on the nearby
        // tab.
        if (storeType == StoreTypeEnum.OTHER.type) {
            mBinding?.filterHeaderCl?.visibility = View.GONE
        } else {
            mBinding?.filterHeaderCl?.visibility = View.VISIBLE
        }

        if (!FirebaseUtil.newHomePage()) {
            mBinding?.run {
                clRoot.setBackgroundColor(Color.WHITE)
            }
        }
    }


    override fun initData() {
        // The nearby tab first shows the last saved page from GlobalVarUtils.nearbyCache, then
        // asks for label and scope filters. The other tabs request their first page straight away.
        if (storeType == StoreTypeEnum.NEARBY.type) {
            //附近商家数据的本地缓存, 先展示上次加载完成后的数据
            try {
                // The cache holds the JSON written by fillNearByData on a successful page 1. It is
                // parsed back as a list of HomeMultiBean.
                val nearbyCache: List<HomeMultiBean>? =
                    GsonUtils.fromJson(
                        GlobalVarUtils.nearbyCache,
                        object : TypeToken<List<HomeMultiBean>?>() {}.type
                    )
                // A null or empty cache leaves the adapter untouched and neayByCache false.
                if (nearbyCache != null) {
                    if (nearbyCache.isNotEmpty()) {
                        neayByCache = true
                        val isZh = StoreCommonConvert.isZh(context)
                        nearbyCache.forEach {
                            // homeType is recomputed for the current language, because
                            // getHomeStoreType takes isZh and the language may have changed since
                            // the cache was written.
                            it.homeType = it.getHomeStoreType(isZh)
                        }
                        homeAdapter.setNewData(nearbyCache)
                    }
                }
            } catch (e: Exception) {
                // An unreadable cache is cleared, so the next launch does not fail on it again.
                GlobalVarUtils.nearbyCache = ""
            }
            //获取标签过滤数据
            mViewModel.getMarkingFilterParam()
            mViewModel.getBusiScope()
        } else {
            // otherPageNumMap was set to 1 in initViewObservable, so this requests the first page
            // of this tab's list.
            mViewModel.getOtherStoreList(otherStoreType)
        }
    }


    override fun initListener() {
        super.initListener()
        // Wires load-more, scroll tracking and the three filter buttons. Each filter click is
        // routed through scrollToSort and does not open its popup directly.
        initRefreshLayoutListener()
        initScrollListener()
        // clicks() emits once for each tap on the header button. The subscriptions are not kept or
        // disposed here.
        mBinding?.all?.clicks()
            ?.subscribe {
                scrollToSort(HomeFilterStoreCuisinePopAction(this))
            }
        mBinding?.sort?.clicks()
            ?.subscribe {
                scrollToSort(HomeFilterStoreSortPopAction(this))
            }
        mBinding?.select?.clicks()
            ?.subscribe {
                scrollToSort(HomeFilterStoreLabelsPopAction(this))
            }
    }


    /**
     * 拍平附近商家接口的数据  并填充到adapter
     */
    private fun fillNearByData(datas: BaseListData<HomeBean>, getFromNet: Boolean = true) {
        // Page 1 replaces the adapter contents and refreshes the cache. Later pages are appended
        // and then interval ads are inserted. The page number always comes from the shared view
        // model, so the caller must set pageNum before requesting.
        clearStatus()
        resetSortView()
        val isZh = StoreCommonConvert.isZh(context)
        var homeList = mutableListOf<HomeMultiBean>()
        // A fresh first page ends the cached-data phase, so exposure tracking resumes from here.
        if (mViewModel.pageNum == 1) {
            neayByCache = false
            // An empty first page clears the cache and shows a single empty-state row. The return
            // skips the visibility check.
            if (datas.list.isNullOrEmpty()) {
                GlobalVarUtils.nearbyCache = ""
                homeAdapter.setNewData(arrayListOf(HomeMultiBean().EmptyItem()), true)
                return
            } else {
                for ((index, homeBeanData) in datas.list.withIndex()) {
                    homeList.add(
                        HomeMultiBean().HomeItem(
                            homeBeanData,
                            isZh,
                            storeType
                        )
                    )
                }

                //缓存
                GlobalVarUtils.nearbyCache = Gson().toJson(homeList)

                //数据不足3条时在末尾补WrapContent占位Item
                if (datas.list.isNotEmpty() && datas.list.size < 3) {
                    //占位Item
                    for (i in (datas.list.size - 1) until 3) {
                        // Placeholder rows are added so that a short page fills out to four rows.
                        // One store gets 3 placeholders because i runs over 0..2, and two stores
                        // get 2 because i runs over 1..2.
                        val placeholderItem = HomeMultiBean().WrapContentItem(0)
                        homeList.add(placeholderItem)
                    }
                }

                // Placeholders are added after the cache is written, so they never enter the JSON
                // cache.
                homeAdapter.setNewData(homeList, getFromNet)
                mBinding?.recyclerView?.apply {
                    // The delay gives the RecyclerView 200 ms to lay out the new rows before
                    // visibility is measured. The set is cleared only for network data, so
                    // positions from an earlier list are not counted.
                    postDelayed({
                        if (getFromNet) {
                            visibleAdapterIndexs.clear()
                        }
                        checkVisibility(
                            this@HomeFilterStoreFragment,
                            visibleAdapterIndexs,
                            homeAdapter,
                            "nearbyMerchant"
                        )
                    }, 200)
                }

            }

        } else {
            for (homeBeanData in datas.list) {
                homeList.add(
                    HomeMultiBean().HomeItem(
                        homeBeanData,
                        isZh,
                        storeType
                    )
                )
            }
            // Stops the load-more spinner before appending, so it ends even if the append fails.
            mBinding?.refreshLayout?.finishLoadMore()
            try {
                // Interval ads are inserted again after each append, because new rows may now
                // reach the next insert position.
                homeAdapter.addData(homeList)
                setUpNearbyMultiAdData(
                    homeAdapter.data,
                    mViewModel.nearbyMultiAd.value,
                    isZh
                )
            } catch (e: java.lang.Exception) {
                // If the append fails, the list is rebuilt from just this page and the counter is
                // reset to 1 to match.
                mViewModel.pageNum = 1
                homeAdapter.setNewData(homeList, true)
            }

            // An empty later page rolls back pageNum, so the next load-more asks for the same page
            // again. For example, an empty reply to page 4 sets pageNum to 3.
            if (datas.list.isNullOrEmpty()) {
                mViewModel.pageNum = mViewModel.pageNum - 1
            }
        }

    }


    /**
     * 拍平聚合活动,免配送费tab接口的数据  并填充到adapter
     */
    private fun fillOtherData(datas: BaseListData<HomeBean>) {
        // Works like fillNearByData, but paging is read from otherPageNumMap under this tab's
        // otherStoreType, and no cache, placeholders or ads are used.
        clearStatus()
        val isZh = StoreCommonConvert.isZh(context)
        var pos = 0
        var homeList = mutableListOf<HomeMultiBean>()
        // A missing map entry compares unequal to 1 and is handled as a later page.
        if (mViewModel.otherPageNumMap[otherStoreType] == 1) {
            if (datas.list.isNullOrEmpty()) {
                homeAdapter.setNewData(arrayListOf(HomeMultiBean().EmptyItem()), true)
                return
            } else {
                // pos advances together with the loop, so datas.list[pos] is the same element as
                // homeBeanData.
                for (homeBeanData in datas.list) {
                    homeList.add(
                        HomeMultiBean().HomeOtherItem(
                            datas.list[pos],
                            isZh,
                            storeType,
                            otherStoreType
                        )
                    )
                    pos++
                }
                homeAdapter.setNewData(homeList, true)
                // Only the free-delivery tab runs the delayed visibility check on its first page.
                if (OtherStoreTypeEnum.DELIVERY_FEE.type == otherStoreType) {
                    mBinding?.recyclerView?.apply {
                        postDelayed({
                            visibleAdapterIndexs.clear()
                            checkVisibility(
                                this@HomeFilterStoreFragment,
                                visibleAdapterIndexs,
                                homeAdapter,
                                "freeDelivery"
                            )
                        }, 200)
                    }
                }
            }

        } else {
            var pos = 0
            for (homeBeanData in datas.list) {
                homeList.add(
                    HomeMultiBean().HomeOtherItem(
                        datas.list[pos],
                        isZh,
                        storeType,
                        otherStoreType
                    )
                )
                pos++
            }
            mBinding?.refreshLayout?.finishLoadMore()
            try {
                homeAdapter.addData(homeList)
            } catch (e: java.lang.Exception) {
                // If the append fails, the list is rebuilt from this page and the tab's page
                // counter returns to 1.
                mViewModel.otherPageNumMap[otherStoreType] = 1
                homeAdapter.setNewData(homeList, true)
            }
            // An empty later page steps this tab's counter back by one. A missing entry counts as
            // 1 and becomes 0.
            if (datas.list.isNullOrEmpty()) {
                mViewModel.otherPageNumMap[otherStoreType] =
                    (mViewModel.otherPageNumMap[otherStoreType] ?: 1) - 1
            }
        }
        // hasNextPage drives the footer for both first and later pages: it either re-enables
        // loading or shows the no-more-data state.
        if (datas.hasNextPage) {
            mBinding?.refreshLayout?.setNoMoreData(false)
        } else {
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 附近商家列表中插入广告banner
     */
    private fun setUpNearbyAdData(
        data: MutableList<HomeMultiBean>,
        adList: java.util.ArrayList<HomeBannerBean>?
    ) {
        //把广告数据插入到第3个位置
        if (adList != null) {
            // Nothing is inserted when either the row list or the ad list is empty.
            if (data.size > 0 && adList.size > 0) {
                //如果附近商家数量够3个, 插入到第3个位置
                if (data.size >= 3) {
                    // With 3 or more rows the banner becomes the third row. With fewer it is
                    // appended at the end.
                    data.add(2, HomeMultiBean().HomeBannerItem(adList))
                }
                //附近商家Item没有3个Item, 从列表最末尾开始
                else {
                    data.add(HomeMultiBean().HomeBannerItem(adList))
                }
            }
        }
    }

    /**
     * 附近商家列表中按间隔插入广告
     */
    private fun setUpNearbyMultiAdData(
        data: MutableList<HomeMultiBean>,
        adList: java.util.ArrayList<HomeBannerBean>?,
        isZh: Boolean
    ) {
        //把 广告数据在附近商家集合列表之中插入
        if (adList != null) {
            // Nothing happens when either list is empty. Any exception during insertion is
            // swallowed, which leaves the rows inserted so far in place.
            if (data.size > 0 && adList.size > 0) {
                try {
                    // Insertion resumes from the view model's saved cursor. This lets the method
                    // run again after each page without repeating ads already placed.
                    var insertPos = mViewModel.nearbyAdInsertPosition
                    adList.forEachIndexed { index, s ->
                        if (mViewModel.nearbyAdListIndex == index) {
                            // After the first ad, one extra slot is skipped to step over the ad
                            // row already inserted. For example, with intervals [3, 5], a saved
                            // cursor of 0 and 12 rows, the first ad goes to index 3 and the second
                            // to 3 + 5 + 1 = 9.
                            val ifZeroAddNum = if (index > 0) 1 else 0
                            //插入索引向后移动
                            insertPos += s.intervalNum + ifZeroAddNum
                            // An ad is placed only if its slot already exists. If it does not,
                            // nearbyAdListIndex stays put, so later ads in this pass no longer
                            // match, and the advanced insertPos is not saved. The next call
                            // retries from the saved cursor.
                            if (insertPos < data.size) {
                                mViewModel.nearbyAdInsertPosition = insertPos
                                mViewModel.nearbyAdListIndex += 1
                                data.add(
                                    insertPos,
                                    HomeMultiBean().homeBannerBean(s)
                                )
                                // Every row from the insert point to the end moved down by one, so
                                // that whole range is re-bound.
                                homeAdapter.notifyItemRangeChanged(
                                    insertPos,
                                    data.size - insertPos
                                )
                                //修改下Item的布局属性
                                val pairSourceIndex = insertPos - 1
                                if (pairSourceIndex >= 0) {
                                    val pairSource = data[pairSourceIndex]
                                    // The row just above the ad loses its bottom divider, but only
                                    // if it is a plain store row for the current language.
                                    if (pairSource.homeType == pairSource.getHomeStoreType(isZh)) {
                                        pairSource.getHomeStoreBean().showBottomLine = false
                                        homeAdapter.notifyItemChanged(pairSourceIndex)
                                    }

                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initRefreshLayoutListener() {
        // Only onLoadMore does anything, because pull-to-refresh was disabled in initView.
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@HomeFilterStoreFragment.onLoadMore()
            }
        })
    }

    private fun initScrollListener() {
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Glide requests are paused while dragging or settling and resumed once idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Glide requests are shared across the activity, so image loading pauses for
                    // every view on it, not only this list.
                    Glide.with(mActivity).pauseRequests()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mActivity).resumeRequests()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrolledY is stored in the shared view model, so it keeps growing across this
                // tab's scrolls and is compared with the parent's mHeight.
                mViewModel.scrolledY += dy
                // Every scroll callback posts a DeliveryHomeEvent whose first value is "1" past
                // mHeight and "0" otherwise.
                if (mViewModel.scrolledY > mViewModel.mHeight) {
                    showTopIcon(true)
                } else {
                    showTopIcon(false)
                }
                // More than 10 px of total scroll dismisses the home notice through the view
                // model.
                if (mViewModel.scrolledY > 10) {
                    mViewModel.homeNoticeViewDismissWithScroll()
                }
                // Exposure checks run on the nearby tab only after cached rows have been replaced,
                // and on the other tabs only for free delivery.
                if (storeType == StoreTypeEnum.NEARBY.type) {
                    if (!neayByCache) {
                        mBinding?.recyclerView?.apply {
                            checkVisibility(
                                this@HomeFilterStoreFragment,
                                visibleAdapterIndexs,
                                homeAdapter,
                                "nearbyMerchant"
                            )
                        }
                    }
                } else {
                    if (OtherStoreTypeEnum.DELIVERY_FEE.type == otherStoreType) {
                        mBinding?.recyclerView?.apply {
                            checkVisibility(
                                this@HomeFilterStoreFragment,
                                visibleAdapterIndexs,
                                homeAdapter,
                                "freeDelivery"
                            )
                        }
                    }
                }
            }
        })
    }


    private fun initBusiScopeDatas(datas: List<BusiScopeBean>) {
        // Rebuilds the scope tree from scratch on every emission, so repeated replies do not
        // stack.
        scopList.clear()
        var dd = mutableListOf<BusiScopeBean>()
        datas.forEach {
            // Each scope's children get an "all" entry in front that carries the parent's
            // scopeCode. This changes the incoming beans in place.
            val cuisines = mutableListOf<BusiScopeBean>()
            cuisines.add(
                BusiScopeBean(
                    ClassificationName(
                        getString(R.string.all_scope),
                        getString(R.string.all_scope),
                        getString(R.string.all_scope)
                    ), it.scopeCode, it.subClassifications
                )
            )
            cuisines.addAll(it.subClassifications)
            it.subClassifications = cuisines
            dd.add(it)
        }
        // The top-level "all" entry has an empty scopeCode and a single "all" child, so choosing
        // it selects no scope.
        val header = BusiScopeBean(
            ClassificationName(
                getString(R.string.all_scope),
                getString(R.string.all_scope),
                getString(R.string.all_scope)
            ), "",
            listOf(
                BusiScopeBean(
                    ClassificationName(
                        getString(R.string.all_scope),
                        getString(R.string.all_scope),
                        getString(R.string.all_scope)
                    ), "", listOf()
                )
            )
        )
        // The final order is the "all" header first, then each server scope in the order received.
        scopList.add(header)
        scopList.addAll(dd)
    }

    internal fun initBusiScopeView() {
        // No popup is built until scope data has arrived.
        if (scopList.isNullOrEmpty()) {
            return
        }
        // The remembered positions are read here, so the Chinese-layout popup reopens on the last
        // selection.
        val cuisine1Default: Int = mViewModel.cuisine1Default
        val cuisine2Default: Int = mViewModel.cuisine2Default
        val select = object : LinkedMenuBottomPopView.ISelect {
            override fun OnSelect(
                bootomPosition: Int,
                scopeCode: String,
                scopeName: String,
                topPosition: Int,
                secPosition: Int
            ) {
                mBinding?.all?.apply {
                    setTextColor(
                        resources.getColor(
                            R.color.color_FC2040
                        )
                    )
                    text = scopeName
                }
                // A selection stores the scope and both positions in the view model and restarts
                // the nearby list from page 1 with a loading view.
                mViewModel.selectScope = scopeCode
                mViewModel.cuisine1Default = topPosition
                mViewModel.cuisine2Default = secPosition
                mViewModel.pageNum = 1
                showLoadingView(null)
                mViewModel.getNearByStoreList()
            }
        }
        var maxHeight = 0
        // The Chinese layout uses HomeFilterPopZhView capped at 440 dp. Other languages use
        // HomeFilterPopView with the current selectScope and maxHeight left at 0.
        val asCustom = if (StoreCommonConvert.isZh(context)) {
            maxHeight = DensityUtil.dip2px(context, 440f)
            HomeFilterPopZhView(
                context!!,
                cuisine1Default,
                cuisine2Default,
                scopList,
                select
            )
        } else {
            HomeFilterPopView(context!!, mViewModel.selectScope, scopList, select)
        }

        // Popups anchor below the filter header, and their show/dismiss callbacks flip the arrow
        // icons. Index 0 marks the scope button.
        cuisinePopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .maxHeight(maxHeight)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(0)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            })
            .asCustom(asCustom)
    }

    private fun initLabelsData(markingTypeBeans: List<MarkingTypeBean>?) {
        // With no label data, both the label button and its count badge are hidden.
        if (markingTypeBeans.isNullOrEmpty()) {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
            return
        }
        // Counts the labels that have params. For example, three labels, two of them with null
        // params, leave visibleIndex at 1 and the button visible.
        var visibleIndex = markingTypeBeans.size
        markingTypeBeans.forEach {
            if (it.params.isNullOrEmpty()) {
                visibleIndex--
            }
        }
        if (visibleIndex == 0) {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
            return
        } else {
            mBinding?.select?.visibility = View.VISIBLE
        }
        // The full list, including entries without params, is passed on to the popup.
        markingList.clear()
        markingList.addAll(markingTypeBeans)
    }

    internal fun initLabelsPopView() {
        // No popup is built until initLabelsData has stored options.
        if (markingList.isNullOrEmpty()) {
            return
        }
        activityPopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(2)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            })
            .asCustom(
                HomePromotionsPopView(
                    mActivity,
                    markingList,
                    mViewModel.selectedMarkingList,
                    object : ISelect {
                        // count decides the button colour and is saved as selectedMarkingCount,
                        // which allIconUp, allIconDown and resetSortView read for the icon.
                        override fun OnSelect(markingType: MutableList<MarkingTypeBean>, count: Int) {
                            if (count == 0) {
                                mBinding?.select?.setTextColor(resources.getColor(R.color.color_333333))
                            } else {
                                mBinding?.select?.setTextColor(resources.getColor(R.color.color_FC2040))
                            }
                            // Like the other filters, a label change restarts the nearby list from
                            // page 1.
                            mViewModel.pageNum = 1
                            mViewModel.selectedMarkingCount = count
                            showLoadingView(null)
                            mViewModel.getNearByStoreList()
                            // The badge follows the list that was passed in, not count: an empty
                            // list hides it even if count is non-zero.
                            if (markingType.isNullOrEmpty()) {
                                mBinding?.selectNum?.visibility = View.INVISIBLE
                            } else {
                                mBinding?.selectNum?.visibility = View.VISIBLE
                                mBinding?.selectNum?.text = count.toString()
                            }
                        }
                    })
            )
    }

    internal fun initSorByPopularClick() {
        var datas = mutableListOf<SortBean>()
        // The default option is checked when sort_condition is null, empty or "0". Options 1 to 3
        // are checked when sort_condition equals their index as a string.
        datas.add(
            SortBean(
                getString(R.string.sort_by_pick),
                !(mViewModel.sort_condition != "0" && !mViewModel.sort_condition.isNullOrEmpty())
            )
        )
        datas.add(
            SortBean(
                getString(R.string.sort_distance),
                mViewModel.sort_condition == "1"
            )
        )
        datas.add(
            SortBean(
                getString(R.string.sort_sell),
                mViewModel.sort_condition == "2"
            )
        )
        datas.add(
            SortBean(
                getString(R.string.sort_rate),
                mViewModel.sort_condition == "3"
            )
        )
        sortPopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(1)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            }).asCustom(HomeSortPopView(context!!, datas, object : HomeSortPopView.Converter<SortBean> {
                override fun adapterConvert(helper: com.chad.library.adapter.base.BaseViewHolder, item: Any?) {
                    val bean = item as SortBean
                    helper.setText(R.id.list_name, bean.name)
                    helper.getView<android.widget.RadioButton>(R.id.radio).isChecked = bean.checked
                }
            }, { i, s ->
                mBinding?.sort?.apply {
                    text = datas[i].name
                    setTextColor(resources.getColor(R.color.color_FC2040))
                }
                // The chosen index is stored as the condition string, so the radio state is
                // rebuilt correctly the next time the popup opens.
                mViewModel.sort_condition = i.toString()
                datas.forEachIndexed { index, sortBean ->
                    sortBean.checked = index == i
                }
                // mSort takes the value of the SortType whose ordinal equals the chosen index. If
                // no ordinal matches, mSort keeps its old value.
                CommonApiLoader.SortType.values().forEach {
                    if (it.ordinal == i) {
                        mViewModel.mSort = it.value
                    }
                }
                // The nearby list restarts from page 1 with a loading view.
                mViewModel.pageNum = 1
                showLoadingView(null)
                mViewModel.getNearByStoreList()
            }))
    }


    private fun scrollToSort(method: () -> Unit) {
        // Posts the action to the shared headerFold LiveData instead of running it, so its
        // observer decides when the popup is opened.
        mViewModel.headerFold.postValue { method() }
    }

    private fun withHeadFoldOrExpand(fold: Boolean) {
        // This is called from the headerFoldOrExpand observer, so the filter header background
        // changes with the parent's fold state.
        if (fold) {
            mBinding?.filterHeaderCl?.setBackgroundResource(R.color.white)
        } else {
            mBinding?.filterHeaderCl?.setBackgroundResource(R.color.transparent)
        }
    }

    private fun showTopIcon(show: Boolean) {
        if (show) {
            // The first value is "1" to show the top icon and "0" to hide it. The second value is
            // always "0" here.
            EventBus.getDefault().post(DeliveryHomeEvent("1", "0"))
        } else {
            EventBus.getDefault().post(DeliveryHomeEvent("0", "0"))
        }
    }

    private fun allIconDown() {
        // The guard covers popup dismiss callbacks that fire after the fragment has detached.
        if (context == null) {
            return
        }
        mBinding?.all?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.ic_store_label_down, 0
        )
        mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.ic_store_label_down, 0
        )

        // While labels are selected, the label button keeps its selected drawable instead of the
        // down arrow.
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_store_coupon_transation, 0
            )
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
    }

    /**
     * The index picks the button whose arrow points up: 0 for scope, 1 for sort, 2 for labels.
     * Every other button is set to the down arrow.
     */
    private fun allIconUp(index: Int) {
        if (index == 0) {
            mBinding?.all?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_up_red, 0
            )
        } else {
            mBinding?.all?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
        if (index == 1) {
            mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_up_red, 0
            )
        } else {
            mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
        // An active label selection overrides the arrow for the label button, even while its own
        // popup is open.
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_store_coupon_transation, 0

            )
        } else {
            if (index == 2) {
                mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.ic_store_label_up_red, 0
                )
            } else {
                mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.ic_store_label_down, 0
                )
            }
        }
    }

    private fun resetSortView() {
        // The button texts go back to their defaults only on page 1, and only when no scope or
        // sort has been chosen. Chosen filters keep their labels.
        if (mViewModel.pageNum == 1) {
            if (mViewModel.selectScope.isNullOrEmpty()) {
                mBinding?.all?.apply {
                    text = getString(R.string.type_sort)
                    setTextColor(resources.getColor(R.color.color_333333))
                }
            }
            if (mViewModel.mSort.isNullOrEmpty()) {
                mBinding?.sort?.apply {
                    text = getString(R.string.sort_by_pick)
                    setTextColor(resources.getColor(R.color.color_333333))
                }
            }
        }

        // The label icon is set again on every page, to match selectedMarkingCount.
        if (mViewModel.selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_store_coupon_transation, 0
            )
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NearByErrorEvent) {
        try {
            clearStatus()
            // Loading state is cleared for every tab, but only the nearby tab handles this error.
            if (storeType != StoreTypeEnum.NEARBY.type) {
                return
            }
            // The error row is shown only when nothing is listed. Rows already visible are left in
            // place.
            if (homeAdapter.data.isNullOrEmpty()) {
                homeAdapter.setNewData(arrayListOf(HomeMultiBean().ErrorItem(event.errorInfo)), true)
            }
            // A failed later page rolls pageNum back so that the same page can be requested again,
            // and the error is shown as a toast.
            if (mViewModel.pageNum > 1) {
                mViewModel.pageNum -= 1
                mBinding?.refreshLayout?.finishLoadMore()
                ToastUtil.showToast(event.errorInfo)
                // For error code ME077, load-more is disabled and the code is stored as a tag on
                // refreshLayout. onSupportVisible checks that tag.
                if (event.errorCode == "ME077") {
                    mBinding?.refreshLayout?.apply {
                        setTag(R.id.tag_wm_nearyby_code, "ME077")
                        setEnableLoadMore(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OtherStoreErrorEvent) {
        try {
            // Each tab replaces its list with the error row only when the event's type matches its
            // own otherStoreType.
            if (event.type == otherStoreType) {
                homeAdapter.setNewData(arrayListOf(HomeMultiBean().ErrorItem(event.errorInfo)), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun interface OnClickEventCallback {
        fun onCallback()
    }

    /**
     * 处理品牌,店铺,商品热销榜模块数据
     */
    private fun getStoreListThemeData(it: BaseResponse<BaseListData<HomeBean>>) {
        // Theme modules exist only on the new home layout.
        if (!FirebaseUtil.newHomePage()) {
            return
        }
        // Empty pages trigger no theme request. Page 1 clears theme state that the view model
        // keeps from earlier pages.
        if (!it.data.list.isNullOrEmpty()) {
            //第一页时重置主题数据
            if (mViewModel.pageNum == 1) {
                mViewModel.themeTotalHasGet = false
                mViewModel.themeTotalData.clear()
            }
            //如果接口有返回数据，就重新获取主题接口的数据
            var homeTheme = -1
            // homeTheme ends as the index of the last row with homeType 6, 7 or 8, or -1 if there
            // is none.
            homeAdapter.data.forEachIndexed { index, homeMultiBean ->
                if (homeMultiBean.homeType == 6
                    || homeMultiBean.homeType == 7
                    || homeMultiBean.homeType == 8
                ) {
                    homeTheme = index
                }
            }
            // A theme request is made only for a page with 10 or more stores. The slot is 11 past
            // the last theme row when one exists, otherwise 11 on page 1 and pageNum * 10 on later
            // pages. For example, page 3 with no theme row gives 30.
            if (it.data.list.size >= 10) {
                val index = if (homeTheme != -1) homeTheme + 11 else if (mViewModel.pageNum == 1) mViewModel.pageNum * 10 + 1 else mViewModel.pageNum * 10
                //主题接口的位置
                mViewModel.getHomeThemeData(index)
            }
        }
    }

    /**
     * 刷新品牌,店铺,商品热销榜模块某一个模块数据
     */
    private fun refreshStoreListThemeData(itemType: Int, position: Int) {
        try {
            // Item types 6, 7 and 8 map to the brand, store and product theme keys. Any other type
            // gives an empty key, and nothing is refreshed.
            val refreshType: String = when (itemType) {
                6 -> {
                    mViewModel.HOME_BRAND_THEME_TYPE
                }
                7 -> {
                    mViewModel.HOME_STORE_THEME_TYPE
                }
                8 -> {
                    mViewModel.HOME_PRODUCT_THEME_TYPE
                }
                else -> {
                    ""
                }
            }
            if (refreshType.isNotEmpty()) mViewModel.refreshHomeThemeData(
                refreshType, position
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postTrackInAdapter() {
        // The other tabs set visibleFree and ask the adapter to post pending exposure tracking.
        // The free-delivery tab also traces the tab click. The nearby tab only clears the flag.
        if (storeType == StoreTypeEnum.OTHER.type) {
            visibleFree = true
            homeAdapter.postTrackLater()
            if (OtherStoreTypeEnum.DELIVERY_FEE.type == otherStoreType) {
                TraceUtils.postFreeTabClickTraceData(this)
            }
        } else {
            visibleFree = false
        }

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Load-more is enabled again only for a logged-in user when the ME077 tag is present, and
        // the tag is removed so this runs once.
        if (LoginLoader.getInstance().isLogin) {
            val refreshLayout = mBinding?.refreshLayout
            if (refreshLayout?.getTag(R.id.tag_wm_nearyby_code) == "ME077") {
                mBinding?.refreshLayout?.setEnableLoadMore(true)
                mBinding?.refreshLayout?.setTag(R.id.tag_wm_nearyby_code, null)
            }
        }
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Popups are dismissed 100 ms after the fragment goes invisible, and skipped if the
        // fragment has detached by then. Nulling them makes the next opening build a fresh popup.
        mBinding?.filterHeaderCl?.postDelayed({
            if (context == null) {
                return@postDelayed
            }
            sortPopView?.dismiss()
            sortPopView = null
            cuisinePopView?.dismiss()
            cuisinePopView = null
            activityPopView?.dismiss()
            activityPopView = null
        }, 100)
    }

    private fun onLoadMore() {
        // The other tabs advance their own entry in otherPageNumMap, starting from 1 if it is
        // missing. For example, a missing entry becomes 2 before the request.
        if (storeType == StoreTypeEnum.OTHER.type) {
            mViewModel.otherPageNumMap[otherStoreType] =
                (mViewModel.otherPageNumMap[otherStoreType] ?: 1) + 1
            mViewModel.getOtherStoreList(otherStoreType)
        } else {
            // Fewer than two rows means only an empty or error row, or a single store. The spinner
            // is stopped and no page is requested.
            if (homeAdapter.data.size < 2) {
                mBinding?.refreshLayout?.finishLoadMore()
                return
            }
            // pageNum is raised before the request. If the reply fails or comes back empty, it is
            // rolled back by onEvent or fillNearByData.
            mViewModel.pageNum += 1
            mViewModel.getNearByStoreList()
        }
    }

    override fun onDestroyView() {
        // Popups anchored on this view are dismissed before the view goes away, so none outlives
        // its anchor.
        cuisinePopView?.dismiss()
        cuisinePopView = null
        sortPopView?.dismiss()
        sortPopView = null
        activityPopView?.dismiss()
        activityPopView = null
        super.onDestroyView()
    }

    override fun enableLazy(): Boolean {
        return true
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}

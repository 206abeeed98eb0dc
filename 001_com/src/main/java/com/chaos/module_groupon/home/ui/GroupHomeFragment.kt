/*
 * Builds a group-buying home screen: a header with a function grid and a focus-ad banner sits
 * above a tab strip and a pager of per-column recommendation sub-fragments. initView inflates the
 * header parts, shows the function grid from cached JSON, reads a location, and then
 * refreshViewData requests ads and the column list. The ViewModel's LiveData results return
 * through initViewObservable, which builds the pager once and afterwards only posts a refresh
 * event to the existing pages. lat and lon are shared state that every request reads, and each
 * sub-fragment gets a copy. The top banner list is cached in GlobalVarUtils.bannerCacheGroup so
 * the sort observer can rebuild the banner from the last cached list.
 */
package com.chaos.module_groupon.home.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.adapter.GroupCommonTabNavigatorAdapter
import com.chaos.lib_common.adapter.GroupTFragmentPagerAdapter
import com.chaos.lib_common.bean.CityBean
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.getNameZh
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.common.utils.extension.setBannerGalleryEffect
import com.chaos.module_groupon.common.view.GroupCustomEmptyStatus
import com.chaos.module_groupon.common.view.HomeSkeleton
import com.chaos.module_groupon.common.view.NetErrorStatus
import com.chaos.module_groupon.databinding.FragmentGroupHomeBinding
import com.chaos.module_groupon.databinding.ItemGroupHomeFoucusAdBinding
import com.chaos.module_groupon.databinding.ItemGroupHomeKinkongBinding
import com.chaos.module_groupon.home.adapter.GroupArroundDatasAdapter
import com.chaos.module_groupon.home.adapter.GroupFocusAdAdapter
import com.chaos.module_groupon.home.adapter.HomeBannerAdapter
import com.chaos.module_groupon.home.events.GroupHomeEvent
import com.chaos.module_groupon.home.events.GroupRefreshRecyclerviewEvent
import com.chaos.module_groupon.home.events.GroupRefreshTabPosEvent
import com.chaos.module_groupon.home.model.ColumnInfoBean
import com.chaos.module_groupon.home.model.FiledInfo
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.rpc.LoginLoader
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import com.zaaach.transformerslayout.holder.Holder
import com.zaaach.transformerslayout.holder.TransformersHolderCreator
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import me.jessyan.autosize.utils.LogUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Its binding and ViewModel types are handed to BaseMvvmFragment; mBinding, mViewModel, mActivity
 * and mRouter are used here but not declared in this class.
 */
class GroupHomeFragment : BaseMvvmFragment<FragmentGroupHomeBinding, GroupHomeViewModel>() {

    /**
     * Becomes true after the first pager build, so later column results, such as those from
     * pull-to-refresh, only post GroupRefreshRecyclerviewEvent and do not rebuild the tabs.
     */
    var bFirstInitPager = false
    /**
     * Inflated with no parent in initView and attached to vHeader only by the sort observer; it is
     * lateinit, so the observers and getHomeAd must not touch it before initView has run.
     */
    private lateinit var foucusAd: ItemGroupHomeFoucusAdBinding
    /**
     * Added to the header first in initView, so it sits at index 0 until the focus ad is placed
     * above or below it.
     */
    private lateinit var kinkong: ItemGroupHomeKinkongBinding
    /**
     * Stays null if header_layout is not found, and every later addView or findViewById on it is
     * then skipped.
     */
    private var vHeader: LinearLayout? = null

    /**
     * These codes are compared with AdWindowBean.location in getHomeAd; TOP feeds the focus
     * banner, and AD1, AD2 and AD_MIDD are collected into mAdDatas.
     */
    val POSITION_BANNER_TOP = "10"//Top 焦点图
    val POSITION_BANNER_AD = "14"
    val POSITION_BANNER_AD2 = "12"
    val POSITION_BANNER_AD_MIDD = "13"
    val POSITION_BANNER_AD1 = "11"

    /**
     * The page of the nearby list; 1 replaces the list, loadMore increments it, and fillData rolls
     * it back when a later page comes back empty.
     */
    private var pageNum: Int = 1

    override fun onBindLayout(): Int = R.layout.fragment_group_home

    override fun onBindViewModel(): Class<GroupHomeViewModel> = GroupHomeViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun getEmptyStatus(): Callback = GroupCustomEmptyStatus()

    override fun getInitStatus(): Callback = HomeSkeleton()

    override fun getErrorStatus(): Callback? = NetErrorStatus()

    /**
     * Replaced with a new adapter each time initBanner runs.
     */
    var homeBannerAdapter = HomeBannerAdapter(BaseApplication.mInstance)
    var homeArroundAdapter = GroupArroundDatasAdapter()
    lateinit var fragmentPagerAdapter: FragmentStatePagerAdapter

    /**
     * Subscribes to the four ViewModel streams with the fragment as lifecycle owner; each result
     * drives one part of the screen.
     */
    override fun initViewObservable() {
        mViewModel.apply {
            homeColumnData?.observe(this@GroupHomeFragment, Observer {
                // Refresh is finished and the load status cleared for both empty and non-empty
                // results, so the spinner never stays on.
                mBinding?.refreshLayoutHeader?.finishRefresh()
                clearStatus()
                // A non-empty list builds or refreshes the tabs; an empty one hides the pager and
                // indicator and shows the no-data text instead.
                if (it.data != null && it.data?.size!! > 0) {
                    initRecommendColumn(it.data)
                    mBinding?.viewpager?.visibility = View.VISIBLE
                    mBinding?.emptyLayout?.visibility = View.GONE
                } else {
                    mBinding?.viewpager?.visibility = View.GONE
                    mBinding?.magicIndicator?.visibility = View.GONE
                    mBinding?.emptyLayout?.visibility = View.VISIBLE
                    mBinding?.emptyTv?.setText(R.string.empty_view_no_data)
                }
            })

            homePageSortData?.observe(this@GroupHomeFragment, Observer {
                kotlin.run {
                    // Keeps only entries of the default config whose identity matches,
                    // case-insensitively, the carousel-ad name.
                    getDefaultConfig(it.data?.value).filterNotNull().filter {
                        it.identity?.lowercase(Locale.getDefault()) == "gncarouseladvertise"
                    }.let {
                        // Only the first entry whose identity is "gncarouseladvertise"
                        // (case-insensitive) decides placement; with no such entry, or a null
                        // sort, the focus ad is placed at the top.
                        val sort = it.firstOrNull()?.sort
                        // A view that still has a parent cannot be added again, because
                        // ViewGroup.addView throws IllegalStateException, so the ad is detached
                        // first so it can move on each sort result.
                        val parent = (foucusAd.root.parent)
                        if (parent != null) {
                            (parent as ViewGroup).removeView(foucusAd.root)
                        }
                        // With the grid at index 0, sort 1 appends the ad below the grid; any
                        // other sort inserts it at index 0, above the grid.
                        if (sort == 1) {
                            vHeader?.addView(foucusAd.root)
                        } else {
                            vHeader?.addView(foucusAd.root, 0)
                        }
                        // Rebuilds the banner from the list getHomeAd last cached; if the cache
                        // yields no list, the banner is left as it is.
                        val list: ArrayList<AdContentBean>? = GsonUtils.fromJson(
                            GlobalVarUtils.bannerCacheGroup,
                            object : TypeToken<ArrayList<AdContentBean>>() {}.type
                        )
                        if (!list.isNullOrEmpty()) {
                            initFocusAdBanner(list)
                        }
                    }
                }
            })

            // Nearby-store pages go to fillData, which decides from pageNum whether to replace or
            // append.
            arroundDatas?.observe(this@GroupHomeFragment, Observer {
                fillData(it.data)
            })

            function?.observe(this@GroupHomeFragment, Observer {
                // Drops entries with no location or a route that RouteUtil.jungleValidateRouter
                // rejects, so the grid's click positions index this filtered list.
                if (ValidateUtils.isValidate(it.data?.list)) {
                    val list: List<FunctionBean>? = it.data?.list?.filter {
                        !it.location.isNullOrEmpty() && RouteUtil.jungleValidateRouter(it.location!!)
                    }
                    initHomeFunctionNew(list)
                }
            })
        }
    }

    /**
     * 初始化今日推荐（顶部Tab,列表）
     */
    private fun initRecommendColumn(columnInfos: List<ColumnInfoBean>?) {
        // A null column list does nothing.
        columnInfos?.let {
            if (bFirstInitPager == true) {
                EventBus.getDefault().post(GroupRefreshRecyclerviewEvent())
                return
            }
            // One sub-fragment per non-null column; only the first gets true as its second
            // argument, and each receives lat and lon as they are now, so later location changes
            // do not reach pages already built.
            val fragments = arrayListOf<Fragment>()
            columnInfos.filterNotNull().forEachIndexed { index, it ->
                fragments.add(GroupRecommendSubFragment.newInstance(it,index == 0,Location(lat.toString(),lon.toString())))
            }
            val adapter = GroupTFragmentPagerAdapter(childFragmentManager, fragments)
            // Keeps every page alive; for example, 4 columns give a limit of 3. ViewPager raises
            // values below 1 to 1, so a single column still works.
            mBinding?.viewpager?.offscreenPageLimit = columnInfos.filterNotNull().size - 1
            mBinding?.viewpager?.adapter = adapter

            val commonNavigator = CommonNavigator(context)
            // Tab titles come from columnName with !!, so a column with a null name throws here.
            commonNavigator.adapter = GroupCommonTabNavigatorAdapter(columnInfos.filterNotNull().map {
                it.columnName!!
            }, mBinding?.viewpager)
            // With adjust mode off, tabs keep their own width and the strip scrolls instead of
            // stretching to fit.
            commonNavigator.isAdjustMode = false
            mBinding?.magicIndicator?.navigator = commonNavigator
            // Links page swipes and tab selection so that each follows the other.
            ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
            bFirstInitPager = true

        }
    }

    /**
     * Only a banner with id banner inside vHeader is set up, with 5000 ms autoplay, circle
     * indicators and a fresh HomeBannerAdapter.
     */
    private fun initBanner(datas: List<AdContentBean>) {
        vHeader?.findViewById<Banner<AdContentBean, HomeBannerAdapter>>(R.id.banner)?.apply {
            setLoopTime(5000)
            homeBannerAdapter = HomeBannerAdapter(this.context, datas)
            setAdapter(homeBannerAdapter)
            setIndicator(CircleIndicator(context))
            setIndicatorSpace(BannerUtils.dp2px(10f).toInt())
            setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(10f).toInt()))
            setIndicatorWidth(20, 20)
            setOnBannerListener { data, position ->
                val item = datas[position]
                // submit reports the click and returns the link to open; an empty link means
                // nothing is tracked or routed.
                val linkUrl = AdsContentBean.submit(
                    AdsContentBean.eventName_ad_click,
                    "",
                    item.run {
                        AdsBean(
                            detailId,
                            System.currentTimeMillis().toString(),
                            jumpLink,
                            h5Link,
                            bannerUrl,
                            AdsBean.action_enter,
                            AdsBean.bannerlocation_yn_focusBanner,
                            title,
                            null,
                            null,
                            null,
                            null,
                            AdsBean.businessLine_yn
                        )
                    },
                    item.jumpLink
                )
                if (!linkUrl.isNullOrEmpty()) {
                    // Tracking and routing are in separate try blocks, so a tracking failure still
                    // lets the route open.
                    try {
                        StatisticsUtils.onClickAction(
                            context, "团购焦点图点击",
                            item.bannerUrl,
                            StatisticsUtils.getStaticParams("位置", position.toString())
                        )
                    } catch (e: Exception) {
                    }
                    try {
                        RouteUtil.getValidRoute(linkUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Starts autoplay; onStart and onStop later restart and pause it.
            start()
        }
    }

    private fun initFocusAdBanner(datas: ArrayList<AdContentBean>) {
        // A single ad is doubled so the gallery effect has a neighbouring page. This adds to the
        // caller's list, so JSON cached before the call still holds one entry and each rebuild
        // from it doubles again.
        if (datas.size == 1) {
            datas.add(datas.get(0))
        }
        foucusAd.banner.apply {
            adapter = GroupFocusAdAdapter(context, datas)
            indicator = CircleIndicator(context)
            setBannerGalleryEffect(0, 50, 8, 1f)
            // position indexes datas after the doubling, so both pages of a doubled ad report and
            // open the same item.
            setOnBannerListener { data, position ->
                val item = datas[position]
                val linkUrl = AdsContentBean.submit(
                    AdsContentBean.eventName_ad_click,
                    "",
                    item.run {
                        AdsBean(
                            detailId,
                            System.currentTimeMillis().toString(),
                            jumpLink,
                            h5Link,
                            bannerUrl,
                            AdsBean.action_enter,
                            AdsBean.bannerlocation_yn_focusBanner,
                            title,
                            null,
                            null,
                            null,
                            null,
                            AdsBean.businessLine_yn
                        )
                    },
                    item.jumpLink
                )
                if (!linkUrl.isNullOrEmpty()) {
                    try {
                        StatisticsUtils.onClickAction(
                            context, "团购焦点图点击",
                            item.bannerUrl,
                            StatisticsUtils.getStaticParams("位置", position.toString())
                        )
                    } catch (e: Exception) {
                    }
                    try {
                        RouteUtil.getValidRoute(linkUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 周边 item 点击跳转
     */
    private fun skipToMerchantDetail(data: RecommendDataBean) {
        // Opens the merchant detail route with the whole bean as the serializable extra "data".
        RouterUtil.navigateTo(
            mRouter.build("/group/merchant_detail")
                .withSerializable("data", data as Serializable)
        )
    }


    private fun showEmptyDataToast() {
        ToastUtil.showToast(R.string.group_no_store_then_recommend)
    }

    /**
     * Requests the column list at the current lat and lon; the result arrives through
     * homeColumnData.
     */
    private fun startData() {
        mViewModel.getHomePageColumnList(lat, lon)
    }

    /**
     * 获取经纬度，刷新列表
     */
    private fun getLocationAndRefreshData() {
        // Stores the group location as doubles in lat and lon before refreshViewData, so the city
        // lookup, the ads and the columns all use the same point.
        val location = getGroupLocation(this, true)
        lat = obj2Double(location.lat)
        lon = obj2Double(location.lon)
        refreshViewData()
    }

    /**
     * 加载更多数据
     */
    private fun loadMore() {
        // Asks for the next page of the current nearby type; code and classCode are read with !!,
        // so both must be set on mCurrentArroundType before calling.
        pageNum++
        mViewModel.getArroundDatas(
            mCurrentArroundType.code!!,
            mCurrentArroundType.classCode!!,
            lat.toString(),
            lon.toString(),
            pageNum.toString()
        )
    }

    override fun initView() {
        showInitView()
        mBinding?.apply {
            // The back icon pops the parent fragment, which must be a BaseFragment or the cast
            // throws.
            backIv?.run {
                this.clicks()
                    .subscribe {
                        (parentFragment as BaseFragment<*>).pop()
                    }
            }
        }

        // The header container is looked up from the root view and filled in code rather than in
        // the layout.
        vHeader = mBinding?.root?.let { getLinearLayout(it, R.id.header_layout) }
        //团购频道
        kinkong = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_group_home_kinkong,
            null,
            false
        )
        vHeader?.addView(kinkong.root)
        // The focus ad is inflated here but only attached when the sort result arrives.
        foucusAd = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_group_home_foucus_ad,
            null,
            false
        )
        // Starts the location read and network loads before the cached grid is shown.
        getLocationAndRefreshData()
        // The last cached function list is shown at once; the function observer replaces it when
        // fresh data arrives.
        var list: List<FunctionBean>? = GsonUtils.fromJson(
            GlobalVarUtils.homeFunctionGroup,
            object : TypeToken<List<FunctionBean>>() {}.type
        )

        if (ValidateUtils.isValidate(list)) {
            initHomeFunctionNew(list)
        }

        // The receiver is registered only once for the providers-changed broadcast and is
        // unregistered in onDestroy.
        if (gpsReceiver == null) {
            gpsReceiver = GPSReceiver()
            mActivity.registerReceiver(gpsReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        }

    }


    /**
     * After a relogin, initData runs again to reload the sort and the functions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ReloginEvent) {
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (gpsReceiver != null) {
            mActivity.unregisterReceiver(gpsReceiver)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        LoginLoader.getInstance().isLogin()
    }

    /**
     * Requests the header sort and the function list; the first run also selects tab 0.
     */
    override fun initData() {
        mViewModel?.run {
            getHomePageSort()
            getFunction_2()
            if (firstInitTab == true) {
                firstInitTab = false
                // The tab event is posted through the decor view's queue and then one more Handler
                // post, so it goes out only after two passes of the main message queue, after
                // pending layout work.
                activity?.window?.decorView?.post {
                    Handler().post {
                        EventBus.getDefault().post(GroupRefreshTabPosEvent(0))
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            searchIv.run {
                this.clicks()
                    .subscribe {
                        skipToSearch()
                    }
            }

            // Pull-to-refresh reloads only the column list, not the location or the ads.
            refreshLayoutHeader.run {
                setOnRefreshListener {
                    startData()
                }
            }

        }

        initScrollListen()
    }

    private fun skipToSearch() {
        RouterUtil.navigateTo(mRouter.build("/group/search"))
    }

    /**
     * Autoplay resumes when the fragment starts and pauses in onStop; the mBinding check skips
     * both once the view is gone.
     */
    override fun onStart() {
        super.onStart()
        if (mBinding != null) {
            vHeader?.findViewById<Banner<*, *>>(R.id.banner)?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (mBinding != null) {
            vHeader?.findViewById<Banner<*, *>>(R.id.banner)?.stop()
        }
    }

    /**
     * Maps an ad location to its banner list. It is not cleared between responses, so locations
     * from earlier responses stay, and a repeated location keeps its last list.
     */
    private var mapAd = HashMap<String?, ArrayList<AdContentBean>?>()
    /**
     * Emptied at the start of each ad response and refilled only with AD1, AD2 and AD_MIDD windows
     * that have banners.
     */
    var mAdDatas: ArrayList<AdWindowBean> = ArrayList()
    private var mCurrentArroundType: FiledInfo = FiledInfo()

    var GPS_ACTION = "android.location.PROVIDERS_CHANGED"

    private var gpsReceiver: GPSReceiver? = null

    /**
     * Loads the columns whether the city check succeeds or fails.
     */
    private fun checkCity(cityCode: String) {
        GroupDataLoader.getInstance().checkCity(cityCode).subscribe({
            startData()
        }, {
            it.printStackTrace()
            startData()
        })
    }

    /**
     * Province and city default to empty when refreshViewData could not resolve a city; lat and
     * lon are always sent.
     */
    private fun getHomeAd(province: String = "", city: String = "") {
        CommonApiLoader.getAdWindows(
            "15",
            "",
            "GroupBuy",
            "",
            province,
            city,
            lat.toString(),
            lon.toString()
        )
            .subscribe({
                // A response that arrives after the view is destroyed is ignored.
                if (mBinding != null) {
                    val set = HashSet<String?>()
                    mAdDatas.clear()
                    it?.data?.let { res ->
                        res.list?.let { list ->
                            list.forEach { bean ->
                                run {
                                    // Windows with no banner images are left out of mAdDatas.
                                    if (bean.location == POSITION_BANNER_AD1 || bean.location == POSITION_BANNER_AD2 || bean.location == POSITION_BANNER_AD_MIDD) {
                                        if (!bean.bannerList.isNullOrEmpty()) {
                                            //广告图片为空时不显示
                                            mAdDatas.add(bean)
                                        }
                                    }
                                    // Every location is recorded in the map and the set, even when
                                    // its list is empty or null.
                                    mapAd.put(bean.location, bean.bannerList)
                                    set.add(bean.location)
                                }
                            }
                        }
                    }

                    // When the top location is present, its list is cached as JSON and then shown;
                    // its list must not be null because of the !!. When it is absent, the cache is
                    // cleared and the banner hidden.
                    if (set.contains(POSITION_BANNER_TOP)) {
                        GlobalVarUtils.bannerCacheGroup = Gson().toJson(mapAd[POSITION_BANNER_TOP])
                        initFocusAdBanner(mapAd[POSITION_BANNER_TOP]!!)
                    } else {
                        GlobalVarUtils.bannerCacheGroup = ""
                        foucusAd.banner.visibility = View.GONE
                    }
                    // The final visibility follows the adapter's item count, so a top location
                    // whose list is empty still ends up hidden.
                    if (foucusAd.banner.itemCount == 0) {
                        foucusAd.banner.visibility = View.GONE
                    } else {
                        foucusAd.banner.visibility = View.VISIBLE
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Loads the ad image with a placeholder and 5-pixel corners, and wires a click that reports a
     * middle-banner ad for the group business line.
     */
    private fun initAdImg(
        img: ImageView,
        firstBean: AdContentBean?
    ) {
        GlideAdvancedHelper.getInstance(mActivity, img)
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_355_100)
            .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_355_100)
            .setUrl(firstBean?.bannerUrl)
            .setCorner(5)
            .loadImage()
        img.clicks()
            .subscribe {
                val linkUrl = AdsContentBean.submit(AdsContentBean.eventName_ad_click, "",
                    AdsBean(
                        firstBean?.detailId,
                        System.currentTimeMillis().toString(),
                        firstBean?.jumpLink,
                        firstBean?.h5Link,
                        firstBean?.bannerUrl,
                        AdsBean.action_enter,
                        AdsBean.bannerlocation_yn_middlebanner,
                        firstBean?.title,
                        null,
                        null,
                        null,
                        null,
                        AdsBean.businessLine_gp
                    )
                    , firstBean?.jumpLink
                )
                // As with the banners, only a non-empty link returned by submit is tracked and
                // routed.
                if (!linkUrl.isNullOrEmpty()) {
                    try {
                        StatisticsUtils.onClickAction(context, "团购首页中屏广告区点击", firstBean?.bannerUrl, null)
                    } catch (e: Exception) {
                    }
                    try {
                        RouteUtil.getValidRoute(linkUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Resolves a city from lat and lon. On success, ads are requested for the province and
     * district; on failure, they are requested with no region. The columns load in both cases.
     */
    private fun refreshViewData() {
        LocationUtils.getCityFromLocation(this, lat, lon, object : LocationUtils.ICityCallBack {
            override fun onSuc(bean: CityBean) {
                LogUtils.d("refreshViewData getCity:" + bean.province + "," + bean.district)
                getHomeAd(bean.province, bean.district)
                startData()
            }

            override fun onFail(errorMsg: String?) {
                getHomeAd()
                startData()
            }
        }, businessLine = "GroupBuy")
    }

    /**
     * True when either fine or coarse location permission is granted.
     */
    private fun locationPermissionEnable(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Starting coordinates, used until getLocationAndRefreshData overwrites them.
     */
    private var lat: Double = 11.568231
    private var lon: Double = 104.909059

    private fun initScrollListen() {
        // Fires on every offset change. A collapse of more than 100 pixels posts
        // GroupHomeEvent("1","0"), otherwise ("0","0"), so the same event repeats while scrolling.
        mBinding?.barLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) > 100) {
                EventBus.getDefault().post(GroupHomeEvent("1", "0"))
            } else {
                EventBus.getDefault().post(GroupHomeEvent("0", "0"))
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupHomeEvent) {
        // Only an event whose onClick is "1" scrolls the page back to the top.
        if (event.onClick == "1") {
            scrollToTop()
        }
    }

    /**
     * Scrolls the current page's list to the top, then sets the AppBarLayout behaviour offset to 0
     * to expand the bar; the adapter cast needs initRecommendColumn to have set the pager adapter
     * first.
     */
    private fun scrollToTop() {
        (mBinding?.viewpager?.adapter as GroupTFragmentPagerAdapter)?.getItem(mBinding?.viewpager?.currentItem ?: 0)?.run {
            (this as GroupRecommendSubFragment)?.scrollTop()
        }
        (mBinding?.barLayout?.layoutParams as CoordinatorLayout.LayoutParams).behavior.run {
            if (this is AppBarLayout.Behavior) {
                setTopAndBottomOffset(0)
            }
        }
    }

    /**
     * Lets initData post the tab-0 event only on its first run.
     */
    private var firstInitTab = true

    /**
     * Returns the back icon, or null once the binding is gone.
     */
    fun getPopTargetView(): ImageView? {
        return mBinding?.backIv
    }

    /**
     * Expands or collapses the app bar; it returns null when the binding is gone.
     */
    fun appBarLayoutExpanded(expand: Boolean) = mBinding?.barLayout?.setExpanded(expand)

    private inner class GPSReceiver : BroadcastReceiver() {
        // Holds the location-service state read when the receiver is created.
        var gpsOn: Boolean = LocationUtils.isLocServiceEnable(mActivity)

        override fun onReceive(context: Context?, intent: Intent?) {
            // On each providers-changed broadcast, the GPS provider state is compared with the
            // stored flag, and the flag is updated only when it differs.
            if (intent?.getAction() == "android.location.PROVIDERS_CHANGED") {
                val manager = mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val currentOn: Boolean = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (gpsOn != currentOn) {
                    LogUtils.e("sam:location swith")
                    gpsOn = currentOn
                }
            }
        }
    }

    /**
     * A null list leaves the grid unchanged. Click positions index items, and the route comes from
     * the item's location.
     */
    private fun initHomeFunctionNew(items: List<FunctionBean>?) {
        kinkong.run {
            transformersLayout.run {
                if (items != null) {
                    addOnTransformersItemClickListener {
                        val item = items[it]
                        // A tracking failure is only printed, so the route still opens.
                        try {
                            StatisticsUtils.onClickAction(
                                transformersLayout.context, "团购金刚区点击", item.appFuncName?.getNameZh(),
                                StatisticsUtils.getStaticParams("位置", it.toString())
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        item.location?.let {
                            RouteUtil.getValidRoute(it, mActivity)
                        }
                    }
                    load(items, object : TransformersHolderCreator<FunctionBean> {
                        override fun createHolder(itemView: View): Holder<FunctionBean> {
                            // With more than 8 items, each cell is sized to fit about 4.32 per
                            // row; for example, a 1080-pixel grid minus 15dp at density 3 (45
                            // pixels) gives 1035 / 4.32 = 239 pixels.
                            if (items.size > 8) {
                                itemView.layoutParams.width =
                                    ((transformersLayout.measuredWidth - UIUtil.dip2px(
                                        transformersLayout.context,
                                        15.0
                                    ))
                                            / 4.32f).toInt()
                            }
                            return NavAdapterHolder(this@GroupHomeFragment, itemView)
                        }

                        override fun getLayoutId(): Int {
                            return R.layout.item_group_home_kinkongarea_child
                        }

                    })
                }
            }
        }
    }

    /**
     * Keeps the fragment so it can pass mActivity to the image loader.
     */
    private class NavAdapterHolder(
        val fragment: GroupHomeFragment,
        itemView: View
    ) : Holder<FunctionBean>(itemView) {
        private var txt: TextView? = null
        private var icon: ImageView? = null


        /**
         * Looks up the label and icon views once per cell before any binding.
         */
        override fun initView(itemView: View?) {
            txt = itemView?.findViewById(R.id.txt)
            icon = itemView?.findViewById(R.id.img)
        }

        override fun onBind(
            context: Context?,
            list: MutableList<FunctionBean>?,
            item: FunctionBean?,
            position: Int
        ) {
            // The remote icon is loaded first. A non-zero local resource id is then loaded into
            // the same view, so when an item has both, the local one is requested last.
            txt?.text = item?.appFuncName?.getName()
            item?.icon?.let {
                GlideAdvancedHelper.getInstance(fragment.mActivity, icon)
                    .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_122_122)
                    .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_122_122)
                    .setCircle(false)
                    .setCorner(12)
                    .setUrl(it)
                    .loadImage()
            }

            item?.iconResId?.let {
                if (it != 0) {
                    GlideAdvancedHelper.getInstance(fragment.mActivity, icon)
                        .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_122_122)
                        .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_122_122)
                        .setCircle(false)
                        .setCorner(12)
                        .setLocalResId(it)
                        .loadImage()
                }
            }
        }
    }

    /**
     * A null page clears the list. Page 1 replaces the list, or clears it when empty. A later page
     * appends, and when it is empty pageNum rolls back: for example, an empty page 3 resets it to
     * 2, so the next loadMore asks for 3 again.
     */
    private fun fillData(data: BaseListData<RecommendDataBean>?) {
        clearStatus()
        if (data == null) {
            homeArroundAdapter?.setNewData(emptyList())
            return
        }
        val datas = ArrayList<RecommendDataBean>()
        if (pageNum == 1) {
            if (data.list.isNullOrEmpty()) {
                homeArroundAdapter?.setNewData(emptyList())
                return
            } else {
                datas.addAll(data.list!!)
                homeArroundAdapter?.setNewData(datas)
            }
        } else {
            if (data.list.isNullOrEmpty()) {
                pageNum -= 1
                return
            } else {
                homeArroundAdapter?.addData(data.list!!)
            }
        }
    }

}

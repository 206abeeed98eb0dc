/*
 * Backs the home screen: each public method fires requests through DataLoader, CommonApiLoader or
 * local storage, using the shared lat/lont, and delivers results by posting to the SingleLiveEvent
 * and LiveData fields that the UI observes, not by return values. Several of those events are
 * created lazily by their getLiveData/get getters, so a getter must run before its loader, or the
 * loader's safe-call post is silently skipped. The theme flow fills themeTotalData once and then
 * hands out one theme per postHomeThemeData call. The notice flow runs from getHomeNotice through
 * forEachHomeNotices and homeNoticeViewShow to the dismiss methods, and onCleared saves any
 * unfinished display time so it can be resumed.
 */
package com.chaos.superapp.home.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.HomeNoticeIds
import com.chaos.module_common_business.model.HomeNoticeResponse
import com.chaos.module_common_business.model.HomeNotices
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.model.HomeUnReadNotice
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.fragment.HomeFilterStoreFragment
import com.chaos.superapp.home.model.HomeMultiBean
import com.chaos.superapp.home.model.HomeTabList
import com.chaos.superapp.zcommon.model.AppVersionBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FirebaseUtil
import com.chaos.superapp.zcommon.util.isToday
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
class HomeViewModel(mApplication: Application) : BaseRefreshViewModel<HomeMultiBean>(mApplication) {

    var cuisine1Default = 0
    var cuisine2Default = -1

    var mApplication = mApplication
    /**
     * Page sent by getNearByStoreList; the value 1 also triggers a fresh load of the nearby ads.
     */
    var pageNum = 1
    /**
     * Page number per tab type for getOtherStoreList; a type with no entry is requested as page 1.
     */
    var otherPageNumMap = HashMap<String, Int>()
    /**
     * Sort key passed unchanged to the nearby store request.
     */
    var mSort = ""
    var sort_condition = ""
    var mHeight = 1080

    /**
     * Coordinates shared by every request here; they stay 0.0 until the caller sets them.
     */
    var lat = 0.0
    var lont = 0.0

    /**
     * Time of the last accepted nearby ad request, used to throttle loadNearbyMultiAdvertising; 0
     * lets the next call through.
     */
    private var lastLoadAdTime = 0L

    /**
     * Theme type codes passed to getTheme; refreshHomeThemeData maps the first two to brand and
     * store beans and treats any other value as product.
     */
    val HOME_BRAND_THEME_TYPE = "TT001"
    val HOME_STORE_THEME_TYPE = "TT002"
    val HOME_PRODUCT_THEME_TYPE = "TT003"

    /**
     * Ad slot codes passed to the banner, carousel, shortcut and nearby ad loaders.
     */
    val HOME_ADS_001 = "ADS001"
    val HOME_ADS_002 = "ADS002"
    val HOME_ADS_003 = "ADS003"
    val HOME_ADS_004 = "ADS004"

    var scrolledY = 0


    var activityLightTitle = "活动精选"
    /**
     * Receives the same nearby store response as storeNearBy, but always exists, so it needs no
     * getter call first.
     */
    var storeNearByFilter: SingleLiveEvent<BaseResponse<BaseListData<HomeBean>>> =
        SingleLiveEvent<BaseResponse<BaseListData<HomeBean>>>()
    /**
     * Result events per tab type; getOtherStoreList posts only to a type already registered here,
     * otherwise the response is dropped.
     */
    val storeFilterMap = HashMap<String, SingleLiveEvent<BaseResponse<BaseListData<HomeBean>>>>()
    var homeTabEvent: SingleLiveEvent<HomeTabList> = SingleLiveEvent<HomeTabList>()
    val eatTimeBean = SingleLiveEvent<ArrayMap<Int, HomeTopicMultiBean>>()
    val homeStoreListThemeType = SingleLiveEvent<ArrayMap<Int, HomeMultiBean>>()
    var selectScope = ""
    /**
     * Queue of fetched themes; postHomeThemeData removes one entry per call, so it drains as
     * positions are filled.
     */
    val themeTotalData = arrayListOf<ThemeItem>()
    /**
     * Set once a theme fetch has started, so getHomeThemeData does not fetch again; reset only
     * when a fetch ends with no theme, and in onCleared.
     */
    var themeTotalHasGet = false
    var headerFold: SingleLiveEvent<HomeFilterStoreFragment.OnClickEventCallback> =
        SingleLiveEvent<HomeFilterStoreFragment.OnClickEventCallback>()
    var headerFoldOrExpand: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    /**
     * Both are reset to 0 each time a new nearby ad batch arrives.
     */
    var nearbyAdInsertPosition = 0
    var nearbyAdListIndex = 0
    var nearbyAdShowIndex: MutableSet<Int> = mutableSetOf()

    var refreshHome: SingleLiveEvent<String> = SingleLiveEvent<String>()
    var scrollTopWithChild: MutableLiveData<String> = MutableLiveData();

    /**
     * Filters picked by the user; getNearByStoreList reads only the entries keyed marketingTypes
     * and storeFeature.
     */
    val selectedMarkingList = arrayListOf<MarkingTypeBean>()
    var selectedMarkingCount = 0
    val storeMarkingType = SingleLiveEvent<List<MarkingTypeBean>?>()

    var cityServiceSurvival = SingleLiveEvent<Boolean>()

    /**
     * Shared across all instances, because they live in the companion object.
     */
    companion object {
        var mContext: BaseApplication = BaseApplication.application
        var coverEvent: SingleLiveEvent<Int>? =
            LiveDataUtil.getLiveData(0)
    }


    /**
     * Runs the same teardown as onCleared by hand.
     */
    fun onDestory() {
        onCleared()
    }

    /**
     * Besides saving the notice state, it empties the theme queue, tab pages, tab events and
     * filters, cancels every pending request and timer, and clears themeTotalHasGet so a later
     * getHomeThemeData fetches again. Example: with a 10,000 ms delay and the notice shown 4,000
     * ms ago, 6,000 ms is saved with its id, and a later homeNoticeViewDismissTimer for the same
     * id waits only 6,000 ms.
     */
    override fun onCleared() {
        super.onCleared()

        // keep the time the notice still has to be shown, so it can be resumed later
        if (_wmHomeUnReadNoticeTimeStamp > 0)
            (_wmHomeNoticeDismissDelay - (System.currentTimeMillis() - _wmHomeUnReadNoticeTimeStamp)).let {
                Log.d("HomeViewM", "下次需要展示消息的时间差:$it id:${_wmHomeUnReadNoticeId}")
                _wmHomeUnReadNoticeId?.let { _id ->
                    if (it > 0) GlobalVarUtils.setWmHomeUnReadNotice(GsonUtils.toJson(HomeUnReadNotice(_id, it)))
                }
            }
        themeTotalData.clear()
        otherPageNumMap.clear()
        storeFilterMap.clear()
        listDisposable.clear()
        homeNoticesDisposable.clear()
        _homeNoticesDismissDisposable.clear()
        // Stops the ten-minute notice polling started by getHomeNotice.
        _intervalDisposable?.dispose()
        themeTotalHasGet = false
        selectedMarkingList.clear()
        selectedMarkingCount = 0
        // With this at 0, the next page-1 nearby load is not throttled.
        lastLoadAdTime = 0
    }


    private var mainLoader = DataLoader.getInstance()

    /**
     * Posts only the data part of the response; on failure nothing is posted.
     */
    fun cityServiceSurvival() {
        mainLoader.cityServiceSurvival(lat, lont).subscribe({
            cityServiceSurvival.postValue(it.data)
        }, { it.printStackTrace() }).apply {
            accept(this)
        }
    }

    var bannerBeans: SingleLiveEvent<BaseResponse<List<GeneralAdsBean>>?>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var function: SingleLiveEvent<BaseResponse<BaseListData<FunctionBean>>?>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    internal val _multiBeans: SingleLiveEvent<ArrayList<HomeTopicMultiBean>> =
        SingleLiveEvent<ArrayList<HomeTopicMultiBean>>()
    val multiBeans: SingleLiveEvent<ArrayList<HomeTopicMultiBean>> = _multiBeans


    /**
     * Posts to appVersionBean, which stays null, so nothing is posted, until getAppVersion has
     * been called.
     */
    fun fetchLasterAppVersion() {
        mainLoader.getLasterAppVersion()
            .subscribe(
                { appVersionBean?.postValue(it.data) },
                { it.printStackTrace() }
            ).apply {
                accept(this)
            }
    }

    /**
     * Flattens the selected filters into two value lists, turning null values into empty strings;
     * the other request arguments come from the shared fields.
     */
    fun getNearByStoreList() {
        val markingTypeList = arrayListOf<String>()
        val storeFeatureList = arrayListOf<String>()

        selectedMarkingList.forEach {
            if (it.key == "marketingTypes" && !it.params.isNullOrEmpty())
                it.params?.let { params -> markingTypeList.addAll(params.map { label -> label.value ?: "" }) }
            if (it.key == "storeFeature" && !it.params.isNullOrEmpty())
                it.params?.let { params -> storeFeatureList.addAll(params.map { label -> label.value ?: "" }) }

        }

        // The page is sent as a string; selectScope and mSort go in as they are, even when empty.
        mainLoader.getNearByStore(
            lat,
            lont,
            "${pageNum}",
            selectScope,
            markingTypeList,
            storeFeatureList,
            mSort,
        ).subscribe({
            storeNearBy?.postValue(it)
            storeNearByFilter.postValue(it)

            // Ads are reloaded only with the first page, so loading more pages keeps the current
            // ad batch.
            if (pageNum == 1) {
                loadNearbyMultiAdvertising(lat.toString(), lont.toString())
            }

        }, {
            it.printStackTrace()
        })
    }


    /**
     * On failure the error message goes to getRpcErrorInfo instead of bannerBeans.
     */
    fun getAD(position: String) {
        CommonApiLoader.getGeneralAds("YumNow", "$position")
            .subscribe({
                bannerBeans?.postValue(it as BaseResponse<List<GeneralAdsBean>>)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }


    /**
     * Each of these events is built by createLiveData on its getter's first call; until then it is
     * null, and loaders that post to it do nothing.
     */
    private var addCart: SingleLiveEvent<BaseResponse<Any>>? = null
    fun getLiveDataAddCart(): SingleLiveEvent<BaseResponse<Any>>? {
        addCart = createLiveData(addCart)
        return addCart
    }

    private var appVersionBean: SingleLiveEvent<AppVersionBean>? = null
    fun getAppVersion(): SingleLiveEvent<AppVersionBean>? {
        appVersionBean = createLiveData(appVersionBean)
        return appVersionBean
    }

    private var storeNearBy: SingleLiveEvent<BaseResponse<BaseListData<HomeBean>>>? = null
    fun getLiveDataNearBy(): SingleLiveEvent<BaseResponse<BaseListData<HomeBean>>>? {
        storeNearBy = createLiveData(storeNearBy)
        return storeNearBy
    }

    private var queryCard: SingleLiveEvent<BaseResponse<CartResponse>>? = null
    /**
     * Logged in: the cart comes from the server. Logged out: it is parsed from the locally stored
     * JSON.
     */
    fun queryCartList() {
        if (LoginLoader.getInstance().isLogin()) {
            mainLoader.queryCartList("10")
                .subscribe({
                    queryCard?.postValue(it)
                }, {
                    it.printStackTrace()
                })
        } else {
            // An empty or null local string, or JSON that fails to parse, both post an empty cart
            // with code 00000, so observers always get a response.
            val localString = GlobalVarUtils.getCartLocal()
            if (localString.isNullOrEmpty().not()) {
                try {
                    val type = object : TypeToken<BaseResponse<CartResponse>>() {}.type
                    val carResponse = Gson().fromJson<BaseResponse<CartResponse>>(
                        localString,
                        type
                    )
                    queryCard?.postValue(carResponse)
                } catch (e: Exception) {
                    queryCard?.postValue(
                        BaseResponse(
                            "00000", "", CartResponse(0, arrayListOf())
                        )
                    )
                }
            } else queryCard?.postValue(
                BaseResponse(
                    "00000", "", CartResponse(0, arrayListOf())
                )
            )
        }
    }

    fun getLiveDataQueryCart(): SingleLiveEvent<BaseResponse<CartResponse>>? {
        queryCard = createLiveData(queryCard)
        return queryCard
    }

    private var busiScope: SingleLiveEvent<BaseResponse<List<BusiScopeBean>>>? = null
    fun getLiveDataBusiScope(): SingleLiveEvent<BaseResponse<List<BusiScopeBean>>>? {
        busiScope = createLiveData(busiScope)
        return busiScope
    }

    fun getBusiScope() {
        mainLoader.getBusiScope()
            .subscribe({ busiScope?.postValue(it) }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * On failure an empty list is posted, so observers can tell that loading finished.
     */
    fun getMarkingFilterParam() {
        mainLoader.queryMarkingFilter(lat, lont)
            .subscribe({
                storeMarkingType.postValue(it.data)
            }, {
                it.printStackTrace()
                storeMarkingType.postValue(emptyList())
            }).apply { accept(this) }
    }

    /**
     * listDisposable, the notice timers and the polling subscription are all ended in onCleared.
     */
    internal val listDisposable = CompositeDisposable()
    private val homeNoticesDisposable = CompositeDisposable()
    private val _homeNoticesDismissDisposable = CompositeDisposable()
    private var _intervalDisposable: Disposable? = null


    internal var nearbyBannerData: SingleLiveEvent<ArrayList<HomeBannerBean>>? = null
    fun getNearbyBannerData(): SingleLiveEvent<ArrayList<HomeBannerBean>>? {
        nearbyBannerData = createLiveData(nearbyBannerData)
        return nearbyBannerData
    }

    /**
     * Writes with setValue rather than postValue, then logs one browse event per banner, tied to
     * the given fragment.
     */
    fun loadNearbyBannerData(fragment: Fragment, lat: String, lon: String) {
        DataLoader.getInstance().getBannerAD(HOME_ADS_003, lat, lon)
            .subscribe({
                nearbyBannerData?.value = it.data
                it.data?.forEach {
                    // Each event carries the banner id, the type NEARBY and the banner link
                    // wrapped in an array.
                    LKDataManager.traceEvent(
                        "other", "browseADS",
                        "浏览广告",
                        ArrayMap<String, Any>().apply {
                            put("plateId", it.id)
                            put("type", "NEARBY")
                            put("content", arrayOf(it.link))
                        },
                        fragment
                    )
                }
            }, {
                it.printStackTrace()
            })

    }


    /**
     * Set only when the response has data; a response without data leaves the previous list in
     * place.
     */
    private val _nearbyMultiAd = MutableLiveData<ArrayList<HomeBannerBean>?>()
    val nearbyMultiAd: MutableLiveData<ArrayList<HomeBannerBean>?> = _nearbyMultiAd


    /**
     * Called by getNearByStoreList for page 1 only; the nearby ad slot is requested with the
     * coordinates as strings.
     */
    private fun loadNearbyMultiAdvertising(lat: String, lon: String) {

        val currentTime = System.currentTimeMillis()
        // Example: calls at t=1000 and t=1300 ms are 300 ms apart, so the second is skipped and
        // lastLoadAdTime stays 1000.
        if (currentTime - lastLoadAdTime < 500) {
            LogUtils.d("loadNearbyMultiAdvertising called too frequently, skip")
            return
        }
        lastLoadAdTime = currentTime

        DataLoader.getInstance().getNearbyAdvertising(HOME_ADS_003, lat, lon)
            .subscribe({
                // A new batch restarts ad insertion from the first position and the first ad.
                nearbyAdInsertPosition = 0
                nearbyAdListIndex = 0
                var multiAdBeans = arrayListOf<HomeBannerBean>()
                it.data?.let { array ->
                    multiAdBeans.addAll(array)
                    _nearbyMultiAd.value = multiAdBeans
                }

            }, {
                it.printStackTrace()
            }).apply {
                accept(this)
            }
    }


    /**
     * The column list is wrapped in a new HomeTabList before it is posted.
     */
    fun getHomeTabShowColumn() {
        DataLoader.getInstance().queryHomeTabColumn(lat.toString(), lont.toString())
            .subscribe({
                val homeTabList: HomeTabList = HomeTabList()
                homeTabList.content = it.data
                homeTabEvent?.postValue(homeTabList)
            }, {
                // On failure an empty HomeTabList is still posted, so the tab bar is built anyway.
                val homeTabList: HomeTabList = HomeTabList()
                homeTabEvent?.postValue(homeTabList)
            })
            .apply {
                accept(this)
            }
    }

    fun getOtherStoreList(type: String) {
        // Pages are read here but never advanced here; the caller updates otherPageNumMap.
        val pageNumber = otherPageNumMap[type] ?: 1
        DataLoader.getInstance()
            .queryHomeTabStoreList(type, pageNumber, lat, lont)
            .subscribe({
                storeFilterMap[type]?.postValue(it)
            }, {
                Log.e("HomeViewM", "getOtherStoreList:$type", it)
            }).apply {
                accept(this)
            }
    }


    /**
     * Chooses the new or old layout loader from FirebaseUtil.newHomePage(); both write into the
     * passed list and fragment through their callbacks.
     */
    fun loadThemeItemData(fragment: Fragment, list: ArrayList<ThemeItme>, lat: Double, lont: Double) {
        if (FirebaseUtil.newHomePage()) loadThemeItemDataNew(fragment, list, lat, lont)
        else loadThemeItemDataOld(fragment, list, lat, lont)
    }

    /**
     * Five requests run at once and are merged; with delayError, items from successful requests
     * still arrive and any error is passed on only after all have ended.
     */
    private fun loadThemeItemDataNew(fragment: Fragment, list: ArrayList<ThemeItme>, lat: Double, lont: Double) {
        val themesMap = Ref.ObjectRef<HashMap<Int, HomeTopicMultiBean>>().apply { element = hashMapOf() }
        // Must match the number of sources merged below; the callback also gets the shared result
        // map and a long reference that starts at 300.
        val requestCount = 5
        Observable.mergeArrayDelayError(
            DataLoader.getInstance().getCarouselBannerAD(
                HOME_ADS_001, lat.toString(),
                lont.toString()
            ),
            DataLoader.getInstance().getShortcutOption(HOME_ADS_004, lat.toString(), lont.toString()),
            DataLoader.getInstance().getActivityLight(HOME_ADS_002, lat.toString(), lont.toString()),
            DataLoader.getInstance().getEatOnTime(lat.toString(), lont.toString()),
            CommonApiLoader.getKingKong(lat.toString(), lont.toString()),
        ).subscribe(ThemeLoadCallback(list, fragment, themesMap, this, Ref.LongRef().apply { element = 300L }, requestCount), ThemeItemLoadErrorHandler)
    }

    /**
     * Eight sources (three themes, two ad slots, eat-on-time and both king-kong requests) are
     * merged in arrival order into LoadThemeItemDataOldCallback; errors are held until all end.
     */
    private fun loadThemeItemDataOld(fragment: Fragment, list: ArrayList<ThemeItme>, lat: Double, lont: Double) {
        val themeMaps = Ref.ObjectRef<HashMap<Int, HomeTopicMultiBean>>().apply { element = hashMapOf() }
        LogUtils.d("wmHome", "开始请求主题")
        Observable.mergeArrayDelayError(
            DataLoader.getInstance().getTheme(
                DataLoader.Location(lat, lont),
                HOME_BRAND_THEME_TYPE
            ),
            DataLoader.getInstance().getTheme(
                DataLoader.Location(lat, lont),
                HOME_STORE_THEME_TYPE
            ),
            DataLoader.getInstance().getTheme(
                DataLoader.Location(lat, lont),
                HOME_PRODUCT_THEME_TYPE
            ),
            DataLoader.getInstance().getBannerAD(HOME_ADS_001, lat.toString(), lont.toString()),
            DataLoader.getInstance().getCarouselBannerAD(
                HOME_ADS_002, lat.toString(),
                lont.toString()
            ),
            DataLoader.getInstance().getEatOnTime(lat.toString(), lont.toString()),
            CommonApiLoader.getKingKong(lat.toString(), lont.toString()),
            CommonApiLoader.getKingKongOneLine(lat, lont),
        ).subscribe(LoadThemeItemDataOldCallback(list, fragment, themeMaps, this), ThemeItemOldLoadErrorHandler)
    }

    /**
     * Updates only the eat-on-time block at the given position; data of any other type is ignored.
     */
    fun refreshEatTimeData(position: Int) {
        DataLoader.getInstance().getEatOnTime(lat.toString(), lont.toString())
            .subscribe({
                (it.data as? HomeTopicMultiBean)?.let { bean ->
                    eatTimeBean.postValue(ArrayMap<Int, HomeTopicMultiBean>().apply { put(position, bean) })
                }
            }, {
                it.printStackTrace()
            }).apply {
                accept(this)
            }
    }

    /**
     * The first call fetches up to three themes; each later call takes the next queued theme for
     * the given position.
     */
    fun getHomeThemeData(position: Int) {
        // Themes are already queued: hand one out and skip the network.
        if (themeTotalData.size > 0) {
            postHomeThemeData(position = position)
            return
        }

        // A fetch is running, or the queue was drained after a fetch that found themes; nothing is
        // posted.
        if (themeTotalHasGet) {
            return
        }
        val location = DataLoader.Location(lat, lont)
        val responseList = ArrayMap<Int, HomeMultiBean>()
        // Three theme requests; the result is posted after the third answer, or at completion.
        var countSuccess = 3
        // Set before subscribing, so a repeat call during the fetch returns early.
        themeTotalHasGet = true
        // Errors are turned into empty streams, so a failed type sends no item and the countdown
        // never hits zero; the completion callback then posts what arrived.
        Observable.concatArrayDelayError(
            DataLoader.getInstance().getTheme(
                location,
                HOME_PRODUCT_THEME_TYPE
            ).onErrorResumeNext(Observable.empty()).onExceptionResumeNext(Observable.empty()),
            DataLoader.getInstance().getTheme(
                location,
                HOME_BRAND_THEME_TYPE
            ).onErrorResumeNext(Observable.empty()).onExceptionResumeNext(Observable.empty()),
            DataLoader.getInstance().getTheme(
                location,
                HOME_STORE_THEME_TYPE
            ).onErrorResumeNext(Observable.empty()).onExceptionResumeNext(Observable.empty()),
        )
            .subscribe({
                (it.data as? ThemeItem)?.let { item -> themeTotalData.add(item) }
                // Example: all three succeed, count goes 3, 2, 1, 0, and the first theme is posted
                // on the third item. If brand fails, only two items arrive, count stops at 1, and
                // completion posts instead.
                if (--countSuccess == 0) {
                    if (themeTotalData.size > 0) postHomeThemeData(position)
                    else homeStoreListThemeType.postValue(responseList)
                }
            }, {
                if (--countSuccess <= 0) homeStoreListThemeType.postValue(responseList)
            }, {
                // A count still above zero means at least one request sent nothing; setting it to
                // 0 keeps later callbacks from posting twice.
                if (countSuccess > 0) {
                    countSuccess = 0
                    if (themeTotalData.size > 0) postHomeThemeData(position)
                    else {
                        // No theme arrived, so the flag is cleared to allow a retry, and an empty
                        // map is posted so the position is released.
                        themeTotalHasGet = false
                        homeStoreListThemeType.postValue(responseList)
                    }
                }
            })
    }


    /**
     * Takes the head of themeTotalData and removes it, so two calls never get the same theme.
     */
    internal fun postHomeThemeData(position: Int) {
        val iterator = themeTotalData.iterator()

        var themeInfo: ThemeItem? = null

        // The loop runs at most once; it only pulls out the first element.
        while (iterator.hasNext()) {
            themeInfo = iterator.next()
            iterator.remove()
            break
        }

        // An empty queue posts nothing.
        if (themeInfo == null) return


        val responseList = ArrayMap<Int, HomeMultiBean>()
        // Brand wins over store, and store over product; a theme with all three lists empty posts
        // an empty map.
        if (!themeInfo.brand.isNullOrEmpty()) {
            val response = HomeMultiBean().HomeThemeBrandBean(
                themeInfo.themeNo ?: "",
                themeInfo.link ?: "",
                themeInfo.title ?: "",
                themeInfo.brand?.toMutableList()
            )

            responseList.put(position, response)

        } else if (!themeInfo.store.isNullOrEmpty()) {

            val response = HomeMultiBean().HomeThemeStoreBean(
                themeInfo.themeNo ?: "",
                themeInfo.link ?: "",
                themeInfo.title ?: "",
                themeInfo.store?.toMutableList()
            )

            responseList.put(position, response)

        } else if (!themeInfo.product.isNullOrEmpty()) {

            val response = HomeMultiBean().HomeThemeProductBean(
                themeInfo.themeNo ?: "",
                themeInfo.link ?: "",
                themeInfo.title ?: "",
                themeInfo.product?.toMutableList()
            )

            responseList.put(position, response)
        }


        homeStoreListThemeType.postValue(responseList)

    }

    /**
     * Reloads one theme type and posts it at the given position; a response whose data is not a
     * ThemeItem posts nothing.
     */
    @Throws(Exception::class)
    fun refreshHomeThemeData(themeType: String, position: Int) {
        val location = DataLoader.Location(lat, lont)
        DataLoader.getInstance().getTheme(location, themeType)
            .subscribe({
                val item = it.data as? ThemeItem ?: return@subscribe
                // Only TT001 and TT002 are matched; every other type, including TT003, builds a
                // product bean.
                val response = when (themeType) {
                    HOME_BRAND_THEME_TYPE -> HomeMultiBean().HomeThemeBrandBean(
                        item.themeNo ?: "", item.link ?: "", item.title ?: "", item.brand?.toMutableList()
                    )
                    HOME_STORE_THEME_TYPE -> HomeMultiBean().HomeThemeStoreBean(
                        item.themeNo ?: "", item.link ?: "", item.title ?: "", item.store?.toMutableList()
                    )
                    else -> HomeMultiBean().HomeThemeProductBean(
                        item.themeNo ?: "", item.link ?: "", item.title ?: "", item.product?.toMutableList()
                    )
                }
                homeStoreListThemeType.postValue(ArrayMap<Int, HomeMultiBean>().apply { put(position, response) })
            }, {
                it.printStackTrace()
            }).apply {
                accept(this)
            }
    }


    fun onPageCollectCoupon(context: Context) {
        CommonApiLoader.onPageCollectCoupon("11")
            .subscribe({
                Log.d("HomeViewM", "onPageCollectCoupon:${it.data}")
            }, {
                it.printStackTrace()
            }).apply { accept(this) }
    }

    private val _homeNotice = MutableLiveData<HomeNoticeResponse?>()
    val homeNotice: MutableLiveData<HomeNoticeResponse?> = _homeNotice

    private val _firstShowNotice = MutableLiveData<Boolean>()

    /**
     * When the current notice started its auto-hide countdown; 0 means no countdown is open, so
     * onCleared saves nothing.
     */
    internal var _wmHomeUnReadNoticeTimeStamp = 0L
    /**
     * Length of the current countdown; onCleared subtracts the elapsed time from it.
     */
    private var _wmHomeNoticeDismissDelay = 10_000L
    /**
     * Id of the notice just selected for display; saved with the remaining time in onCleared.
     */
    private var _wmHomeUnReadNoticeId: String? = null

    /**
     * JSON of the whole read-id list including the new entry; it is written to storage only when
     * the notice is dismissed.
     */
    internal var _wmHomeNoticeId: String? = null

    /**
     * True while a notice is on screen; forEachHomeNotices and homeNoticeViewShow check it before
     * showing another.
     */
    internal val _showHomeNotice = SingleLiveEvent<Boolean>()
    val showHomeNotice: SingleLiveEvent<Boolean> = _showHomeNotice

    /**
     * Uses the cached notice list unless the cache is ten minutes old or more, or the city
     * changed, then sets up ten-minute polling.
     */
    fun getHomeNotice(lat: Double, lon: Double, city: String) {
        var doRequest = true

        val noticesData = GsonUtils.fromJson(GlobalVarUtils.getWmHomeNotices(), HomeNotices::class.java)

        if (noticesData != null) {
            // Example: cached at 09:00:00 and now 09:04:00 gives 240,000 ms, below 600,000, so the
            // cache is used; abs also forces a request when the clock is earlier than the cached
            // time.
            val timeDiff = System.currentTimeMillis() - noticesData.date
            doRequest = 600_000 <= abs(timeDiff)
            // An empty city never forces a request; any other city that differs from the cached
            // one does.
            if (!TextUtils.isEmpty(city) && city != noticesData.oldCity) doRequest = true
            Log.d("HomeViewM", "request:$doRequest timeDiff:$timeDiff city:$city oldCity:${noticesData.oldCity}")
        }

        try {
            if (doRequest) {
                DataLoader.getInstance().getHomeNotice(lat.toString(), lon.toString())
                    .subscribe({ response ->
                        response.data?.let { data ->
                            forEachHomeNotices(data)
                            GlobalVarUtils.setWmHomeNotices(
                                GsonUtils.toJson(HomeNotices(data, System.currentTimeMillis(), city))
                            )
                        }
                    }, {
                        it.printStackTrace()
                    })
            } else {
                // Safe only on the cache path, because doRequest can be false only when
                // noticesData was non-null.
                forEachHomeNotices(noticesData!!.notices)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Polling is restarted only when it does not exist yet or a real request was made; each
        // tick calls this method again with the same arguments.
        if (_intervalDisposable == null || doRequest) {
            _intervalDisposable?.dispose()
            _intervalDisposable = Observable.interval(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getHomeNotice(lat, lon, city) }
        }
    }

    /**
     * Picks at most one notice to show, records its id as seen, and schedules the display.
     */
    private fun forEachHomeNotices(data: ArrayList<HomeNoticeResponse>) {
        Log.d("HomeViewM", "待显示的内容ids:${data.map { it.id }}")

        // Never replaces a notice already on screen.
        if (_showHomeNotice.value == true) {
            Log.d("HomeViewM", "已经有一条在显示了")
            return
        }

        // Skips while the home page is not visible; the next poll or call tries again.
        if (getVisibleNow() == false) {
            Log.d("HomeViewM", "待用户回到首页再显示")
            return
        }

        // Once a notice is chosen, the next iteration schedules it and returns from the whole
        // method, not just the lambda.
        var hasUnRead = false
        data.forEach {
            if (hasUnRead) {
                homeNoticeViewShow()
                return
            }

            // Only frequency F001 notices are handled; every other frequency is skipped.
            when (it.frequency) {
                "F001" -> {
                    val idsData: HomeNoticeIds? =
                        GsonUtils.fromJson(GlobalVarUtils.getWmHomeNoticeIds(), HomeNoticeIds::class.java)

                    // No stored read ids: the first F001 notice becomes the one to show, with a
                    // fresh id list.
                    if (idsData == null) {
                        var newIds: HomeNoticeIds? = null
                        it.id?.let { _id ->
                            val ids = HomeNoticeIds()
                            ids.ids = arrayListOf(
                                HomeNoticeIds.HomeNoticeId(
                                    _id,
                                    System.currentTimeMillis().toString()
                                )
                            )

                            _wmHomeUnReadNoticeId = _id
                            newIds = ids
                        }
                        _wmHomeNoticeId = GsonUtils.toJson(newIds)

                        _homeNotice.value = it
                        hasUnRead = true
                    } else {
                        // Matches the notice id against the stored read ids; an unseen id is
                        // appended with the current time.
                        val filterArray = idsData.ids.filter { _it -> _it.id == it.id }
                        if (filterArray.isEmpty()) {
                            it.id?.let { _id ->
                                idsData.ids.add(
                                    HomeNoticeIds.HomeNoticeId(
                                        _id,
                                        System.currentTimeMillis().toString()
                                    )
                                )

                                _wmHomeUnReadNoticeId = _id
                            }
                            _wmHomeNoticeId = GsonUtils.toJson(idsData)

                            _homeNotice.value = it
                            hasUnRead = true
                        } else if (!isToday(filterArray[0].date, "dd/MM/yyyy")) {
                            it.id?.let { _id ->
                                val index = idsData.ids.indexOf(filterArray[0])
                                idsData.ids[index] =
                                    HomeNoticeIds.HomeNoticeId(_id, System.currentTimeMillis().toString())

                                _wmHomeUnReadNoticeId = _id
                            }
                            _wmHomeNoticeId = GsonUtils.toJson(idsData)

                            _homeNotice.value = it
                            hasUnRead = true
                        }

                    }
                }
                else -> {}
            }
        }

        // Also reached when nothing new was chosen; then it shows whatever _homeNotice already
        // holds.
        homeNoticeViewShow()
    }

    /**
     * Shows the current notice two seconds after scheduling; a new call cancels a timer still
     * pending.
     */
    private fun homeNoticeViewShow() {
        if (_showHomeNotice.value == true) {
            Log.d("HomeViewM", "已经有一条在显示了")
            return
        }

        _homeNotice.value?.let {
            val content = it.content ?: ""

            Log.d("HomeViewM", "准备显示的id:${it.id} 内容:$content")

            // Clearing first leaves at most one pending show timer.
            homeNoticesDisposable.clear()
            homeNoticesDisposable.add(
                Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Log.d("HomeViewM", "显示的内容:$content")

                        _showHomeNotice.value = true
                    })
        }

    }

    /**
     * Starts the auto-hide countdown for the notice on screen, normally 10 s, or the remaining
     * time saved by onCleared for the same id.
     */
    fun homeNoticeViewDismissTimer() {
        var dismissDelay = 10_000L

        _homeNotice.value?.let {
            it.id?.let { _noticeId ->
                val _oldUnReadNotice = GsonUtils.fromJson(GlobalVarUtils.getWmHomeUnReadNotice(), HomeUnReadNotice::class.java)
                // The saved value applies only when its id matches the current notice; otherwise
                // the default stays.
                if (_oldUnReadNotice != null && _oldUnReadNotice.id == _noticeId) dismissDelay =
                    _oldUnReadNotice.timeStamp
            }
        }

        // Recorded so onCleared can work out how much display time is left.
        _wmHomeUnReadNoticeTimeStamp = System.currentTimeMillis()
        _wmHomeNoticeDismissDelay = dismissDelay

        _homeNoticesDismissDisposable.clear()
        _homeNoticesDismissDisposable.add(
            Observable.timer(dismissDelay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("HomeViewM", "自动隐藏:$dismissDelay:${_wmHomeUnReadNoticeTimeStamp}:${_wmHomeUnReadNoticeId}")
                    homeNoticeViewDismissWithScroll()
                    // Read ids are saved here only for the default or shorter delays.
                    if (dismissDelay <= 10_000) {
                        _wmHomeNoticeId?.let { _id ->
                            Log.d("HomeViewM", "保存已读消息")
                            GlobalVarUtils.setWmHomeNoticeIds(_id)

                            _wmHomeUnReadNoticeTimeStamp = 0L
                        }
                    }
                })
    }

    /**
     * Hides the notice, cancels the auto-hide timer, saves the read ids and closes the countdown
     * so onCleared keeps no remaining time.
     */
    fun homeNoticeViewDismissWithScroll() {
        // Runs while the notice shows or the value was never set; an explicit false means it is
        // already hidden.
        if (_showHomeNotice.value != false) {
            Log.d("HomeViewM", "滚动隐藏")
            _showHomeNotice.postValue(false)

            _homeNoticesDismissDisposable.clear()

            _wmHomeNoticeId?.let { _id ->
                Log.d("HomeViewM", "保存已读消息")
                GlobalVarUtils.setWmHomeNoticeIds(_id)

                _wmHomeUnReadNoticeTimeStamp = 0L
            }
        }
    }

    /**
     * Starts as false, so notices wait until setVisibleNow(true).
     */
    private val _mVisiableNow = MutableLiveData<Boolean>(false)

    fun setVisibleNow(visible: Boolean) {
        _mVisiableNow.value = visible
    }

    fun getVisibleNow(): Boolean? {
        return _mVisiableNow.value
    }

    /**
     * Default home layout: nine block identities with sorts 0 to 8, parsed by getDefaultConfig.
     */
    private val configString =
        "[\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMFoucsAdvertise" + "\",\n" +
                "        \"sort\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMKingKongALine" + "\",\n" +
                "        \"sort\": 1\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMKingKong" + "\",\n" +
                "        \"sort\": 2\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMMerchantTheme" + "\",\n" +
                "        \"sort\": 3\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMCarouselAdvertise" + "\",\n" +
                "        \"sort\": 4\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMEatOnTime" + "\",\n" +
                "        \"sort\": 5\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMStoreTheme" + "\",\n" +
                "        \"sort\": 6\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMProductTheme" + "\",\n" +
                "        \"sort\": 7\n" +
                "    },\n" +
                "    {\n" +
                "        \"identity\": \"" + "WMNearStoreAdvertise" + "\",\n" +
                "        \"sort\": 8\n" +
                "    }" +
                "]"

    /**
     * Returns a new list on every call, parsed from configString with the utilcode GsonUtils.
     */
    fun getDefaultConfig(): ArrayList<ThemeItme> {
        return com.blankj.utilcode.util.GsonUtils.fromJson(
            configString,
            object : TypeToken<ArrayList<ThemeItme>>() {}.type
        )
    }

    /**
     * The two config keys are sent as one comma-separated string; the result is only logged.
     */
    fun findSystemConfigs() {
        mainLoader.getSystemConfigs("takeaway_store_associate_timeout,userapp_refresh_interval")
            .subscribe({
                Log.d("HomeViewM", "systemConfigs:${it.data}")
            }, {
                it.printStackTrace()
            })
    }

    data class ThemeData(
        val key: String,
        var value: String,
    )


    /**
     * One layout block: the identity of a home module and its sort order, as read from
     * configString.
     */
    data class ThemeItme(
        val identity: String,
        var sort: String,
    )
}

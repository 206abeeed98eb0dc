package com.chaos.superapp.home.viewmodel

import android.app.Application
import android.content.Context

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CategoryStoreListBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.MessageLoader
import com.chaos.superapp.R
import com.chaos.superapp.home.events.MessageEvent
import com.chaos.superapp.home.model.SearchAssociateBean
import com.chaos.superapp.home.model.SearchLoadingStatusEnum
import com.chaos.superapp.zcommon.net.DataLoader

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MerchantListViewModel(application: Application) :
    BaseRefreshViewModel<CategoryStoreListBean>(application) {
    private val mainLoader = DataLoader.getInstance()

    private var popularWords: SingleLiveEvent<BaseResponse<List<String>>>? = null
    private var busiScope: SingleLiveEvent<BaseResponse<List<BusiScopeBean>>>? = null
    private var storeList: SingleLiveEvent<BaseResponse<BaseListData<CategoryStoreListBean>>>? =
        null
    private var favStoreList: SingleLiveEvent<BaseResponse<BaseListData<StoreListBean>>>? = null

    var searchAssociateList: SingleLiveEvent<BaseResponse<List<SearchAssociateBean>>> =
        SingleLiveEvent()

    var searchLoadingStatus: SingleLiveEvent<SearchLoadingStatusEnum> = SingleLiveEvent()

    val storeMarkingType: SingleLiveEvent<List<MarkingTypeBean>> =
        SingleLiveEvent()

    var isGetAssiciate: Boolean = true
    var currentAssiciateKeyWord: String = ""
        private set

    var pageNum = 1
    private var pageSize = 10
    var sortCondition = ""
    var selectSort = ""
    var selectedMarkingCount = 0
    val selectedMarkingList = arrayListOf<MarkingTypeBean>()

    var mKingKongNo = ""

    var kkStoreList: SingleLiveEvent<BaseResponse<BaseListData<CategoryStoreListBean>>> =
        SingleLiveEvent()

    /**
     * Calls onCleared directly. The filter and sort state is then reset and the poll is stopped
     * even while the owner keeps this instance.
     */
    fun onDestory() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        sortCondition = ""
        selectSort = ""
        selectedMarkingList.clear()
        selectedMarkingCount = 0
        // Stops a location poll still pending from checkLocationAndGet, so it cannot call its
        // callback after teardown.
        firstGetSubscription?.unsubscribe()
    }

    //当第一次获取到定位地址的时候获取列表信息
    fun checkLocationAndGet(method: () -> Unit, errorStr: String) {
        // Polls every 500 ms, with the first tick at once, for a non-zero latitude. It prefers the
        // user's selected address and falls back to the device location. The selected address is
        // re-read on every tick.
        firstGetSubscription = Observable.interval(0L, 500L, TimeUnit.MILLISECONDS).flatMap {
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) {
                Observable.just(obj2Double(GlobalVarUtils.selecttedAddressLat))
            } else {
                Observable.just(obj2Double(GlobalVarUtils.currentLat))
            }
        }
            .takeUntil(Observable.timer(8, TimeUnit.SECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A latitude of 0.0 counts as "not located yet". Any other value, even a real
                // coordinate near the equator, ends the polling.
                if (it != 0.0) {
                    // Unsubscribes before calling method(), so method runs at most once and the
                    // timeout completion no longer fires.
                    firstGetSubscription?.unsubscribe()
                    method()
                }
            }, {
                getRpcErrorInfo?.postValue(errorStr)
            }, {
                getRpcErrorInfo?.postValue(errorStr)
            })
    }

    /**
     * Assigned each time checkLocationAndGet is called. A second call replaces the reference
     * without stopping the earlier poll.
     */
    private var firstGetSubscription: Subscription? = null

    fun getStoreList(businessCode: String) {
        // The selected address wins when its name is non-empty. Otherwise the current device
        // position is used. The same rule is repeated in every request method.
        val lat = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLat else GlobalVarUtils.currentLat
        )
        val lont = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLont else GlobalVarUtils.currentLont
        )
        val marketTypes = arrayListOf<String>()
        val storeFeatures = arrayListOf<String>()
        // Flattens the selected filters into two value lists keyed by "marketingTypes" and
        // "storeFeature". Other keys are ignored. A param whose value is null is sent as "".
        selectedMarkingList.forEach {
            if (it.key == "marketingTypes" && !it.params.isNullOrEmpty()) {
                it.params?.let { params -> marketTypes.addAll(params.map { p -> p.value ?: "" }) }
            }
            if (it.key == "storeFeature" && !it.params.isNullOrEmpty()) {
                it.params?.let { params -> storeFeatures.addAll(params.map { p -> p.value ?: "" }) }
            }
        }
        mainLoader.queryCategoryStoreList(
            pageNum.toString(), pageSize.toString(), selectSort,
            businessCode, lat, lont, marketTypes, storeFeatures
        ).subscribe({
            // storeList stays null until getLiveDataStoreList has been called, and a result posted
            // before that is dropped. The same holds for popularWords, busiScope and favStoreList.
            storeList?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()
    }

    fun getKKStoreList(id: String, context: Context) {
        val lat = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLat else GlobalVarUtils.currentLat
        )
        val lont = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLont else GlobalVarUtils.currentLont
        )
        val marketTypes = arrayListOf<String>()
        val storeFeatures = arrayListOf<String>()
        selectedMarkingList.forEach {
            if (it.key == "marketingTypes" && !it.params.isNullOrEmpty()) {
                it.params?.let { params -> marketTypes.addAll(params.map { p -> p.value ?: "" }) }
            }
            if (it.key == "storeFeature" && !it.params.isNullOrEmpty()) {
                it.params?.let { params -> storeFeatures.addAll(params.map { p -> p.value ?: "" }) }
            }
        }
        val language = GlobalVarUtils.lang
        // Maps the app language to a locale tag for the request. Chinese becomes "zh-CN" and Khmer
        // becomes "km-KH". Any other language, or an unset one, becomes "en-US".
        val lang = if (!language.isNullOrEmpty()) {
            if (language == context.getString(R.string.language_zh)) {
                "zh-CN"
            } else if (language == context.getString(R.string.language_khmer)) {
                "km-KH"
            } else {
                "en-US"
            }
        } else {
            "en-US"
        }
        mainLoader.queryKKStoreList(
            pageNum.toString(),
            pageSize.toString(),
            id, mKingKongNo, lang, selectSort, lat, lont, marketTypes, storeFeatures
        ).subscribe({
            kkStoreList.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()

    }


    fun getMarkingFilterParam() {
        val lat = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLat else GlobalVarUtils.currentLat
        )
        val lont = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLont else GlobalVarUtils.currentLont
        )
        mainLoader.queryMarkingFilter(
            lat, lont
        ).subscribe({
            storeMarkingType.postValue(it.data)
        }, {
            it.printStackTrace()
            // On failure an empty list is posted, so observers always get a value and can clear
            // the filter UI.
            storeMarkingType.postValue(emptyList())
        }).accept()
    }

    fun updateMessageCount() {
        MessageLoader.getInstance().messageCount().subscribe({
            var msgCount = 0
            if (it.data != null) {
                try {
                    // unRendNumber is parsed as an integer. A missing response or a non-numeric
                    // value leaves the count at 0.
                    msgCount = Integer.valueOf(it.data.unRendNumber)
                } catch (ignore: Exception) {
                    // an unparsable count is treated as 0
                }
            }
            // The event is posted before the global count is updated, so a subscriber reading
            // GlobalVarUtils.messageCount inside the handler sees the previous value.
            EventBus.getDefault().post(
                MessageEvent(msgCount)
            )
            GlobalVarUtils.messageCount = msgCount
        }, {
        }).accept()
    }


    /**
     * There is no lower bound. Decrementing from 1 gives 0 or below, which is then sent as the
     * page number.
     */
    fun opePageNum(add: Boolean) {
        if (add) {
            pageNum++
        } else {
            pageNum--
        }
    }

    fun getPopularWords(
        province: String,
        district: String,
        latitude: String,
        longitude: String
    ) {
        mainLoader.getPopularWords(
            province, district,
            latitude, longitude
        ).subscribe({
            popularWords?.postValue(it as BaseResponse<List<String>>)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()
    }

    fun getLiveDataPopular() : SingleLiveEvent<BaseResponse<List<String>>>? {
        popularWords = createLiveData(popularWords)
        return this.popularWords
    }

    fun getBusiScope() {
        mainLoader.getBusiScope().subscribe({
            busiScope?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()
    }

    @Throws(Exception::class)
    fun getFavStores(pageNum: String, pageSize: String) {
        mainLoader.getFavoriteStores(pageNum, pageSize).subscribe({
            favStoreList?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()
    }

    fun getSearchAssociate(keyword: String) {
        // The keyword is stored before the request is made, so responses can be matched against
        // the latest typed keyword.
        currentAssiciateKeyWord = keyword

        // An empty keyword skips the request. It posts COMPLETED and an empty response whose data
        // is null, which clears suggestions.
        if (keyword.isEmpty()) {
            searchLoadingStatus.postValue(SearchLoadingStatusEnum.COMPLETED)
            searchAssociateList.postValue(BaseResponse("", "", null))
            return
        }

        searchLoadingStatus.postValue(SearchLoadingStatusEnum.LOADING)
        val lat = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLat else GlobalVarUtils.currentLat
        )
        val lont = obj2Double(
            if (!GlobalVarUtils.selecttedAddress.isNullOrEmpty()) GlobalVarUtils.selecttedAddressLont else GlobalVarUtils.currentLont
        )
        // GlobalVarUtils.lang is passed raw here, unlike getKKStoreList, which maps it to a locale
        // tag first. The request is cancelled by onCleared, and a reply for a keyword that is no
        // longer the latest is dropped.
        accept(mainLoader.getSearchAssociate(lat, lont, keyword, GlobalVarUtils.lang)
            .subscribe({
                if (keyword == currentAssiciateKeyWord) {
                    searchLoadingStatus.postValue(SearchLoadingStatusEnum.COMPLETED)
                    searchAssociateList.postValue(it)
                }
            }, {
                it.printStackTrace()
                // A failure looks the same to observers as an empty keyword: COMPLETED and a
                // response with null data.
                if (keyword == currentAssiciateKeyWord) {
                    searchLoadingStatus.postValue(SearchLoadingStatusEnum.COMPLETED)
                    searchAssociateList.postValue(BaseResponse("", "", null))
                }
            }))
    }

    /**
     * Creates the LiveData lazily on first access. The fetch method only posts once this has been
     * called.
     */
    fun getLiveDataFavStores() : SingleLiveEvent<BaseResponse<BaseListData<StoreListBean>>>? {
        favStoreList = createLiveData(favStoreList)
        return favStoreList
    }

    fun getLiveDataStoreList() : SingleLiveEvent<BaseResponse<BaseListData<CategoryStoreListBean>>>? {
        storeList = createLiveData(storeList)
        return storeList
    }

    fun getLiveDataBusiScope() : SingleLiveEvent<BaseResponse<List<BusiScopeBean>>>? {
        busiScope = createLiveData(busiScope)
        return this.busiScope
    }
}

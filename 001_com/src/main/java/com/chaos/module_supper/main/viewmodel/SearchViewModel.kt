/*
 * Runs the search screen's network requests for the food, shop and life tabs and for keyword
 * suggestions, and publishes the results through live data that the UI observes. Each tab has two
 * calls. The full search publishes the result list and sets the tab's count. The TotalCount
 * variant asks for page "1" of size "1" and only updates the count, keeping its own Disposable so
 * that a new call cancels the previous one. Food searches and suggestions use the selected
 * address's coordinates when an address is set, otherwise the current location. Suggestion results
 * are shown only if they still match the latest keyword.
 */
package com.chaos.module_supper.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_supper.main.model.GoodsSearchBean
import com.chaos.module_supper.main.model.Location
import com.chaos.module_supper.main.model.SearchAssociateBean
import com.chaos.module_supper.main.model.SearchLoadingStatusEnum
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.disposables.Disposable

class SearchViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Food, life and suggestion requests go through this instance, while both shop searches call
     * SpApiLoader.getStoreList directly.
     */
    private val mainLoader = SpApiLoader.instance()
    /**
     * Stays null until getLiveDataShopStoreListV2 is called, and searchShop posts to it with ?.,
     * so shop results are dropped if that getter was never called.
     */
    var shopProductBean: SingleLiveEvent<BaseResponse<GoodsSearchBean>>? = null


    /**
     * searchShop v2
     */
    fun getLiveDataShopStoreListV2(): SingleLiveEvent<BaseResponse<GoodsSearchBean>>? {
        // The field is replaced with the returned event, so observers must take it from this
        // getter's return value before searchShop results arrive.
        this.shopProductBean = createLiveData(shopProductBean)
        return this.shopProductBean
    }

    /**
     * Written only by searchFood, with value rather than postValue.
     */
    private val _searchProductList =
        MutableLiveData<BaseResponse<BaseListData<SearchStoreProductListBean>>>()
    val searchProductList: MutableLiveData<BaseResponse<BaseListData<SearchStoreProductListBean>>> =
        _searchProductList

    //搜索结果
    var searchDatas: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse<BaseListData<RecommendDataBean>>("", "", null))

    //美食未读消息数量
    var mFoodTabUnreadCount = SingleLiveEvent<Int>()

    //购物未读消息数量
    var mShopTabUnreadCount = SingleLiveEvent<Int>()

    //生活未读消息数量
    var mLifeTabUnreadCount = SingleLiveEvent<Int>()

    /**
     * Holds the last keyword passed to getSearchAssociate, including the empty string, and decides
     * which suggestion responses are still current.
     */
    private var _currentAssiciateKeyWord = ""
    val currentAssiciateKeyWord get() = _currentAssiciateKeyWord

    var searchAssociateList = SingleLiveEvent<BaseResponse<List<SearchAssociateBean>>>()

    var searchLoadingStatus = SingleLiveEvent<SearchLoadingStatusEnum>()

    //是否要请求联想
    var isGetAssiciate = true
    /**
     * Each field holds the one pending count request for its tab and is disposed both before a
     * replacement starts and in onCleared.
     */
    var mSearchFoodListTotalCountDisposable: Disposable? = null
    var mSearchShopListTotalCountDisposable: Disposable? = null
    var mSearchLifeListTotalCountDisposable: Disposable? = null
    override fun onCleared() {
        super.onCleared()
        mSearchFoodListTotalCountDisposable?.dispose()
        mSearchShopListTotalCountDisposable?.dispose()
        mSearchLifeListTotalCountDisposable?.dispose()
    }

    //美食搜索
    fun searchFood(
        searchType: String,
        pageNum: String,
        pageSize: String,
        keyword: String
    ) {
        // The selected-address coordinates are used only when the selected address is non-null and
        // non-empty; searchFoodTotalCount and getSearchAssociate repeat the same choice.
        val lat = (
            if (GlobalVarUtils.getSelecttedAddress().isNullOrEmpty()) GlobalVarUtils.getCurrentLat() else
                GlobalVarUtils.getSelecttedAddressLat()
        ).obj2Double()
        val lnt = (
            if (GlobalVarUtils.getSelecttedAddress().isNullOrEmpty()) GlobalVarUtils.getCurrentLont() else
                GlobalVarUtils.getSelecttedAddressLont()
        ).obj2Double()
        accept(mainLoader.searchProductList(
            searchType,
            pageNum,
            pageSize,
            keyword,
            lat,
            lnt
        )
            .subscribe({
                // Any exception while reading total, such as from missing data, is swallowed so
                // that the list below is still published.
                try {
                    // Because this assigns value, the subscribe callback must run on the main
                    // thread.
                    mFoodTabUnreadCount.value = it.data.total
                } catch (e: Exception) {
                }
                _searchProductList.value = it
            }, {
                it.printStackTrace()
                // Failures are logged and their message posted to getRpcErrorInfo, and the tab
                // count keeps its previous value.
                getRpcErrorInfo?.postValue(it.message)
            })
        )
    }

    //  pageNum pageSize  都是 1，只获取 unreadCount
    fun searchFoodTotalCount(
        searchType: String,
        keyword: String,
    ) {
        // Cancelling first means only the newest keyword's count can reach the tab. If "ab" then
        // "abc" are requested quickly, a late reply for "ab" is never delivered.
        mSearchFoodListTotalCountDisposable?.dispose()
        val lat = (
            if (GlobalVarUtils.getSelecttedAddress().isNullOrEmpty()) GlobalVarUtils.getCurrentLat() else
                GlobalVarUtils.getSelecttedAddressLat()
        ).obj2Double()
        val lnt = (
            if (GlobalVarUtils.getSelecttedAddress().isNullOrEmpty()) GlobalVarUtils.getCurrentLont() else
                GlobalVarUtils.getSelecttedAddressLont()
        ).obj2Double()
        // Asking for a one-item page keeps the response small; only data.total is read from it.
        mSearchFoodListTotalCountDisposable = mainLoader.searchProductList(
            searchType,
            "1",
            "1",
            keyword,
            lat,
            lnt
        ).subscribe({
                try {
                    mFoodTabUnreadCount.value = it.data.total
                } catch (e: Exception) {
                }
            }, {
                // Count errors are only printed, with no error event, so the tab keeps its old
                // count.
                it.printStackTrace()
            })
    }


    fun searchShop(
        startPrice: String,
        endPrice: String,
        orderType: String,
        storeNo: String,
        pageNum: String,
        pageSize: String,
        keyword: String,
        categoryId: String,
        brandId: String,
        productCategoryIds: List<String>
    ) {
        accept(SpApiLoader.getStoreList(
            startPrice,
            endPrice,
            orderType,
            storeNo,
            pageNum,
            pageSize,
            keyword,
            categoryId,
            brandId,
            productCategoryIds
        ).subscribe({
                // total is nullable here; a null total leaves mShopTabUnreadCount unchanged, and
                // the response is still posted.
                var total = (it as BaseResponse<GoodsSearchBean>).data.total
                total?.let { it ->
                    mShopTabUnreadCount.value = it
                }
                shopProductBean?.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
        )
    }

    fun searchShopTotalCount(
        startPrice: String,
        endPrice: String,
        orderType: String,
        storeNo: String,
        keyword: String,
        categoryId: String,
        brandId: String,
        productCategoryIds: List<String>
    ) {
        // Same cancel-then-replace rule as searchFoodTotalCount, applied to the shop tab.
        mSearchShopListTotalCountDisposable?.dispose()
        mSearchShopListTotalCountDisposable = SpApiLoader.getStoreList(
            startPrice,
            endPrice,
            orderType,
            storeNo,
            "1",
            "1",
            keyword,
            categoryId,
            brandId,
            productCategoryIds
        ).subscribe({
                // Only the total is read, under the same null rule as searchShop.
                val total =
                    (it as BaseResponse<GoodsSearchBean>).data.total
                total?.let { it ->
                    mShopTabUnreadCount.value = it
                }
            }, {
                it.printStackTrace()
            })
    }


    //生活搜索
    fun searchLife(keyword: String, pageNum: String, location: Location) {
        // Only the page number is given here; searchLifeTotalCount passes "1" both for the page
        // and for a fourth argument.
        accept(mainLoader.groupSearch(keyword, pageNum, location)
            .subscribe({
                try {
                    // A null data yields a null total, which is set on the count as is.
                    mLifeTabUnreadCount.value = it.data?.total
                } catch (e: Exception) {
                }
                // Published with postValue, so this line can run on any thread.
                searchDatas?.postValue((it as com.chaos.net_utils.net.BaseResponse<BaseListData<RecommendDataBean>>))
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
        )
    }

    fun searchLifeTotalCount(
        keyword: String,
        location: Location,
    ) {
        // Same cancel-then-replace rule, applied to the life tab.
        mSearchLifeListTotalCountDisposable?.dispose()
        mSearchLifeListTotalCountDisposable = mainLoader.groupSearch(keyword, "1", location, "1")
            .subscribe({
                try {
                    mLifeTabUnreadCount.value = it.data?.total
                } catch (e: Exception) {
                }
            }, {
                it.printStackTrace()
            })
    }

    fun getSearchAssociate(keyword: String) {
        // The keyword is recorded before anything else, so replies for any earlier keyword fail
        // the check below, even when this call returns early.
        _currentAssiciateKeyWord = keyword
        // An empty keyword sends no request; it marks loading complete and posts an empty response
        // to clear the suggestion list.
        if (keyword.isEmpty()) {
            searchLoadingStatus.postValue(SearchLoadingStatusEnum.COMPLETED)
            searchAssociateList.postValue(BaseResponse("", "", null))
            return
        }
        // LOADING is posted before the request and is replaced by COMPLETED only through a reply
        // for the current keyword or through the empty-keyword path.
        searchLoadingStatus.postValue(SearchLoadingStatusEnum.LOADING)
        val lat = (
            if (GlobalVarUtils.getSelecttedAddress().isNullOrEmpty()) GlobalVarUtils.getCurrentLat() else
                GlobalVarUtils.getSelecttedAddressLat()
        ).obj2Double()
        val lnt = (
            if (GlobalVarUtils.getSelecttedAddress().isNullOrEmpty()) GlobalVarUtils.getCurrentLont() else
                GlobalVarUtils.getSelecttedAddressLont()
        ).obj2Double()
        // This subscription is passed to accept(), so it is cancelled by onCleared; overlapping
        // keywords can return out of order, so currentAssiciateKeyWord is checked before showing
        // a result.
        accept(mainLoader.getSearchAssociate(lat, lnt, keyword, GlobalVarUtils.getLang())
            .subscribe({
                // If "pi" and then "piz" are requested and the "pi" reply arrives last, it fails
                // this match and changes neither the list nor the status.
                if (keyword == _currentAssiciateKeyWord) {
                    searchLoadingStatus.postValue(SearchLoadingStatusEnum.COMPLETED)
                    searchAssociateList.postValue(it)
                }
            }, {
                it.printStackTrace()
                // A failure for the current keyword still ends loading and clears the list, so the
                // UI does not stay in the LOADING state.
                if (keyword == _currentAssiciateKeyWord) {
                    searchLoadingStatus.postValue(SearchLoadingStatusEnum.COMPLETED)
                    searchAssociateList.postValue(BaseResponse("", "", null))
                }
            })
        )
    }
}

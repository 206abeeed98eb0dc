/*
 * Runs the search screen's store and product queries through DataLoader, taking coordinates from
 * either the selected address or the current location, and publishes each result to its own
 * LiveData. Plain store and product searches share one loader call told apart by searchType. Topic
 * searches pick a loader method by comparing searchType to the two type constants. A failed query
 * prints its stack trace and posts the message to getRpcErrorInfo. Keywords are kept in
 * GlobalVarUtils.searchHistory as a comma-joined list, newest first and capped at five entries.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.SearchMultiBean
import com.chaos.superapp.zcommon.net.DataLoader

class SearchMerchantViewModel(application: Application) : BaseRefreshViewModel<SearchMultiBean>(application) {

    /**
     * Each private LiveData below is exposed through a public property bound to the same instance,
     * one pair per kind of search result.
     */
    private val _searchStoreList =
        MutableLiveData<BaseResponse<BaseListData<SearchStoreProductListBean>>>()
    val searchStoreList: MutableLiveData<BaseResponse<BaseListData<SearchStoreProductListBean>>> =
        _searchStoreList

    private val _searchProductList =
        MutableLiveData<BaseResponse<BaseListData<SearchStoreProductListBean>>>()
    val searchProductList: MutableLiveData<BaseResponse<BaseListData<SearchStoreProductListBean>>> =
        _searchProductList

    private val _searchStoreTopicList = MutableLiveData<BaseResponse<ArrayList<ActivityStoreBean>>>()
    val searchStoreTopicList: MutableLiveData<BaseResponse<ArrayList<ActivityStoreBean>>> =
        _searchStoreTopicList

    private val _searchProductTopicList = MutableLiveData<BaseResponse<ArrayList<ActivityProductBean>>>()
    val searchProductTopicList: MutableLiveData<BaseResponse<ArrayList<ActivityProductBean>>> =
        _searchProductTopicList

    private var mainLoader = DataLoader.getInstance()

    var searchKey = MutableLiveData<String>()

    /**
     * Not read by the search methods, whose own pageSize parameter shadows this field.
     */
    val pageSize = 8

    /**
     * Compared against searchType in searchStoreProductListTopic to choose the store or product
     * topic call.
     */
    val searchStoreType = "store"
    val searchProductType = "product"

    /**
     * Forwards to onCleared, which here only runs the base class cleanup.
     */
    fun onDestory() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()

    }


    /**
     * 搜索商户
     */
    fun searchStoreList(searchType: String, pageNum: String, pageSize: String, keyword: String,filterParams:Map<String,Any>?=null) =
        mainLoader.searchStoreProductList(searchType, pageNum, pageSize, keyword,filterParams, obj2Double(if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat),obj2Double(
            if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont)).subscribe({
            // Assigned through value, which LiveData allows only on the main thread; the topic
            // searches below use postValue instead.
            _searchStoreList.value = it
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()

    /**
     * 搜索商品
     */
    fun searchProductList(searchType: String, pageNum: String, pageSize: String, keyword: String,filterParams:Map<String,Any>?=null) =
        mainLoader.searchStoreProductList(searchType, pageNum, pageSize, keyword,filterParams, obj2Double(if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat),obj2Double(
            if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont)).subscribe({
            _searchProductList.value = it
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        }).accept()

    /**
     * 搜索商户专题或商品专题
     */
    fun searchStoreProductListTopic(searchType: String, pageNum: String, pageSize: String, keyword: String,filterParams:Map<String,Any>?=null,topicNo:String="") {
       // Only the product type reaches this call. As in the other searches, coordinates come from
       // the selected address unless it is null or empty, in which case the current location is
       // used.
       if (searchType == searchProductType){ mainLoader.searchProductListTopic(searchType, pageNum, pageSize, keyword,filterParams, obj2Double(if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat),obj2Double(
           if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont),topicNo).subscribe({
           _searchProductTopicList.postValue(it)
       }, {
           it.printStackTrace()
           getRpcErrorInfo?.postValue(it.message)
       }).accept() }

        // Checked independently of the product case; a searchType matching neither constant starts
        // no request.
        if (searchType == searchStoreType){ mainLoader.searchStoreListTopic(searchType, pageNum, pageSize, keyword,filterParams, obj2Double(if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat),obj2Double(
           if (GlobalVarUtils.selecttedAddress?.isEmpty() != false) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont),topicNo).subscribe({
           _searchStoreTopicList.postValue(it)
       }, {
           it.printStackTrace()
           getRpcErrorInfo?.postValue(it.message)
       }).accept() }
    }

    fun insertHistory(keyword:String){
        // An empty keyword leaves the history untouched.
        if (keyword.isEmpty())return
        val hisVal = GlobalVarUtils.searchHistory
        // An empty history splits into one empty string, so its size counts as 1.
        val stringList = hisVal.split(",")
        var booleanInit = false
        stringList.forEach{
            if (it == keyword){
                booleanInit = true
            }
        }
        if (!booleanInit){
            // Below five entries the keyword is just prepended; an empty history becomes the
            // keyword alone, with no leading comma.
            if (stringList.size < 5){
                if (hisVal.isEmpty()){
                    GlobalVarUtils.searchHistory = keyword
                }else{
                    GlobalVarUtils.searchHistory = keyword+","+GlobalVarUtils.searchHistory
                }

            }else{
               // At five or more entries the last one is dropped: "f" into "a,b,c,d,e" gives
               // "f,a,b,c,d".
               GlobalVarUtils.searchHistory = keyword+","+GlobalVarUtils.searchHistory.substringBeforeLast(",")
            }
        }else{
            // A keyword already present moves to the front: it is taken out of the list and
            // prepended. Example: "b" into "a,b,c" gives "b,a,c".
            GlobalVarUtils.searchHistory = (listOf(keyword)+stringList.filter{ it != keyword }).joinToString(",")
        }

    }
}

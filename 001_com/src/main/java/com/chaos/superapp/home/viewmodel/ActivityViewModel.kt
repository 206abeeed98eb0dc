/*
 * Loads an activity page and its paged category content for the current coordinates, and exposes
 * the results as SingleLiveEvents. Each request goes through the DataLoader singleton, is
 * subscribed and passed to accept, and its result is posted to an event. Many events live in
 * ArrayMaps keyed by a caller-supplied string. A caller has to put an event under a key before
 * requesting, because the safe calls skip posting when the key is absent. getActivityDetail loads
 * the first page and fills firstData and categoryList. fetchActivityChildData then reads the
 * filter fields set beforehand (selectScope, selectSort, selectedMarkingList) to page through one
 * category.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import android.util.ArrayMap
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.home.model.ActivityBean.CategoryNameBean
import com.chaos.superapp.zcommon.net.DataLoader

class ActivityViewModel(var context: Application) : BaseViewModel(context) {


    private var mainLoader = DataLoader.getInstance()
    val pageSize = 20
    /**
     * Maps a key to the event that receives child pages from fetchActivityChildData. Entries are
     * created by the caller, not here.
     */
    var categoryDataMap = ArrayMap<String, SingleLiveEvent<BaseResponse<ActivityBean?>>>()
    val CATEGORY_NO_DEFAULT = "all"
    var categoryList = ArrayMap<String, ArrayList<CategoryNameBean>>()
    var firstData = ArrayMap<String, ActivityBean?>()
    var topicSource: String = ""
    var lat = 0.0
    var lon = 0.0
    /**
     * These initial values are restored by onDestory, so the two places must stay in sync.
     */
    var cuisine1Default: Int = 0
    var cuisine2Default: Int = -1
    var selectScope: String = ""
    var showStoreFilter: Boolean = false //筛选开关
    val selectedMarkingList = ArrayList<MarkingTypeBean>()
    var selectedPos: Int = 0
    var selectedMarkingCount: Int = 0
    var sortCondition: String = ""
    var selectSort: String = ""

    val categoryEvent = ArrayMap<String, SingleLiveEvent<List<CategoryNameBean>?>>()
    val pageTypeEvent = ArrayMap<String, SingleLiveEvent<String?>>()//页面类型
    val errorEvent = ArrayMap<String, SingleLiveEvent<String?>>()//错误信息
    var busiScopeEvent = SingleLiveEvent<BaseResponse<List<BusiScopeBean?>?>?>()
    val storeMarkingTypeEvent = SingleLiveEvent<List<MarkingTypeBean?>?>()
    val resetFilterEvent = SingleLiveEvent<Int>()

    /**
     * Calls onCleared first, then puts every filter field back to its declared default so a later
     * page starts unfiltered.
     */
    fun onDestory() {
        this@ActivityViewModel.onCleared()
        cuisine1Default = 0
        cuisine2Default = -1
        selectScope = ""
        selectedMarkingList.clear()
        selectedMarkingCount = 0
        sortCondition = ""
        selectSort = ""
    }

    fun getActivityDetail(key: String, topicNo: String) {
        // Always asks for page 1 with pageSize items. Later pages come from
        // fetchActivityChildData.
        val requestActivity = mainLoader.activityDetail(
            topicNo,"", lat,lon,
            "1", pageSize.toString()
        )
        accept(requestActivity.subscribe({
            if (it.data == null) {
                showErrorEvent?.call()
                return@subscribe
            }
            // A page with no image and null products, stores and brands counts as unusable and is
            // shown as an error.
            if (it.data!!.image.isNullOrEmpty() && it.data!!.products == null && it.data!!.storesV2 == null && it.data!!.brands == null) {
                showErrorEvent?.call()
                return@subscribe
            }
            // Elvis binds before &&, so a null showCategoryBar means false. Example: 3 products
            // with the flag true shows the bar, while 0 products hides it.
            var isShowCategoryBar = (it.data?.products?.list?.size ?: 0) > 0 && it.data?.showCategoryBar ?: false
            if(isShowCategoryBar) {
                //添加一组“全部”分类
                var categoryList = java.util.ArrayList<ActivityBean.CategoryNameBean>()
                var allCategory = context.getString(R.string.all_scope)
                // The synthetic "all" tab always comes first, followed by the server's categories
                // in order.
                categoryList.add(ActivityBean.CategoryNameBean(name = allCategory, categoryNo = CATEGORY_NO_DEFAULT))
                it.data?.categoryList?.forEach(){
                    categoryList.add(it)
                }
                // The local list shadows the field, so this. is needed to store it under the key.
                this.categoryList[key] = categoryList
                categoryEvent[key]?.postValue(categoryList)
            }else {
                categoryEvent[key]?.postValue(emptyList())
            }
            showStoreFilter = it.data?.showBusiness ?: false
            pageTypeEvent[key]?.postValue(it.data?.type)
            topicSource = it.data?.buildTopicFrom?.code ?: ""

            // Stored by topicNo, not key. The error handler below checks it to tell a first-load
            // failure from a later one.
            firstData[topicNo] = it.data
        }, {
            it.printStackTrace()
            // With no earlier success for this topic, the whole page shows an error. Otherwise the
            // message is posted and the tab bar is emptied.
            if (firstData[topicNo] == null) {
                showErrorEvent?.call()
            } else {
                errorEvent[key]?.postValue(it.message)
                //失败的情况下 让tab栏隐藏
                categoryEvent[key]?.postValue(emptyList())
            }
        }))
    }

    /**
     * 获取子tab数据
     */
    fun fetchActivityChildData(key: String,topicNo: String, categoryNo: String, productSort: String, pageNum: String) {
        val marketingTypeId = java.util.ArrayList<String>()
        val storeFeatures = java.util.ArrayList<String>()

        // Flattens the params of the selected markings into two request lists. A null param value
        // is sent as an empty string.
        selectedMarkingList.forEach {
            if(it.key == "marketingTypes"){
                if(!it.params.isNullOrEmpty()) {
                    marketingTypeId.addAll(it.params!!.map { it.value ?: "" })
                }
            }
            if(it.key == "storeFeature") {
                if(!it.params.isNullOrEmpty()) {
                    storeFeatures.addAll(it.params!!.map { it.value ?: "" })
                }
            }
        }

        val requestActivity = mainLoader.activityChildDetail(
            topicNo, categoryNo,lat,lon,
            pageNum, pageSize.toString(),selectScope, selectSort, marketingTypeId, storeFeatures, productSort
        )

        accept(requestActivity.subscribe({
            if (it.data == null) {
                showEmptyEvent?.call()
                return@subscribe
            }
            categoryDataMap[key]?.postValue(it as BaseResponse<ActivityBean?>)
            // pageNum has to parse as an integer, or toInt throws NumberFormatException.
            resetFilterEvent.postValue(pageNum.toInt())
        }, {
            it.printStackTrace()
            errorEvent[key]?.postValue(it.message)

        }))
    }

    fun getBusiScope() {
        val busiScope = mainLoader.getBusiScope()
        //订阅请求结果
        accept(busiScope.subscribe({
            busiScopeEvent.postValue(it as BaseResponse<List<BusiScopeBean?>?>)
        }, {
            it.printStackTrace()
            // Failures are reported through the base class's getRpcErrorInfo event, not
            // errorEvent.
            getRpcErrorInfo?.postValue(it.message)
        }))
    }

    fun getMarkingFilterParam() {
        val requestStoreFilter = mainLoader.queryMarkingFilter(lat, lon)
        accept(requestStoreFilter.subscribe({
            storeMarkingTypeEvent.postValue(it.data)

        }, {
            it.printStackTrace()
            // A failure posts an empty list, so observers get a value on either outcome.
            storeMarkingTypeEvent.postValue(emptyList())

        }))
    }
}

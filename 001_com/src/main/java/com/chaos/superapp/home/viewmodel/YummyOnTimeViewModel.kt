/*
 * Loads nearby "eat on time" store listings for a screen and holds that screen's filter state.
 * getOnTimeDetail fetches page 1 for every scope, adds its stores to firstData and posts the
 * response and its operations list. fetchOnTimeChildData fetches any page for one scope and posts
 * the result tagged with that scope. Both requests send the current lat and lon, so the caller
 * must set these before calling.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import android.util.ArrayMap
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.module_common_business.model.EatOnTimeMoreResponse
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.zcommon.net.DataLoader

class YummyOnTimeViewModel(context: Application) : BaseViewModel(context) {
    var context = context
    var lat: Double = 0.0//纬度
    var lon: Double = 0.0//经度
    private var mainLoader = DataLoader.getInstance()
    val pageSize = 20
    var categoryDataMap = ArrayMap<String, SingleLiveEvent<BaseResponse<ActivityBean>>>()
    /**
     * fetchOnTimeChildData turns this value into an empty scope, so the request has no scope
     * filter, but listEvent still reports "all".
     */
    val CATEGORY_NO_DEFAULT = "all"//代表全部，默认分类ID

    /****首页显示参数****/
    var cuisine1Default = 0//默认显示筛选条件
    var cuisine2Default = -1//默认显示筛选条件
    var selectScope = "" //选择的筛选范围
    val selectedMarkingList: ArrayList<MarkingTypeBean> = ArrayList() //Marking筛选列表
    var selectedMarkingCount = 0//选中的Marking筛选数量
    var sortCondition = ""//Offer筛选条件值
    var selectSort = ""//Offer选中的筛选condition
    var titleStr = ""//标题字符串
    var showStoreFilter = false
    var selectedPos: Int = 0
    /**
     * Only getOnTimeDetail adds to this list, and onDestory does not clear it, so a second call
     * adds its stores after the first call's stores.
     */
    var firstData: ArrayList<EatOnTimeMoreResponse.Rel> = arrayListOf()


    /**
     * Calls onCleared first, then resets the filter fields to their declared defaults. firstData,
     * titleStr, selectedPos and showStoreFilter keep their values.
     */
    fun onDestory() {
        onCleared()
        cuisine1Default = 0//默认显示筛选条件
        cuisine2Default = -1//默认显示筛选条件
        selectScope = ""//选择默认
        selectedMarkingList.clear()//选中的Marking筛选列表
        selectedMarkingCount = 0//选中的Marking筛选数量
        sortCondition = ""//Offer筛选条件值
        selectSort = ""//Offer选中的筛选condition
    }

    /****事件监听****/
    val onTimeEvent = SingleLiveEvent<EatOnTimeMoreResponse>()
    val categoryEvent = SingleLiveEvent<List<EatOnTimeMoreResponse.StoreOperations>>()
    val listEvent = SingleLiveEvent<Pair<String, BaseListData<EatOnTimeMoreResponse.Rel>?>>()


    /**
     * 获取 Eat On Time Detail Data
     */
    fun getOnTimeDetail(eatOnTimeId: String) {
        // Always asks for page "1" with an empty scope. With lat never set, the request sends
        // "0.0".
        DataLoader.getInstance().getEatOnTimeMore(
            lat.toString(),
            lon.toString(),
            eatOnTimeId,
            "1",
            pageSize.toString(),
            ""
        )
            .subscribe({ response ->
                if (response.data == null) {
                    showErrorEvent?.call()
                    return@subscribe
                }
                // A null data or a null rel both raise the error event. fetchOnTimeChildData shows
                // the empty event only for null data and passes a null rel on to observers.
                if (response.data!!.rel == null) {
                    showErrorEvent?.call()
                    return@subscribe
                }
                response.data!!.rel?.list?.forEach {
                    firstData.add(it)
                }
                onTimeEvent.postValue(response.data)
                // Posts an empty list when the operations list is absent, so observers never
                // receive null.
                categoryEvent.postValue(response.data?.l2ClassificationStoreOperations ?: listOf())
            }, {
                showErrorEvent?.call()
            })
    }

    /**
     * 子分类数据
     */
    fun fetchOnTimeChildData(eatOnTimeId: String, scope: String, pageNum: String) {
        var tmpScope = scope
        if (tmpScope == CATEGORY_NO_DEFAULT) {
            tmpScope = ""
        }
        DataLoader.getInstance().getEatOnTimeMore(
            lat.toString(),
            lon.toString(),
            eatOnTimeId,
            pageNum,
            pageSize.toString(),
            tmpScope
        ).subscribe({ response ->
            if (response.data == null) {
                showEmptyEvent?.call()
                return@subscribe
            }
            // Posts the caller's scope rather than tmpScope, so "all" results stay keyed as "all".
            // The list data may be null.
            listEvent.postValue(scope to response.data!!.rel)
        }, {
            showErrorEvent?.call()
        })
    }


}

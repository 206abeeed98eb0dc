/*
 * View model that loads the full city list for city selection and hands it to observers through a
 * lazily assigned SingleLiveEvent.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.net_utils.net.BaseResponse

class SearchCityListViewModel(
    application: Application
) :
    BaseRefreshViewModel<SearchCityBean>(application) {
    //获取全部城市数据
    private var allCityList: SingleLiveEvent<BaseResponse<MutableList<SearchCityBean>?>>? = null

    //获取城市选择列表数据
    fun getAllCityList() {
        // Success posts the list; failure prints the trace and posts the error message to the
        // inherited getRpcErrorInfo.
        CommonApiLoader.queryAllCitylist().subscribe({
            // The safe call drops the result while allCityList is still null, so
            // getLiveDataAllCityList must be called before this request.
            allCityList?.postValue(it as BaseResponse<MutableList<SearchCityBean>?>)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * Returns the event observers use; calling it assigns the field that getAllCityList posts
     * into.
     */
    fun getLiveDataAllCityList(): SingleLiveEvent<BaseResponse<MutableList<SearchCityBean>?>>? {
        allCityList = createLiveData(allCityList)
        return allCityList
    }
}

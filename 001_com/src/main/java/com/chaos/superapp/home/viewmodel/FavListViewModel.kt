/*
 * Loads one page of favourite stores through the DataLoader singleton and passes the result to the
 * view through a SingleLiveEvent. Failures print their stack trace and post only the message to
 * getRpcErrorInfo.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.zcommon.net.DataLoader

class FavListViewModel(application: Application) : BaseRefreshViewModel<StoreListBean>(application) {
    private val mainLoader = DataLoader.getInstance()

    /**
     * Assigned only in getLiveDataFavStores, so a result that arrives before that call is dropped
     * by the safe call.
     */
    private var favStoreList: SingleLiveEvent<BaseResponse<BaseListData<StoreListBean>>>? = null

    fun getFavStores(pageNum: String, pageSize: String) {
        // accept receives the subscription, which is typed Disposable by the base view model.
        accept(mainLoader.getFavoriteStores(pageNum, pageSize)
            .subscribe({
                favStoreList?.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            }))
    }

    fun getLiveDataFavStores(): SingleLiveEvent<BaseResponse<BaseListData<StoreListBean>>>? {
        // Passing the current value in means repeated calls reuse or replace it as createLiveData
        // decides.
        favStoreList = createLiveData(favStoreList)
        return favStoreList
    }
}

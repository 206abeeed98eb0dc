/*
 * Fetches supplier details through ShopDataLoader when detailsByUserName is called, then posts the
 * response to supplierDetail or the error message to getRpcErrorInfo.
 */
package com.chaos.module_shop.more.model

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.net_utils.net.BaseResponse

/**
 * @Description: 帮助中心
 */
class HelpCenterModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts as a response with null data, so observers must tolerate missing data.
     */
    var supplierDetail: SingleLiveEvent<BaseResponse<SupplierDetailBean>>? = LiveDataUtil.getLiveData(
        BaseResponse("","",null))

    //--------------------------------  Rpc net  ---------------------------------
    fun detailsByUserName(){
        ShopDataLoader.getInstance().detailsByUserName().subscribe({
            // postValue works from any thread.
            supplierDetail?.postValue(it)
        },{
            getRpcErrorInfo?.postValue(it.message)
        })
    }
}

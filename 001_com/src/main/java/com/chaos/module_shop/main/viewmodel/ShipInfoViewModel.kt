/*
 * Requests shipping information for one store through ShopDataLoader and publishes the outcome to
 * observers: the full response goes to shipInfoResponse and a failure's message goes to errorInfo.
 * Both holders start with initial values, an empty BaseResponse and the text "net error".
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.main.model.ShipInfoResponse
import com.chaos.net_utils.net.BaseResponse

class ShipInfoViewModel(application: Application) : BaseViewModel(application) {
    var shipInfoResponse: SingleLiveEvent<BaseResponse<ShipInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getShipInfo(storeId:String) {
        val observable = ShopDataLoader.getInstance().getShipInfo(storeId)
        observable.subscribe({ bean ->
            shipInfoResponse?.postValue(bean)
        }, { error ->
            errorInfo?.postValue(error.message)
        })
    }
}

/*
 * Fetches two kinds of delivery data through ShopDataLoader: the express trace list for an order
 * id and the rider detail for a tracking number. Each successful result goes to its own event
 * holder, but both requests share errorInfo, so an error message does not show which request
 * failed.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.main.model.DeliveryDetailResponse
import com.chaos.module_shop.main.model.ExpressTraceListBean
import com.chaos.net_utils.net.BaseResponse

class ShopExpressDetailsModel(application: Application) : BaseViewModel(application) {
    var expressTraceList: SingleLiveEvent<BaseResponse<ExpressTraceListBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var riderDetailLiveData: SingleLiveEvent<BaseResponse<DeliveryDetailResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getExpressTraceList(orderId: String) {
        val observable = ShopDataLoader.getInstance().getExpressTraceList(orderId)
        observable.subscribe({ bean ->
            expressTraceList?.postValue(bean)
        }, { error ->
            errorInfo?.postValue(error.message)
        })
    }

    /**
     * Independent of getExpressTraceList, so the two may be called in either order or at the same
     * time.
     */
    fun getRiderDetail(trackingNo: String) {
        val observable = ShopDataLoader.getInstance().getDeliveryDetail(trackingNo)
        observable.subscribe({ bean ->
            riderDetailLiveData?.postValue(bean)
        }, { error ->
            errorInfo?.postValue(error.message)
        })
    }
}

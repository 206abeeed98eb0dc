/*
 * Loads a shop order's details and submits a comment through the shared ShopDataLoader, publishing
 * each result into its own SingleLiveEvent. Both calls send failures to errorInfo as the
 * throwable's message, so that field alone does not show which request failed.
 */
package com.chaos.module_shop.comment.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.main.model.CommonOrderDetailBean
import com.chaos.net_utils.net.BaseResponse

class CommentViewModel(application: Application) : BaseViewModel(application) {
    private val dataLoader: ShopDataLoader = ShopDataLoader.getInstance()
    var orderDetailResponse: SingleLiveEvent<BaseResponse<CommonOrderDetailBean>>? =
            LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var addCommentResponse: SingleLiveEvent<BaseResponse<String>>? =
            LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getShopOrderDetail(orderNo: String) {
        val orderDetail = dataLoader.getOrderDetail(orderNo)
        orderDetail.subscribe({
            // postValue accepts calls from any thread, so the result is published on whichever
            // thread the subscription callback runs.
            orderDetailResponse?.postValue(it)
        }, {
            errorInfo?.postValue(it.message)
        })
    }

    fun addComment(data: String) {
        val observable = dataLoader.addComment(data)
        observable.subscribe({
            addCommentResponse?.postValue(it)
        }, {
            errorInfo?.postValue(it.message)
        })
    }

}

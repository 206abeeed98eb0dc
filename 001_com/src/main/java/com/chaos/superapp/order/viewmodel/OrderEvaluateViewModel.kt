/*
 * Submits order evaluations and loads an order's goods list and detail, passing each call straight
 * to DataLoader or CommonApiLoader and subscribing to the returned observable. Each success is
 * posted whole to its own SingleLiveEvent. Failures from all three calls share errorInfo, so an
 * observer of errorInfo cannot tell which request failed. The fields start with values from
 * LiveDataUtil.getLiveData, so they can be observed before any call is made.
 */
package com.chaos.superapp.order.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.order.model.EvaluateUploadGoodsBean
import com.chaos.superapp.order.model.GoodsListBean
import com.chaos.superapp.zcommon.net.DataLoader

class OrderEvaluateViewModel(application: Application) : BaseViewModel(application) {
    var mainLoader: DataLoader = DataLoader.getInstance()
    var evaluateSuc: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", ""))
    var goodsList: SingleLiveEvent<BaseResponse<List<GoodsListBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Receives the throwable's message from every method here, and that message can be null.
     */
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")
    var orderDetailBean: SingleLiveEvent<BaseResponse<OrderDetailBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))


    /**
     * 评论订单
     */
    fun evaluateOrder(
        orderNo: String,
        storeNo: String,
        riderScore: String,
        storeScore: String,
        likesBean: List<EvaluateUploadGoodsBean>?,
        imageUrls: List<String>?,
        anonymous: String,
        contentRider: String?,
        content: String?
    ) {
        // Arguments are forwarded in the same order, and null lists and texts are passed through
        // as null.
        val observable = mainLoader.evaluateOrder(
            orderNo,
            storeNo,
            riderScore,
            storeScore,
            likesBean,
            imageUrls,
            anonymous,
            contentRider,
            content
        )
        // The response is posted without checking its contents, so observers must read the
        // BaseResponse themselves.
        observable.subscribe({ res -> evaluateSuc?.postValue(res) }, { t -> errorInfo?.postValue(t?.message) })
    }

    fun getGoodsList(orderNo: String) {
        val observable = mainLoader.getGoodsList(orderNo)
        // Failures are posted to errorInfo, and goodsList keeps its last value.
        observable.subscribe({ res -> goodsList?.postValue(res) }, { t -> errorInfo?.postValue(t?.message) })
    }

    fun getOrderDetail(orderNo: String) {
        val observable = CommonApiLoader.getOrderDetail(orderNo)
        // Errors are posted to errorInfo as in getGoodsList; only a successful response reaches
        // orderDetailBean.
        observable.subscribe({ res -> orderDetailBean?.postValue(res) }, { t -> errorInfo?.postValue(t?.message) })
    }
}

/*
 * Exposes order-list, order-completion and pick-up confirmation requests from CommonApiLoader as
 * observable events for a screen. Each request's subscription is handed to accept, and its outcome
 * is posted to orderBean, confirmSuc or errorInfo. Both confirmation methods post to confirmSuc,
 * and all three requests report failures through errorInfo, so an observer cannot tell from the
 * event alone which call it came from.
 */
package com.chaos.module_common_business.web.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CommonSubOrderViewModel(application: Application) : BaseRefreshViewModel<OrderListBean>(application) {

    var orderBean: SingleLiveEvent<BaseResponse<BaseListData<OrderListBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var confirmSuc: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("", "", ""))

    var errorInfo: SingleLiveEvent<GeneralErrorBean> = LiveDataUtil.getLiveData(GeneralErrorBean())

    /**
     * Main-thread scope owned by this ViewModel and cancelled in onCleared, so a pick-up result
     * still waiting in its delay when the ViewModel is cleared is never posted.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main)


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * 获取商家中心列表
     * yumnow : YumNow
     * gourmet：Gourmet
     */
    open fun getOrder(
        pageNum: String, pageSize: String, orderType: String,
        businessLine: String = "YumNow",//业务线 YumNow：外卖订单   Gourmet：特色bu座位订单
        orderTimeStart: String = "",
        orderTimeEnd: String = "",
        keyName: String = ""
    ) {
        // Paging values arrive as strings and pass straight through; empty time bounds and keyName
        // are sent as empty strings rather than omitted, and businessLine defaults to "YumNow".
        accept(CommonApiLoader.getOrderList(
                pageNum,
                pageSize,
                orderType,
                businessLine,
                orderTimeStart,
                orderTimeEnd,
                keyName)
            .subscribe({
                orderBean.postValue(it)
            }, {
                // List failures post a fixed code of 241 with no message, unlike the confirmation
                // calls, which forward the throwable's message.
                errorInfo.postValue(GeneralErrorBean(code = 241))
            }))

    }

    /**
     * 完成订单
     */
     fun getOrderConfirm(orderNo: String){
        accept(CommonApiLoader.getOrderConfirm(orderNo)
            .subscribe({
                confirmSuc.postValue(it)
            }, {
                errorInfo.postValue(GeneralErrorBean(errorInfo = it.message))
            }))
    }

    /**
     * 线下店
     * 餐前点顾客点取餐确定订单完成。
     * The result is posted after a 2 second delay.
     */
    fun confirmPickUp(orderNo: String) {
        // This request's subscription is passed to accept, as are those of getOrder and
        // getOrderConfirm.
        accept(CommonApiLoader.confirmPickUp(orderNo)
                .subscribe({
                    viewModelScope.launch {
                        delay(2000)
                        // Rebuilds the response with the same code and info but an empty string
                        // body, matching the BaseResponse<String> type of confirmSuc.
                        confirmSuc.postValue(BaseResponse(it.rspCd, it.rspInf, ""))
                    }
                }, {
                    errorInfo.postValue(GeneralErrorBean(errorInfo = it.message))
                }))
    }

}

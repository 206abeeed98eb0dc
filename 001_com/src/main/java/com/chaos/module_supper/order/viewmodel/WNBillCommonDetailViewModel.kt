/*
 * Fetches a bill order's common detail by order number and posts the response into orderDetailBean
 * for observers. Failures only show a toast, leaving the LiveData at its last value.
 */
package com.chaos.module_supper.order.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.order.model.OrderCommonDetailBean
import com.chaos.net_utils.net.BaseResponse

class WNBillCommonDetailViewModel (application: Application) : BaseViewModel(application){
    /**
     * Seeded with an empty response carrying null data until the first successful load replaces
     * it.
     */
    var orderDetailBean = LiveDataUtil.getLiveData(BaseResponse<OrderCommonDetailBean>("", "", null))

    fun getOrderCommonDetail(orderNo : String){
        val orderCommonDetail = SpApiLoader.getOrderCommonDetail(orderNo)
        orderCommonDetail.subscribe({
            orderDetailBean?.postValue(it)
        }, {
            // Falls back to the error's description if it carries no message.
            ToastUtil.showToast(it.message ?: it.toString())
        })
    }
}

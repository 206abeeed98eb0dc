/*
 * Loads a phone-charge order's detail by order number and posts the response into phoneDetailBean
 * for observers, or shows a toast on failure. The companion-level refreshDetailEvent, seeded with
 * an empty RefreshDataEvent, is one object shared across every instance.
 */
package com.chaos.module_supper.order.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.order.model.PhoneDetailBean
import com.chaos.net_utils.net.BaseResponse

class PhoneChargeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Seeded with an empty response carrying null data; getPhoneDetail replaces it on success.
     */
    var phoneDetailBean = LiveDataUtil.getLiveData(BaseResponse<PhoneDetailBean>("", "", null))

    fun getPhoneDetail(orderNo : String){
        val orderCommonDetail = SpApiLoader.getPhoneChargeDetail(orderNo)
        orderCommonDetail.subscribe({
            phoneDetailBean?.postValue(it)
        }, {
            // Falls back to the error's description if it carries no message.
            ToastUtil.showToast(it.message ?: it.toString())
        })
    }

    companion object{
        var refreshDetailEvent = LiveDataUtil.getLiveData(RefreshDataEvent())
    }
}

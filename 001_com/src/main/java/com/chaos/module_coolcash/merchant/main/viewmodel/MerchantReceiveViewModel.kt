/*
 * Loads a merchant's receipt count for one day from CoolCashDataLoader. It posts the response to
 * merchantDayCountLiveData, or the error message to errorLiveData.
 */
package com.chaos.module_coolcash.merchant.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.main.model.ReceiveCountResBean
import com.chaos.net_utils.net.BaseResponse

class MerchantReceiveViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts from an empty response handed to LiveDataUtil.getLiveData, just as errorLiveData
     * starts from the text net error.
     */
    var merchantDayCountLiveData: SingleLiveEvent<BaseResponse<ReceiveCountResBean>>? =
            LiveDataUtil.getLiveData(
                    BaseResponse<ReceiveCountResBean>("", "", null)
            )
    var errorLiveData: SingleLiveEvent<String>? =
            LiveDataUtil.getLiveData("net error")

    fun getMerchantDayCount(merchantNo: String, day: String) {
        CoolCashDataLoader.getInstance().getMerchantDayCount(merchantNo, day).subscribe({
            // postValue lets the result be delivered from whatever thread the loader emits on.
            merchantDayCountLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }
}

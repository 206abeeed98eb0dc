/*
 * Fetches the bank list through the shared CoolCashDataLoader and republishes the outcome as
 * events. Success posts the whole response on bankListData, and failure posts the throwable's
 * message on errorLiveData; that message can be null.
 */
package com.chaos.module_coolcash.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.net_utils.net.BaseResponse

class BankListViewModel(application: Application) : BaseViewModel(application) {
    var bankListData: SingleLiveEvent<BaseResponse<MutableList<BankBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getBankList() {
        val observable = CoolCashDataLoader.getInstance().getBankList()
        // Each call subscribes afresh, so repeated calls each post their own result and nothing
        // tracks an earlier request.
        observable.subscribe({
            bankListData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }
}

/*
 * Requests the money limits through CoolCashDataLoader and posts the whole response on limitData.
 */
package com.chaos.module_coolcash.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.transfer.model.LimitMoneyBean
import com.chaos.net_utils.net.BaseResponse

class LimitMoneyViewModel(application: Application) : BaseViewModel(application) {
    var limitData: SingleLiveEvent<BaseResponse<List<LimitMoneyBean>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    fun limitMoney() {
        val observable = CoolCashDataLoader.getInstance().limitMoney()
        observable.subscribe({
            limitData?.postValue(it)
        }, {
            // Failures are not kept in this class but posted to getRpcErrorInfo, which comes from
            // BaseViewModel, so error observers must watch that base field; the message can be
            // null.
            getRpcErrorInfo?.postValue(it.message)
        })
    }

}

/*
 * Submits a merchant trade password for an operator through CoolCashDataLoader. The response is
 * posted to setMerchantTradeLiveData, and any failure's message is posted to errorLiveData, which
 * starts as "net error".
 */
package com.chaos.module_coolcash.merchant.open.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

class PwdSetViewModel(application: Application) : BaseViewModel(application) {

    var setMerchantTradeLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    /**
     * operatorNo and pwd are forwarded unchanged in that order; nothing here validates or
     * transforms the password before the loader receives it.
     */
    fun setMerchantTradePwd(operatorNo: String,pwd:String) {
        val observable: Observable<BaseResponse<String>> =
            CoolCashDataLoader.getInstance().setMerchantTradePwd(operatorNo,pwd)
        observable.subscribe({
            setMerchantTradeLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }
}

/*
 * Checks a trade-password reset SMS code and reports the outcome through two fields. On success
 * the loader's response is posted; on a thrown failure, its message is posted.
 */
package com.chaos.module_coolcash.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.main.model.SmsCodeCheckBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.functions.Consumer

class SmsCodeInputViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the loader's full response, so a rejected code arrives here with its own code and
     * message.
     */
    var checkSmcCodeData: SingleLiveEvent<BaseResponse<SmsCodeCheckBean>>? = LiveDataUtil.getLiveData<BaseResponse<SmsCodeCheckBean>>(BaseResponse("", "", null))
    var errorLiveData: SingleLiveEvent<String>? =
        LiveDataUtil.getLiveData(
            "net error"
        )

    /**
     * Sends the code to the loader unchanged, with no check on length or format.
     */
    fun checkSmsCode(code: String) {
        val observable = CoolCashDataLoader.getInstance().checkTradePwdResetSmsCode(code)
        observable.subscribe(Consumer {
            checkSmcCodeData?.postValue(it)
        }, Consumer {
            errorLiveData?.postValue(it.message)
        })
    }
}

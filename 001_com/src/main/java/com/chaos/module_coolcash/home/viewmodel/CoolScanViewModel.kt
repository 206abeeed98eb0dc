/*
 * Turns scan and payment lookups into LiveData updates. Each request method calls the shared
 * CoolCashDataLoader instance, subscribes to its result and posts the response into its own
 * LiveData field, so a screen must observe the field that matches the call it made. Failures of
 * the first three requests post the error message into the shared errorLiveData, while close-order
 * failures post nothing. postValue may be called from a background thread.
 */
package com.chaos.module_coolcash.home.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.CodeScanBean
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.PayOrderCloseResponse
import com.chaos.net_utils.net.BaseResponse

class CoolScanViewModel(application: Application) :BaseViewModel(application) {

    var codeScanData = LiveDataUtil.getLiveData(BaseResponse<CodeScanBean>("", "", null))

    var userInfoLiveData = LiveDataUtil.getLiveData(BaseResponse<UserInfoResponse>("", "", null))

    var payParseData = LiveDataUtil.getLiveData(BaseResponse<BakongAccount>("", "", null))

    var closePayLiveData = LiveDataUtil.getLiveData(BaseResponse<PayOrderCloseResponse>("", "", null))

    var errorLiveData = LiveDataUtil.getLiveData<String>("net error")

    fun submitScanResult(scanInfo:String?){
        CoolCashDataLoader.getInstance().submitScanResult(scanInfo).subscribe({
            codeScanData?.postValue(it)
        },{
            // The throwable's message can be null, so observers of errorLiveData may receive null
            // rather than text.
            errorLiveData?.postValue(it.message)
        })
    }

    fun getUserInfoByMobile(payeeMobile:String){
        CoolCashDataLoader.getInstance().getUserInfoByMobile(payeeMobile).subscribe({
            userInfoLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * merchantId defaults to an empty string but merchantType comes after it with no default, so a
     * caller that leaves out merchantId must pass merchantType by name.
     */
    fun payParse(accountNo:String,merchantId:String = "",merchantType:String){
        CoolCashDataLoader.getInstance().payParse(accountNo,merchantId,merchantType).subscribe({
            payParseData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }

    fun requestClosePayOrder(tradeNo: String) {
        CoolCashDataLoader.getInstance().requestClosePayOrder(tradeNo).subscribe(
            {
                closePayLiveData?.postValue(it)
            },{

            }
        )
    }
}

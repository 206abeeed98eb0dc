/*
 * Holds the screen state for binding a merchant. Each public method starts one request through the
 * CoolCashDataLoader singleton. A successful response goes to that request's own SingleLiveEvent.
 * Any failure posts only the throwable's message to the shared errorLiveData, so observers cannot
 * tell from that value which call failed.
 */
package com.chaos.module_coolcash.merchant.open.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.open.model.MerchantInfoResBean
import com.chaos.net_utils.net.BaseResponse

class BindingMerchantViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each response event is created with an initial BaseResponse whose data is null.
     */
    var merchantBindingInfoLiveData: SingleLiveEvent<BaseResponse<MerchantBindingInfoRes>> = LiveDataUtil.getLiveData(BaseResponse("","",null))
    var merchantInfoLiveData: SingleLiveEvent<BaseResponse<MerchantInfoResBean>> = LiveDataUtil.getLiveData(BaseResponse("","",null))
    var verificationCodeLiveData: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("","",null))
    var bindingMerchantLiveData: SingleLiveEvent<BaseResponse<String>> = LiveDataUtil.getLiveData(BaseResponse("","",null))
    /**
     * All four requests share this one error channel, and the message they post can be null.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    fun getMerchantInfo(merchantNo:String){
        // The whole BaseResponse is posted without checking its fields, so only errors thrown by
        // the stream reach errorLiveData.
        CoolCashDataLoader.getInstance().getMerchantInfo(merchantNo).subscribe({
           merchantInfoLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }

    fun getVerificationCode(merchantNo:String){
        CoolCashDataLoader.getInstance().getMerchantBindingVerificationCode(merchantNo).subscribe({
            verificationCodeLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }

    fun submitBindingMerchant(merchantNo:String,smsCode:String){
        // The merchant number and the SMS code are passed to the loader unchanged, with no check
        // for blank values.
        CoolCashDataLoader.getInstance().submitBindingMerchant(merchantNo,smsCode).subscribe({
            bindingMerchantLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }

    fun getMerchantBindingInfo(){
        CoolCashDataLoader.getInstance().getMerchantBindingInfo().subscribe({
            merchantBindingInfoLiveData?.postValue(it)
        },{
            errorLiveData?.postValue(it.message)
        })
    }
}

/*
 * Loads merchant data for a merchant service screen by asking the CoolCashDataLoader singleton for
 * one reactive request per public method. Each success is posted into that request's own
 * SingleLiveEvent, and every failure is posted into one shared errorLiveData. The calls share no
 * state and need no order. Observers tell outcomes apart by which LiveData fires. postValue lets
 * results arrive from any thread.
 */
package com.chaos.module_coolcash.merchant.main.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.main.model.MerchantDetailResponse
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementBean
import com.chaos.net_utils.net.BaseResponse

class MerchantServiceHomeViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Starts as a placeholder response with empty strings and null data. The cast only fixes the
     * generic type, and the other response fields below use the same pattern.
     */
    var merchantServiceAgreementData: SingleLiveEvent<BaseResponse<List<ServiceAgreementBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null) as BaseResponse<List<ServiceAgreementBean>>)

    var merchantBindingInfoLiveData: SingleLiveEvent<BaseResponse<MerchantBindingInfoRes>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null) as BaseResponse<MerchantBindingInfoRes>)

    var merchantBalanceLiveData: SingleLiveEvent<BaseResponse<List<MerBalanceBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null) as BaseResponse<List<MerBalanceBean>>)

    /**
     * All five requests report failures here, so an observer can't tell which call failed. It
     * starts holding the text "net error".
     */
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData<String>("net error")

    //商户详情
    var merchantDetailLiveData: SingleLiveEvent<BaseResponse<MerchantDetailResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null) as BaseResponse<MerchantDetailResponse>)
    var unbindMerchantLiveData: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null) as BaseResponse<String>)


    //获取商户绑定信息
    @SuppressLint("CheckResult")
    fun getMerchantBindingInfo() {
        CoolCashDataLoader.getInstance().getMerchantBindingInfo().subscribe({
            merchantBindingInfoLiveData?.postValue(it)
        }, {
            // Throwable.message is nullable, so observers of errorLiveData may receive null.
            errorLiveData?.postValue(it.message)
        })
    }

    @SuppressLint("CheckResult")
    fun getMerchantBalance() {
        CoolCashDataLoader.getInstance().getMerchantBalance().subscribe({
            merchantBalanceLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    //获取商户服务协议列表
    @SuppressLint("CheckResult")
    fun getMerchantServiceAgreement() {
        CoolCashDataLoader.getInstance().getMerchantServiceAgreement().subscribe({
            merchantServiceAgreementData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    @SuppressLint("CheckResult")
    fun getMerchantDetail() {
        CoolCashDataLoader.getInstance().getMerchantDetail().subscribe({
            merchantDetailLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    @SuppressLint("CheckResult")
    fun unbindMerchant(operatorNo: String, password: String) {
        // The operator number and password go to the loader unchanged. The result or error comes
        // back only through the LiveData fields, not as a return value.
        CoolCashDataLoader.getInstance().unbindMerchant(operatorNo, password).subscribe({
            unbindMerchantLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

}

/*
 * Exposes merchant receive-code requests to the UI through LiveData events.
 * getMerchantReceiverCode and checkSceneIdAlreadyUsed each subscribe to a CoolCashDataLoader call
 * and post the response to their own event. A failure from either call posts its message to the
 * shared errorLiveData, so one error observer covers both requests. Results arrive through
 * postValue, which can be called from any thread, and observers see them asynchronously after the
 * call returns.
 */
package com.chaos.module_coolcash.merchant.receiver.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeBean
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeCheckResponse
import com.chaos.net_utils.net.BaseResponse

class ReceiverCodeViewModel(application: Application) : BaseViewModel(application) {



    /**
     * Receives each Bakong QR response from getMerchantReceiverCode and starts as a response with
     * null data.
     */
    var receiverCodeData: SingleLiveEvent<BaseResponse<ReceiverCodeBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * The property shares its name with the method below, which is the only code here that posts
     * to it.
     */
    var checkSceneIdAlreadyUsed: SingleLiveEvent<BaseResponse<ReceiverCodeCheckResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData(
        "net error")

    companion object{
        // Kept in the companion object, so every instance of this ViewModel shares one event.
        // getAmountSetting creates it on demand.
        private var amountSetting:  SingleLiveEvent<AmountBean>? = null
    }

    fun getMerchantReceiverCode(
        amt: String,
        cy: String,
        storeNo: String,
        storeName: String,
        operaName: String,
        operaLoginName: String
    ) {
        CoolCashDataLoader.getInstance().querySceneBakongQrData(
            amt,
            cy,
            storeNo,
            storeName,
            operaName,
            operaLoginName
        )
            .subscribe({response ->
                receiverCodeData.postValue(response)
            },{throwable ->
                errorLiveData.postValue(throwable.message)
            })
    }

    /**
     * Failures here post the throwable message to errorLiveData; observers of
     * checkSceneIdAlreadyUsed get nothing when the call errors.
     */
    fun checkSceneIdAlreadyUsed(qrdata: String){
        CoolCashDataLoader.getInstance().checkSceneIdAlreadyUsed(qrdata)
            .subscribe({
                behaviour ->
                checkSceneIdAlreadyUsed.postValue(behaviour)
            },{throwable ->
                errorLiveData.postValue(throwable.message)
            })
    }

    fun getAmountSetting(): SingleLiveEvent<AmountBean> {
        // The !! on the next line relies on createLiveData returning a non-null event.
        amountSetting = createLiveData(amountSetting)
        return amountSetting!!
    }
}

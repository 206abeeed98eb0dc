/*
 * Requests a receive code and a list of limit amounts through CoolCashDataLoader and posts each
 * response to a SingleLiveEvent for observers. getReceiveCode sends its result to one of two
 * events, chosen by isMerchant, and reports failures on errorLiveData. getLimitMoneyList reports
 * failures on the inherited getRpcErrorInfo instead. The amount setting event lives in the
 * companion object, so every instance reads and replaces the same field.
 */
package com.chaos.module_coolcash.payment.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.payment.model.ReceiveCodeResponse
import com.chaos.module_coolcash.transfer.model.LimitMoneyBean
import com.chaos.net_utils.net.BaseResponse

class ReceiveMoneyViewModel(application: Application) : BaseViewModel(application) {

    var limitMoneyListLiveData: SingleLiveEvent<BaseResponse<List<LimitMoneyBean>>> = LiveDataUtil.getLiveData(
        BaseResponse("", "", null)
    )
    var receiveCodeLiveData: SingleLiveEvent<BaseResponse<ReceiveCodeResponse>> = LiveDataUtil.getLiveData(
        BaseResponse("", "", null)
    )
    var receiveCodeMerchantLiveData: SingleLiveEvent<BaseResponse<ReceiveCodeResponse>> =
        LiveDataUtil.getLiveData(
            BaseResponse("", "", null)
        )

    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    fun getAmountSetting():  SingleLiveEvent<AmountBean>? {
        // Stores whatever createLiveData returns back into the shared field, so all instances see
        // the replacement.
        amountSetting = createLiveData(amountSetting)
        return amountSetting
    }
    companion object{
        private var amountSetting : SingleLiveEvent<AmountBean>? = null
    }
    /**
     * type, amt and cy go to the loader unchanged; amt and cy default to empty strings.
     */
    fun getReceiveCode(type: String, amt: String = "", cy: String = "", isMerchant: Boolean = false) {
        CoolCashDataLoader.instance.getReceiveCode(type,amt,cy).subscribe({
            // isMerchant only picks which event gets the response; the request is the same either
            // way.
            if(!isMerchant){
                receiveCodeLiveData.postValue(it)
            }else{
                receiveCodeMerchantLiveData.postValue(it)
            }

        },{
            errorLiveData.postValue(it.message)
        })
    }

    fun getLimitMoneyList(){
        CoolCashDataLoader.instance.limitMoney().subscribe({
            limitMoneyListLiveData.postValue(it)
        },{
            // If getRpcErrorInfo is null, the error is dropped because of the safe call.
            getRpcErrorInfo?.postValue(it.message)
        })

    }
}
